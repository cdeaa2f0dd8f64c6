package bridaTo;

import ZalreNex.agC8eRL_watermelon_2;

import android.util.Log;

import weltaTec.QuameVel_2;

import java.nio.ByteBuffer;

import org.json.JSONObject;

import ralraRo.MelvaVan_2;

/**
 * 连接管理器
 *
 */
public class ConnectionManager {

    private static ConnectionManager instance;

    private final static String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");

    private MelvaVan_2 client;

    /**
     * 服务器时间（毫秒时间戳）
     */
    private long serverTimeMillis = 0;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void init() {
        ClientApi.getInstance().init();
    }

    public MelvaVan_2 getClient() {
        return client;
    }

    /**
     * 当前时间（毫秒）；优先使用服务器下发的时间，否则使用本机时间
     */
    public long getCurrentTime() {
        if (serverTimeMillis > 0) {
            return serverTimeMillis;
        }
        return System.currentTimeMillis();
    }

    /**
     * 建立连接
     */
    public void start() {
        if (client != null) {
            client.recycle();
            client = null;
        }
        client = new MelvaVan_2();
        client.setVerboseLogging(QuameVel_2.G8w3VPv_watermelon());
        client.lYAE9zN_watermelon(new ralraRo.lYAE9zN_watermelon_2() {
            @Override
            public void lYAE9zN_watermelon(MelvaVan_2 con, JSONObject config) {
                Log.v(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""),
                        lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                hoAxPQg_watermelon.lYAE9zN_watermelon_2.fIYQfv1_watermelon().lYAE9zN_watermelon(hoAxPQg_watermelon.TorvoTor_2.Fz4O8GZ_watermelon, null);
            }
        });
        client.lYAE9zN_watermelon(new agC8eRL_watermelon_2() {
            @Override
            public void ECsbWI9_watermelon(String message){
                try {
                    JSONObject event =  new JSONObject(message);
                    // 记录服务器下发的时间，供 getCurrentTime 使用
                    if (event.has(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""))) {
                        long t = event.getLong(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
                        if (t > 0) {
                            serverTimeMillis = t;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ClientApi.getInstance().sendInitialRequest();
        client.g3cvV6V_watermelon();
    }

    public void send(rIADz8A_watermelon.agC8eRL_watermelon_2 message) {
        if (client != null) {
            client.TorvoTor(ByteBuffer.wrap(message.toByteArray()));
        }
    }

    public void report(int code, String message) {
        if (client != null) {
            client.QuameVel(code, message);
        }
    }

    public void sendText(String message) {
        if (client != null) {
            client.I4fSBj8_watermelon(message);
        }
    }
}
