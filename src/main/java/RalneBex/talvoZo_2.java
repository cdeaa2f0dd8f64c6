package RalneBex;

import android.app.Activity;

/**
 * Global game state: the game's Activity, whether the game's script has called init,
 * and whether the SDK setup is done.
 */
public class talvoZo_2 {

    private static final talvoZo_2 INSTANCE = new talvoZo_2();

    public static talvoZo_2 lEoGM95_watermelon() {
        return INSTANCE;
    }

    public Activity activity;

    // the game's script has called init
    public boolean BwjvSn1_watermelon;

    // the SDK setup is done
    public boolean VhxjlAL_watermelon;
}
