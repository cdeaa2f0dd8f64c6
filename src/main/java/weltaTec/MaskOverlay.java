/*
 * Lays a full-cover drawable view over an ad container and later fades it out. A single eagerly
 * created instance holds the current mask view between a show call and the hide call.
 */
package weltaTec;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.game.R;

public class MaskOverlay {

    @SuppressLint("StaticFieldLeak")
    private static MaskOverlay instance;
    private View maskView;

    static {
        instance = new MaskOverlay();
    }

    public static MaskOverlay getInstance() {
        return instance;
    }

    /**
     * Builds a new mask on every call and overwrites the stored reference. The layout params
     * depend on the container type: a FrameLayout gets a centred full-size mask, and a
     * RelativeLayout gets a full-width, content-height mask pinned to the bottom.
     */
    public void show(Activity activity, ViewGroup adsContainer) {
        maskView = createMaskView(activity);
        if (adsContainer instanceof FrameLayout) {
            FrameLayout.LayoutParams maskLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            adsContainer.addView(maskView, maskLayoutParams);
        } else if (adsContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams maskLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            maskLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adsContainer.addView(maskView, maskLayoutParams);
        } else {
            // With no explicit params, the container uses the RelativeLayout params set in
            // createMaskView, adapting them if they are not valid for that container.
            adsContainer.addView(maskView);
        }
    }

    private View createMaskView(Activity activity) {
        RelativeLayout maskLayout = new RelativeLayout(activity);
        maskLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        maskLayout.setBackgroundResource(R.drawable.launcher_mask);
        return maskLayout;
    }

    /**
     * Does nothing unless a mask is attached. Otherwise it fades the alpha to zero over 500 ms and
     * removes the view only when the animation ends.
     */
    public void hide() {
        if (maskView != null && maskView.getParent() != null) {
            maskView.animate().alpha(0f).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The parent is checked again because the view may have been detached while
                    // the fade ran. Clearing the field lets a later hide call skip the animation.
                    if (maskView != null && maskView.getParent() != null) {
                        ((ViewGroup) maskView.getParent()).removeView(maskView);
                    }
                    maskView = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    }
}
