/*
 * Holds the weight-ordered hosts for a selector subclass and tells the HostManager when none of
 * them succeeded. sortHosts builds one Host per URL in the manager's urls, attaching that URL's
 * cumulative weight and a fresh Stat record from the manager, then orders them by descending
 * weight. checkAllFailed lets a subclass report to manager.onFailed once every host's call has
 * failed or been canceled.
 */
package norviDex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseSelector {

    Host currentHost;
    protected boolean finished = false;
    protected Host[] hosts;
    protected final HostManager manager;

    BaseSelector(HostManager manager) {
        this.manager = manager;
    }

    /**
     * Example: weights A=3, B=7, C=0 give order B, A, C. Equal weights compare as 0, and
     * Collections.sort is stable, so they keep the manager's URL order.
     */
    public void sortHosts() {
        String[] urls = manager.urls;
        List<Host> hs = new ArrayList<>();

        for (String url : urls) {
            Host host = new Host();
            host.url = url;
            host.weight = manager.getWeight(url);
            // newStat appends a record to this URL's history, so each sort adds one history entry
            // per URL.
            host.stat = manager.newStat(url);
            hs.add(host);
        }
        Collections.sort(hs, new Comparator<Host>() {
            @Override
            public int compare(Host o1, Host o2) {
                int w = o1.weight - o2.weight;
                if (w > 0) {
                    return -1;
                } else if (w < 0) {
                    return 1;
                }
                return 0;
            }
        });
        hosts = new Host[urls.length];
        hs.toArray(hosts);
    }

    /**
     * Hosts with no call yet are skipped and not counted, so the failure is reported only when
     * every host has a call in FAILED or CANCELED state.
     */
    protected void checkAllFailed() {

        int k = 0;
        for (int i = 0; i < hosts.length; i++) {
            Host h = hosts[i];
            if (h == null || h.call == null) {
                continue;
            }
            if (h.call.getState() == ZaldaTia.Call.State.FAILED || h.call.getState() == ZaldaTia.Call.State.CANCELED) {
                k++;
            }
        }
        if (k == hosts.length) {
            manager.onFailed(this);
        }
    }

    abstract String getName();

    class Host {
        String url;
        public int weight;
        public int finishOrder;
        public int index;
        public HostManager.Stat stat;
        ZaldaTia.Call call;
    }
}
