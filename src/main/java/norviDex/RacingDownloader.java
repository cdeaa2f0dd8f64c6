package norviDex;

import androidx.annotation.Nullable;

import okhttp3.WebSocket;
import okhttp3.Response;
import okhttp3.WebSocketListener;

public class RacingDownloader extends BaseSelector {

    @Override
    String getName() {
        return lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
    }

    RacingDownloader(HostManager manager) {
        super(manager);
    }

    private boolean finished;
    private int completionCounter = 0;
    private int successCount;

    private void finishIfDone() {
        if (finished) return;

        int nActive = 0;
        for (Host taskWrapper : hosts) {
            if (taskWrapper.result.getState() == ZaldaTia.Call.State.PENDING) {
                nActive++;
            }
        }

        if ((super.finished && nActive <= 1) || nActive == 0) {
            finished = true;
            for (Host taskWrapper : hosts) {
                if (taskWrapper.attempts != 0 && taskWrapper.attempts != hosts.length) {
                    taskWrapper.stat.setWeight(hosts.length * 2 - taskWrapper.attempts - successCount - 1);
                }
                if (taskWrapper != currentHost) {
                    taskWrapper.result.cancel();
                }
            }
            manager.saveWeights();
        }
    }


    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket request, Response response) {
            for (int i = 0; i < hosts.length; i++) {
                Host taskWrapper = hosts[i];
                if (null == taskWrapper || null == taskWrapper.result) continue;
                if (taskWrapper.result == request) {
                    successCount++;
                    taskWrapper.attempts = ++completionCounter;
                    if (RacingDownloader.super.finished) continue;
                    // the first completed request wins
                    RacingDownloader.super.finished = true;
                    currentHost = taskWrapper;
                    manager.onError(RacingDownloader.this, (ZaldaTia.Call) request, response);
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
        for (Host taskWrapper : hosts) {
            taskWrapper.result = new ZaldaTia.Call(taskWrapper.url, callback);
        }
    }
}
