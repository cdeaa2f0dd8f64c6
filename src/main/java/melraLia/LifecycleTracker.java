package melraLia;

import android.app.Activity;

public interface LifecycleTracker {
  void onInit();

  void onActivityResumed(Activity activity);

  void onActivityPaused(Activity activity);

  void onShutdown();

  /**
   * Start and end are plain longs; this interface fixes no time unit or ordering.
   */
  void recordSpan(String name, long start, long end);

  void recordSpanWithId(String name, long traceId, long start, long end);

  void recordSpanWithLabel(String name, long traceId, String label, long start, long end);
}
