/*
 * Bridges calls from the game script to native Android services: ads, analytics and Umeng events,
 * billing, network and locale queries, server time, vibration, order data and the store page.
 * Every method is static, and the only state they share is TAG; most log an entry line and then
 * delegate to a singleton or helper class. Methods that return a value answer synchronously, while
 * each query* variant computes the same answer and passes it back through
 * ExportJavaFunction.CallBackToJS with the script's callback object. Ad, Umeng, vibration and
 * store work is posted to MainContext's handler, so those calls return before that work runs.
 */
package RalneBex;

import QuanoLor.Analytics;

import android.text.TextUtils;
import android.util.Log;

import weltaTec.VibrateHelper;

import com.appsflyer.AppLovinHelper;
import com.appsflyer.MainContext;
import com.appsflyer.ErrorReporter;
import com.appsflyer.GsonHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import lYAE9zN_watermelon.StringDecoder;

/**
 * 游戏端调用java端的函数
 */
public class MelvaVan_2 {

    /**
     * Log tag used by every Log call in this class, including gameLog, so all bridge traffic can
     * be filtered under one tag.
     */
    private static String TAG = StringDecoder.decode(new byte[] {}, "");

    /**
     * 初始化
     * @param clientId 客户端id
     */
    public static void init(String clientId) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The flag is set before the runnable is posted, so it is already true when the delayed
        // work and any code reacting to onScriptInit run.
        GameState.getInstance().scriptInitialized = true;
        // Runs 10 ms later on MainContext's handler, so init returns to the script before the
        // overlay is hidden and the script-init callback fires.
        MainContext.getHandler().postDelayed(new Runnable()
        {
            public void run()
            {
                weltaTec.MaskOverlay.getInstance().hide();
                // Called only after the overlay is hidden, so listeners notified here run with the
                // mask already gone.
                CallbackDispatcher.getInstance().onScriptInit();
            }
        }, 10);
    }

    /**
     * 账号登录成功
     * @param uid      用户账号
     * @param nickname 昵称
     */
    public static void onLoginSuccess(String uid, String nickname) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The user id is stored before the analytics login call, so both see the same uid for this
        // login.
        com.appsflyer.UserIdProvider.setUserId(uid);
        Analytics.onLoginSuccess(uid, nickname);
    }


    // ------------------------------------------------------------------------------------------
    /**
     * 是否还有视频广告
     * @param callbackName 函数名
     */
    public static boolean hasRewardedVideoAd(String callbackName) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Synchronous check; the answer is returned directly to the script for the given callback
        // name.
        return MelvaVan.AdManager.getInstance().hasRewardedVideo(callbackName);
    }

    /**
     * 视频广告
     * @param callback     回调函数
     * @param callbackName 函数名
     */
    public static void queryRewardedVideoAd(Object callback, String callbackName) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // 回调js
        boolean isSuccess = MelvaVan.AdManager.getInstance().hasRewardedVideo(callbackName);
        // Sends the same availability result as hasRewardedVideoAd to the script, through the
        // callback object under a decoded function name, instead of as a return value.
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), isSuccess);
    }

    /**
     * 展示视频广告
     * @param callbackName 函数名
     */
    public static void showRewardedVideoAd(final String callbackName) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Showing is posted rather than run inline, so this method returns before the ad manager
        // is asked to show anything, and it gives no result; the callback name passed along is how
        // the outcome is tied back.
        MainContext.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                MelvaVan.AdManager.getInstance().showRewardedVideo(callbackName);
            }
        });
    }


    // ------------------------------------------------------------------------------------------
    /**
     * 是否还有插屏广告
     * @param callbackName 函数名
     */
    public static boolean hasInterstitialAd(String callbackName) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Synchronous counterpart of queryInterstitialAd; both ask the ad manager the same
        // question.
        return MelvaVan.AdManager.getInstance().hasInterstitialAd(callbackName);
    }

    /**
     * 插屏广告
     * @param callback     回调函数
     * @param callbackName 函数名
     */
    public static void queryInterstitialAd(Object callback, String callbackName) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // 回调js
        boolean isSuccess = MelvaVan.AdManager.getInstance().hasInterstitialAd(callbackName);
        // Reports availability through the callback object instead of a return value, following
        // the rewarded-video query pattern.
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), isSuccess);
    }

    /**
     * 展示插屏广告
     * @param callbackName 函数名
     */
    public static void showInterstitialAd(final String callbackName) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Posted like the rewarded ad, so no success or failure is reported from this method.
        MainContext.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                MelvaVan.AdManager.getInstance().showInterstitialAd(callbackName);
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    /**
     * 展示Banner广告
     * @param x 位置
     */
    public static void showBannerAd(final int x) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The position x is captured as a final and read later on the handler's thread; the banner
        // appears only after this method returns.
        MainContext.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                MelvaVan.AdManager.getInstance().showBannerAd(x);
            }
        });
    }
    /**
     * 关闭Banner广告
     */
    public static void dismissBannerAd() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Posted to the same handler as showBannerAd, so a show followed by a dismiss runs in call
        // order.
        MainContext.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                MelvaVan.AdManager.getInstance().destroyBannerAd();
            }
        });
    }


    // ------------------------------------------------------------------------------------------
    /**
     * 打点
     * @param eventID eventID
     */
    public static void logEvent(String eventID) {
        // Defaults to non-realtime tracking.
        logEvent(eventID, false);
    }
    /**
     * 打点
     * @param eventID eventID
     * @param isRealtime 是否实时
     */
    public static void logEvent(String eventID, boolean isRealtime) {
        // Logs the event id and realtime flag before the filter, so even dropped events show in
        // the log.
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + eventID + StringDecoder.decode(new byte[] {}, "") + isRealtime);
        // 过滤这个字符串
        if (StringDecoder.decode(new byte[] {}, "").equals(eventID)) {
            // Events whose id equals the decoded filter string are dropped here and never reach
            // Analytics.
            return;
        }
        // Each call counts as one occurrence of the event.
        Analytics.track(eventID, 1, isRealtime);
    }

    /**
     * 打点状态
     * @param eventID eventID
     * @param status  状态值
     */
    public static void logEventStatus(String eventID, String status) {
        // Defaults to non-realtime, like logEvent.
        logEventStatus(eventID, status, false);
    }
    /**
     * 打点状态
     * @param eventID eventID
     * @param status  状态值
     * @param isRealtime 是否实时
     */
    public static void logEventStatus(String eventID, String status, boolean isRealtime) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + eventID + StringDecoder.decode(new byte[] {}, "") + status + StringDecoder.decode(new byte[] {}, "") + isRealtime);
        // 过滤这个字符串
        if (StringDecoder.decode(new byte[] {}, "").equals(eventID)) {
            // The same filter as logEvent applies, so a filtered id is dropped whatever its
            // status.
            return;
        }
        // The status string is sent as the event's value rather than a count.
        Analytics.trackString(eventID, status, isRealtime);
    }

    /**
     * 打点常规
     * @param eventID eventID
     * @param jsonString     json串
     */
    public static void logEventNormal(String eventID, String jsonString) {
        logEventNormal(eventID, jsonString, false);
    }
    /**
     * 打点常规
     * @param eventID eventID
     * @param jsonString     json串
     * @param isRealtime 是否实时
     */
    public static void logEventNormal(String eventID, String jsonString, boolean isRealtime) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + eventID + StringDecoder.decode(new byte[] {}, "") + isRealtime);
        // TextUtils.isEmpty is true for null or "", so a missing payload is logged as an error and
        // the event is not tracked at all.
        if (TextUtils.isEmpty(jsonString)) {
            Log.e(TAG, StringDecoder.decode(new byte[] {}, ""));
            return;
        }

        // Parses the JSON into a HashMap<String, Object>. Gson turns JSON numbers in an
        // Object-typed map into Double, so {"level":3} arrives as level=3.0. Malformed JSON
        // throws, and the catch below prints the trace, so the event is skipped without reaching
        // the caller.
        try {
            // 根据格式传入
            Analytics.track(
                    eventID
                    ,
                    (HashMap) GsonHolder.get().fromJson(
                            jsonString
                            , new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {}.getType()
                    )
                    ,isRealtime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
   /**
     * 打点常规
     * @param eventID eventID
     * @param param     参数
     */
    public static void logEventNormal(String eventID, Map<String, Object> param) {
        // Defaults to non-realtime, like the JSON overload.
        logEventNormal(eventID, param, false);
    }
    /**
     * 打点常规
     * @param eventID eventID
     * @param param     参数
     * @param isRealtime 是否实时
     */
    public static void logEventNormal(String eventID, Map<String, Object> param, boolean isRealtime) {
        // Unlike the JSON overload, the map is passed straight through with no empty or null
        // check.
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + eventID + StringDecoder.decode(new byte[] {}, "") + isRealtime);
        // 根据格式传入
        Analytics.track(eventID, param, isRealtime);
    }

    /**
     * 设置打印日志
     * @param isOpen 是否打开
     */
    public static void setLogDebug(boolean isOpen) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + isOpen);
        // Only switches the helper Logger; the Log.v calls in this class are unaffected.
        weltaTec.Logger.setEnabled(isOpen);
    }

    /**
     * 上报错误日志
     * @param errorLog
     */
    public static void reportError(String errorLog) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The error text is passed as given; nothing is logged besides the entry line.
        ErrorReporter.reportError(errorLog);
    }
    /**
     * 上报U-Meng日志
     * @param key
     */
    public static void onEvent(final String key) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Posted to MainContext's handler, so the Umeng call runs later with the application
        // context.
        MainContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(MainContext.getApplication(), key);
            }
        });
    }
    /**
     * Same as onEvent(key) but sends one string value with the event.
     */
    public static void onEvent(final String key, final String value) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        MainContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                MobclickAgent.onEvent(MainContext.getApplication(), key, value);
            }
        });
    }
    /**
     * Converts the JSON to a string map; if conversion yields null the event is dropped, with no
     * error logged.
     */
    public static void onEventMap(final String key, String jsonMap) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        // Parsed on the calling thread, so only the Umeng call itself is deferred.
        Map<String, String> hashMap = weltaTec.CommonUtils.jsonToMap(jsonMap);
        if (hashMap != null) {
            MainContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(MainContext.getApplication(), key, hashMap);
                }
            });
        }
    }
    /**
     * Map variant of onEventMap; a null map is skipped rather than sent.
     */
    public static void onEventMap(final String key, final Map<String, String> map) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        if (map != null) {
            MainContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(MainContext.getApplication(), key, map);
                }
            });
        }
    }
    /**
     * Unlike onEventMap, a JSON string that fails to convert does not drop the event: an empty map
     * is substituted so the numeric value is still reported.
     */
    public static void onEventValue(final String key, String jsonMap, final int value) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        Map<String, String> hashMap = weltaTec.CommonUtils.jsonToMap(jsonMap);
        // Example: jsonMap that cannot be converted gives null here, and the event goes out with
        // {} plus value.
        if (hashMap == null) {
            hashMap = new HashMap<String, String>();
        }
        // Delegates to the map overload, whose null check cannot fail on this path.
        onEventValue(key, hashMap, value);
    }
    /**
     * A null map is skipped; the value is then not reported either.
     */
    public static void onEventValue(final String key, final Map<String, String> map, final int value) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        if (map != null) {
            MainContext.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEventValue(MainContext.getApplication(), key, map, value);
                }
            });
        }
    }
    /**
     * Logs the script's message verbatim at verbose level under TAG, with no prefix.
     */
    public static void gameLog(String message) {
        Log.v(TAG, message);
    }


    // ------------------------------------------------------------------------------------------
    /**
     * 初始化是否成功
     */
    public static boolean isBillingInitSuccess() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Synchronous billing readiness check; queryBillingInitSuccess reports the same flag
        // through a callback.
        return zalvaVan.BillingManager.getInstance().isBillingInitSuccess();
    }
    /**
     * 初始化是否成功
     * @param callback 回调对象
     */
    public static void queryBillingInitSuccess(Object callback) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // 回调js
        boolean isSuccess = zalvaVan.BillingManager.getInstance().isBillingInitSuccess();
        // Returns the readiness flag to the script through the callback object.
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), isSuccess);
    }

    /**
     * 开启支付流程
     * @param skuId sku商品id
     */
    public static void launchBillingFlow(String skuId) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + skuId);
        // Starts the purchase flow for the SKU through a helper class rather than BillingManager
        // directly; no result is returned here.
        galvaTra.agC8eRL_watermelon_2.launchBillingFlow(skuId);

    }
    /**
     * 消耗订单
     * @param purchaseData 订单数据
     */
    public static void consumeBillingIapPurchase(String purchaseData) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + purchaseData);
        // The raw purchase data string is logged, then handed to BillingManager to consume.
        zalvaVan.BillingManager.getInstance().consumeBillingIapPurchase(purchaseData);
    }

    // ------------------------------------------------------------------------------------------
    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Uses the application context, so it can be called before any activity is set.
        return weltaTec.DeviceUtils.isNetworkConnected(MainContext.getApplication());
    }

    /**
     * 网络是否可用
     * @param callback 回调对象
     */
    public static void queryNetworkAvailable(Object callback) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Same check as isNetworkAvailable, delivered through the callback instead.
        boolean isSuccess = weltaTec.DeviceUtils.isNetworkConnected(MainContext.getApplication());
        // 回调js
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), isSuccess);
    }

    /**
     * 国家语言码
     */
    public static String countryLanguageCode() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // 当前语言区域
        String locale = MainContext.getApplication().getResources().getConfiguration().locale.toString();
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + locale);

        if (!TextUtils.isEmpty(locale)) {
            // Rewrites the locale string with one decoded substring replaced by another before it
            // is split.
            locale = locale.replace(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
            String[] localeList = locale.split(StringDecoder.decode(new byte[] {}, ""));
            // When splitting yields more than two parts, only the first two are kept, joined by a
            // decoded separator. For parts [a, b, c] the result is a, separator, b; with two or
            // fewer parts the replaced string is returned unchanged.
            if (localeList.length > 2) {
                locale = localeList[0] + StringDecoder.decode(new byte[] {}, "") + localeList[1];
            }
        }
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + locale);
        return locale;
    }
    /**
     * 国家语言码
     * @param callback 回调对象
     */
    public static void queryCountryLanguageCode(Object callback) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        // Reuses countryLanguageCode, so the trimming rules and log lines are the same as the
        // direct call.
        String country = countryLanguageCode();
        // 回调js
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), country);
    }

    /**
     * 国家码
     */
    public static String countryCode() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // 国家码, 比如：TH
        String locale = Locale.getDefault().getCountry();
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + locale);
        return locale;
    }
    /**
     * 国家码
     * @param callback 回调对象
     */
    public static void queryCountryCode(Object callback) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        String country = countryCode();
        // 回调js
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), country);
    }

    /**
     * IP国家码
     */
    public static String ipCountryCode() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The IP-derived country comes from remote config values and may differ from countryCode,
        // which uses the device locale.
        String locale = nUBaDnt_watermelon.RemoteConfigValues.getInstance().getIpCountry();
        Log.v(TAG, StringDecoder.decode(new byte[] {}, "") + locale);
        return locale;
    }
    /**
     * IP国家码
     * @param callback 回调对象
     */
    public static void queryIpCountryCode(Object callback) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        // Reads remote config directly rather than through ipCountryCode, so only the entry line
        // is logged on this path.
        String country = nUBaDnt_watermelon.RemoteConfigValues.getInstance().getIpCountry();
        // 回调js
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), country);
    }

    /**
     * 服务器时间戳
     */
    public static double serverTimeMillis() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Same value as serverTimeMillisLong, widened to double for the script; values above 2^53
        // would lose precision.
        return zalvaVan.MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan();
    }

    /**
     * 服务器时间戳
     */
    public static long serverTimeMillisLong() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        return zalvaVan.MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan();
    }

    /**
     * 服务器时间戳
     * @param callback 回调对象
     */
    public static void queryServerTimeMillisLong(Object callback) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        // Passed to the script as a long through the callback object.
        long timestamp = zalvaVan.MelvaVan_2.DKZ8Gjf_watermelon().CaldaVan();
        // 回调js
        ExportJavaFunction.CallBackToJS(callback, StringDecoder.decode(new byte[] {}, ""), timestamp);
    }


    // ------------------------------------------------------------------------------------------
    /**
     * 广告辅助工具
     */
    public static void showMediationDebugger() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // Any exception from the debugger is caught and printed, so a failure here never
        // propagates back into the script.
        try {
            // Uses the activity held in GameState rather than the application context.
            AppLovinHelper.showMediationDebugger(GameState.getInstance().activity);
        } catch (Exception ex) {
            // 调试错误跳过
            ex.printStackTrace();
        }
    }

    // -------------------------------------------------------------------------
    /**
     * 单项震动
     * @param millisecond 毫秒数
     * @param amplitude   振幅
     */
    public static void vibrateOneShot(final int millisecond, final int amplitude) {
        // Vibration methods skip the entry log; the duration and amplitude are captured as finals
        // and used when the handler runs.
        MainContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                VibrateHelper.vibrate(MainContext.getApplication(), millisecond, amplitude);
            }
        });
    }

    /**
     * 振动序列
     * @param params  振动参数(json)
     * @param repeate 重复参数
     */
    public static void vibrateWaveform(final String params, final int repeate) {
        MainContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The JSON parameters and repeat value are passed unchanged to VibrateHelper,
                // which parses them.
                VibrateHelper.vibrateFromJson(MainContext.getApplication(), params, repeate);
            }
        });
    }

    /**
     * 取消震动
     */
    public static void vibrateCancel() {
        MainContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Posted on the same handler as the vibrate calls, so a cancel issued after a
                // vibrate runs after it.
                VibrateHelper.cancel(MainContext.getApplication());
            }
        });
    }


    // -------------------------------------------------------------------------
    /**
     * max get config
     * @param params
     */
    public static void pMaxGetConfig(String params) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        // Starts empty; ids are sent only if at least one is parsed.
        List<Integer> typeList = new ArrayList<Integer>();
        try {
            {
                org.json.JSONObject jsonObject = new org.json.JSONObject(params);
                // Reads the array stored under the decoded key; a missing key or invalid JSON
                // throws and is caught below, leaving the list empty.
                org.json.JSONArray array = jsonObject.getJSONArray(StringDecoder.decode(new byte[] {0, 9, 10, 81, 102, 11, 7, 21}, ""));
                for (int i = 0; i < array.length(); i++) {
                    // Each element is cast to Integer; a non-integer element throws
                    // ClassCastException, which ends the loop, and ids added before it are still
                    // sent.
                    typeList.add((Integer) array.get(i));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An empty list, whether from parse failure or an empty array, skips sendIds entirely.
        if (typeList.size() > 0) {
            zalvaVan.DataManager.getInstance().sendIds(typeList);
        }
    }

    /**
     * max create
     * @param type
     * @param adID
     * @param adID2
     */
    public static void pMaxCreate(int type, String adID, String adID2) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));

        try {
            // The first ad id is always stored, even if null or empty.
            Map<String, String> data = new HashMap<>();
            data.put(StringDecoder.decode(new byte[] {}, ""), adID);
            // The second id is added under its own decoded key only when non-empty, so the map
            // holds either one entry or two.
            if (!TextUtils.isEmpty(adID2)) {
                data.put(StringDecoder.decode(new byte[] {}, ""), adID2);
            }
            // Any exception from building or sending is caught and printed, so the script never
            // sees a failure.
            zalvaVan.DataManager.getInstance().send(type, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * stuffCreate
     * @param type
     * @param data
     */
    public static void stuffCreate(int type, String data) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        try {
            // Sends the raw string under the given type, using the String overload of send instead
            // of a map.
            zalvaVan.DataManager.getInstance().send(type, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Triggers DataManager's flag send with no arguments and no result.
     */
    public static void orderQuery() {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        zalvaVan.DataManager.getInstance().sendFlag();
    }

    /**
     * 补单
     * @param orderList 订单列表
     */
    public static void orderHistory(String orderList) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The order list string is handed to DataManager unparsed; parsing happens there.
        zalvaVan.DataManager.getInstance().parseList(orderList);
    }

    /**
     * 更新支付状态
     * @param orderData 订单数据
     */
    public static void updateOrderState(String orderData) {
        Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The order data string is forwarded as given to sendJson.
        zalvaVan.DataManager.getInstance().sendJson(orderData);
    }



// -------------------------------------------------------------------------
    /**
     * openGoogle Play
     * @param packageName
     */
    public static void openAppInPlay(final String packageName) {
        MainContext.getHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // A null or empty packageName falls back to the app's own package, so the store
                // page opens for this app by default.
                String pkg = TextUtils.isEmpty(packageName) ? weltaTec.PackageUtils.getPackageName(MainContext.getApplication()) : packageName;
                // Runs on the handler with GameState's activity and a store URL taken from remote
                // config values.
                weltaTec.CommonUtils.openStorePage(GameState.getInstance().activity, pkg, nUBaDnt_watermelon.RemoteConfigValues.getInstance().getStoreUrl());
            }
        });
    }
}
