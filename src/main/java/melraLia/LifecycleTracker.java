package melraLia;

import android.app.Activity;

public interface LifecycleTracker {
  void onSessionStart();

  void onActivityResumed(Activity activity);

  void onActivityPaused(Activity activity);

  void onPause();

  /**
   * Each gets the session's id and the time that id was made; durations are in milliseconds.
   */
  void onSessionEnd(String sessionId, long sessionIdTime, long duration);

  void onTick(String sessionId, long sessionIdTime, long tickStart, long duration);

  void onActivityTime(String sessionId, long sessionIdTime, String activityName, long startTime, long duration);
}
