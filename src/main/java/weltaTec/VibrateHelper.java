/*
 * Drives the device vibrator for one-shot pulses, waveform patterns and patterns described in
 * JSON. On Android O and later it uses VibrationEffect; below that it uses the older millisecond
 * and pattern calls. Every overload uses a Vibrator cached from the application context and
 * silently ignores exceptions. Int and JSON patterns are converted to long arrays and passed to
 * the long[] waveform overload.
 */
package weltaTec;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibrateHelper {

    /**
     * Cached on first use, so the contexts passed later are not consulted. If the lookup returns
     * null, it is retried on the next call.
     */
    private static Vibrator vibrator;

    private static Vibrator getVibrator(Context context) {
        if (vibrator == null)
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));

        return vibrator;
    }

    public static void vibrate(Context context, long millis) {
        vibrate(context, millis, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void vibrate(Context context, long millis, int amplitude) {
        try {

            Vibrator vibrator = getVibrator(context);

            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // The amplitude must be between 1 and 255 or equal DEFAULT_AMPLITUDE. Any
                    // other value makes createOneShot throw, and the catch drops the call.
                    vibrator.vibrate(VibrationEffect.createOneShot(millis, amplitude == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : amplitude));

                } else {
                    vibrator.vibrate(millis);
                }

            }
        } catch (Exception ignored) {
        }
    }

    public static void vibrate(Context context, long[] pattern) {
        // A repeat of -1 plays the pattern once. A non-negative repeat loops from that index until
        // cancel is called.
        vibrate(context, pattern, -1);
    }

    /**
     * Expects an object holding a numeric array under a decoded key. Timings alternate off and on,
     * so [0, 100, 50] means wait 0 ms, vibrate 100 ms, wait 50 ms. Malformed JSON or a missing key
     * is printed and skipped, but a non-numeric element throws NumberFormatException to the
     * caller.
     */
    public static void vibrateFromJson(Context context, String jsonVibrate, int repeat) {
        try {
            JSONObject jsonObject = new JSONObject(jsonVibrate);
            JSONArray jsonArray = jsonObject.getJSONArray(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{68, 85, 64, 76, 84, 68, 90}, ""));

            long[] pattern = new long[jsonArray.length()];

            for (int i = 0; i < jsonArray.length(); i++) {
                pattern[i] = Long.parseLong(jsonArray.get(i).toString());

            }

            vibrate(context, pattern, repeat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void vibrate(Context context, int[] pattern, int repeat) {
        // A null or empty int pattern does nothing; otherwise each value is widened to long.
        if (pattern != null && pattern.length > 0) {

            long[] parsedPattern = new long[pattern.length];
            for (int i = 0; i < pattern.length; i++) {
                parsedPattern[i] = pattern[i];
            }
            vibrate(context, parsedPattern, repeat);

        }
    }

    public static void vibrate(Context context, long[] pattern, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // createWaveform throws for a repeat below -1 or at or past the pattern
                    // length, and the catch swallows it.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));

                } else {
                    vibrator.vibrate(pattern, repeat);

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * On O and later, each timing pairs with the amplitude at the same index, so the two arrays
     * must be the same length. Below O, the amplitudes are dropped and only the timings play.
     */
    public static void vibrate(Context context, long[] millisArray, int[] amplitudeArray, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);

            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    vibrator.vibrate(VibrationEffect.createWaveform(millisArray, amplitudeArray, repeat == -1 ? -1 : repeat));
                } else {
                    vibrator.vibrate(millisArray, repeat);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void cancel(Context context) {
        try {
            // If no Vibrator was obtained, the null dereference is caught, so cancel does nothing.
            getVibrator(context).cancel();
        } catch (Exception ignored) {
        }
    }
}
