/*
 * Acts as a static entry point for app analytics. init registers a session lifecycle listener,
 * picks a Tracker once and fires startup events. Each track overload then checks its input, may
 * consult EventFilters, wraps the data in a norriLio event-params object and passes it through
 * send to the shared sTracker. Some events are also mirrored to AppsFlyer, and session ticks and
 * ends go to Umeng. sTracker is the shared state: it stays null until init succeeds, and until
 * then public calls only log an error. Login methods store user details through Prefs on the
 * MainContext handler, then refresh the tracker session.
 */
package QuanoLor;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.MainContext;
import com.appsflyer.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Analytics
{
  /**
   * Log tag shared by every message in this class, including those written from the anonymous
   * listener and runnables.
   */
  private static String TAG = StringCrypt.Decoder.decode(new byte[] {}, "");
  /**
   * The single active tracker; null means init has not completed, and every public method checks
   * this before doing work.
   */
  private static Tracker sTracker;
  
  /**
   * Mirrors an event name to AppsFlyer; any exception is printed and swallowed, so a failure there
   * never interrupts the caller's tracking flow.
   */
  private static void trackEvent(String eventName)
  {
    try
    {
      com.appsflyer.Attribution.logEvent(eventName);
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * This variant does nothing; tracking stays inactive until one of the Application overloads
   * runs.
   */
  public static void init() {}
  
  /**
   * Delegates with a fixed default tracker type, so the outcome depends on whether that default
   * matches the type compared in the three-argument init.
   */
  public static void init(Application application)
  {
    init(application, StringCrypt.Decoder.decode(new byte[] {}, ""));
  }
  
  /**
   * MainContext is initialised on every call, but the rest runs only while sTracker is null, so a
   * repeat call after success only re-initialises MainContext. sTracker is assigned after the
   * session listener is registered, so the listener's callbacks must guard against it being null.
   */
  public static void init(Application application, String trackerType)
  {
    MainContext.init(application);
    if (sTracker == null)
    {
      Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      // Records the current wall-clock time in preferences at the start of first-time setup.
      Prefs.put(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), System.currentTimeMillis());
      try
      {
        // Registers lifecycle callbacks; an exception from registration is swallowed, so tracker
        // selection and the startup events still run without session reporting.
        new melraLia.SessionTracker().init(application, new melraLia.LifecycleTracker()
        {
          @Override
          public void onSessionStart()
          {
            // Session start may fire before the tracker is assigned below, hence the null check.
            if (Analytics.sTracker != null) {
              Analytics.sTracker.foreground();
            }
          }
          
          @Override
          public void onPause()
          {
            Analytics.onPause();
          }
          
          @Override
          public void onSessionEnd(String sessionId, long sessionIdTime, long duration)
          {
            try
            {
              // The long duration is narrowed to int because Umeng's onEventValue takes an int
              // value.
              MobclickAgent.onEventValue(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), new HashMap<>(), (int)duration);
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
          }
          
          @Override
          public void onTick(String sessionId, long sessionIdTime, long tickStart, long durationMillis)
          {
            try
            {
              MobclickAgent.onEventValue(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), new HashMap<>(), (int)durationMillis);
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
            try
            {
              MobclickAgent.onEvent(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""));
            }
            catch (Exception e) {}
            // Declared outside the try so the second block can use them; if building the JSON
            // throws, the tick is dropped by returning.
            Map<String, Object> params;
            JSONObject data;
            String secondsKey;
            try
            {
              params = new HashMap<>();
              data = new JSONObject();
              data.put(StringCrypt.Decoder.decode(new byte[] {}, ""), sessionId);
              data.put(StringCrypt.Decoder.decode(new byte[] {}, ""), sessionIdTime);
              data.put(StringCrypt.Decoder.decode(new byte[] {}, ""), tickStart);
              secondsKey = StringCrypt.Decoder.decode(new byte[] {}, "");
            }
            catch (Exception e)
            {
              return;
            }
            // Converts milliseconds to fractional seconds, e.g. 90500 ms becomes 90.5.
            double seconds = durationMillis / 1000.0D;
            try
            {
              data.put(secondsKey, seconds);
              params.put(StringCrypt.Decoder.decode(new byte[] {}, ""), data);
              // Sent immediately and with filtering off, so tick events bypass EventFilters.
              Analytics.track(StringCrypt.Decoder.decode(new byte[] {}, ""), params, true, false);
              Log.v(Analytics.TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + seconds);
            }
            catch (Exception e) {}
          }
          
          @Override
          public void onActivityTime(String sessionId, long sessionIdTime, String activityName, long startTime, long duration) {}
          
          @Override
          public void onActivityPaused(Activity activity) {}
          
          @Override
          public void onActivityResumed(Activity activity) {}
        });
      }
      catch (Exception e) {}
      try
      {
        // Exact string comparison: only a matching type yields DebugTracker, and any other value,
        // including null or empty, yields ReleaseTracker.
        if (TextUtils.equals(trackerType, StringCrypt.Decoder.decode(new byte[] {}, "")))
        {
          sTracker = new DebugTracker();
          Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + trackerType);
        }
        else
        {
          sTracker = new ReleaseTracker();
          Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + trackerType);
        }
      }
      catch (Exception e) {}
      try
      {
        // Double-brace initialisation builds an anonymous HashMap subclass holding two fixed
        // entries.
        HashMap<String, Object> params = new HashMap<String, Object>()
        {
          {
            put(StringCrypt.Decoder.decode(new byte[] {}, ""), StringCrypt.Decoder.decode(new byte[] {}, ""));
            put(StringCrypt.Decoder.decode(new byte[] {}, ""), StringCrypt.Decoder.decode(new byte[] {}, ""));
          }
        };
        // Unfiltered and not immediate, so the tracker receives this startup event without an
        // immediate-send request.
        track(StringCrypt.Decoder.decode(new byte[] {}, ""), params, false, false);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Null params with immediate set; this call sits outside any try, so an exception from the
      // tracker would propagate out of init.
      track(StringCrypt.Decoder.decode(new byte[] {}, ""), null, true, false);
      try
      {
        MobclickAgent.onEvent(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""));
        Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Empty body; the flag is ignored.
   */
  public static void setLogDebug(boolean enabled) {}
  
  /**
   * Passes no extra strings; the ten-argument method it reaches uses the two-argument send, which
   * always requests immediate delivery.
   */
  public static void track(String event, String arg1, String arg2, String arg3, String arg4, double value)
  {
    track(event, arg1, arg2, arg3, arg4, value, null, null, null, null);
  }
  
  /**
   * The float value is widened to double and routed to the same ten-argument method.
   */
  public static void track(String event, String arg1, String arg2, String arg3, String arg4, float value)
  {
    track(event, arg1, arg2, arg3, arg4, value, null, null, null, null);
  }
  
  public static void track(String event, String arg1, String arg2, String arg3, String arg4, double value, String extra1, String extra2, String extra3, String extra4)
  {
    // Same guard as the other public tracking methods: before init succeeds the event is logged as
    // an error and dropped.
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + event + StringCrypt.Decoder.decode(new byte[] {}, "") + arg1 + StringCrypt.Decoder.decode(new byte[] {}, "") + arg4 + StringCrypt.Decoder.decode(new byte[] {}, "") + value);
    // Detailed events are always sent immediately and never pass through EventFilters.
    send(StringCrypt.Decoder.decode(new byte[] {}, ""), new norriLio.DetailedEventParams(event, arg1, arg2, arg3, arg4, value, extra1, extra2, extra3, extra4));
  }
  
  public static void track(String event, int value)
  {
    track(event, value, false);
  }
  
  public static void track(String event, int value, boolean immediate)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + event);
    // An empty or null event name is rejected only after the log line, so the attempt still
    // appears in the log.
    if (TextUtils.isEmpty(event)) {
      return;
    }
    send(StringCrypt.Decoder.decode(new byte[] {}, ""), new norriLio.IntEventParams(event, value), immediate);
    // Integer events are also mirrored to AppsFlyer after the tracker send.
    trackEvent(event);
  }
  
  public static void trackString(String event, String value)
  {
    trackString(event, value, false);
  }
  
  public static void trackString(String event, String value, boolean immediate)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + event);
    if (TextUtils.isEmpty(event)) {
      return;
    }
    send(StringCrypt.Decoder.decode(new byte[] {}, ""), new norriLio.StringEventParams(event, value), immediate);
    // Only events whose name ends with a fixed suffix are mirrored to AppsFlyer; others reach the
    // tracker alone.
    if (event.endsWith(StringCrypt.Decoder.decode(new byte[] {}, ""))) {
      trackEvent(event);
    }
  }
  
  /**
   * Defaults to deferred delivery; the three-argument form it calls defaults to filtering on.
   */
  public static void track(String event, Map<String, Object> params)
  {
    track(event, params, false);
  }
  
  public static void track(String event, Map<String, Object> params, boolean immediate)
  {
    track(event, params, immediate, true);
  }
  
  public static void track(String event, Map<String, Object> params, boolean immediate, boolean filtered)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
    if (TextUtils.isEmpty(event)) {
      return;
    }
    // With filtering on, events that EventFilters rejects are logged and dropped; internal callers
    // pass false to skip this check.
    if ((filtered) && (!EventFilters.Holder.getInstance().isAllowed(event, params))) {
      Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + event);
    } else {
      send(StringCrypt.Decoder.decode(new byte[] {}, ""), new norriLio.MapEventParams(event, params), immediate);
    }
  }
  
  public static void track(String event, JSONObject data)
  {
    track(event, data, false);
  }
  
  /**
   * Unlike the map and string variants, this path neither rejects empty event names nor applies
   * EventFilters.
   */
  public static void track(String event, JSONObject data, boolean immediate)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
    send(StringCrypt.Decoder.decode(new byte[] {}, ""), new norriLio.JsonEventParams(event, data), immediate);
  }
  
  public static void trackFiltered(String event, String data)
  {
    trackFiltered(event, data, false);
  }
  
  public static void trackFiltered(String event, String data, boolean immediate)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
    if (TextUtils.isEmpty(event)) {
      return;
    }
    // Always filtered; the raw string data is given to EventFilters for the decision.
    if (!EventFilters.Holder.getInstance().isAllowed(event, data)) {
      Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + event);
    } else {
      send(StringCrypt.Decoder.decode(new byte[] {}, ""), new norriLio.FilteredEventParams(event, data), immediate);
    }
  }
  
  public static void trackJson(String event, String json)
  {
    trackJson(event, json, false);
  }
  
  public static void trackJson(String event, String json, boolean immediate)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
    try
    {
      // Malformed JSON throws JSONException, which is printed, and nothing is sent.
      track(event, new JSONObject(json), immediate);
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      return;
    }
  }
  
  /**
   * The two-argument form always asks for immediate delivery.
   */
  private static void send(String channel, norriLio.EventParams event)
  {
    send(channel, event, true);
  }
  
  private static void send(String channel, norriLio.EventParams event, boolean immediate)
  {
    // Reading the static field once into a local means the null check and the call use the same
    // reference.
    Tracker localTracker = sTracker;
    if (localTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    localTracker.send(channel, event, immediate);
  }
  
  /**
   * Returns quietly before init, whereas the tracking methods log an error.
   */
  public static void flush()
  {
    Tracker localTracker = sTracker;
    if (localTracker == null) {
      return;
    }
    localTracker.flush();
  }
  
  public static void onLoginSuccess(final String userId, final String serverUrl)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    // Both values must be non-empty, which also guarantees the charAt in the runnable has a
    // character to read.
    if ((!TextUtils.isEmpty(userId)) && (!TextUtils.isEmpty(serverUrl)))
    {
      Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      // Storage is deferred to the MainContext handler, so preferences are written and the session
      // refreshed after this method has returned.
      MainContext.getHandler().post(new Runnable()
      {
        @Override
        public void run()
        {
          LogUtil.v(Analytics.TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + userId + StringCrypt.Decoder.decode(new byte[] {}, "") + serverUrl);
          String url = serverUrl;
          // Drop a trailing slash before storing the address
          if (url.charAt(url.length() - 1) == '/') {
            // Removes only one trailing slash, e.g. "a/b/" becomes "a/b".
            url = url.substring(0, url.length() - 1);
          }
          Prefs.put(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), url);
          // A rewritten form of the address is derived by substring replacement and stored under
          // its own key alongside the trimmed one.
          String mappedUrl = url.replace(StringCrypt.Decoder.decode(new byte[] {}, ""), StringCrypt.Decoder.decode(new byte[] {}, ""));
          LogUtil.v(Analytics.TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + mappedUrl);
          Prefs.put(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), userId);
          Prefs.put(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), mappedUrl);
          // Called last so the tracker sees the user and address values just written.
          Analytics.sTracker.refreshSession();
        }
      });
      return;
    }
    Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
  }
  
  public static void onLogin(final long userId, final String token, final String serverUrl)
  {
    if (sTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    // Requires a positive user id and a non-empty token and address; otherwise an error is logged
    // and nothing is stored.
    if ((userId > 0L) && (!TextUtils.isEmpty(token)) && (!TextUtils.isEmpty(serverUrl)))
    {
      Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      MainContext.getHandler().post(new Runnable()
      {
        @Override
        public void run()
        {
           LogUtil.v(Analytics.TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + userId + StringCrypt.Decoder.decode(new byte[] {}, "") + serverUrl);
          // Drop a trailing slash, then rewrite the address before storing it
          String mappedUrl = (serverUrl.charAt(serverUrl.length() - 1) == '/' ? serverUrl.substring(0, serverUrl.length() - 1) : serverUrl)
              .replace(StringCrypt.Decoder.decode(new byte[] {}, ""), "")
              .replace(StringCrypt.Decoder.decode(new byte[] {}, ""), StringCrypt.Decoder.decode(new byte[] {}, ""));
          LogUtil.v(Analytics.TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + mappedUrl);
          // Unlike onLoginSuccess, only the rewritten address is stored, not the merely trimmed
          // one.
          Prefs.put(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), mappedUrl);
          Prefs.put(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), userId);
          Prefs.put(MainContext.getApplication(), StringCrypt.Decoder.decode(new byte[] {}, ""), token);
          // The refresh follows the writes so the new session sees the stored id, token and
          // address.
          Analytics.sTracker.refreshSession();
        }
      });
      return;
    }
    Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
  }
  
  public static void setEnabled(boolean enabled)
  {
    // The requested state is logged even when no tracker exists to apply it.
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, "") + enabled);
    Tracker localTracker = sTracker;
    if (localTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    localTracker.setEnabled(enabled);
  }
  
  private static void onResume()
  {
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
    Tracker localTracker = sTracker;
    if (localTracker != null) {
      localTracker.onResume();
    }
  }
  
  /**
   * Reached from the lifecycle listener's onPause callback; before init it only logs an error.
   */
  private static void onPause()
  {
    Log.v(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
    Tracker localTracker = sTracker;
    if (localTracker == null)
    {
      Log.e(TAG, StringCrypt.Decoder.decode(new byte[] {}, ""));
      return;
    }
    localTracker.onPause();
  }
}
