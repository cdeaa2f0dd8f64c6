/*
 * Starts host connections one at a time on the main thread, waiting longer before each step, and
 * stops starting new ones once any call opens. The first call to open becomes currentHost and
 * earns a weight from its start position. Every other call with a non-null call is cancelled
 * before the manager is told of the success.
 */
package norviDex;

import android.os.Handler;
import android.os.Looper;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class StaggeredDownloader extends BaseSelector {

    StaggeredDownloader(HostManager manager) {
        super(manager);
    }

    @Override
    String getName() {
        return lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void sortHosts() {
        super.sortHosts();
        mRunnable.run();
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int currentIndex = 0;
    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            if (finished) return;
            finished = true;
            // Drops the pending start, so no further hosts are contacted after a winner.
            mHandler.removeCallbacks(mRunnable);

            // keep the first successful request, cancel all the others
            for (int i = 0; i < hosts.length; i++) {
                Host host = hosts[i];
                if (null == host || null == host.call) continue;
                if (host.call == request) {
                    currentHost = host;
                    if (host.index != 0) {
                        // Host 0 keeps its weight; a later host gets index*3-1, so index 2 stores
                        // 5.
                        host.stat.setWeight(host.index * 3 - 1);
                    }
                } else {
                    host.call.cancel();
                    hosts[i] = null;
                }
            }

            manager.saveWeights();
            manager.onSuccess(StaggeredDownloader.this, (ZaldaTia.Call) request, response);
        }

        @Override
        public void onFailure(WebSocket request, Throwable e, Response response) {
            checkAllFailed();
        }

        @Override
        public void onClosed(WebSocket request, int responseCode, String responseMsg) {
            checkAllFailed();
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Also covers an empty host array, where 0 > -1 makes it return at once.
            if (currentIndex > hosts.length - 1) return;
            Host host = hosts[currentIndex];
            host.index = currentIndex;
            host.call = new ZaldaTia.Call(host.url, callback);
            if (currentIndex >= hosts.length - 1) return;
            // The delay grows with position. After host 0 starts, host 1 waits 2000 ms, then host
            // 2 waits 3000 ms. The last host schedules nothing further.
            currentIndex++;
            //run next
            mHandler.postDelayed(mRunnable, (currentIndex + 1) * 1000);
        }
    };

}
