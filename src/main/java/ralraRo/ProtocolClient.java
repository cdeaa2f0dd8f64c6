/*
 * Runs a packet protocol over melleVio.WebSocketConnector. sendHandshake sends a hello, and
 * onMessage decodes each incoming packet and routes it by type to handshake, heartbeat, data or
 * kick handling. An accepted handshake reply loads heartbeat timing and the alias and schema
 * tables, sends an ack, sets connected and starts a heartbeat loop on the main-thread Handler.
 * request numbers each outgoing request and keeps its route and callback by id until handleReply
 * matches the reply, while pushes go to callbacks registered through setPushHandler. sendHandshake
 * must run before the reply arrives, because it creates the schema codec that the config is loaded
 * into.
 */
package ralraRo;

import ZalreNex.DoneCallback;
import ZalreNex.SuccessCallback;
import ZalreNex.ErrorCallback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolClient {
    /**
     * Milliseconds between heartbeats, set from the handshake reply. Zero means heartbeats are
     * off, and incoming heartbeat packets are then ignored.
     */
    private long heartbeatInterval = 0;
    private long heartbeatTimeout = 0;
    /**
     * A deadline in epoch milliseconds: the time of the last received packet plus
     * heartbeatTimeout.
     */
    private long lastActivityTime = 0;
    /**
     * idToKey and idToHandler are keyed by request id, and handleReply removes both entries when
     * the reply with that id arrives. keyToHandler is keyed by the route as stored by
     * setPushHandler.
     */
    private Map<Integer, String> idToKey = new HashMap<>();
    private Map<Integer, ZalreNex.ResultCallback> idToHandler = new HashMap<>();
    private Map<String, ZalreNex.ResultCallback> keyToHandler = new HashMap<>();
    /**
     * Incremented before each request, so the first id is 1. An id above zero makes buildRequest
     * choose TYPE_REQUEST over TYPE_NOTIFY.
     */
    private int requestIdCounter = 0;
    private boolean connected;
    private boolean verboseLogging = false;
    /**
     * Bound to the main looper, so heartbeatTask and every heartbeat send run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * aliases maps a route to its wire alias. reverseAliases holds the inverse and is built only
     * when the handshake reply carries an alias table.
     */
    private JSONObject aliases;
    private JSONObject reverseAliases;
    private int schemaVersion;
    private JSONObject decoderSchema;
    private JSONObject encoderSchema;
    /**
     * Created lazily in sendHandshake. applyAliasConfig loads schemas into it only if it already
     * exists.
     */
    private velnoTor.MessageCodec schemaCodec;
    /**
     * closeListener gets onClosed's code and reason, sessionListener a kick, connectListener an
     * accepted handshake, errorListener failures, and heartbeatListener heartbeat bodies.
     */
    private ZalreNex.CodeErrorCallback closeListener;
    private DoneCallback sessionListener;
    private ZalreNex.ConfigCallback connectListener;
    private ErrorCallback errorListener;
    private SuccessCallback heartbeatListener;
    private JSONObject schemaConfig;
    /**
     * Each run sends a heartbeat, and sendHeartbeat posts this task again, which keeps the loop
     * going.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            sendHeartbeat();
        }
    };
    private final String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    /**
     * Once set by recycle it is never cleared, so later accepted handshakes skip connectListener
     * even if a new one is set.
     */
    private boolean recycled = false;
    // key of the result code in the handshake reply
    public static String RESULT_CODE_KEY = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String dJnvOZ5_watermelon = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    public static final String sOeIPDw_watermelon = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    /**
     * Stops the heartbeat loop and drops the heartbeat and connect listeners. Unlike close, it
     * leaves the connected flag unchanged.
     */
    public void recycle() {
        mHandler.removeCallbacks(heartbeatTask);
        this.recycled = true;
        this.heartbeatListener = null;
        this.connectListener = null;
    }

    /**
     * Stops the heartbeat loop and clears the flag only. It makes no call to the connector.
     */
    public void close() {
        mHandler.removeCallbacks(heartbeatTask);
        this.connected = false;
    }

    public boolean isConnected() {
        return this.connected;
    }

    private boolean sendBytes(byte[] send) {
        return melleVio.WebSocketConnector.getInstance().sendBytes(send);
    }

    /**
     * Builds the codec before the hello goes out, so the reply's schema tables have somewhere to
     * go. The payload from SocketConstants.buildPayload is sent as UTF-8 in a handshake packet,
     * and encoding errors are printed, not thrown.
     */
    public void sendHandshake() {
        Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

        if (this.schemaCodec == null) {
            this.schemaCodec = new velnoTor.MessageCodec();
        }
        try {
            byte[] body = CaldaVan.PacketCodec.encodeUtf8(ZalreNex.SocketConstants.buildPayload().toString());

            byte[] hello = CaldaVan.PacketCodec.encodePacket(CaldaVan.PacketCodec.TYPE_HANDSHAKE, body);
            this.sendBytes(hello);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * message.array() takes the whole backing array regardless of position and limit. Each branch
     * catches its own exception, so a bad packet still reaches the deadline update below. Kick
     * handling has no catch, and packet types not listed do nothing.
     */
    public void onMessage(ByteBuffer message) {
        byte[] data = message.array();
        // Parses message from server.
        CaldaVan.PacketCodec.Packet serverMsg = CaldaVan.PacketCodec.decodePacket(data);
        switch (serverMsg.getType()) {
            case CaldaVan.PacketCodec.TYPE_HANDSHAKE:
                // Response to hello.
                try {
                    this.handleHandshakeReply(serverMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CaldaVan.PacketCodec.TYPE_HEARTBEAT:
                try {
                    this.handleHeartbeat(serverMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CaldaVan.PacketCodec.TYPE_DATA:
                try {
                    this.handleReply(serverMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case CaldaVan.PacketCodec.TYPE_KICK:
                this.handleKick(serverMsg);
        }

        // Any received packet moves the deadline forward: with a 20000 ms timeout, a packet at
        // time t sets it to t + 20000.
        if (this.heartbeatTimeout > 0L) {
            this.lastActivityTime = (new Date()).getTime() + this.heartbeatTimeout;
        }

    }

    /**
     * Only forwards code and reason to closeListener when one is set. connected and the heartbeat
     * loop stay as they are.
     */
    public void onClosed(int code, String reason) {
        Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        if (this.closeListener != null) {
            this.closeListener.onError(code, reason);
        }
    }

    /**
     * Only forwards the error text to errorListener. Connection state is left unchanged.
     */
    public void onFailure(String error) {
        Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
    }

    /**
     * The route and handler are stored only after sendRequest returns. If sending throws, the
     * exception is swallowed and nothing is stored, so the handler is never called, but the id is
     * still used up. For example, two calls get ids 1 and 2.
     */
    public void request(String route, String data, ZalreNex.ResultCallback handler) {
        logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + data);
        try {
            this.requestIdCounter++;
            this.sendRequest(this.requestIdCounter, route, data);
            this.idToKey.put(this.requestIdCounter, route);
            this.idToHandler.put(this.requestIdCounter, handler);
        } catch (Exception e) {
        }

    }

    /**
     * Registers the callback under the route's alias when the alias table has one, otherwise under
     * the route itself. It must be called after the handshake reply loads aliases for the alias to
     * apply. A second call with the same key replaces the first callback.
     */
    public void setPushHandler(String key, ZalreNex.ResultCallback handler) {
        try {
            // 检查key是否是别名
            String realKey;
            if (this.aliases != null && this.aliases.has(key)) {
                realKey = this.aliases.get(key).toString();
            } else {
                realKey = key;
            }
            this.keyToHandler.put(realKey, handler);
        } catch (Exception e) {
        }
    }

    /**
     * Can also be called directly with an id of zero or less to send a notify. No id entry is
     * stored then, so no reply is matched.
     */
    public void sendRequest(int id, String route, String data) throws BriteTix.PublicSuffixListException, JSONException, InterruptedException {

        byte[] reqBuf = this.buildRequest(id, route, data);
        byte[] message = CaldaVan.PacketCodec.encodePacket(CaldaVan.PacketCodec.TYPE_DATA, reqBuf);
        this.sendBytes(message);

    }

    /**
     * Ignored while the interval is zero, which means before a handshake or when the server turned
     * heartbeats off. It does not answer: outgoing heartbeats come only from the timed loop.
     */
    private void handleHeartbeat(CaldaVan.PacketCodec.Packet serverMsg) throws InterruptedException {
        if (this.heartbeatInterval == 0L) {
            return;
        }

        // Passes the body, decoded as UTF-8, to heartbeatListener. Decode errors are printed and
        // the listener is skipped.
        this.lastActivityTime = (new Date()).getTime() + this.heartbeatTimeout;
        try {
            byte[] body = serverMsg.getBody();
            String dec = CaldaVan.PacketCodec.decodeUtf8(body);
            if (this.heartbeatListener != null) {
                this.heartbeatListener.onSuccess(dec);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removing pending copies before posting keeps a single scheduled task, so a repeat handshake
     * does not start a second loop. If encoding or sending throws before postDelayed, the
     * exception is swallowed and the loop stops until the next accepted handshake.
     */
    private void sendHeartbeat() {
        try {
            byte[] bf = CaldaVan.PacketCodec.encodePacket(CaldaVan.PacketCodec.TYPE_HEARTBEAT, null);
            this.sendBytes(bf);
            mHandler.removeCallbacks(heartbeatTask);
            mHandler.postDelayed(heartbeatTask, heartbeatInterval);
        } catch (Exception e) {
        }
    }

    /**
     * A reply whose id has a pending callback calls that callback once, and both id entries are
     * then dropped. A push is also dispatched by route, so a push whose id matches a pending
     * request reaches both callbacks.
     */
    private void handleReply(CaldaVan.PacketCodec.Packet msg) throws BriteTix.PublicSuffixListException, JSONException {
        CaldaVan.MessageCodec.Message reply = this.parseMessage(msg.getBody());
        Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + reply.toSummary());
        logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + reply.toStringWithoutBody());
        int id = reply.getId();
        int type = reply.getType();

        //从id->handler查找
        ZalreNex.ResultCallback handler = this.idToHandler.get(id);
        if (handler != null) {
            handler.onResult(reply);
        } else {
            //如果不是異步通知消息并找不到handler 說明是不合法的消息
            if (type != CaldaVan.MessageCodec.TYPE_PUSH) {
                logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            }
        }
        //delete handlers
        this.idToHandler.remove(Integer.valueOf(id));
        this.idToKey.remove(Integer.valueOf(id));

        //處理異步消息通知
        if (type == CaldaVan.MessageCodec.TYPE_PUSH) {
            this.dispatchByKey(reply);
        }
    }

    /**
     * The route is the message text, which parseMessage or decodeBody may have set. A null or
     * empty route is logged as an error and nothing is called.
     */
    private void dispatchByKey(CaldaVan.MessageCodec.Message msg) {
        String route = msg.getText();
        if (!TextUtils.isEmpty(route)) {
            ZalreNex.ResultCallback handler = this.keyToHandler.get(route);
            if (handler != null) {
                handler.onResult(msg);
            } else {
                logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            }
        } else {
            Log.e(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * A reply carries its id, and the route stored for that id is copied into the message text
     * before decodeBody, which needs the route to pick a schema. For example, request 3 sent on
     * route R gives its reply the text R. A stored route that is null throws.
     */
    private CaldaVan.MessageCodec.Message parseMessage(byte[] data) throws BriteTix.PublicSuffixListException, JSONException {
        // Parses message from server.
        CaldaVan.MessageCodec.Message msg = CaldaVan.MessageCodec.decodeMessage(data);
        if(msg.getId() > 0) {
            // restore the key of the pending request with this id
            int id = msg.getId();
            if(this.idToKey != null && this.idToKey.containsKey(id)) {
                msg.setText(this.idToKey.get(id));
                if(msg.getText() == null) {
                    throw new BriteTix.PublicSuffixListException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                }
            }
        }
        JSONObject body = decodeBody(msg);
        msg.setJson(body);
        return msg;
    }

    /**
     * The schema lookup uses the caller's route before aliasing. The alias then replaces the route
     * on the wire, and enc becomes 1, the same flag decodeBody checks on incoming messages. For
     * example, id 5 on an aliased route gives TYPE_REQUEST, flag 1 and the alias.
     */
    private byte[] buildRequest(int id, String key, String body) throws BriteTix.PublicSuffixListException, JSONException {
        boolean noId = id > 0 ? false : true;
        byte[] fixbody = null;
        //在 encoderSchema 中找key
        if (this.encoderSchema != null && this.encoderSchema.has(key)) {
            fixbody = this.schemaCodec.encode(key, body);
        } else {
            fixbody = CaldaVan.PacketCodec.encodeUtf8(body);
        }
        // 检查key是否是别名
        // 如果key为有别名, 加密为真
        int enc = 0;
        String realKey;
        if (this.aliases != null && this.aliases.has(key)) {
            realKey = this.aliases.get(key).toString();
            ++enc;
        } else {
            realKey = key;
        }

        return CaldaVan.MessageCodec.encodeMessage(id, noId ? CaldaVan.MessageCodec.TYPE_NOTIFY : CaldaVan.MessageCodec.TYPE_REQUEST, enc, realKey, fixbody);
    }

    /**
     * When the flag is set, the text is an alias and is mapped back through reverseAliases, and
     * the restored route replaces the text. isNull is true for a missing key, so an alias not in
     * the table returns an empty object without parsing the body.
     */
    private JSONObject decodeBody(CaldaVan.MessageCodec.Message msg) throws BriteTix.PublicSuffixListException, JSONException {
        // 确定body密钥
        String key = msg.getText();
        if (msg.getFlag() > 0) {
            // resolve the aliased key
            if (this.reverseAliases.isNull(key)) {
                return new JSONObject();
            } else if (reverseAliases.has(key)) {
                key = reverseAliases.getString(key);
            } else {
                key = null;
            }
            msg.setText(key);
        }

        JSONObject res = null;
        String body;
        boolean useDecoderSchema = this.decoderSchema != null && this.decoderSchema.has(key);
        // Both branches expect the body text to be a JSON object. Any other body throws a
        // JSONException that onMessage catches, so the reply never reaches its callback and its id
        // entries stay.
        if (useDecoderSchema) {
            // 如果body是另一层加密(二级加密), 并且有密钥加密
            body = this.schemaCodec.decode(key, msg.getBody());
            res = new JSONObject(body);
        } else {
            body = CaldaVan.PacketCodec.decodeUtf8(msg.getBody());
            res = new JSONObject(body);
        }

        return res;
    }

    /**
     * Only notifies sessionListener. connected and the heartbeat loop stay as they are until close
     * is called.
     */
    private void handleKick(CaldaVan.PacketCodec.Packet msg) {
        System.out.println(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        if (this.sessionListener != null) {
            this.sessionListener.onDone();
        }
    }

    /**
     * Result codes 500 and 501 are logged and leave the client unconnected, and a missing or null
     * code is printed. Any other code accepts the connection. applyHeartbeatConfig sends the first
     * heartbeat, so it leaves before the ack. A body that fails to parse changes nothing.
     */
    private void handleHandshakeReply(CaldaVan.PacketCodec.Packet msg) throws JSONException, InterruptedException {
        Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        String body = CaldaVan.PacketCodec.decodeUtf8(msg.getBody());
        JSONObject object = new JSONObject(body);

        logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + body);
        if (object.isNull(RESULT_CODE_KEY)) {
            System.out.println(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        } else {
            int resultCode = object.getInt(RESULT_CODE_KEY);
            if (501 == resultCode) {
                Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            } else if (500 == resultCode) {
                Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            } else {

                this.applyHeartbeatConfig(object);
                byte[] bf2 = CaldaVan.PacketCodec.encodePacket(CaldaVan.PacketCodec.TYPE_HANDSHAKE_ACK, null);
                this.sendBytes(bf2);
                this.connected = true;
                // 通知接收登录成功
                if (this.connectListener != null && !this.recycled) {
                    this.connectListener.onResponse(this, object);
                }
            }
        }
    }

    /**
     * The interval arrives in seconds: a value of 10 gives 10000 ms between beats and a 20000 ms
     * timeout. If the outer object is present but the inner value is null, heartbeats are off. If
     * the outer object is missing, both values default to 15000 ms. A non-numeric value throws
     * before aliases load, so no ack is sent.
     */
    private void applyHeartbeatConfig(JSONObject objSvr) throws JSONException {
        // 设置服务器配置
        if (!objSvr.isNull(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            JSONObject keepObj = objSvr.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            if (!keepObj.isNull(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
                // seconds -> milliseconds
                this.heartbeatInterval = keepObj.getLong(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) * 1000L;
                this.heartbeatTimeout = this.heartbeatInterval * 2L;
            } else {
                this.heartbeatInterval = 0L;
                this.heartbeatTimeout = 0L;
            }
        } else {
            // default: 15 seconds
            this.heartbeatInterval = 15L * 1000L;
            this.heartbeatTimeout = 15L * 1000L;
        }

        // Alias and schema tables load whatever the heartbeat settings were, and before the first
        // heartbeat.
        applyAliasConfig(objSvr);

        // start heartbeat, unless the server turned it off
        if (this.heartbeatInterval > 0L) {
            this.sendHeartbeat();
        }
    }

    /**
     * Reads one nested object whose two optional parts load the alias table and the schema tables
     * independently. A part that is absent keeps the tables from the previous handshake. If two
     * routes share an alias, the route iterated last wins in the reverse table.
     */
    private void applyAliasConfig(JSONObject paramObj) throws JSONException {
        if ((paramObj != null) && !paramObj.isNull(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            JSONObject listObj = paramObj.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

            // 设置消息别名表
            if (!listObj.isNull(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
                this.aliases = listObj.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + this.aliases.toString());

                // 创建反向别名表
                this.reverseAliases = new JSONObject();
                String key;
                Iterator<String> iter = this.aliases.keys();
                while (iter.hasNext()) {
                    key = iter.next();
                    String value = this.aliases.get(key).toString();
                    this.reverseAliases.put(value, key);
                }
            }

            if (!listObj.isNull(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
                logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                this.schemaConfig = listObj.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
                // When its key is missing, the version falls back to 0 and each schema to null. A
                // null encoderSchema makes buildRequest send plain UTF-8 for every route.
                this.schemaVersion = (this.schemaConfig.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) ? this.schemaConfig.getInt(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) : 0);
                this.decoderSchema = (this.schemaConfig.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) ? this.schemaConfig.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) : null);
                this.encoderSchema = (this.schemaConfig.has(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) ? this.schemaConfig.getJSONObject(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")) : null);
                logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + this.schemaVersion);
                logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + this.decoderSchema);
                logVerbose(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + this.encoderSchema);

                // update hands the codec both tables at once, the encoder first and then the
                // decoder.
                if (this.schemaCodec != null) {
                    this.schemaCodec.update(this.encoderSchema, this.decoderSchema);
                }
            }
        } else {
            System.out.println(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public ErrorCallback getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(ErrorCallback errorListener) {
        this.errorListener = errorListener;
    }

    public ZalreNex.ConfigCallback getConnectListener() {
        return connectListener;
    }

    public void setConnectListener(ZalreNex.ConfigCallback connectListener) {
        this.connectListener = connectListener;
    }

    public void setHeartbeatListener(SuccessCallback heartbeatListener) {
        this.heartbeatListener = heartbeatListener;
    }

    public ZalreNex.CodeErrorCallback getCloseListener() {
        return closeListener;
    }

    public void setCloseListener(ZalreNex.CodeErrorCallback closeListener) {
        this.closeListener = closeListener;
    }

    public DoneCallback getSessionListener() {
        return sessionListener;
    }

    public void setSessionListener(DoneCallback sessionListener) {
        this.sessionListener = sessionListener;
    }


    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    /**
     * Logs only after setVerboseLogging(true). Callers still build the string when logging is off.
     */
    public void logVerbose(String tag) {
        if (!this.verboseLogging) {
            return;
        }

        Log.v(this.TAG, tag);
    }


}
