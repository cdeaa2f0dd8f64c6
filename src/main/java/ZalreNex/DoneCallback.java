/*
 * Callback with no arguments, signalling that an operation has finished.
 */
package ZalreNex;

public interface DoneCallback {
    void onDone();
}
