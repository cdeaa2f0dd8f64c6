package ZaldaTia;

import android.content.Context;

import talvoZo.SharedPrefs;

// The host pool's stored weights: the app's prefs, talvoZo.SharedPrefs.
class Prefs {

    static class Store {

        static String read(Context ctx, String key, String def) {
            return SharedPrefs.get(ctx, key, def);
        }

        static void write(Context ctx, String key, String value) {
            SharedPrefs.put(ctx, key, value);
        }
    }
}
