package ZalreNex;

import CaldaVan.Metrics;

public interface ResultCallback {
    void onResult(Metrics.Result metrics);
}
