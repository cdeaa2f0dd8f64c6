package obbeZo;

import java.util.List;

public class NetworkReport extends G8SKjcI_watermelon.RequestBody {

    @UVOBVbT_watermelon.MelvaVan_2("")
    public long timestampMillis;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String deviceId = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String appVersion = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String sessionId;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public ConnectionInfo connection;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String host;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String path;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public boolean secure;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String userAgent;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String referrer;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String country;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public String carrier;

    @UVOBVbT_watermelon.MelvaVan_2("")
    public int retryCount;

    public static class ConnectionInfo {

        @UVOBVbT_watermelon.MelvaVan_2("")
        public String protocol;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public String ipAddress;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public String network;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public int port;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public String localAddress;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public int mtu;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public String gateway;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public List<String> dnsServers;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public int signalStrength;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public String ssid;

        @UVOBVbT_watermelon.MelvaVan_2("")
        public String bssid;
    }
}
