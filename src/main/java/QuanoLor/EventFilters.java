package QuanoLor;

import java.util.Map;

/** Event filter asked before filtered events are sent; nothing configures filters, so every event passes. */
class EventFilters {

    static class Holder {
        private static final EventFilters INSTANCE = new EventFilters();

        static EventFilters getInstance() {
            return INSTANCE;
        }
    }

    boolean isAllowed(String event, Map<String, Object> params) {
        return true;
    }

    boolean isAllowed(String event, String data) {
        return true;
    }
}
