package QuanoLor;

import talviVel.HttpHelper;

/** The analytics SDK's request helper: its version number and a POST that answers null on any failure. */
class QuameVel_2 {

    static int nUBaDnt_watermelon() {
        return 1;
    }

    static String QuameVel(String url, String body) {
        try {
            return HttpHelper.post(url, body);
        } catch (Exception e) {
            return null;
        }
    }
}
