package QuanoLor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.melraLia_2;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RequestDispatcher {
    private static String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
    private HandlerThread handlerThread;
    private Handler handler;
    private Context mContext;
    private final List<agC8eRL_watermelon_2> pendingList = new LinkedList<>();

    public RequestDispatcher() {
        mContext = talvoZo_2.getContext();
    }

    public void init() {
        handlerThread = new HandlerThread(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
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

    void close() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(handler);
        }

        if (null != handlerThread) {
            handlerThread.quit();
        }
    }

    void enqueue(String batchUrl, norriLio.TorvoTor_2 request) {
        synchronized (pendingList) {
            pendingList.add(new agC8eRL_watermelon_2(batchUrl, request));
        }
        melraLia_2.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        sendMessage(1);
    }

    void sendMessage(int msg) {
        handler.removeMessages(msg);
        handler.sendEmptyMessage(msg);
    }

    private void flush() {
        if (!MelvaVan_2.norriLio(mContext) || TextUtils.isEmpty(norriLio_2.eNYnB4C_watermelon())) {
            melraLia_2.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            return;
        }

        List<agC8eRL_watermelon_2> requestList;
        synchronized (pendingList) {
            if (pendingList.size() == 0) {
                return;
            }

            requestList = new LinkedList<>(pendingList);
            pendingList.clear();
        }
        send(requestList);

    }

    private void send(List<agC8eRL_watermelon_2> requestList) {

        List<agC8eRL_watermelon_2> failList = new LinkedList<>();
        for (agC8eRL_watermelon_2 req : requestList) {
            if (req.ssBFK7q_watermelon() == 0L) {
                failList.add(req);
            }
        }

        JSONObject jsonObj = buildPayload(requestList);
        if (jsonObj == null) {
            melraLia_2.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            synchronized (pendingList) {
                pendingList.addAll(0, requestList);
            }
            return;
        }

        String body = jsonObj.toString();
        melraLia_2.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + body);

        final String response = QuameVel_2.QuameVel(buildUrl(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "")), body);
        if (response == null) {
            melraLia_2.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + body);
            synchronized (pendingList) {
                pendingList.addAll(0, requestList);
            }
            return;
        }

        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            melraLia_2.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + response);
            if (code != 0) {
                Log.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + response);
            }
            if (code == -1) {
                saveLastId(0L);
                for (agC8eRL_watermelon_2 req : failList) {
                    req.lYAE9zN_watermelon(0L);
                }
                synchronized (pendingList) {
                    pendingList.addAll(0, failList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private JSONObject buildPayload(List<agC8eRL_watermelon_2> requestList) {

        String deviceId = norriLio_2.eNYnB4C_watermelon();
        int sdkVersion = QuameVel_2.nUBaDnt_watermelon();

        JSONArray array = new JSONArray();
        JSONObject requestObj = new JSONObject();

        try {
            long id = readLastId();
            if (id == 0L) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), deviceId);

                melraLia_2.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));

                final String result = QuameVel_2.QuameVel(buildUrl(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "")), jsonObject.toString());
                if (result == null) {
                    melraLia_2.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                    return null;
                }

                JSONObject object = new JSONObject(result);
                int code = object.optInt(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                if (code != 0) {
                    melraLia_2.e(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + code);
                    return null;
                }

                id = object.optLong(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
            }

            requestObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id + 1L);
            melraLia_2.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + (id + 1L) + lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + requestList.size());

            for (agC8eRL_watermelon_2 req : requestList) {
                if (req.ssBFK7q_watermelon() == 0L) {
                    req.lYAE9zN_watermelon(++id);
                }
                JSONObject reqObj = new JSONObject();

                reqObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), req.ssBFK7q_watermelon());
                reqObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), req.Jf15yOJ_watermelon());
                reqObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), req.YDJ4BAk_watermelon());

                reqObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), req.IypJTNu_watermelon().toJSONObject());

                array.put(reqObj);
            }

            saveLastId(id);

            requestObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), sdkVersion);
            requestObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), deviceId);

            requestObj.put(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), array);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestObj;
    }

    private long readLastId() {
        return QuameVel_2.TorvoTor(mContext, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), 0L);
    }

    private void saveLastId(long id) {
        QuameVel_2.lYAE9zN_watermelon(mContext, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), id);
    }

    private String buildUrl(String apiName) {
        return QuameVel_2.TorvoTor(mContext, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), "") + apiName;
    }
}
