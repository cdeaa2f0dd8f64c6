package com.android.game;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

import MelvaVan.AdConfig;
import MelvaVan.AdManager;
import MelvaVan.BannerManager;
import MelvaVan.InterstitialAdManager;
import MelvaVan.RewardedVideoManager;
import briviVel.Cocos2dxScriptBridge;
import com.appsflyer.AppLovinHelper;
import melleVio.WebSocketConnector;
import talvoZo.GlobalState;
import weltaTec.MaskOverlay;
import zalvaVan.BillingManager;
import zalvaVan.DataManager;

/**
 * The app's start: creates the SDK's parts and sets them going, then waits for the game's
 * script to call RalneBex.MelvaVan_2.init(clientId).
 */
public class MainActivity extends Cocos2dxActivity {

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);

        // context holders, analytics and AppLovin's keys (init also runs MainContext.init and Analytics.init)
        AppLovinHelper.init(getApplication(), AdConfig.maxUnitIdReward, AdConfig.maxUnitIdInterstitial, AdConfig.maxUnitIdBanner, null, null);
        GlobalState.init(getApplication());

        // the game's side: its Activity and the script bridge the callbacks go through
        RalneBex.GameState.getInstance().activity = this;
        RalneBex.CallbackDispatcher.getInstance().setCallbacks(new Cocos2dxScriptBridge());
        MaskOverlay.getInstance().show(this, container);

        // ads
        RewardedVideoManager.getInstance().setAdUnitId(AdConfig.maxUnitIdReward);
        InterstitialAdManager.getInstance().setAdUnitId(AdConfig.maxUnitIdInterstitial);
        BannerManager.getInstance().setAdUnitId(AdConfig.maxUnitIdBanner);
        AdManager.getInstance().init(this, container);

        // billing, orders and the server connection
        BillingManager.getInstance().init();
        BillingManager.getInstance().register(this);
        DataManager.getInstance().init();
        dorviFen.LoginReplyHandler.getInstance().init();
        WebSocketConnector.getInstance().init();
        WebSocketConnector.getInstance().connect();

        RalneBex.GameState.getInstance().sdkReady = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BillingManager.getInstance().onResume(this);
        AppLovinHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        BillingManager.getInstance().onPause(this);
        AppLovinHelper.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        galvaTra.agC8eRL_watermelon_2.destroy();
        super.onDestroy();
    }
}
