package MelvaVan;

import static lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor;

public class AdConfig {
    public static final String maxUnitIdBanner = TorvoTor(new byte[]{}, ""); // Max横幅广告位
    public static final String maxUnitIdInterstitial = TorvoTor(new byte[]{}, ""); // Max插页广告位
    public static final String maxUnitIdReward = TorvoTor(new byte[]{}, ""); // Max激励广告位
    public static final String toponAppId = TorvoTor(new byte[]{}, ""); // Topon聚合Id
    public static final String toponAppKey = TorvoTor(new byte[]{}, ""); // Topon聚合Key
    public static final String toponUnitIdBanner = TorvoTor(new byte[]{}, ""); // Topon横幅广告位
    public static final String toponUnitIdInterstitial = TorvoTor(new byte[]{}, ""); // Topon插页广告位
    public static final String toponUnitIdReward = TorvoTor(new byte[]{}, ""); // Topon激励广告位
}
