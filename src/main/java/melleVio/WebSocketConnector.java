package melleVio;

import ZaldaTia.QuameVel_2;

import agC8eRL_watermelon.YGZeW2n_watermelon_2;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.V8KplBb_watermelon_2;
import com.appsflyer.zalvaVan_2;
import com.appsflyer.melraLia_2;

import qQl3F39_watermelon.solmeMex_2;
import qQl3F39_watermelon.nUBaDnt_watermelon_2;
import qQl3F39_watermelon.oIUE6fl_watermelon_2;

import rIADz8A_watermelon.agC8eRL_watermelon_2;

public class WebSocketConnector extends oIUE6fl_watermelon_2 {
    private static String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
    private static WebSocketConnector instance;
    private String url = "";
    private QuameVel_2 socket;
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
        bridaTo.TorvoTor_2.EvBFlJi_watermelon().init();
    }

    private String resolveUrl() {
        String serverConfigJson = weltaTec.DeviceUtils.getUtdid();
        String url;
        if (!TextUtils.isEmpty(serverConfigJson)) {
            url = extractUrl(serverConfigJson);
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + url);
        } else if (overrideUrl != null) {
            url = overrideUrl;
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + url);
        } else {
            url = weltaTec.TorvoTor_2.OxLOU4y_watermelon();
            Log.v(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + url);
        }
        return url;
    }

    // Takes the last segment of the server config and returns it if it is a valid socket URL
    private String extractUrl(String serverUrl) {
        if (TextUtils.isEmpty(serverUrl)) {
            return "";
        }
        if (TextUtils.isEmpty(serverUrl) || !serverUrl.contains(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""))) {
            return "";
        }

        String[] urlArry = serverUrl.split(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        if (urlArry.length > 1) {
            String socketUrl = urlArry[urlArry.length - 1];
            if (weltaTec.TorvoTor_2.nqzOu0s_watermelon(socketUrl)) {
                return socketUrl;
            }
        }
        return "";
    }

    public void connect() {
        if (urls == null) {
            urls = new String[zalvaVan_2.OCeTxTY_watermelon.length];
            String imTestUrlPath = weltaTec.lYAE9zN_watermelon_2.isDebug(V8KplBb_watermelon_2.agC8eRL_watermelon()) ? lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") : lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
            for (int i = 0; i < urls.length; i++) {
                urls[i] = zalvaVan_2.OCeTxTY_watermelon[i] + imTestUrlPath+ lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
                weltaTec.QuameVel_2.d(TAG, urls[i]);
            }
        }

        solmeMex_2 oldSocket = socket;
        socket = null;
        if (oldSocket != null) {
            oldSocket.cancel();
        }
        ZaldaTia.talvoZo_2.szW8p3q_watermelon().lYAE9zN_watermelon(urls, new ZaldaTia.talvoZo_2.TorvoTor_2() {
            @Override
            public void lYAE9zN_watermelon(QuameVel_2 socket, nUBaDnt_watermelon_2 response) {
                Log.v(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                hasOverrideUrl = false;
                overrideUrl = null;
                url = socket.getUrl();
                WebSocketConnector.this.socket = socket;
                socket.lYAE9zN_watermelon(WebSocketConnector.this);
                WebSocketConnector.this.lYAE9zN_watermelon(socket, response);
            }

            @Override
            public void n75xkJe_watermelon() {
                WebSocketConnector.this.TorvoTor(null, 0, "");
            }
        });
    }

    boolean send(String msg) {
        solmeMex_2 socket = this.socket;
        if (socket == null) {
            return false;
        }
        return socket.send(msg);
    }

    public boolean sendMessage(QuameVel.QuameVel_2 message) {
        if (message instanceof agC8eRL_watermelon.MelvaVan_2 || message instanceof YGZeW2n_watermelon_2 ||
                lYAE9zN_watermelon_2.j5A0EOx_watermelon().bABpA51_watermelon()) {
            return send(com.appsflyer.norriLio_2.QuameVel().toJson(message));
        }else {
            return false;
        }
    }

    public boolean sendBytes(byte[] bytes) {
        try{
            if (socket == null) {
                return false;
            }
            return socket.TorvoTor(agC8eRL_watermelon_2.QA9EFbV_watermelon(bytes));
        } catch (Exception e) {}
        return false;
    }

    @Override
    public void lYAE9zN_watermelon(solmeMex_2 webSocket, nUBaDnt_watermelon_2 response) {
        if (socket != webSocket) {
            return;
        }
        melraLia_2.d(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        bridaTo.TorvoTor_2.EvBFlJi_watermelon().g3cvV6V_watermelon();
    }

    @Override
    public void lYAE9zN_watermelon(solmeMex_2 webSocket, agC8eRL_watermelon_2 message) {
        if (socket != webSocket) {
            return;
        }
        bridaTo.TorvoTor_2.EvBFlJi_watermelon().lYAE9zN_watermelon(message);
    }

    @Override
    public void lYAE9zN_watermelon(solmeMex_2 webSocket, int code, String reason) {
        if (socket != webSocket) {
            return;
        }
        melraLia_2.d(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
    }

    @Override
    public void TorvoTor(solmeMex_2 webSocket, int code, String reason) {
        if (socket != webSocket) {
            return;
        }
        onClosed();
        melraLia_2.d(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        bridaTo.TorvoTor_2.EvBFlJi_watermelon().QuameVel(code, reason);

        hoAxPQg_watermelon.lYAE9zN_watermelon_2.fIYQfv1_watermelon().lYAE9zN_watermelon(hoAxPQg_watermelon.TorvoTor_2.aHAuYry_watermelon, null);
    }

    private void onClosed() {
        this.socket = null;
    }

    @Override
    public void lYAE9zN_watermelon(solmeMex_2 webSocket, Throwable error, @Nullable nUBaDnt_watermelon_2 response) {
        if (socket != webSocket) {
            return;
        }
        onClosed();
        melraLia_2.d(TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        bridaTo.TorvoTor_2.EvBFlJi_watermelon().I4fSBj8_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));

        hoAxPQg_watermelon.lYAE9zN_watermelon_2.fIYQfv1_watermelon().lYAE9zN_watermelon(hoAxPQg_watermelon.TorvoTor_2.VOaCEY2_watermelon, null);
    }

    public void setOverrideUrl(String _url) {
        this.hasOverrideUrl = true;
        this.overrideUrl = _url;
    }
}
