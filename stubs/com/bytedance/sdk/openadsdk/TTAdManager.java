// Stand-in for the Pangle (TTAdSdk) SDK's ad manager (outside code, not shipped here): only the member the project calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
    String getSDKVersion();
}
