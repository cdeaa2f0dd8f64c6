/*
 * Batches analytics events in memory and uploads them as JSON to a server whose base URL comes
 * from stored preferences. Callers enqueue events, and a flush is requested on every tenth
 * enqueue, on an always-upload event, by a 60-second timer on the main handler, on pause, or when
 * uploading is enabled. flush posts one coalesced message to a private background thread. That
 * thread's doFlush needs network, an app key and a positive user id. It also needs a one-time
 * config fetch that seeds the last used event id, and only then drains the queue into sendBatch.
 * Failed batches go back to the head of the queue, and events the server rejects are queued again
 * once.
 */
package QuanoLor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import lYAE9zN_watermelon.StringDecoder;
import talviVel.HttpHelper;
import com.appsflyer.MainContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public entry points only post work, while batch sending happens on the thread started in
 * initHandler.
 */
public class EventUploader implements UploadScheduler {
    private static String TAG = "";

    static {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Holds events not yet sent and is guarded by its own monitor, so enqueue can add while a
     * batch is being sent. Failed or rejected events are reinserted at the front to keep them
     * ahead of newer ones.
     */
    private final List<PendingEvent> pendingEvents = new LinkedList<>();
    private final Context mContext;
    private boolean enabled = true;
    private final Map<String, List<PendingEvent>> eventsByKey = new HashMap<>();
    /**
     * Counts enqueues since the last size-triggered flush. At 10 it is reset to zero and a flush
     * is requested.
     */
    private int eventCount = 0;
    /**
     * Held by doFlush for the whole drain-and-send, so drains never overlap.
     */
    private final Object lock = new Object();
    /**
     * Set only after fetchConfig gets a zero result code. Until then doFlush fetches the config
     * instead of sending.
     */
    private boolean initialized = false;
    /**
     * Runs on the main handler: it requests a flush and then re-arms itself, giving a flush about
     * every 60 seconds while it stays scheduled.
     */
    private final Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            flush();
            rescheduleFlush();
        }
    };

    private boolean debug = false;

    long lastSessionId = 0;

    int retryCount = 0;
    /**
     * Seeded from the clock. sendBatch keeps it strictly increasing and never below the current
     * time in milliseconds.
     */
    private long requestId = System.currentTimeMillis();

    /**
     * Highest event id known to be used, whether assigned locally or reported by the server.
     * updateLastId only lets it grow.
     */
    private long lastId = 0;

    private  Handler handler;

    private  HandlerThread handlerThread;

    /**
     * Starts the background thread and the periodic timer first, so a flush can be requested at
     * once. The config fetch here runs synchronously on the constructing thread and is tried when
     * the user id is zero or more, while doFlush later requires it to be above zero.
     */
    EventUploader() {
        mContext = MainContext.getApplication();
        debug = PackageUtils.isDebug(mContext);
        initHandler();
        rescheduleFlush();
        
        long userId = Tracker.getUserId();
        String appKey = Tracker.getAppKey();
        
        if(userId >= 0 && !TextUtils.isEmpty(appKey)) {
            fetchConfig();
        }
    }

    @Override
    public void enqueue(String channel, norriLio.EventParams params, boolean isAlwaysUpload) {
        eventCount++;
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(channel, params));
        }

        LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, "") + channel);

        // Example: with the counter at 9, the tenth call makes it 10, resets it and flushes. An
        // always-upload event flushes immediately and also resets the count.
        if (eventCount >= 10 || isAlwaysUpload) {
            eventCount = 0;
            flush();
        }
    }

    /**
     * Removing any queued message of the same type first collapses repeated flush requests into
     * one pending message, so a burst of enqueues leads to a single drain.
     */
    public void sendMessage(int type) {
        handler.removeMessages(type);
        handler.sendEmptyMessage(type);
    }

    public void flush() {
        sendMessage(1);
    }

    /**
     * Removing before posting keeps at most one pending timer for flushRunnable. Exceptions from
     * the main handler are ignored, and if posting fails no timer is armed.
     */
    private void rescheduleFlush() {
        try {
            MainContext.getHandler().removeCallbacks(flushRunnable);
        } catch (Exception e) {
        }

        try {
            MainContext.getHandler().postDelayed(flushRunnable, 60000);
        } catch (Exception e) {
        }
    }

    /**
     * Stops the periodic timer and ignores any failure.
     */
    private void cancelScheduledFlush() {
        try {
            MainContext.getHandler().removeCallbacks(flushRunnable);
        } catch (Exception e) {
        }
    }
    
    /**
     * Creates the looper thread that handles message 1 by calling doFlush, so uploads run off the
     * caller's thread, one at a time in message order.
     */
    private void initHandler() {
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 1:
                        doFlush();
                        break;
                }
            }
        };
    }

    /**
     * Returns early and leaves events queued when network, the app key or a positive user id is
     * missing.
     */
    private void doFlush() {
        final boolean isNetworkAvailable = weltaTec.DeviceUtils.isNetworkConnected(mContext);
        final boolean isAppKeySet = !TextUtils.isEmpty(Tracker.getAppKey());
        final boolean isUserIdSet = Tracker.getUserId() > 0;
        
        if (!isNetworkAvailable || !isAppKeySet || !isUserIdSet) {
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Without a seeded last id, fetchConfig is tried instead of sending. On success it
        // requests another flush, which drains the queue on the next message.
        if (!initialized) {
            fetchConfig();
            return;
        }

        synchronized (lock) {
            if (enabled) {
                List<PendingEvent> eventsStreamClone = null;

                // Moves every queued event into a local list under the queue lock, so the network
                // call below runs without blocking enqueue.
                synchronized (pendingEvents) {
                    if (pendingEvents.size() == 0) {
                        return;
                    }
                    eventsStreamClone = new LinkedList<>();

                    Iterator<PendingEvent> iterator = pendingEvents.iterator();
                    while (iterator.hasNext()) {
                        eventsStreamClone.add(iterator.next());
                        iterator.remove();
                    }
                }

                if (!eventsStreamClone.isEmpty()) {
                    // Copy taken before sending. On failure its events get id 0 and retry count 0
                    // and return to the queue head, so the next attempt gives them fresh ids above
                    // the already advanced last id.
                    List<PendingEvent> rollbackCopy = new LinkedList<>(eventsStreamClone);
                    if (!sendBatch(eventsStreamClone)) {
                        for (PendingEvent pendingEvent : rollbackCopy) {
                            pendingEvent.setId(0);
                            pendingEvent.setRetryCount(0);
                        }

                        synchronized (pendingEvents) {
                            pendingEvents.addAll(0, rollbackCopy);
                        }

                        eventsStreamClone.clear();
                    }
                }
            } else {
                // When disabled, events stay queued and are sent after setEnabled(true) requests a
                // flush.
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            }
        }
    }

    /**
     * Returns true only when the server answers with result code zero. A null response, a nonzero
     * code, an unparsable body or a JSON build error all return false, so doFlush re-queues the
     * batch.
     */
    private boolean sendBatch(List<PendingEvent> eventToProcess) {
        long userId = Tracker.getUserId();
        String deviceId = weltaTec.DeviceUtils.getUtdid();
        int appVersion = PackageUtils.getVersionCode(MainContext.getApplication());
        int sdkVersion = RequestHelper.getSdkVersion();
        
        JSONArray events = new JSONArray();
        JSONObject data = new JSONObject();
        
        try {
            long id = getLastId();
            long lastArrayId = id;

            for (PendingEvent pendingEvent : eventToProcess) {
                // Each send attempt adds one, and handleResponse reads this count.
                pendingEvent.setRetryCount(pendingEvent.getRetryCount() + 1);
                
                // Events with id 0 get consecutive ids from the last id, which advances as each
                // one is assigned. Example: last id 10 and three new events give ids 11, 12 and
                // 13, and 13 is sent as the batch's last id.
                if (pendingEvent.getId() == 0) {
                    id++;
                    updateLastId(id);
                    pendingEvent.setId(id);
                }

                // Ends as the id of the final event in list order, which is the value put in the
                // payload.
                lastArrayId = pendingEvent.getId();

                JSONObject evt = new JSONObject();
                evt.put(StringDecoder.decode(new byte[]{}, ""), pendingEvent.getId());
                evt.put(StringDecoder.decode(new byte[]{}, ""), pendingEvent.getChannel());
                evt.put(StringDecoder.decode(new byte[]{}, ""), pendingEvent.getCreatedTime());
                evt.put(StringDecoder.decode(new byte[]{}, ""), pendingEvent.getParams().toJSONObject());
                events.put(evt);
            }

            data.put(StringDecoder.decode(new byte[]{}, ""), userId);
            data.put(StringDecoder.decode(new byte[]{}, ""), Tracker.getAppKey());
            data.put(StringDecoder.decode(new byte[]{}, ""), lastArrayId);
            data.put(StringDecoder.decode(new byte[]{}, ""), sdkVersion);
            data.put(StringDecoder.decode(new byte[]{}, ""), deviceId);
            data.put(StringDecoder.decode(new byte[]{}, ""), appVersion);
            data.put(StringDecoder.decode(new byte[]{}, ""), events.toString());

            // Example: requestId 1000 becomes 1001, then the clock at 5000 raises it to 5000. A
            // second send in that same millisecond gives 5001, so request ids never repeat.
            this.requestId++;

            long reqId = System.currentTimeMillis();
            if (this.requestId < reqId) {
                this.requestId = reqId;
            }
            data.put(StringDecoder.decode(new byte[]{}, ""), this.requestId);

            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + lastArrayId
                    + StringDecoder.decode(new byte[]{}, "") + this.requestId);

            String body = data.toString();
            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, "") + body);
            String response = HttpHelper.post(buildUploadUrl(), body);

            LogUtil.v(TAG, StringDecoder.decode(new byte[]{}, "") + response);
            
            boolean shouldRetryRequest = false;
            
            if (response != null) {
                try {
                    JSONObject json = new JSONObject(response);

                    long result = json.getLong(StringDecoder.decode(new byte[]{}, ""));
                    if (result != 0) {
                        shouldRetryRequest = true;
                    } else {
                        // Only a zero result passes the nested data object and the sent events to
                        // handleResponse. Failures inside it are caught there and do not make the
                        // batch fail.
                        handleResponse(json.getJSONObject(StringDecoder.decode(new byte[]{}, "")), eventToProcess);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    shouldRetryRequest = true;
                }
            } else {
                shouldRetryRequest = true;
            }
            
            if (shouldRetryRequest) {
                return false;
            }
            
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Applies the server's reply to a successful batch: it advances the last id to the server's
     * value and re-queues events flagged with error -1. getLong, getString and getJSONArray throw
     * when a field is missing, which skips all of this, including the last id update.
     */
    private void handleResponse(final JSONObject data, final List<PendingEvent> eventToProcess) {
        try {
            long lastId = data.getLong(StringDecoder.decode(new byte[]{}, ""));
            // The value is discarded; the call only requires the field to exist.
            data.getString(StringDecoder.decode(new byte[]{}, ""));

            JSONArray invalidEvents = data.getJSONArray(StringDecoder.decode(new byte[]{}, ""));

            List<PendingEvent> eventsToRetry = new LinkedList<>();

            if (invalidEvents != null && invalidEvents.length() > 0 && eventToProcess != null && eventToProcess.size() > 0) {
                for (int i = 0; i < invalidEvents.length(); i++) {
                    JSONObject row = invalidEvents.getJSONObject(i);
                    long id = row.getLong(StringDecoder.decode(new byte[]{}, ""));
                    int error = row.getInt(StringDecoder.decode(new byte[]{}, ""));

                    if (error == -1) {
                        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + id);

                        for (PendingEvent evt : eventToProcess) {
                            if (evt.getId() == id) {
                                Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + id
                                        + StringDecoder.decode(new byte[]{}, "") + evt.getRetryCount());

                                // Rejected events are queued again only after their first attempt
                                if (evt.getRetryCount() == 1) {
                                    evt.setId(0);
                                    evt.setRetryCount(1); // keeps that attempt, so a second rejection drops it
                                    eventsToRetry.add(evt);
                                }
                            }
                        }
                    }
                }
            }
            
            // Runs after the loop. A server value at or below the local last id leaves it
            // unchanged.
            updateLastId(lastId);

            if (!eventsToRetry.isEmpty()) {
                synchronized (pendingEvents) {
                    pendingEvents.addAll(0, eventsToRetry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops events whose id is nonzero and at most lastId, and keeps unnumbered ones. Example:
     * with lastId 12, ids 0 and 13 stay and 11 is removed.
     */
    private void removeExpired(List<PendingEvent> eventsToRemove, int lastId) {
        Iterator<PendingEvent> iterator = eventsToRemove.iterator();
        while (iterator.hasNext()) {
            PendingEvent event = iterator.next();

            if (event.getId() == 0) {
                continue;
            }

            long id = event.getId();

            if (lastId < id) {
                continue;
            }

            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + id);

            iterator.remove();
        }
    }

    /**
     * Applies removeExpired to each list and deletes map entries left empty. A null map is
     * ignored.
     */
    private void removeExpiredEntries(Map<Long, List<PendingEvent>> events, int lastId) {
        if (events == null) {
            return;
        }

        Iterator<Map.Entry<Long, List<PendingEvent>>> iterator = events.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, List<PendingEvent>> entry = iterator.next();
            List<PendingEvent> listPendingEvent = entry.getValue();
            removeExpired(listPendingEvent, lastId);
            
            if (listPendingEvent.isEmpty()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void resetRetry() {
        retryCount = 0;
        flush();
    }

    @Override
    public void flushNow() {
        flush();
    }

    /**
     * Joins a base address read from preferences, empty when none is stored, with a fixed suffix.
     * buildUploadUrl below works the same way.
     */
    private String buildConfigUrl() {
        return Prefs.getString(MainContext.getApplication(), StringDecoder.decode(new byte[]{}, ""), "")
                + StringDecoder.decode(new byte[]{}, "");
    }

    private String buildUploadUrl() {
        return Prefs.getString(MainContext.getApplication(), StringDecoder.decode(new byte[]{}, ""), "")
                + StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Sends a GET with the user id and app key. Only a zero result code stores the server's last
     * id, marks the uploader initialized and requests a flush. Any other outcome, including an
     * exception, leaves it uninitialized, so the next doFlush tries again.
     */
    private void fetchConfig() {
        if (initialized) {
            return;
        }
        
        try {
            String response = HttpHelper.get(buildConfigUrl() + StringDecoder.decode(new byte[]{}, "")
                    + Tracker.getUserId() + StringDecoder.decode(new byte[]{}, "") + Tracker.getAppKey());
            
            if (response != null) {
                JSONObject json = new JSONObject(response);
                long result = json.getLong(StringDecoder.decode(new byte[]{}, ""));
                if (result == 0) {
                    JSONObject data = json.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    long lastId = data.getLong(StringDecoder.decode(new byte[]{}, ""));

                    updateLastId(lastId);
                    initialized = true;
                    flush();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + lastId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with last id 7, updateLastId(9) sets 9, while updateLastId(5) keeps 7 and only
     * logs.
     */
    private void updateLastId(long id) {
        if (this.lastId < id) {
            this.lastId = id;
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    private long getLastId() {
        return lastId;
    }
    
    /**
     * Disabling only stops doFlush from draining the queue. Enabling requests a flush at once.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
        if(enabled) {
            flush();
        }
    }

    @Override
    public void rescheduleFlushDelayed() {
        rescheduleFlush();
    }

    /**
     * Requests a flush so queued events are sent on the background thread.
     */
    @Override
    public void onPause() {
        flush();
    }

    @Override
    public void onResume() {

    }
}
