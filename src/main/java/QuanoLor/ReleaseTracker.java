/*
 * Tracker that hands every call to the EventUploader it creates, so batching, retries and delayed
 * flushes all happen there; the lifecycle and enable calls pass straight through.
 */
package QuanoLor;

/** Batched tracker: hands everything on to EventUploader. */
class ReleaseTracker extends Tracker {
    private final UploadScheduler uploader = new EventUploader();

    @Override
    void send(String channel, norriLio.EventParams event, boolean immediate) {
        // The immediate flag becomes the uploader's isAlwaysUpload argument.
        uploader.enqueue(channel, event, immediate);
    }

    @Override
    void flush() {
        uploader.flushNow();
    }

    @Override
    void refreshSession() {
        // A session refresh here only resets the uploader's retry state.
        uploader.resetRetry();
    }

    @Override
    void foreground() {
        uploader.rescheduleFlushDelayed();
    }

    @Override
    void setEnabled(boolean enabled) {
        uploader.setEnabled(enabled);
    }

    @Override
    void onResume() {
        uploader.onResume();
    }

    @Override
    void onPause() {
        uploader.onPause();
    }
}
