package norviDex;

import android.os.Handler;
import android.os.Looper;

import qQl3F39_watermelon.solmeMex_2;
import qQl3F39_watermelon.nUBaDnt_watermelon_2;
import qQl3F39_watermelon.oIUE6fl_watermelon_2;

public class StaggeredDownloader extends lYAE9zN_watermelon_2 {

    StaggeredDownloader(talvoZo_2 manager) {
        super(manager);
    }

    @Override
    String getName() {
        return lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
    }

    @Override
    public void UltkRat_watermelon() {
        super.UltkRat_watermelon();
        mRunnable.run();
    }

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private int currentIndex = 0;
    oIUE6fl_watermelon_2 callback = new oIUE6fl_watermelon_2() {
        @Override
        public void lYAE9zN_watermelon(solmeMex_2 request, nUBaDnt_watermelon_2 response) {
            if (fymw70B_watermelon) return;
            fymw70B_watermelon = true;
            mHandler.removeCallbacks(mRunnable);

            // keep the first successful request, cancel all the others
            for (int i = 0; i < aqoZK0w_watermelon.length; i++) {
                lYAE9zN_watermelon_3 taskWrapper = aqoZK0w_watermelon[i];
                if (null == taskWrapper || null == taskWrapper.HbmSdFm_watermelon) continue;
                if (taskWrapper.HbmSdFm_watermelon == request) {
                    gHIkid4_watermelon = taskWrapper;
                    if (taskWrapper.tYJ53ag_watermelon != 0) {
                        taskWrapper.Se61jmH_watermelon.YDJ4BAk_watermelon(taskWrapper.tYJ53ag_watermelon * 3 - 1);
                    }
                } else {
                    taskWrapper.HbmSdFm_watermelon.cancel();
                    aqoZK0w_watermelon[i] = null;
                }
            }

            BKB6kwX_watermelon.L8ud3k8_watermelon();
            BKB6kwX_watermelon.lYAE9zN_watermelon(StaggeredDownloader.this, (QuameVel_2) request, response);
        }

        @Override
        public void lYAE9zN_watermelon(solmeMex_2 request, Throwable e, nUBaDnt_watermelon_2 response) {
            SVED9WM_watermelon();
        }

        @Override
        public void TorvoTor(solmeMex_2 request, int responseCode, String responseMsg) {
            SVED9WM_watermelon();
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (currentIndex > aqoZK0w_watermelon.length - 1) return;
            lYAE9zN_watermelon_3 taskWrapper = aqoZK0w_watermelon[currentIndex];
            taskWrapper.tYJ53ag_watermelon = currentIndex;
            taskWrapper.HbmSdFm_watermelon = new QuameVel_2(taskWrapper.url, callback);
            if (currentIndex >= aqoZK0w_watermelon.length - 1) return;
            currentIndex++;
            //run next
            mHandler.postDelayed(mRunnable, (currentIndex + 1) * 1000);
        }
    };

}
