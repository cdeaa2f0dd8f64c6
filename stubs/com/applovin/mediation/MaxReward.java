// Stand-in for the AppLovin MAX SDK (outside code, not shipped here): only the members the project calls.
package com.applovin.mediation;

public interface MaxReward {
}
