/*
 * Batches events queued with a channel and ships them from a background HandlerThread as one JSON
 * post. enqueue runs on caller threads and adds to pendingList under its lock, then posts message
 * 1. The worker drains the list in flush, and buildPayload gives each new event a sequential id
 * taken from a counter kept in Prefs. When no counter is stored, buildPayload first asks the
 * server for a base id. init must be called before enqueue, because handler is null until then.
 * close stops the worker.
 */
package QuanoLor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.MainContext;
import com.appsflyer.LogUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RequestDispatcher {
    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    private HandlerThread handlerThread;
    private Handler handler;
    private Context mContext;
    /**
     * Shared between caller threads and the handler thread, so every access synchronizes on this
     * list itself.
     */
    private final List<PendingEvent> pendingList = new LinkedList<>();

    public RequestDispatcher() {
        mContext = MainContext.getApplication();
    }

    public void init() {
        handlerThread = new HandlerThread(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        flush();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Drops all queued messages and ends the looper. Events still in pendingList stay in memory
     * and are not sent.
     */
    void close() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }

        if (null != handlerThread) {
            handlerThread.quit();
        }
    }

    void enqueue(String channel, norriLio.EventParams request) {
        synchronized (pendingList) {
            pendingList.add(new PendingEvent(channel, request));
        }
        LogUtil.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        sendMessage(1);
    }

    void sendMessage(int msg) {
        // Removing the message before sending it collapses bursts. Ten enqueues before the worker
        // runs leave one pending flush, and that flush takes all ten events.
        handler.removeMessages(msg);
        handler.sendEmptyMessage(msg);
    }

    private void flush() {
        // Without a network connection or a device id, the events stay queued. Nothing here
        // schedules a retry, so the next enqueue is what triggers another flush.
        if (!weltaTec.DeviceUtils.isNetworkConnected(mContext) || TextUtils.isEmpty(weltaTec.DeviceUtils.getUtdid())) {
            LogUtil.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        List<PendingEvent> requestList;
        synchronized (pendingList) {
            if (pendingList.size() == 0) {
                return;
            }

            // Copies and clears the list under the lock, so the network calls below run without
            // holding it and do not block enqueue.
            requestList = new LinkedList<>(pendingList);
            pendingList.clear();
        }
        send(requestList);

    }

    private void send(List<PendingEvent> requestList) {

        // This must be collected before buildPayload runs, because buildPayload assigns ids to
        // these events and changes what getId returns.
        List<PendingEvent> failList = new LinkedList<>();
        for (PendingEvent req : requestList) {
            if (req.getId() == 0L) {
                failList.add(req);
            }
        }

        JSONObject jsonObj = buildPayload(requestList);
        if (jsonObj == null) {
            LogUtil.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            synchronized (pendingList) {
                // Putting the batch back at index 0 keeps it ahead of events enqueued in the
                // meantime, in its original order.
                pendingList.addAll(0, requestList);
            }
            return;
        }

        String body = jsonObj.toString();
        LogUtil.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + body);

        final String response = RequestHelper.post(buildUrl(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")), body);
        // A null response counts as a failed transport. The whole batch is requeued, keeping the
        // ids it was given, so a retry sends the same ids.
        if (response == null) {
            LogUtil.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + body);
            synchronized (pendingList) {
                pendingList.addAll(0, requestList);
            }
            return;
        }

        try {
            JSONObject object = new JSONObject(response);
            // getInt throws when the field is missing, and the catch below then requeues the whole
            // batch.
            int code = object.getInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            LogUtil.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + response);
            if (code != 0) {
                Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + response);
            }
            // On -1 the stored counter is reset and only the events that were new in this batch
            // are requeued with their ids cleared. The next buildPayload then fetches a fresh base
            // id and renumbers them. Events that already had ids are not requeued, and for other
            // nonzero codes the batch is not requeued either.
            if (code == -1) {
                saveLastId(0L);
                for (PendingEvent req : failList) {
                    req.setId(0L);
                }
                synchronized (pendingList) {
                    pendingList.addAll(0, failList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            synchronized (pendingList) {
                pendingList.addAll(0, requestList);
            }
        }
    }

    /**
     * Worked example: the stored counter is 41 and the batch has three new events. They get ids
     * 42, 43 and 44, the top-level field is set to 42, and 44 is saved.
     */
    private JSONObject buildPayload(List<PendingEvent> requestList) {

        String deviceId = weltaTec.DeviceUtils.getUtdid();
        int sdkVersion = RequestHelper.getSdkVersion();

        JSONArray array = new JSONArray();
        JSONObject requestObj = new JSONObject();

        try {
            long id = readLastId();
            if (id == 0L) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), deviceId);

                LogUtil.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

                final String result = RequestHelper.post(buildUrl(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")), jsonObject.toString());
                if (result == null) {
                    LogUtil.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                    // A null result tells send to put the batch back at the front of pendingList.
                    return null;
                }

                JSONObject object = new JSONObject(result);
                int code = object.optInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                if (code != 0) {
                    LogUtil.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + code);
                    return null;
                }

                // optLong yields 0 when the field is absent, so numbering then starts at 1.
                id = object.optLong(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            }

            requestObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), id + 1L);
            LogUtil.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + (id + 1L) + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + requestList.size());

            for (PendingEvent req : requestList) {
                if (req.getId() == 0L) {
                    req.setId(++id);
                }
                JSONObject reqObj = new JSONObject();

                reqObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), req.getId());
                reqObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), req.getChannel());
                reqObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), req.getCreatedTime());

                reqObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), req.getParams().toJSONObject());

                array.put(reqObj);
            }

            // The counter is saved before send posts the batch, so these ids count as used even if
            // the post fails. Requeued events keep them.
            saveLastId(id);

            requestObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), sdkVersion);
            requestObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), deviceId);

            requestObj.put(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), array);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return requestObj;
    }

    private long readLastId() {
        // A default of 0 means no counter is stored, and that makes buildPayload request a base id
        // from the server.
        return Prefs.getLong(mContext, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    private void saveLastId(long id) {
        Prefs.put(mContext, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), id);
    }

    private String buildUrl(String apiName) {
        // The base URL stored in Prefs is prefixed to apiName.
        return Prefs.getString(mContext, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "") + apiName;
    }
}
