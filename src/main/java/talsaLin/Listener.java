/*
 * Callback that EventBus invokes with the published key and data.
 */
package talsaLin;

public interface Listener {

    void onEvent(EventKey key, Object data);
}
