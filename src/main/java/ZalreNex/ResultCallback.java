/*
 * Callback receiving one MessageCodec.Message as its result.
 */
package ZalreNex;

import CaldaVan.MessageCodec;

public interface ResultCallback {
    void onResult(MessageCodec.Message message);
}
