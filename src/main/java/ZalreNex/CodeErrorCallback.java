/*
 * Callback receiving an error as an integer code plus message text.
 */
package ZalreNex;

public interface CodeErrorCallback {
    void onError(int code, String message);
}
