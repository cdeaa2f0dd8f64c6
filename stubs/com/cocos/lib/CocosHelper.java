// Stand-in for the Cocos Creator engine's helper (outside code, not shipped here): runOnGameThread runs the
// Runnable at once on the calling thread and counts it in GAME_THREAD_RUNS.
package com.cocos.lib;

import java.util.concurrent.atomic.AtomicInteger;

public class CocosHelper {
    public static final AtomicInteger GAME_THREAD_RUNS = new AtomicInteger();

    public static void runOnGameThread(Runnable runnable) {
        GAME_THREAD_RUNS.incrementAndGet();
        runnable.run();
    }
}
