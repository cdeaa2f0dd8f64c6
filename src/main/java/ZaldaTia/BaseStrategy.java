/*
 * Runs one request attempt across the pool's urls, keeping the state that every strategy shares.
 * start() builds one Candidate per url and records the url's summed score history. It gives each
 * candidate a fresh score slot from the pool, then sorts the candidates by summed score, highest
 * first. Subclasses then create each candidate's Call and report back to the pool through
 * pool.onSuccess or checkAllFailed.
 */
package ZaldaTia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseStrategy {
    /**
     * A subclass sets this once a candidate has opened, so that any later successes are ignored.
     */
    protected boolean done = false;

    class Candidate {
        String url;
        public int finishOrder;
        public int initialWeight;
        public int index;

        public HostPool.Weight weight;
        Call call;
    }

    /** 按权重降序排列的候选请求 */
    protected Candidate[] candidates;
    Candidate winner;

    /** 所属的HostPool */
    protected final HostPool pool;

    BaseStrategy(HostPool pool) {
        this.pool = pool;
    }

    abstract String getName();

    public void start() {
        String[] urls = pool.urls;
        List<Candidate> candidateList = new ArrayList<>();
        for (String url: urls) {
            Candidate candidate = new Candidate();
            candidate.url = url;
            // This is read before addWeight, so the sort uses only scores from earlier attempts.
            candidate.initialWeight = pool.getTotalWeight(url);
            // The returned Weight starts at 0 and stays 0 unless a subclass scores this candidate;
            // appending it can push the oldest entry out of the ten-entry history.
            candidate.weight = pool.addWeight(url);
            candidateList.add(candidate);
        }

        Collections.sort(candidateList, new Comparator<Candidate>() {
            @Override
            public int compare(Candidate o1, Candidate o2) {
                // Reversing the comparison gives descending order: totals 12 and 5 give a result
                // of 7, which returns -1, so the 12 comes first. Collections.sort is stable, so
                // ties keep url order.
                int result = o1.initialWeight - o2.initialWeight;
                if (result > 0) {
                    return -1;
                } else if (result < 0) {
                    return 1;
                }
                return 0;
            }
        });

        candidates = new Candidate[urls.length];
        candidateList.toArray(candidates);
    }


    /** 检查是所有请求都失败或者取消 */
    protected void checkAllFailed() {
        int fails = 0;
        for (int i = 0; i < candidates.length; i++) {
            Candidate candidate = candidates[i];
            if (candidate == null || candidate.call == null) continue;
            if (candidate.call.getState() == Call.State.FAILED ||
                    candidate.call.getState() == Call.State.CANCELED) {
                fails ++;
            }
        }

        // Null candidates and candidates without a call are not counted, so the pool is only told
        // when every candidate has a call and every call is FAILED or CANCELED.
        if (fails == candidates.length) {
            pool.onAllFailed(this);
        }
    }
}
