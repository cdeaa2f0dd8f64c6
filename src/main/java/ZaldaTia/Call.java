/*
 * Wraps one OkHttp WebSocket in a small state machine: it starts PENDING, becomes OPEN on the
 * first open, FAILED on a failure unless cancelled, and CANCELED whenever cancel is called. OkHttp
 * reports on its own threads to the private forward listener, which reposts each event to the main
 * looper, updates the state there, and only then calls whichever listener is current. Sending,
 * closing and queue size delegate to the inner socket and fall back to false or 0 when none was
 * created.
 */
package ZaldaTia;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connect attempt to one URL (OkHttp). It starts at once, and hands every event to
 * the current listener on the main thread, with itself as the WebSocket, so that the strategies
 * can tell their calls apart and the winner can be handed to a new listener.
 */
public class Call implements WebSocket {

    public enum State {
        PENDING, OPEN, FAILED, CANCELED
    }

    /**
     * One client and one main-thread Handler are shared by every Call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private Request request;
    private WebSocket webSocket;
    private volatile State state = State.PENDING;
    /**
     * Read by each posted Runnable when it runs, not when it is posted, so events already queued
     * at the time of setListener go to the new listener.
     */
    private volatile WebSocketListener listener;

    public Call(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        try {
            // OkHttp's builder throws IllegalArgumentException for a URL it cannot parse; request
            // and webSocket then stay null, so send and close return false and queueSize returns
            // 0.
            this.request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // a bad URL fails like a failed connect, after the constructor has returned
            forward.onFailure(null, e, null);
            return;
        }
        // forward is usable here because Java runs field initialisers before the constructor body.
        this.webSocket = CLIENT.newWebSocket(request, forward);
    }

    public String getUrl() {
        return url;
    }

    public State getState() {
        return state;
    }

    /** Hands the events that follow to another listener. */
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public boolean sendBytes(ByteString bytes) {
        return send(bytes);
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public long queueSize() {
        return webSocket != null ? webSocket.queueSize() : 0;
    }

    @Override
    public boolean send(String text) {
        return webSocket != null && webSocket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return webSocket != null && webSocket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return webSocket != null && webSocket.close(code, reason);
    }

    @Override
    public void cancel() {
        // Set before the socket is cancelled, so a failure reported afterwards keeps the state
        // CANCELED.
        state = State.CANCELED;
        if (webSocket != null) {
            webSocket.cancel();
        }
    }

    private final WebSocketListener forward = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket ws, final Response response) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // A call cancelled before it opened stays CANCELED, yet its listener still
                    // receives onOpen.
                    if (state == State.PENDING) {
                        state = State.OPEN;
                    }
                    listener.onOpen(Call.this, response);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final String text) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(Call.this, text);
                }
            });
        }

        @Override
        public void onMessage(WebSocket ws, final ByteString bytes) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage(Call.this, bytes);
                }
            });
        }

        @Override
        public void onClosing(WebSocket ws, final int code, final String reason) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClosing(Call.this, code, reason);
                }
            });
        }

        @Override
        public void onClosed(WebSocket ws, final int code, final String reason) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onClosed(Call.this, code, reason);
                }
            });
        }

        @Override
        public void onFailure(WebSocket ws, final Throwable t, final Response response) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    // Example: cancel is called, then a failure arrives; the state stays CANCELED
                    // and the listener still gets onFailure with this Call.
                    if (state != State.CANCELED) {
                        state = State.FAILED;
                    }
                    listener.onFailure(Call.this, t, response);
                }
            });
        }
    };
}
