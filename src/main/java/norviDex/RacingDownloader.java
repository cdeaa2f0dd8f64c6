/*
 * Races connections to every host over one shared WebSocket listener and hands the first call to
 * open to the manager. Each opened call gets a finish rank. Once the race settles, those ranks
 * become stored host weights and losing calls are cancelled. The listener methods and finishIfDone
 * share the settled flag, the counters and the inherited finished and currentHost state.
 */
package norviDex;

import androidx.annotation.Nullable;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class RacingDownloader extends BaseSelector {

    @Override
    String getName() {
        return lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    }

    RacingDownloader(HostManager manager) {
        super(manager);
    }

    private boolean settled;
    private int completionCounter = 0;
    private int successCount;

    /**
     * Does its work at most once per instance, guarded by settled. It settles when a winner exists
     * and one or no calls are still pending, or when nothing is pending. Weight is hosts.length*2
     * - finishOrder - successCount - 1. With 3 hosts and 2 opened, the first gets 2 and the second
     * 1. Unopened hosts and a host whose rank equals hosts.length keep their weight.
     */
    private void finishIfDone() {
        if (settled) return;

        int nActive = 0;
        for (Host host : hosts) {
            if (host.call.getState() == ZaldaTia.Call.State.PENDING) {
                nActive++;
            }
        }

        if ((super.finished && nActive <= 1) || nActive == 0) {
            settled = true;
            for (Host host : hosts) {
                if (host.finishOrder != 0 && host.finishOrder != hosts.length) {
                    host.stat.setWeight(hosts.length * 2 - host.finishOrder - successCount - 1);
                }
                if (host != currentHost) {
                    host.call.cancel();
                }
            }
            manager.saveWeights();
        }
    }


    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            for (int i = 0; i < hosts.length; i++) {
                Host host = hosts[i];
                if (null == host || null == host.call) continue;
                if (host.call == request) {
                    successCount++;
                    // Ranks count every opened call, the winner and late ones alike, starting at
                    // 1; 0 means the call never opened.
                    host.finishOrder = ++completionCounter;
                    if (RacingDownloader.super.finished) continue;
                    // the first completed request wins
                    RacingDownloader.super.finished = true;
                    currentHost = host;
                    manager.onSuccess(RacingDownloader.this, (ZaldaTia.Call) request, response);
                }
            }
            finishIfDone();
        }

        @Override
        public void onFailure(WebSocket request, Throwable t, @Nullable Response response) {
            finishIfDone();
            checkAllFailed();
        }

        @Override
        public void onClosed(WebSocket request, int responseCode, String responseMsg) {
            finishIfDone();
            checkAllFailed();
        }
    };

    @Override
    public void sortHosts() {
        super.sortHosts();
        for (Host host : hosts) {
            host.call = new ZaldaTia.Call(host.url, callback);
        }
    }
}
