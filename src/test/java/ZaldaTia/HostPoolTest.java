package ZaldaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gameserver.GameServer;
import okhttp3.Response;

// Which strategy the host pool uses, and the weights it keeps per host.
// (its package instrumented, so that the pool reads Robolectric's clock)
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "ZaldaTia")
public class HostPoolTest {
    private final List<Call> winners = new CopyOnWriteArrayList<>();
    private final AtomicInteger failures = new AtomicInteger();
    private final HostPool.Listener listener = new HostPool.Listener() {
        @Override
        public void onSuccess(Call from, Response response) {
            winners.add(from);
        }

        @Override
        public void onFailure() {
            failures.incrementAndGet();
        }
    };

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(condition.call());
    }

    private static String deadUrl() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return "ws://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void racesFirstThenStaggersByWeightAndRacesAgainAfterFiveMinutes() throws Exception {
        com.appsflyer.MainContext.init(RuntimeEnvironment.getApplication());
        GameServer a = new GameServer().start();
        GameServer b = new GameServer().start();
        String dead = deadUrl();

        // no host answers: the listener hears of the failure
        new HostPool().start(new String[]{dead}, listener);
        await(() -> failures.get() == 1);

        // first start, a race: the first to open wins and gets 2n - place - successes - 1 = 1
        HostPool pool = new HostPool();
        pool.start(new String[]{dead, a.url()}, listener);
        await(() -> winners.size() == 1);
        assertEquals(a.url(), winners.get(0).getUrl());
        assertEquals(1, pool.getTotalWeight(a.url()));
        assertEquals(0, pool.getTotalWeight(dead));

        // within five minutes, staggered: heaviest host first (a, now down), the next one 2 s later,
        // and a winner at index i gets 3i - 1
        a.shutdown();
        pool.start(new String[]{b.url(), a.url()}, listener);
        await(() -> winners.size() == 2);
        assertEquals(b.url(), winners.get(1).getUrl());
        assertEquals(2, pool.getTotalWeight(b.url()));
        assertEquals(1, pool.getTotalWeight(a.url()));

        // five minutes on, a race again: b wins first place, + 1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        pool.start(new String[]{a.url(), b.url()}, listener);
        await(() -> winners.size() == 3);
        assertEquals(3, pool.getTotalWeight(b.url()));

        // the weights are stored: a new pool reads them back
        assertEquals(3, new HostPool().getTotalWeight(b.url()));
        for (Call call : winners) {
            call.cancel();
        }
        b.shutdown();
    }
}
