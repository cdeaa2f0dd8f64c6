package ZaldaTia;

import android.content.Context;
import android.content.SharedPreferences;

// The host pool's stored weights, in a prefs file of the pool's own.
class Prefs {

    static class Store {

        static String read(Context ctx, String key, String def) {
            return ctx == null ? def : prefs(ctx).getString(key, def);
        }

        static void write(Context ctx, String key, String value) {
            if (ctx != null) prefs(ctx).edit().putString(key, value).commit();
        }

        private static SharedPreferences prefs(Context ctx) {
            return ctx.getSharedPreferences(ctx.getPackageName() + ".hosts", Context.MODE_PRIVATE);
        }
    }
}
