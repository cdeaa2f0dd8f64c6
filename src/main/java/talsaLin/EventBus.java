/*
 * Keeps one shared registry that maps each EventKey to its listeners, and delivers published data
 * to them synchronously on the publishing thread. subscribe and publish lock the same map. publish
 * copies the list before calling listeners, so callbacks can subscribe without disturbing the
 * loop.
 */
package talsaLin;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static EventBus instance;

    /**
     * Guarded by its own monitor in subscribe and publish. Each key's list is created on its first
     * subscription and is never removed.
     */
    final Map<EventKey, List<Listener>> listeners = new ArrayMap<EventKey, List<Listener>>();

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public void init() {

    }

    protected EventBus() {

    }

    public void subscribe(Listener listener, EventKey key) {
        List<Listener> actualListeners;
        synchronized (listeners) {
            if (!listeners.containsKey(key)) {
                actualListeners = new LinkedList<Listener>();
                listeners.put(key, actualListeners);
            } else {
                actualListeners = listeners.get(key);
            }

            // A repeated subscription of the same listener to the same key is ignored, so that
            // listener is called once per publish.
            if (!actualListeners.contains(listener)) {
                actualListeners.add(listener);
            }
        }
    }

    public void publish(EventKey key, Object data) {
        List<Listener> currentListeners = null;
        synchronized (listeners) {
            List<Listener> list = listeners.get(key);
            if (list != null) {
                // The copy is taken under the lock so listeners run outside it. A listener added
                // during delivery is first called on the next publish.
                currentListeners = new LinkedList<Listener>(list);
            }
        }
        if (currentListeners == null) {
            return;
        }
        for (Listener listener : currentListeners) {
            listener.onEvent(key, data);
        }
    }
}
