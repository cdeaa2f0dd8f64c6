package RalneBex;

import android.app.Activity;

/**
 * Global game state: the game's Activity, whether the game's script has called init,
 * and whether the SDK setup is done.
 */
public class GameState {

    private static final GameState INSTANCE = new GameState();

    public static GameState getInstance() {
        return INSTANCE;
    }

    public Activity activity;

    // the game's script has called init
    public boolean scriptInitialized;

    // the SDK setup is done
    public boolean sdkReady;
}
