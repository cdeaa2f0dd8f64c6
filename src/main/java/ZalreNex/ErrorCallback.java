/*
 * Callback receiving an error described only by a string.
 */
package ZalreNex;

public interface ErrorCallback {
    void onError(String error);
}
