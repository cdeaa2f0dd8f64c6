// Stand-in for the Cocos2d-x engine's Activity (outside code, not shipped here): a plain Activity with no engine;
// runOnGLThread runs the Runnable at once on the calling thread and counts it in GL_RUNS.
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicInteger;

public class Cocos2dxActivity extends Activity {
    public static final AtomicInteger GL_RUNS = new AtomicInteger();

    public void runOnGLThread(Runnable runnable) {
        GL_RUNS.incrementAndGet();
        runnable.run();
    }
}
