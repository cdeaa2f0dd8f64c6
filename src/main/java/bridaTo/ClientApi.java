/*
 * Connects the ProtocolClient held by ConnectionManager to the event bus. init subscribes this
 * listener to two event keys; when either fires, a delayed reconnect through WebSocketConnector is
 * scheduled. subscribeServerPush registers a push handler that wraps each incoming message's JSON
 * in a QuameVel.Header and publishes it as Cwnyj62_watermelon. request serializes a body with Gson
 * and passes the reply, wrapped the same way, to a listener. Every client call is skipped without
 * notice when ConnectionManager has no client, so ConnectionManager.start must have created one
 * first.
 */
package bridaTo;

import com.appsflyer.GsonHolder;

import com.appsflyer.MainContext;

public class ClientApi implements talsaLin.Listener {
    private static final long RECONNECT_DELAY_MS = 3000;
    private  static ClientApi instance;

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static ClientApi getInstance() {
        if (instance == null) {
            instance = new ClientApi();
        }
        return instance;
    }

    private boolean isAvailable() {
        return ConnectionManager.getInstance().getClient() != null;
    }

    private void setPushHandler(String action,ZalreNex.ResultCallback callback) {
        if (!isAvailable()) return;
        ConnectionManager.getInstance().getClient().setPushHandler(action, callback);
    }

    /**
     * 事件回调
     */
    @Override
    public void onEvent(talsaLin.EventKey event, Object data) {
        // the connection closed or failed: connect again after a pause
        if (event == talsaLin.EventKey.aHAuYry_watermelon || event == talsaLin.EventKey.VOaCEY2_watermelon) {
            // Removing before posting means a burst of close and failure events leaves only one
            // pending reconnect, which runs 3000 ms after the last event.
            MainContext.getHandler().removeCallbacks(reconnect);
            MainContext.getHandler().postDelayed(reconnect, RECONNECT_DELAY_MS);
        }
    }

    /**
     * Kept as a single field so that removeCallbacks can match the instance posted earlier.
     */
    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            melleVio.WebSocketConnector.getInstance().connect();
        }
    };

    /**
     * 初始化
     */
    public void init() {
        // Reconnects only happen after this runs; ConnectionManager.init calls it.
        talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.aHAuYry_watermelon);
        talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.VOaCEY2_watermelon);
    }

    /**
     * 连接前登记服务器推送的处理，每条推送通过 Cwnyj62_watermelon 事件分发
     */
    public void subscribeServerPush() {
        if (!isAvailable()) return;
        ConnectionManager.getInstance().getClient().setPushHandler(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), new ZalreNex.ResultCallback() {
            @Override
            public void onResult(CaldaVan.MessageCodec.Message data) {
                try {
                    // A null message or a message without JSON is dropped, and nothing is
                    // published.
                    if (data == null || data.getJson() == null) {
                        return;
                    }
                    String json = data.getJson().toString();
                    QuameVel.Header info = new QuameVel.Header();
                    info.message = json;
                    info.type = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
                    talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.Cwnyj62_watermelon, info);
                } catch (Exception e) {
                    // Any exception thrown while building or publishing the header is printed and
                    // swallowed here, so it does not reach the client's callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 以约定格式为body发送后台请求，结果交给 listener
     */
    public void request(String action, G8SKjcI_watermelon.RequestBody info, ralraRo.ReplyListener listener) {
        // With no client, this returns without calling the listener, so the caller gets neither a
        // reply nor an error.
        if (!isAvailable()) return;
        ConnectionManager.getInstance().getClient().request(action, GsonHolder.get().toJson(info), new ZalreNex.ResultCallback() {
            @Override
            public void onResult(CaldaVan.MessageCodec.Message data) {
                try {
                    if (data == null || data.getJson() == null) {
                        return;
                    }
                    String json = data.getJson().toString();
                    QuameVel.Header req = new QuameVel.Header();
                    req.message = json;
                    // The reply is tagged with the request's action so the listener can tell which
                    // call it answers.
                    req.type = action;
                    // A null listener sends the request and discards the reply.
                    if (listener != null) {
                        listener.onReply(req);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
