/*
 * Holds the ad unit and app identifiers for two mediation setups as public constants; each is
 * produced by decode once, when the class is first loaded, and cannot be reassigned afterwards.
 */
package MelvaVan;

import static lYAE9zN_watermelon.StringDecoder.decode;

public class AdConfig {
    public static final String maxUnitIdBanner = decode(new byte[]{}, ""); // Max横幅广告位
    public static final String maxUnitIdInterstitial = decode(new byte[]{}, ""); // Max插页广告位
    public static final String maxUnitIdReward = decode(new byte[]{}, ""); // Max激励广告位
    public static final String toponAppId = decode(new byte[]{}, ""); // Topon聚合Id
    public static final String toponAppKey = decode(new byte[]{}, ""); // Topon聚合Key
    public static final String toponUnitIdBanner = decode(new byte[]{}, ""); // Topon横幅广告位
    public static final String toponUnitIdInterstitial = decode(new byte[]{}, ""); // Topon插页广告位
    public static final String toponUnitIdReward = decode(new byte[]{}, ""); // Topon激励广告位
}
