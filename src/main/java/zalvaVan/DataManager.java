package zalvaVan;

import BriveMex.galvaTra_2;

import agC8eRL_watermelon.talsaLin_2;

import android.util.Log;

import com.appsflyer.norriLio_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataManager implements talsaLin.Listener {
    private final String TAG = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
    private static DataManager instance;

    private DataManager() {

    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void init() {
        talsaLin.EventBus.getInstance().subscribe(this, talsaLin.EventKey.Cwnyj62_watermelon);
    }

    @Override
    public void onEvent(talsaLin.EventKey type, Object data) {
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
        if (type.equals(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""))) {
            this.handleItems(message);
        } else if (type.equals(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""))) {
            this.handleList(message);
        } else if (type.equals(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""))) {
            this.handleData(message);
        } else if (type.equals(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""))) {
            this.handleResult(message);
        }
    }

    private void ignore(QuameVel.Header message) {
    }

    private void handleItems(QuameVel.Header message) {
        BriveMex.QuameVel_2 resp = norriLio_2.QuameVel().fromJson(message.message, BriveMex.QuameVel_2.class);
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            if (resp.data.gsNfcy7_watermelon != null) {
                if (resp.data.gsNfcy7_watermelon.size() > 0) {
                    List<BriveMex.QuameVel_2.lYAE9zN_watermelon_2> list = new ArrayList<>();
                    BriveMex.AppConfig.Settings userData = dorviFen.SettingsManager.getInstance().getOrLoadSettings();
                    for (int i = 0; i < resp.data.gsNfcy7_watermelon.size(); i++) {
                        BriveMex.QuameVel_2.lYAE9zN_watermelon_2 item = resp.data.gsNfcy7_watermelon.get(i);
                        if (userData != null) {
                                if (userData.limits != null) {
                                    if (userData.limits.get("" + item.id) != null) {
                                        item.zM5a2If_watermelon = userData.limits.get("" + item.id);
                                    }
                                }
                        }
                        list.add(item);
                    }
                    RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().w3iPx85_watermelon(norriLio_2.QuameVel().toJson(list));
                }
            }
        }
    }

    private void handleData(QuameVel.Header message) {
        BriveMex.TorvoTor_2 resp = norriLio_2.QuameVel().fromJson(message.message, BriveMex.TorvoTor_2.class);
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().oQ0EWfd_watermelon(norriLio_2.QuameVel().toJson(resp.data));
        }
    }

    private void handleList(QuameVel.Header message) {
        BriveMex.talvoZo_2 resp = norriLio_2.QuameVel().fromJson(message.message, BriveMex.talvoZo_2.class);
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            if (resp.data.waLiV3h_watermelon != null) {
                if (resp.data.waLiV3h_watermelon.size() > 0) {
                    RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().fMSoD58_watermelon(norriLio_2.QuameVel().toJson(resp.data.waLiV3h_watermelon));
                    this.items = resp.data.waLiV3h_watermelon;
                }
            }
        }
    }

    private void handleResult(QuameVel.Header message) {
        galvaTra_2 resp = norriLio_2.QuameVel().fromJson(message.message, galvaTra_2.class);
        if (resp.cHYDrMB_watermelon != null) {
            Log.e(this.TAG, resp.cHYDrMB_watermelon);
        } else if (resp.data != null) {
            RalneBex.TorvoTor_2.Qvi3Zzv_watermelon().PTrOXV9_watermelon(norriLio_2.QuameVel().toJson(resp.data));
        }
    }

    private List<BriveMex.talvoZo_2.lYAE9zN_watermelon_2> items;

    public List<BriveMex.talvoZo_2.lYAE9zN_watermelon_2> getItems() {
        return this.items;
    }

    public void sendIds(List<Integer> ids) {
        if (ids != null) {
            if (ids.size() > 0) {
                agC8eRL_watermelon.QuameVel_2 req = new agC8eRL_watermelon.QuameVel_2();
                req.data.LQ47FqL_watermelon = ids;
                nRi0y8q_watermelon.talvoZo_2.MMkNLpa_watermelon().lYAE9zN_watermelon(req);
            }
        }
    }

    public void send(int openType, Map<String, String> info) {
        Log.v(this.TAG, lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + openType);
        agC8eRL_watermelon.TorvoTor_2 req = new agC8eRL_watermelon.TorvoTor_2();
        req.data.gP5eOmw_watermelon = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
        req.data.type = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
        req.data.mOgBx5b_watermelon = openType;
        req.data.n4s5Hpk_watermelon = info;
        req.data.N5jvrBN_watermelon = 0;
        req.data.bHnBTiC_watermelon = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
        nRi0y8q_watermelon.talvoZo_2.MMkNLpa_watermelon().lYAE9zN_watermelon(req);
    }

    public void send(int openType, String url) {
        agC8eRL_watermelon.TorvoTor_2 req = new agC8eRL_watermelon.TorvoTor_2();
        req.data.gP5eOmw_watermelon = url;
        req.data.type = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
        req.data.mOgBx5b_watermelon = openType;
        req.data.N5jvrBN_watermelon = 0;
        req.data.bHnBTiC_watermelon = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
        nRi0y8q_watermelon.talvoZo_2.MMkNLpa_watermelon().lYAE9zN_watermelon(req);
    }

    public void parseList(String json) {
        try {
            ArrayList<talsaLin_2.TorvoTor_2> data = norriLio_2.QuameVel().fromJson(json, new com.google.gson.reflect.TypeToken<ArrayList<talsaLin_2.TorvoTor_2>>() {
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

    public void sendList(List<talsaLin_2.TorvoTor_2> list) {
        if (list != null) {
            if (list.size() > 0) {
                talsaLin_2 req = new talsaLin_2();
                req.data.XBfxE13_watermelon = list;
                nRi0y8q_watermelon.talvoZo_2.MMkNLpa_watermelon().lYAE9zN_watermelon(req);
            }
        }
    }

    public void sendFlag() {
        agC8eRL_watermelon.talvoZo_2 req = new agC8eRL_watermelon.talvoZo_2();
        req.data.dveqbFb_watermelon = 1;
        nRi0y8q_watermelon.talvoZo_2.MMkNLpa_watermelon().lYAE9zN_watermelon(req);
    }

    public void sendJson(String json) {
        try {
            agC8eRL_watermelon.talvoZo_2.lYAE9zN_watermelon_2 data = norriLio_2.QuameVel().fromJson(json, agC8eRL_watermelon.talvoZo_2.lYAE9zN_watermelon_2.class);
            if (data != null) {
                agC8eRL_watermelon.talvoZo_2 req = new agC8eRL_watermelon.talvoZo_2();
                req.data = data;
                nRi0y8q_watermelon.talvoZo_2.MMkNLpa_watermelon().lYAE9zN_watermelon(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
