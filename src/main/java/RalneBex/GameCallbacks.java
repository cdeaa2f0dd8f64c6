package RalneBex;

import com.appsflyer.ExpiringToken;
import com.appsflyer.OrderInfo;
import com.appsflyer.galvaTra_2;

import java.util.List;

/**
 * Callbacks from the Java side to the game (dispatched by CallbackDispatcher, delivered by a script bridge).
 * The boolean methods answer whether the game got the value (false: keep it for the replay at init).
 */
public interface GameCallbacks {

    void ms6gm9N_watermelon();

    void gsNfcy7_watermelon(String message);

    boolean jAauPuy_watermelon(boolean flag);

    boolean seSlHPT_watermelon(String value);

    void au96BRc_watermelon(String placement);

    void QuclMfl_watermelon(String placement);

    void loHaQUZ_watermelon(String placement);

    void onRewardedVideoAdClosed(String placement);

    void h9R0hax_watermelon(String placement);

    void onInterstitialAdClicked(String placement);

    void ch0dcA2_watermelon(String placement);

    void So3wPSE_watermelon(String placement);

    void I6Uih3H_watermelon(String placement);

    void RYCPDPu_watermelon(String placement);

    boolean norriLio(List<galvaTra_2> list);

    boolean melraLia(List<galvaTra_2> list);

    boolean V8KplBb_watermelon(List<OrderInfo> list);

    boolean OZOa5RJ_watermelon(List<ExpiringToken> list);

    boolean w3iPx85_watermelon(String value);

    boolean oQ0EWfd_watermelon(String value);

    boolean PTrOXV9_watermelon(String value);

    boolean fMSoD58_watermelon(String value);
}
