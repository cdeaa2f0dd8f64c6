/*
 * Keeps one shared WebSocket connection and routes its traffic. connect builds a list of candidate
 * URLs and passes it to a host pool; the first socket the pool reports becomes the current one,
 * with this object as its listener. Every listener callback ignores events from any socket other
 * than the current one, so sockets replaced by a reconnect stay silent. Opens, binary messages,
 * closes and failures go to the connection manager, while text messages, closes and failures are
 * also published on the event bus.
 */
package melleVio;

import ZaldaTia.Call;

import agC8eRL_watermelon.YGZeW2n_watermelon_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.MainContext;
import com.appsflyer.ServerUrls;
import com.appsflyer.LogUtil;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketConnector extends WebSocketListener {
    private static String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    /**
     * Created lazily by getInstance on first use and shared by all callers after that.
     */
    private static WebSocketConnector instance;
    private String url = "";
    /**
     * The current connection, or null when none is open; every callback compares its socket
     * argument against this field.
     */
    private Call socket;
    /**
     * The candidate list is built once and reused on later connects, unless an override URL
     * replaces it.
     */
    String[] urls;
    private boolean hasOverrideUrl = false;
    private String overrideUrl = null;

    public String getUrl() {
        return url;
    }

    public static WebSocketConnector getInstance() {
        if (instance == null) {
            instance = new WebSocketConnector();
        }
        return instance;
    }

    public void init() {
        bridaTo.ConnectionManager.getInstance().init();
    }

    /**
     * Chooses a URL in priority order: a segment taken from the device value when that value is
     * non-empty, then the override URL, then the hash suffix. The first branch can return an empty
     * string when extraction fails.
     */
    private String resolveUrl() {
        String serverConfigJson = weltaTec.DeviceUtils.getUtdid();
        String url;
        if (!TextUtils.isEmpty(serverConfigJson)) {
            url = extractUrl(serverConfigJson);
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + url);
        } else if (overrideUrl != null) {
            url = overrideUrl;
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + url);
        } else {
            url = weltaTec.DeviceUtils.getHashSuffix();
            Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + url);
        }
        return url;
    }

    // Takes the last segment of the server config and returns it if it is a valid socket URL
    private String extractUrl(String serverUrl) {
        if (TextUtils.isEmpty(serverUrl)) {
            return "";
        }
        // The config must contain the separator and split into at least two parts. With three
        // segments, only the third is tested and returned.
        if (TextUtils.isEmpty(serverUrl) || !serverUrl.contains(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            return "";
        }

        String[] urlArry = serverUrl.split(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        if (urlArry.length > 1) {
            String socketUrl = urlArry[urlArry.length - 1];
            if (weltaTec.DeviceUtils.isValidHexSuffix(socketUrl)) {
                return socketUrl;
            }
        }
        return "";
    }

    public void connect() {
        if (hasOverrideUrl) {
            urls = new String[]{overrideUrl};
        } else if (urls == null) {
            urls = new String[ServerUrls.SOCKET_URLS.length];
            String imTestUrlPath = weltaTec.PackageUtils.isDebug(MainContext.getApplication()) ? lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") : lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = ServerUrls.SOCKET_URLS[i] + imTestUrlPath+ lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
                LogUtil.d(TAG, urls[i]);
            }
        }

        // The field is cleared before cancelling, so callbacks from the cancelled socket fail the
        // identity check and are ignored.
        WebSocket oldSocket = socket;
        socket = null;
        if (oldSocket != null) {
            oldSocket.cancel();
        }
        // The pool reports one result per start: a working socket or a failure.
        ZaldaTia.HostPool.getInstance().start(urls, new ZaldaTia.HostPool.Listener() {
            @Override
            public void onSuccess(Call socket, Response response) {
                Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                // The override is cleared only on success, so after a failed attempt the next
                // connect tries the override URL again.
                hasOverrideUrl = false;
                overrideUrl = null;
                url = socket.getUrl();
                WebSocketConnector.this.socket = socket;
                // The listener is attached and onOpen is called directly. The field already holds
                // this socket, so onOpen passes its identity check and starts the connection
                // manager.
                socket.setListener(WebSocketConnector.this);
                WebSocketConnector.this.onOpen(socket, response);
            }

            @Override
            public void onFailure() {
                // A null socket passes onClosed's check only while no socket is current, which
                // holds after the clearing above. The normal close path then runs.
                WebSocketConnector.this.onClosed(null, 0, "");
            }
        });
    }

    boolean send(String msg) {
        // A local copy keeps the null check and the send on the same object even if the field is
        // cleared in between.
        WebSocket socket = this.socket;
        if (socket == null) {
            return false;
        }
        return socket.send(msg);
    }

    public boolean sendMessage(QuameVel.Message<?> message) {
        // These two message types skip the handshake gate. All other messages are sent only after
        // the gate opens, and return false before that.
        if (message instanceof agC8eRL_watermelon.MelvaVan_2 || message instanceof YGZeW2n_watermelon_2 ||
                HandshakeGate.getInstance().isOpen()) {
            return send(com.appsflyer.GsonHolder.get().toJson(message));
        }else {
            return false;
        }
    }

    /**
     * Any exception while sending is swallowed, and the method reports false as it does when no
     * socket exists.
     */
    public boolean sendBytes(byte[] bytes) {
        try{
            if (socket == null) {
                return false;
            }
            return socket.sendBytes(ByteString.of(bytes));
        } catch (Exception e) {}
        return false;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (socket != webSocket) {
            return;
        }
        LogUtil.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        bridaTo.ConnectionManager.getInstance().start();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString message) {
        if (socket != webSocket) {
            return;
        }
        bridaTo.ConnectionManager.getInstance().onMessage(message);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (socket != webSocket) {
            return;
        }
        // a server message in JSON text: published with its type for the managers
        try {
            QuameVel.Header header = new QuameVel.Header();
            // Only the type is parsed from the JSON; subscribers get the raw text. If parsing
            // fails, the stack trace is printed and the message is dropped.
            header.type = com.appsflyer.GsonHolder.get().fromJson(text, QuameVel.Message.class).type;
            header.message = text;
            talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.Cwnyj62_watermelon, header);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (socket != webSocket) {
            return;
        }
        // The peer has started closing, and this call replies with the same code and reason.
        webSocket.close(code, reason);
        LogUtil.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (socket != webSocket) {
            return;
        }
        // The socket is cleared before anyone is notified, so sends made during notification
        // return false.
        onClosed();
        LogUtil.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        bridaTo.ConnectionManager.getInstance().onClosed(code, reason);

        talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.aHAuYry_watermelon, null);
    }

    private void onClosed() {
        this.socket = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable error, @Nullable Response response) {
        if (socket != webSocket) {
            return;
        }
        onClosed();
        LogUtil.d(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        bridaTo.ConnectionManager.getInstance().onFailure(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

        talsaLin.EventBus.getInstance().publish(talsaLin.EventKey.VOaCEY2_watermelon, null);
    }

    /**
     * Takes effect at the next connect, where it replaces the whole candidate list.
     */
    public void setOverrideUrl(String _url) {
        this.hasOverrideUrl = true;
        this.overrideUrl = _url;
    }
}
