package QuanoLor;

/** The batching uploader's operations (implemented by EventUploader). */
interface UploadScheduler {
    void enqueue(String channel, norriLio.EventParams params, boolean isAlwaysUpload);

    void resetRetry();

    void flushNow();

    void setEnabled(boolean isEnabled);

    void rescheduleFlushDelayed();

    void onPause();

    void onResume();
}
