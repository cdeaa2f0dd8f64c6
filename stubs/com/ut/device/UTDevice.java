// Stand-in for Alibaba's UTDevice (outside code, not shipped here): only the member the project calls.
package com.ut.device;

import android.content.Context;

public class UTDevice {
    public static String getUtdid(Context context) {
        return "stand-in-utdid";
    }
}
