/*
 * Chooses a host-selection strategy for a set of URLs and keeps a persisted weight history per
 * URL. One lazily created instance loads saved weights on construction into a map from URL to a
 * list of Stat records. getWeight sums a URL's list, and newStat appends to it. start stores the
 * URLs and listener, picks a RacingDownloader on first use or after more than five minutes since
 * the last racing run, otherwise a StaggeredDownloader, and has it sort its hosts. onSuccess and
 * onFailed pass on results from the active selector only. saveWeights writes the map back as JSON.
 */
package norviDex;

import androidx.collection.ArrayMap;

import com.appsflyer.MainContext;
import com.appsflyer.LogUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;

public class HostManager {

    private static HostManager instance;

    String[] urls;

    /**
     * 1000 * 60 * 5 = 300000 ms, i.e. five minutes between racing runs.
     */
    private static final long RETRY_INTERVAL_MS = 1000 * 60 * 5;
    private long lastInitTime = 0;
    private boolean firstRun = true;

    /**
     * Keyed by URL. newStat drops the oldest entry whenever an append pushes a list past
     * MAX_HISTORY.
     */
    private final Map<String, List<Stat>> weights = new ArrayMap<>();

    private Listener listener;
    private BaseSelector selector;

    private static final int MAX_HISTORY = 10;

    private static String TAG = "";

    static {
        TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Gets the cumulative weight of this supplier.
     *
     * @param url URL of supplier.
     * @return Cumulative weight statistics.
     */
    public int getWeight(String url) {
        if (!weights.containsKey(url)) {
            return 0;
        }
        List<Stat> stats = weights.get(url);
        if (stats == null) {
            // This is impossible.
            return 0;
        }
        // Sums the weights in the URL's history and skips null entries. Example: weights 2, 0, 5
        // give 7. A URL with no entry gives 0.
        int weight = 0;
        for (Stat k :
                stats) {
            if (k == null) {
                continue;
            }
            weight += k.weight;
        }
        return weight;
    }

    public static HostManager getInstance() {
        if (instance == null) {
            instance = new HostManager();
        }
        return instance;
    }

    protected HostManager() {
        // The first-run branch in start does not reset this. The five-minute window therefore
        // counts from construction until a later racing run at 227 resets it.
        lastInitTime = System.currentTimeMillis();
        loadWeights();
    }

    /**
     * Expects a JSON object mapping each URL to an array of ints. Non-numeric array items load as
     * 0 through optInt. If the text is not a valid JSON object, the exception is printed and the
     * map keeps any entries added before the error.
     */
    private void loadWeights() {
        String s = weltaTec.CommonUtils.getString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), "");
        try {
            JSONObject jo = new JSONObject(s);
            Iterator<String> it = jo.keys();
            while (it.hasNext()) {
                String key = it.next();
                List<Stat> stats = new LinkedList<>();
                // The key is registered even when its value is not an array, leaving it with an
                // empty history.
                weights.put(key, stats);
                JSONArray array = jo.optJSONArray(key);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        Stat s1 = new Stat();
                        s1.weight = array.optInt(i, 0);
                        stats.add(s1);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inverse of loadWeights: each URL becomes an array of its weights in list order, e.g.
     * {"u":[1,0,3]}, stored under the same key.
     */
    public void saveWeights() {
        try {
            JSONObject jo = new JSONObject();
            Iterator<Map.Entry<String, List<Stat>>> it = weights.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<Stat>> next = it.next();
                String key = next.getKey();
                JSONArray array = new JSONArray();
                Iterator<Stat> data = next.getValue().iterator();
                while (data.hasNext()) {
                    Stat k = data.next();
                    array.put(k.weight);
                }
                jo.put(key, array);
            }
            weltaTec.CommonUtils.putString(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), jo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void init() {
    }


    /**
     * The returned Stat is the same object held in the list, so a later change to its weight shows
     * up in getWeight and saveWeights. Example: a list of 10 grows to 11, then index 0, the oldest
     * entry, is removed, leaving 10.
     */
    Stat newStat(String url) {
        Stat s = new Stat();
        List<Stat> st;
        if (!weights.containsKey(url)) {
            st = new LinkedList<>();
            weights.put(url, st);
        } else {
            st = weights.get(url);
        }
        st.add(s);
        if (st.size() > MAX_HISTORY) {
            st.remove(0);
        }
        return s;
    }

    public void start(String[] urls, Listener listener) {
        this.listener = listener;
        // urls must be set before sortHosts below, which reads them from this manager.
        this.urls = urls;
        if (firstRun) {
            firstRun = false;
            selector = new RacingDownloader(this);
        } else if (System.currentTimeMillis() - lastInitTime > RETRY_INTERVAL_MS) {
            selector = new RacingDownloader(this);
            lastInitTime = System.currentTimeMillis();
        } else {
            selector = new StaggeredDownloader(this);
        }

        selector.sortHosts();
    }

    public void onSuccess(BaseSelector selector, ZaldaTia.Call host, Response response) {
        // Results from a selector that a later start call has replaced are ignored.
        if (this.selector != selector) {
            return;
        }
        LogUtil.d(TAG, selector.getName() + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + selector.currentHost.url);
        if (this.listener != null) {
            this.listener.onSuccess(host, response);
        }
    }

    public void onFailed(BaseSelector selector) {
        if (this.selector != selector) {
            return;
        }
        if (this.listener != null) {
            this.listener.onAllFailed();
        }
    }


    public interface Listener {

        void onSuccess(ZaldaTia.Call host, Response response);

        void onAllFailed();
    }

    /**
     * One history entry. Its weight defaults to 0 until set.
     */
    public static class Stat {
        public int weight = 0;

        public void setWeight(int w) {
            weight = w;
        }
    }
}
