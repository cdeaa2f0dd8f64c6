/*
 * Callback receiving a success message as a string.
 */
package ZalreNex;

public interface SuccessCallback {
    void onSuccess(String message);
}
