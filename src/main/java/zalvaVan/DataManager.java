/*
 * Receives server messages published on the event bus under one event key. It decodes each
 * message's JSON body with the shared Gson instance and passes the parsed result, re-serialized as
 * JSON, to the callback dispatcher. It also builds outgoing request objects and hands them to the
 * request sender. Messages arrive only after init has been called on the singleton. Each handler
 * logs the response's error field when it is set, and otherwise forwards data only when data is
 * present.
 */
package zalvaVan;

import BriveMex.ResultResponse;

import agC8eRL_watermelon.OrderHistoryRequest;

import android.util.Log;

import com.appsflyer.GsonHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataManager implements talsaLin.Listener {
    private final String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    /**
     * Lazily created single instance; getInstance builds it on the first call and returns the same
     * object afterwards.
     */
    private static DataManager instance;

    private DataManager() {

    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Without this subscription onEvent is never called, so no handler below runs.
     */
    public void init() {
        talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.Cwnyj62_watermelon);
    }

    @Override
    public void onEvent(talsaLin.EventKey type, Object data) {
        // The cast to Header and all handler work sit inside this try, so a payload of the wrong
        // type or malformed JSON only prints a stack trace instead of propagating to the event
        // bus.
        try {
            switch (type) {
                case Cwnyj62_watermelon:
                    this.dispatch((QuameVel.Header) data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Routes a server message to its handler by message type.
    private void dispatch(QuameVel.Header message) {
        String type = message.type;
        // Types are compared in order, and a type matching none of them is dropped; a null type
        // throws here, which onEvent catches.
        if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            this.handleItems(message);
        } else if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            this.handleList(message);
        } else if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            this.handleData(message);
        } else if (type.equals(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""))) {
            this.handleResult(message);
        }
    }

    private void ignore(QuameVel.Header message) {
    }

    private void handleItems(QuameVel.Header message) {
        BriveMex.ItemsResponse resp = GsonHolder.get().fromJson(message.message, BriveMex.ItemsResponse.class);
        // A set error field takes precedence, and the data is then ignored even if present.
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            if (resp.data.gsNfcy7_watermelon != null) {
                if (resp.data.gsNfcy7_watermelon.size() > 0) {
                    List<BriveMex.ItemsResponse.Item> list = new ArrayList<>();
                    // Settings are fetched once before the loop rather than once per item.
                    BriveMex.AppConfig.Settings userData = dorviFen.SettingsManager.getInstance().getOrLoadSettings();
                    for (int i = 0; i < resp.data.gsNfcy7_watermelon.size(); i++) {
                        BriveMex.ItemsResponse.Item item = resp.data.gsNfcy7_watermelon.get(i);
                        if (userData != null) {
                                if (userData.limits != null) {
                                    // The limits map is keyed by the item id as a string, so item
                                    // id 42 looks up "42"; when an entry exists it overwrites the
                                    // item's field, otherwise the server's value is kept.
                                    if (userData.limits.get("" + item.id) != null) {
                                        item.zM5a2If_watermelon = userData.limits.get("" + item.id);
                                    }
                                }
                        }
                        list.add(item);
                    }
                    // The whole adjusted list is sent in one callback; a missing or empty item
                    // list sends nothing.
                    RalneBex.CallbackDispatcher.getInstance().onItems(GsonHolder.get().toJson(list));
                }
            }
        }
    }

    private void handleData(QuameVel.Header message) {
        BriveMex.DataResponse resp = GsonHolder.get().fromJson(message.message, BriveMex.DataResponse.class);
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            // Only the data part is re-serialized and forwarded; the error field never reaches the
            // callback.
            RalneBex.CallbackDispatcher.getInstance().onData(GsonHolder.get().toJson(resp.data));
        }
    }

    private void handleList(QuameVel.Header message) {
        BriveMex.ListResponse resp = GsonHolder.get().fromJson(message.message, BriveMex.ListResponse.class);
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            if (resp.data.waLiV3h_watermelon != null) {
                if (resp.data.waLiV3h_watermelon.size() > 0) {
                    RalneBex.CallbackDispatcher.getInstance().onList(GsonHolder.get().toJson(resp.data.waLiV3h_watermelon));
                    // Stored after the callback fires; a missing or empty list leaves the
                    // previously stored list in place.
                    this.items = resp.data.waLiV3h_watermelon;
                }
            }
        }
    }

    private void handleResult(QuameVel.Header message) {
        ResultResponse resp = GsonHolder.get().fromJson(message.message, ResultResponse.class);
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            RalneBex.CallbackDispatcher.getInstance().onResult(GsonHolder.get().toJson(resp.data));
        }
    }

    /**
     * Null until handleList first receives a non-empty list; getItems returns this reference
     * directly.
     */
    private List<BriveMex.ListResponse.Item> items;

    public List<BriveMex.ListResponse.Item> getItems() {
        return this.items;
    }

    /**
     * A null or empty id list sends no request.
     */
    public void sendIds(List<Integer> ids) {
        if (ids != null) {
            if (ids.size() > 0) {
                agC8eRL_watermelon.PMaxConfigRequest req = new agC8eRL_watermelon.PMaxConfigRequest();
                req.data.LQ47FqL_watermelon = ids;
                nRi0y8q_watermelon.RequestSender.getInstance().send(req);
            }
        }
    }

    /**
     * Builds an order request whose string fields come from decoded constants, attaches the
     * caller's map and openType, and sets the numeric field to 0; the log line appends openType to
     * a decoded prefix.
     */
    public void send(int openType, Map<String, String> info) {
        Log.v(this.TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + openType);
        agC8eRL_watermelon.CreateOrderRequest req = new agC8eRL_watermelon.CreateOrderRequest();
        req.data.gP5eOmw_watermelon = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        req.data.type = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        req.data.mOgBx5b_watermelon = openType;
        req.data.n4s5Hpk_watermelon = info;
        req.data.N5jvrBN_watermelon = 0;
        req.data.bHnBTiC_watermelon = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        nRi0y8q_watermelon.RequestSender.getInstance().send(req);
    }

    /**
     * Same request as the map variant, but the first string field takes the caller's url and the
     * map field is left unset.
     */
    public void send(int openType, String url) {
        agC8eRL_watermelon.CreateOrderRequest req = new agC8eRL_watermelon.CreateOrderRequest();
        req.data.gP5eOmw_watermelon = url;
        req.data.type = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        req.data.mOgBx5b_watermelon = openType;
        req.data.N5jvrBN_watermelon = 0;
        req.data.bHnBTiC_watermelon = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        nRi0y8q_watermelon.RequestSender.getInstance().send(req);
    }

    /**
     * A TypeToken is needed because the list's element type is erased at runtime; parse failures
     * are caught and printed, and a null or empty result sends nothing.
     */
    public void parseList(String json) {
        try {
            ArrayList<OrderHistoryRequest.Order> data = GsonHolder.get().fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<OrderHistoryRequest.Order>>() {
            }.getType());
            if (data != null) {
                if (data.size() > 0) {
                    this.sendList(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Guards against null and empty lists again because callers may invoke it directly, not only
     * through parseList.
     */
    public void sendList(List<OrderHistoryRequest.Order> list) {
        if (list != null) {
            if (list.size() > 0) {
                OrderHistoryRequest req = new OrderHistoryRequest();
                req.data.XBfxE13_watermelon = list;
                nRi0y8q_watermelon.RequestSender.getInstance().send(req);
            }
        }
    }

    /**
     * Sends an order query with its one shown field set to 1 and every other field left at the
     * request's defaults.
     */
    public void sendFlag() {
        agC8eRL_watermelon.OrderQueryRequest req = new agC8eRL_watermelon.OrderQueryRequest();
        req.data.dveqbFb_watermelon = 1;
        nRi0y8q_watermelon.RequestSender.getInstance().send(req);
    }

    /**
     * The JSON is decoded straight into the request's data object, replacing the one the request
     * constructs; Gson returns null for empty input, in which case nothing is sent, and parse
     * errors are only printed.
     */
    public void sendJson(String json) {
        try {
            agC8eRL_watermelon.OrderQueryRequest.Data data = GsonHolder.get().fromJson(json, agC8eRL_watermelon.OrderQueryRequest.Data.class);
            if (data != null) {
                agC8eRL_watermelon.OrderQueryRequest req = new agC8eRL_watermelon.OrderQueryRequest();
                req.data = data;
                nRi0y8q_watermelon.RequestSender.getInstance().send(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
