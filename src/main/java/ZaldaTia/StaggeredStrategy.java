/*
 * Tries urls one after another on the main looper: the best-scored candidate starts at once, and
 * each next one is posted after a growing delay. The first call to open stops further posting and
 * cancels and clears every other started candidate. It then scores the winner by its rank, saves
 * the pool and reports success. Closes and failures only trigger checkAllFailed.
 */
package ZaldaTia;

import android.os.Handler;
import android.os.Looper;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

/**
 * 交叉(Crossing)请求
 */
public class StaggeredStrategy extends BaseStrategy {

    /**
     * This handler is bound to the main looper, so scheduled starts run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private int currentIndex = 0;

    StaggeredStrategy(HostPool pool) {
        super(pool);
    }

    WebSocketListener callback = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket from, Response response) {

            if (!done) {
                done = true;
                // Stops scheduling the remaining candidates once one has opened.
                mHandler.removeCallbacks(mRunnable);

                for (int i = 0; i < candidates.length; i++) {
                    Candidate candidate = candidates[i];
                    if (candidate == null || candidate.call == null) continue;
                    // 没有取消的是请求HOST
                    if (candidate.call == from) {
                        winner = candidate;

                        if (winner.index != 0) {
                            // A winner at index 0 keeps its zero slot. A lower-ranked winner gets
                            // index*3-1, so index 2 scores 5, which raises its future total and
                            // moves it up the order.
                            winner.weight.setWeight(candidate.index * 3 - 1);
                        }
                    } else {
                        candidate.call.cancel();
                        // Clearing the slot makes checkAllFailed skip it, so close callbacks from
                        // these cancelled calls cannot lead to an all-failed report.
                        candidates[i] = null;
                    }
                }
                pool.save();
                pool.onSuccess(StaggeredStrategy.this, (Call) from, response);
            }
        }

        @Override
        public void onClosed(WebSocket from, int httpCode, String error) {
            checkAllFailed();
        }

        @Override
        public void onFailure(WebSocket from, Throwable throwable, Response response) {
            checkAllFailed();
        }
    };

    @Override
    String getName() {
        return Strings.Decoder.decode(new byte[]{}, "");
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentIndex > candidates.length - 1) {
                // 所有候选都已发出请求时退出
                return;
            }

            // 候选按权重降序排列，所以candidates[0]是最优的
            Candidate candidate = candidates[currentIndex];
            // Recording the position lets onOpen score the winner by its rank.
            candidate.index = currentIndex;
            candidate.call = new Call(candidate.url, callback);

            if (currentIndex >= candidates.length - 1) {
                // 最后一个请求请求后直接退出
                return;
            }
            currentIndex ++ ;
            // 下一个请求的延迟随序号递增：(序号 + 1) 秒
            mHandler.postDelayed(mRunnable, (currentIndex + 1) * 1000);
        }
    };


    @Override
    public void start() {
        super.start();

        // The first candidate starts synchronously, on the thread that called start; later
        // candidates run from the handler.
        mRunnable.run();
    }
}
