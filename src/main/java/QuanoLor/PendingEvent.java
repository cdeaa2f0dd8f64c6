package QuanoLor;

/** One queued event: its number (0 until numbered), channel, creation time, params and tries. */
class PendingEvent {
    private long id = 0L;
    private final String eventName;
    private final long eventValue = System.currentTimeMillis();
    private final norriLio.EventParams params;
    private int retryCount = 0;

    PendingEvent(String eventName, norriLio.EventParams params) {
        this.eventName = eventName;
        this.params = params;
    }

    long getId() {
        return id;
    }

    void setId(long id) {
        this.id = id;
    }

    String getEventName() {
        return eventName;
    }

    long getEventValue() {
        return eventValue;
    }

    norriLio.EventParams getParams() {
        return params;
    }

    int getRetryCount() {
        return retryCount;
    }

    void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
