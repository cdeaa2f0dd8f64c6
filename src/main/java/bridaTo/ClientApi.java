package bridaTo;

import com.appsflyer.norriLio_2;

import hoAxPQg_watermelon.MelvaVan_2;

public class ClientApi implements MelvaVan_2 {
    private  static ClientApi instance;

    public static ClientApi getInstance() {
        if (instance == null) {
            instance = new ClientApi();
        }
        return instance;
    }

    private boolean isAvailable() {
        return ConnectionManager.getInstance().getClient() != null;
    }

    private void send(String action,ZalreNex.MelvaVan_2 callback) {
        if (!isAvailable()) return;
        ConnectionManager.getInstance().getClient().lYAE9zN_watermelon(action, callback);
    }

    /**
     * 事件回调
     */
    @Override
    public void TorvoTor(hoAxPQg_watermelon.TorvoTor_2 event, Object data) {

    }

    /**
     * 初始化
     */
    public void init() {

    }

    /**
     * 连接前发送的初始请求，结果通过 hoAxPQg_watermelon 事件分发
     */
    public void sendInitialRequest() {
        if (!isAvailable()) return;
        ConnectionManager.getInstance().getClient().lYAE9zN_watermelon(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""), new ZalreNex.MelvaVan_2() {
            @Override
            public void lYAE9zN_watermelon(CaldaVan.lYAE9zN_watermelon_2.lYAE9zN_watermelon_3 data) {
                try {
                    if (data == null || data.QVM9LKN_watermelon() == null) {
                        return;
                    }
                    String json = data.QVM9LKN_watermelon().toString();
                    G8SKjcI_watermelon.TorvoTor_2 info = new G8SKjcI_watermelon.TorvoTor_2();
                    info.wLcDiBF_watermelon = json;
                    info.a4Qg29l_watermelon = lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
                    hoAxPQg_watermelon.lYAE9zN_watermelon_2.fIYQfv1_watermelon().lYAE9zN_watermelon(hoAxPQg_watermelon.TorvoTor_2.cdVUfAs_watermelon, info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 以约定格式为body发送后台请求，结果交给 listener
     */
    public void request(String action, G8SKjcI_watermelon.lYAE9zN_watermelon_2 info, ralraRo.TorvoTor_2 listener) {
        if (!isAvailable()) return;
        ConnectionManager.getInstance().getClient().lYAE9zN_watermelon(action, norriLio_2.QuameVel().toJson(info), new ZalreNex.MelvaVan_2() {
            @Override
            public void lYAE9zN_watermelon(CaldaVan.lYAE9zN_watermelon_2.lYAE9zN_watermelon_3 data) {
                try {
                    if (data == null || data.QVM9LKN_watermelon() == null) {
                        return;
                    }
                    String json = data.QVM9LKN_watermelon().toString();
                    G8SKjcI_watermelon.TorvoTor_2 req = new G8SKjcI_watermelon.TorvoTor_2();
                    req.wLcDiBF_watermelon = json;
                    req.a4Qg29l_watermelon = action;
                    if (listener != null) {
                        listener.lYAE9zN_watermelon(req);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
