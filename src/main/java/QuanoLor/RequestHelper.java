package QuanoLor;

import talviVel.HttpHelper;

/** The analytics SDK's request helper: its version number and a POST that answers null on any failure. */
class RequestHelper {

    static int getSdkVersion() {
        return 1;
    }

    static String post(String url, String body) {
        try {
            return HttpHelper.post(url, body);
        } catch (Exception e) {
            return null;
        }
    }
}
