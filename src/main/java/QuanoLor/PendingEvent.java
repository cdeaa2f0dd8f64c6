/*
 * Holds one queued analytics event; the channel, params and creation time are fixed at
 * construction, while the id and retry count change only through their setters.
 */
package QuanoLor;

/** One queued event: its number (0 until numbered), channel, creation time, params and tries. */
class PendingEvent {
    /**
     * 0 until setId is called; nothing in this class assigns a number.
     */
    private long id = 0L;
    private final String channel;
    /**
     * Wall-clock milliseconds taken when the object is built, not when it is sent.
     */
    private final long createdTime = System.currentTimeMillis();
    private final norriLio.EventParams params;
    private int retryCount = 0;

    PendingEvent(String channel, norriLio.EventParams params) {
        this.channel = channel;
        this.params = params;
    }

    long getId() {
        return id;
    }

    void setId(long id) {
        this.id = id;
    }

    String getChannel() {
        return channel;
    }

    long getCreatedTime() {
        return createdTime;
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
