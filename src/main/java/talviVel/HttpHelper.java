package talviVel;

import OZOa5RJ_watermelon.Buwk7w1_watermelon_2;
import OZOa5RJ_watermelon.BribeMex_2;
import OZOa5RJ_watermelon.agC8eRL_watermelon_2;
import OZOa5RJ_watermelon.talviVel_2;
import OZOa5RJ_watermelon.nUBaDnt_watermelon_2;
import OZOa5RJ_watermelon.p09qHSS_watermelon_2;
import OZOa5RJ_watermelon.pRuqtbc_watermelon_2;

import java.io.IOException;

/**
 * 一个方便使用的http请求工具
 *
 */
public class HttpHelper {

    public static String get(String url) {
        BribeMex_2 httpClient = new BribeMex_2();
        p09qHSS_watermelon_2 request = new p09qHSS_watermelon_2.lYAE9zN_watermelon_2()
                .cuXQ2mQ_watermelon(url)
                .QO9t9rt_watermelon();

        String result = null;
        try (nUBaDnt_watermelon_2 response = httpClient.MelvaVan(request).BCsVMjw_watermelon()) {
            result = response.W8eZUdb_watermelon().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void getAsync(String url, agC8eRL_watermelon_2 callback) {
        BribeMex_2 httpClient = new BribeMex_2();
        p09qHSS_watermelon_2 request = new p09qHSS_watermelon_2.lYAE9zN_watermelon_2()
                .cuXQ2mQ_watermelon(url)
                .QO9t9rt_watermelon();
        httpClient.MelvaVan(request).lYAE9zN_watermelon(callback);
    }

    public static String post(String url, String data) {
        BribeMex_2 httpClient = new BribeMex_2();

        talviVel_2 body = talviVel_2.lYAE9zN_watermelon(pRuqtbc_watermelon_2.briviVel(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "")), data);
        p09qHSS_watermelon_2 request = new p09qHSS_watermelon_2.lYAE9zN_watermelon_2()
                .cuXQ2mQ_watermelon(url)
                .MelvaVan(body)
                .QO9t9rt_watermelon();

        String result = null;
        try {
            nUBaDnt_watermelon_2 response = httpClient.MelvaVan(request).BCsVMjw_watermelon();
            if (!response.isSuccessful()) {
                throw new IOException(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "") + response);
            }
            result = response.W8eZUdb_watermelon().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void postAsync(String url, agC8eRL_watermelon_2 callback) {
        BribeMex_2 httpClient = new BribeMex_2();

        lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, "");
        pRuqtbc_watermelon_2.briviVel(lYAE9zN_watermelon.lYAE9zN_watermelon_2.TorvoTor(new byte[]{}, ""));
        Buwk7w1_watermelon_2 body = new Buwk7w1_watermelon_2.lYAE9zN_watermelon_2().ECsbWI9_watermelon();
        p09qHSS_watermelon_2 request = new p09qHSS_watermelon_2.lYAE9zN_watermelon_2()
                .cuXQ2mQ_watermelon(url)
                .MelvaVan(body)
                .QO9t9rt_watermelon();

        try {
            httpClient.MelvaVan(request).lYAE9zN_watermelon(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
