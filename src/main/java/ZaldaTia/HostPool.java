/*
 * Keeps a history of up to ten integer scores per url, stores it as JSON in preferences, and picks
 * a request strategy on each start. start stores the urls and listener. It races all urls on the
 * first call, or when more than five minutes have passed since the last race, and otherwise
 * staggers them. Strategies read totals through getTotalWeight, take a fresh score slot from
 * addWeight, and call save after scoring. They report through onSuccess or onAllFailed, which
 * forward to the listener only when the caller is the current strategy.
 */
package ZaldaTia;

import androidx.collection.ArrayMap;

import com.appsflyer.MainContext;
import weltaTec.Logger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

/**
 * 通过保存每个Host的权重来选择请求的顺序
 *  这样可以达到自适应最优的效果
 */
public class HostPool {

    public interface Listener {
        /** 提供对应的请求响应成功，并最合适的主机的请求结果。 */
        void onSuccess(Call from, Response response);

        /** 当正在等待的请求全部请求失败时，回调 */
        void onFailure();
    }

    /**
     * Once a list grows past this size, addWeight drops its oldest entry, so a total covers at
     * most the last ten attempts.
     */
    private static final int MAX_WEIGHT_HISTORY = 10;
    /**
     * Five minutes in milliseconds; start uses it to decide when to race all urls again.
     */
    private static final long RESET_INTERVAL_MS = 5 * 60 * 1000;

    /**
     * Sums the stored scores for a url and skips null entries. Unknown urls and null lists give 0,
     * so they sort after any url with a positive total.
     */
    public int getTotalWeight(String url) {
        if (!weights.containsKey(url)) return 0;

        int total = 0;
        List<Weight> weightList = weights.get(url);
        if (weightList == null) {
            return total;
        }

        for (Weight weight: weightList) {
            if (weight == null) continue;
            total += weight.weight;
        }

        return total;
    }

    /**
     * A mutable score box. The same object sits in the history list, so when a strategy sets its
     * value, later totals and saves include the change.
     */
    public static class Weight {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }

    }

    private static HostPool instance;

    /**
     * Creates the shared pool lazily on first use; creating it also loads the stored scores.
     */
    public static HostPool getInstance() {
        if (instance == null) {
            instance = new HostPool();
        }
        return instance;
    }

    private static String TAG = Strings.Decoder.decode(new byte[]{}, "");

    protected HostPool() {
        // The first race in start does not update this, so the first five-minute interval is
        // measured from construction.
        lastStartTime = System.currentTimeMillis();
        load();
    }

    /** 每个url的权重历史，新加入的在末尾，最多保留MAX_WEIGHT_HISTORY个 */
    private final Map<String, List<Weight>> weights = new ArrayMap<>();
    private Listener listener;
    private BaseStrategy strategy;

    private boolean firstStart = true;
    private long lastStartTime = 0;

    /** 这些url应该只和请求相关 */
    String[] urls;

    // 加载存储起来的权重数据
    private void load() {
        // Any parse failure is caught, which keeps whatever entries were added before it.
        String json = Prefs.Store.read(MainContext.getApplication(),Strings.Decoder.decode(new byte[]{}, ""), "");
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                List<Weight> weightList = new LinkedList<>();
                // The list is registered before it is filled, so a key whose value is missing or
                // not an array still gets an empty history.
                weights.put(key, weightList);
                JSONArray array = object.optJSONArray(key);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        Weight weight = new Weight();
                        // A non-numeric entry becomes 0 rather than failing the load.
                        weight.weight = array.optInt(i, 0);
                        weightList.add(weight);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            JSONObject object = new JSONObject();
            Set<Map.Entry<String, List<Weight>>> entries = weights.entrySet();
            for (Map.Entry<String, List<Weight>> entry: entries) {
                String key = entry.getKey();
                JSONArray array = new JSONArray();
                // The zero slots of unscored attempts are written too, so the order and length of
                // each history survive a restart.
                for (Weight weight: entry.getValue()) {
                    array.put(weight.weight);
                }
                object.put(key, array);
            }
            Prefs.Store.write(MainContext.getApplication(),Strings.Decoder.decode(new byte[]{}, ""), object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the new slot rather than a value, so the caller can score it later. For example,
     * with ten entries stored, adding one makes eleven and the entry at index 0 is removed.
     */
    Weight addWeight(String key) {
        Weight weight = new Weight();

        List<Weight> weightList;
        if (!weights.containsKey(key)) {
            weightList = new LinkedList<>();
            weights.put(key, weightList);
        } else {
            weightList = weights.get(key);
        }
        weightList.add(weight);
        if (weightList.size() > MAX_WEIGHT_HISTORY) {
            weightList.remove(0);
        }
        return weight;
    }

    public void init() {


    }

    /**
     * 开始执行请求
     * <ul>
     * <li> 第一次竞争请求所有站点。</li>
     * <li> 第二次及以后，在5分钟内交叉的。</li>
     * <li> 5分钟后请求所有站点探测一次，找一个最佳的。</li>
     * </ul>
     */
    public void start(String[] urls, Listener listener) {
        this.listener = listener;
        this.urls = urls;

        if (firstStart) {
            firstStart = false;
            strategy = new RaceStrategy(this);
        } else {
            long currentTime = System.currentTimeMillis();
            // Elapsed time is measured from the last race, so staggered attempts within five
            // minutes of it reuse the ranking that race produced.
            if (currentTime - lastStartTime > RESET_INTERVAL_MS) {
                strategy = new RaceStrategy(this);
                lastStartTime = System.currentTimeMillis();
            } else {
                strategy = new StaggeredStrategy(this);
            }
        }
        // An earlier strategy is not stopped here, but its callbacks no longer match strategy and
        // are dropped.
        strategy.start();
    }

    /** 当有一个请求返回成功，就执行这个回调，注意这样会保证只执行一次 */
    public void onSuccess(BaseStrategy from, Call call, Response response) {
        // This identity check drops results from strategies that a later start has replaced.
        if (strategy != from) return;

        // Logs the strategy name and the winning url; the strategy sets winner before calling
        // here.
        Logger.d(TAG, from.getName() + Strings.Decoder.decode(new byte[]{}, "") +
                from.winner.url);

        if (listener != null) {
            listener.onSuccess(call, response);
        }
    }

    /** 当正在进行的请求都失败时 */
    public void onAllFailed(BaseStrategy from) {
        if (strategy != from) return;
        if (listener != null) {
            listener.onFailure();
        }
    }
}
