/*
 * Callback contract for ad lifecycle events, where every method receives a placement name so one
 * listener can tell apart the places an ad was shown.
 */
package MelvaVan;

public interface AdListener {
    /**
     * 广告加载成功后调用
     */
    void onAdLoaded(String placement);

    /**
     * 广告展示后调用
     */
    void onAdDisplayed(String placement);

    /**
     * 广告加载失败后调用
     */
    void onAdLoadFailed(String placement);

    /**
     * 广告关闭后调用
     */
    void onAdHidden(String placement);

    /**
     * 广告点击后调用
     */
    void onAdClicked(String placement);

    /**
     * 用户完成激励性广告观看以后调用
     */
    void onAdRewarded(String placement);
}
