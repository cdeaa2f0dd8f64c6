// Stand-in for Umeng analytics' MobclickAgent (outside code, not shipped here): only the members the project calls.
// It sends nothing; it keeps every event and error report it is given, in EVENTS and ERRORS, for tests and the start runner.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {

    /** One event as given: its id and whichever of label, attributes and value the call carried (else null). */
    public static final class Event {
        public final String id;
        public final String label;
        public final Map<String, String> attributes;
        public final Integer value;

        Event(String id, String label, Map<String, String> attributes, Integer value) {
            this.id = id;
            this.label = label;
            this.attributes = attributes;
            this.value = value;
        }

        @Override
        public String toString() {
            return "Event{id=" + id + ", label=" + label + ", attributes=" + attributes + ", value=" + value + "}";
        }
    }

    public static final List<Event> EVENTS = new CopyOnWriteArrayList<>();
    public static final List<String> ERRORS = new CopyOnWriteArrayList<>();

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Event(eventId, null, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new Event(eventId, label, null, null));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(new Event(eventId, null, attributes, null));
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        EVENTS.add(new Event(eventId, null, attributes, value));
    }

    public static void reportError(Context context, String error) {
        ERRORS.add(error);
    }
}
