/*
 * Follows app sessions from Activity lifecycle callbacks, a broadcast receiver and a 30-second
 * timer on MainContext's handler, reporting session start and end, per-activity time and periodic
 * ticks to a LifecycleTracker. init runs once, guarded by a static flag, registers the receiver
 * and callbacks and opens the first session. A session ends when no activity is started or on one
 * receiver action, and the next resume opens another. A resume more than 30 s after a timestamp
 * kept in Prefs sends analytics events and marks the next session for a new id. Times come from
 * now(), anchored at init.
 */
package melraLia;

import QuanoLor.Analytics;
import QuanoLor.Prefs;
import com.appsflyer.MainContext;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 什么时候创建session
 * 1、程序启动的时候
 * 2、程序后台再回到前台的时候
 * <p/>
 * 什么时候结束session
 * 程序退到后台
 * <p/>
 * 什么时候发送log
 * 1、退到后台：onActivityStopped（）
 * 2、用户停留一段时间：Handler循环
 */
public class SessionTracker {

  private final String TAG = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
  /**
   * Set in init from FLAG_DEBUGGABLE; log() writes only when this is true.
   */
  private boolean DEBUG = false;

  /**
   * Static, so a second init on any instance only logs and returns.
   */
  private static boolean isInit = false;

  /**
   * While false, tickRunnable stops the timer loop and reportActivity and endSession do nothing;
   * the next resume then starts a new session.
   */
  private boolean sessionActive = true;// 会话是否活动
  /**
   * When true, beginSession mints a new sessionId; when false the old id carries over, so a short
   * stay in the background keeps the same id.
   */
  private boolean newSession = true;
  private boolean reported = false;
  private boolean ignoring = false;

  private long sessionStartTime = 0L;

  /**
   * Anchors for now(); resetBaseTimes refreshes both in init.
   */
  private long elapsedBase = SystemClock.elapsedRealtime();
  private long wallBase = System.currentTimeMillis();

  private List<Activity> activityStack = null;
  /**
   * Started minus stopped activities; reaching zero ends the session.
   */
  private int startedCount = 0;

  private SessionReceiver receiver;

  /**
   * Built in beginSession as the start time followed by a random 0 to 999, e.g. start 5000 and
   * draw 42 give "500042"; sessionIdTime keeps the start time of that id.
   */
  private String sessionId = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
  private long sessionIdTime = 0L;
  private final Random random = new Random();

  /**
   * Start of the interval the next tick reports; tick advances it and beginSession resets it.
   */
  private long lastTickTime = 0L;

  /**
   * Timer period; checkSessionTimeout allows 10 s more, 40 s in all, before treating the session
   * as stale.
   */
  private long intervalSeconds = 30;

  private LifecycleTracker listener;
  private Activity currentActivity;
  /**
   * Maps class name to resume time, so a second instance of the same class overwrites the entry;
   * pause removes the entry to measure the stay.
   */
  private final Map<String, Long> activityStartTimes = new LinkedHashMap<String, Long>();

  public void init(Context context, LifecycleTracker listener) {
    if (isInit) {
      Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
      return;
    }

    // Anchoring first makes every time taken below relative to this moment's wall clock.
    resetBaseTimes();
    receiver = new SessionReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    filter.addAction(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    filter.addAction(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    context.getApplicationContext().registerReceiver(receiver, filter);

    Application application = (Application) context.getApplicationContext();
    // DEBUG and listener are set before startNewSession, whose log line and onSessionStart call
    // need them.
    DEBUG = isDebug(context);

    if (activityStack != null) {
      activityStack.clear();
    }
    activityStack = new LinkedList<Activity>();
    this.listener = listener;
    startNewSession();
    registerLifecycleCallbacks(application);

    MainContext.getHandler().postDelayed(tickRunnable, intervalSeconds * 1000L);
    isInit = true;
  }

  private void configureApplication(Application application) {
  }

  private void registerLifecycleCallbacks(Application application) {
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

      @Override
      public void onActivityStopped(Activity activity) {
        log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
        // Only the stop that takes the count to zero ends the session; endSession ignores it if
        // the session is already over.
        startedCount--;
        if (startedCount == 0) {
          endSession(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        }
      }

      @Override
      public void onActivityStarted(Activity activity) {
        log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
        startedCount++;
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
        try {
          if (listener != null) {
            listener.onActivityResumed(activity);
          }
          Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
          // Reads a stored timestamp, 0 when absent; subTime is the gap since then, so with
          // nothing stored the gap exceeds 30 s.
          long lastTime = Prefs.getLong(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), 0L);
          long subTime = System.currentTimeMillis() - lastTime;
          Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + subTime);

          // A gap of at most 30 s keeps newSession false and the current id; e.g. 20 s away keeps
          // it, while 45 s away sends the events, stores the current time and sets newSession.
          newSession = false;
          if (subTime > 30 * 1000L) {
            Analytics.track(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), null, true, false);
            Prefs.put(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
            try {
              MobclickAgent.onEvent(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
              Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e) {
              e.printStackTrace();
            }
            newSession = true;

          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        String activityName = activity.getComponentName().getClassName();
        log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + activityName);
        // Recorded even when the listener call above failed; onActivityPaused uses it for the
        // activity's duration.
        activityStartTimes.put(activityName, now());
        // After a stop or the receiver has ended the session, the resume opens a fresh one using
        // the newSession choice made above.
        if (!sessionActive) {
          startNewSession();
        }
        // Fires only if the session stayed active with no tick for over 40 s; then the id is
        // renewed regardless of the Prefs gap.
        checkSessionTimeout();
        // Clamps a count driven negative by more stops than starts.
        if (startedCount < 0) {
          startedCount = 0;
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        try {
          if (listener != null) {
            listener.onActivityPaused(activity);
          }
          Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
          // Failures of the listener or Prefs are swallowed so the duration report below still
          // runs.
          Prefs.put(MainContext.getApplication(), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
        } catch (Exception e) {
        }
        String activityName = activity.getComponentName().getClassName();
        log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + activityName);
        // Reports the stay, then ticks, which also restarts the 30 s timer.
        reportActivityDuration(activityName);

        if (listener != null) {
          listener.onPause();
        }

      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + activity.getComponentName().getClassName());
      }

    });
  }

  private class SessionReceiver extends BroadcastReceiver {

    private String action = null;

    @Override
    public void onReceive(Context context, Intent intent) {
      action = intent.getAction();

      // The first and third actions only log or do nothing; the second closes the session.
      if (lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "").equals(action)) {
        Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

      } else if (lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "").equals(action)) {
        Log.v(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""), lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        // Flushes the open interval with a tick before marking the session inactive; the timer
        // then stops at its next run.
        if (sessionActive) {
          tick();
        }
        sessionActive = false;
      } else if (lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "").equals(action)) {

      }
    }
  }

  private boolean isDebug(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  private void log(String msg) {
    if (!DEBUG) {
      return;
    } else {
      Log.v(TAG, msg);
    }
  }

  private Activity topActivity() {
    if (activityStack != null && activityStack.size() > 0) {
      return activityStack.get(activityStack.size() - 1);
    } else {
      return null;
    }
  }

  private boolean removeActivity(Activity activity) {
    if (activityStack != null && activityStack.size() > 0) {
      return activityStack.remove(activity);
    } else {
      return false;
    }
  }

  private void resetBaseTimes() {
    elapsedBase = SystemClock.elapsedRealtime();
    wallBase = System.currentTimeMillis();
  }

  /**
   * Example: wallBase 1000, elapsedBase 200 and elapsedRealtime 500 give 1300; changes to the wall
   * clock after init do not shift it.
   */
  private long now() {
    return wallBase + (SystemClock.elapsedRealtime() - elapsedBase);
  }

  private void startNewSession() {
    // Logs the previous start time, since beginSession sets the new one afterwards.
    log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + sessionStartTime);
    if (listener != null) {
      listener.onSessionStart();
    }
    beginSession();
  }

  private void beginSession() {
    sessionStartTime = now();
    // Reseeded from both clocks at every session start, so the id suffix depends on when the
    // session begins.
    random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
    if (newSession) {
      sessionId = sessionStartTime + "" + random.nextInt(1000);
      sessionIdTime = sessionStartTime;
    }
    // Resets the tick interval and restarts the timer so the first tick comes 30 s after the
    // start.
    lastTickTime = sessionStartTime;
    sessionActive = true;
    restartTimer();
  }

  private void checkSessionTimeout() {

    // Example: with intervalSeconds 30 the limit is 40000 ms, so a resume 41 s after the last tick
    // starts a session with a new id.
    if ((now() - lastTickTime) > (intervalSeconds + 10) * 1000) {
      newSession = true;
      beginSession();
    }

  }

  private void endSession(String activityName) {

    // Guards against ending twice, e.g. a last stop after the receiver already ended the session.
    if (!sessionActive) {
      return;
    }

    long now = now();
    if (listener != null) {
      // Duration runs from sessionStartTime, so a session continued under an old id reports only
      // its latest stretch.
      long duration = now - sessionStartTime;
      log(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + activityName + lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + duration);
      listener.onSessionEnd(sessionId, sessionIdTime, duration);
    }
    sessionActive = false;
  }

  private void reportActivityDuration(String activityName) {
    try {
      if (!TextUtils.isEmpty(activityName)) {
        // remove returns null when no resume time was recorded; unboxing it throws and the empty
        // catch skips the report.
        long startTime = activityStartTimes.remove(activityName);
        long duration = now() - startTime;
        if (listener != null) {
          reportActivity(sessionId, sessionIdTime, activityName, startTime, duration);
        }
      }
    } catch (Exception e) {
    }
    // Ticks whether or not the report went out.
    tick();
  }

  private void reportActivity(String sessionId, long sessionIdTime, String activityName, long startTime, long duration) {
    // Activity time is reported only inside an active session.
    if (!sessionActive) {
      return;
    }
    listener.onActivityTime(sessionId, sessionIdTime, activityName, startTime, duration);
  }

  private void tick() {
    Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
    try {
      long now = now();
      if (listener != null) {
        // The duration covers lastTickTime to now, then lastTickTime moves on; without a listener
        // it stays put.
        long duration = now - lastTickTime;
        listener.onTick(sessionId, sessionIdTime, lastTickTime, duration);
        lastTickTime = now;
        Log.v(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + duration);
      }
    } catch (Exception e) {
      Log.e(TAG, lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
      e.printStackTrace();
    }
    // Runs even after a failure so the loop keeps its 30 s rhythm.
    restartTimer();
  }

  private void restartTimer() {
    try {
      // Removing first means a restart replaces the pending tick rather than adding another.
      MainContext.getHandler().removeCallbacks(tickRunnable);
    } catch (Exception e) {
    }
    try {
      MainContext.getHandler().postDelayed(tickRunnable, intervalSeconds * 1000L);
    } catch (Exception e) {
    }

  }

  private final Runnable tickRunnable = new Runnable() {

    @Override
    public void run() {
      // Returning without a tick ends the loop, since only restartTimer, through tick or
      // beginSession, reposts it.
      if (!sessionActive) {
        return;
      }
      tick();
    }
  };

  private void release() {
  }

}
