/*
 * Tracker that sends each event to a RequestDispatcher it owns and initialises when built; the
 * immediate flag is ignored, and flush and session refresh both call sendMessage(1).
 */
package QuanoLor;

/** Real-time tracker: every event goes at once to RequestDispatcher. */
class DebugTracker extends Tracker {
    private final RequestDispatcher dispatcher = new RequestDispatcher();

    DebugTracker() {
        dispatcher.init();
    }

    @Override
    void send(String channel, norriLio.EventParams event, boolean immediate) {
        dispatcher.enqueue(channel, event);
    }

    @Override
    void flush() {
        dispatcher.sendMessage(1);
    }

    @Override
    void refreshSession() {
        dispatcher.sendMessage(1);
    }
}
