/*
 * Races every url at once: start creates a Call for each candidate, and all calls share one
 * listener. The first call to open becomes the winner and is reported to the pool. settle scores
 * candidates by finish order, cancels the losers and saves the pool. It does this once, as soon as
 * at most one call is still pending after a success, or when none are pending.
 */
package ZaldaTia;

import androidx.annotation.Nullable;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

/**
 * 竞争(Racing)请求
 */
public class RaceStrategy extends BaseStrategy {

    /**
     * 为请求结果结算项权重分数
     */
    private boolean settled;

    /**
     * 完成的计数器（排名）
     */
    private int finishCounter = 0;

    /**
     * 成功的计数器
     */
    private int successCount;

    RaceStrategy(HostPool pool) {
        super(pool);
    }

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket from, Response response) {
            for (int i = 0; i < candidates.length; i++) {
                Candidate candidate = candidates[i];
                if (candidate == null || candidate.call == null) continue;

                if (candidate.call == from) {
                    // Each opened call counts as a success and takes the next rank, starting at 1
                    // for the first to open.
                    successCount++;
                    candidate.finishOrder = ++ finishCounter;
                    if (!done) {
                        done = true;
                        winner = candidate;
                        pool.onSuccess(RaceStrategy.this, (Call) from, response);
                    }
                }
            }

            // settle runs after every open, close or failure, and does nothing once it has scored.
            settle();
        }

        @Override
        public void onClosed(WebSocket from, int httpCode, String error) {
            settle();
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket from, Throwable throwable, @Nullable Response response) {
            settle();
            checkAllFailed();
        }
    };

    @Override
    String getName() {
        return Strings.Decoder.decode(new byte[]{}, "");
    }

    /**
     * 对结果进行评分
     */
    private void settle() {
        if (settled) return;
        int pending = 0;
        for (Candidate candidate : candidates) {
            if (candidate.call.getState() == Call.State.PENDING) {
                pending ++;
            }
        }
        if ((this.done && pending <= 1) || pending == 0) {
            // 在已有成功且最多剩一个未完成、或全部结束的情况下，结算一次评分

            settled  = true;
            for (Candidate candidate : candidates) {
                // Example for three urls where the first two open: successCount is 2, rank 1 gets
                // 2*3-1-2-1=2 and rank 2 gets 2*3-2-2-1=1. Failed candidates and the one ranked
                // last keep 0.
                if (candidate.finishOrder != 0
                        && candidate.finishOrder != candidates.length ) {
                    candidate.weight.setWeight(2 * candidates.length - candidate.finishOrder - successCount - 1);
                }
                if (candidate != winner) {
                    // Every non-winner call is cancelled, including calls that have already
                    // finished; if none succeeded, winner is null and all calls are cancelled.
                    candidate.call.cancel();
                }
            }

            pool.save();
        }
    }

    @Override
    public void start() {
        super.start();

        for (Candidate candidate : candidates) {
            // settle reads every candidate's call without a null check, so it relies on this loop
            // having given each candidate a call.
            candidate.call = new Call(candidate.url, callback);
        }
    }
}
