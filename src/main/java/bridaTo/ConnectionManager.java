/*
 * Owns the single ProtocolClient. start recycles any previous client, creates a new one, wires its
 * connect and heartbeat callbacks, registers the server push handler through ClientApi, and then
 * sends the handshake. onMessage, onClosed and onFailure forward socket traffic to the current
 * client and do nothing before start. A heartbeat that carries a positive server timestamp updates
 * the stored server time, which getCurrentTime extends with the monotonic clock.
 */
package bridaTo;

import ZalreNex.SuccessCallback;

import android.os.SystemClock;
import android.util.Log;

import weltaTec.Logger;

import java.nio.ByteBuffer;

import org.json.JSONObject;

import ralraRo.ProtocolClient;

/**
 * 连接管理器
 *
 */
public class ConnectionManager {

    private static ConnectionManager instance;

    private final static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    private ProtocolClient client;

    /**
     * 服务器时间（毫秒时间戳）
     */
    private long serverTimeMillis = 0;
    /**
     * The elapsedRealtime reading taken when serverTimeMillis was recorded; the two are always
     * written together.
     */
    private long serverTimeElapsed = 0;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void init() {
        ClientApi.getInstance().init();
    }

    public ProtocolClient getClient() {
        return client;
    }

    /**
     * 当前时间（毫秒）；优先使用服务器下发的时间，否则使用本机时间
     */
    public long getCurrentTime() {
        // Zero means no heartbeat timestamp has arrived yet. Example: server time 1,000,000
        // recorded at elapsed 50,000, then read at elapsed 53,000, returns 1,003,000.
        if (serverTimeMillis > 0) {
            return serverTimeMillis + (SystemClock.elapsedRealtime() - serverTimeElapsed);
        }
        return System.currentTimeMillis();
    }

    /**
     * 建立连接
     */
    public void start() {
        // The old client is recycled so that only one client receives socket traffic.
        if (client != null) {
            client.recycle();
            client = null;
        }
        client = new ProtocolClient();
        client.setVerboseLogging(Logger.isEnabled());
        client.setConnectListener(new ZalreNex.ConfigCallback() {
            @Override
            public void onResponse(ProtocolClient con, JSONObject config) {
                Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""),
                        lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                // A connect response is announced as Fz4O8GZ_watermelon with no payload.
                talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.Fz4O8GZ_watermelon, null);
            }
        });
        client.setHeartbeatListener(new SuccessCallback() {
            @Override
            public void onSuccess(String message){
                try {
                    JSONObject event =  new JSONObject(message);
                    // 记录服务器下发的时间，供 getCurrentTime 使用
                    if (event.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
                        long t = event.getLong(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                        // Non-positive values are ignored, which keeps the previous server time or
                        // the local-clock fallback.
                        if (t > 0) {
                            serverTimeMillis = t;
                            serverTimeElapsed = SystemClock.elapsedRealtime();
                        }
                    }
                } catch (Exception e) {
                    // An unparsable heartbeat leaves the previous server time unchanged.
                    e.printStackTrace();
                }
            }
        });
        // The client must already be assigned here because subscribeServerPush checks getClient;
        // the handler is registered before sendHandshake.
        ClientApi.getInstance().subscribeServerPush();
        client.sendHandshake();
    }

    public void onMessage(okio.ByteString message) {
        if (client != null) {
            // The okio bytes are copied into a ByteBuffer, which is the form the client takes.
            client.onMessage(ByteBuffer.wrap(message.toByteArray()));
        }
    }

    public void onClosed(int code, String message) {
        if (client != null) {
            client.onClosed(code, message);
        }
    }

    public void onFailure(String message) {
        if (client != null) {
            client.onFailure(message);
        }
    }
}
