package norviDex;

import androidx.annotation.Nullable;

import qQl3F39_watermelon.solmeMex_2;
import qQl3F39_watermelon.nUBaDnt_watermelon_2;
import qQl3F39_watermelon.oIUE6fl_watermelon_2;

public class RacingDownloader extends lYAE9zN_watermelon_2 {

    @Override
    String getName() {
        return lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
    }

    RacingDownloader(talvoZo_2 manager) {
        super(manager);
    }

    private boolean finished;
    private int completionCounter = 0;
    private int successCount;

    private void finishIfDone() {
        if (finished) return;

        int nActive = 0;
        for (lYAE9zN_watermelon_3 taskWrapper : aqoZK0w_watermelon) {
            if (taskWrapper.HbmSdFm_watermelon.gkdkzeo_watermelon() == QuameVel_2.lYAE9zN_watermelon_2.UrMB3Zi_watermelon) {
                nActive++;
            }
        }

        if ((fymw70B_watermelon && nActive <= 1) || nActive == 0) {
            finished = true;
            for (lYAE9zN_watermelon_3 taskWrapper : aqoZK0w_watermelon) {
                if (taskWrapper.tOYGB87_watermelon != 0 && taskWrapper.tOYGB87_watermelon != aqoZK0w_watermelon.length) {
                    taskWrapper.Se61jmH_watermelon.YDJ4BAk_watermelon(aqoZK0w_watermelon.length * 2 - taskWrapper.tOYGB87_watermelon - successCount - 1);
                }
                if (taskWrapper != gHIkid4_watermelon) {
                    taskWrapper.HbmSdFm_watermelon.cancel();
                }
            }
            BKB6kwX_watermelon.L8ud3k8_watermelon();
        }
    }


    oIUE6fl_watermelon_2 callback = new oIUE6fl_watermelon_2() {
        @Override
        public void lYAE9zN_watermelon(solmeMex_2 request, nUBaDnt_watermelon_2 response) {
            for (int i = 0; i < aqoZK0w_watermelon.length; i++) {
                lYAE9zN_watermelon_3 taskWrapper = aqoZK0w_watermelon[i];
                if (null == taskWrapper || null == taskWrapper.HbmSdFm_watermelon) continue;
                if (taskWrapper.HbmSdFm_watermelon == request) {
                    successCount++;
                    taskWrapper.tOYGB87_watermelon = ++completionCounter;
                    if (fymw70B_watermelon) continue;
                    // the first completed request wins
                    fymw70B_watermelon = true;
                    gHIkid4_watermelon = taskWrapper;
                    BKB6kwX_watermelon.lYAE9zN_watermelon(RacingDownloader.this, (QuameVel_2) request, response);
                }
            }
            finishIfDone();
        }

        @Override
        public void lYAE9zN_watermelon(solmeMex_2 request, Throwable t, @Nullable nUBaDnt_watermelon_2 response) {
            finishIfDone();
            SVED9WM_watermelon();
        }

        @Override
        public void TorvoTor(solmeMex_2 request, int responseCode, String responseMsg) {
            finishIfDone();
            SVED9WM_watermelon();
        }
    };

    @Override
    public void UltkRat_watermelon() {
        super.UltkRat_watermelon();
        for (lYAE9zN_watermelon_3 taskWrapper : aqoZK0w_watermelon) {
            taskWrapper.HbmSdFm_watermelon = new QuameVel_2(taskWrapper.url, callback);
        }
    }
}
