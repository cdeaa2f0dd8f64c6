/*
 * Static helpers for one-off HTTP GET and POST requests over OkHttp. Each method builds a new
 * OkHttpClient. get and post block the calling thread and return the body text, or null on any
 * caught error. getAsync and postAsync enqueue the request and leave the outcome to the caller's
 * Callback.
 */
package talviVel;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Request;
import okhttp3.MediaType;

import java.io.IOException;

/**
 * 一个方便使用的http请求工具
 *
 */
public class HttpHelper {

    public static String get(String url) {
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();

        String result = null;
        // try-with-resources closes the response. Any exception, including a missing body, is
        // printed and yields null. HTTP error statuses are not checked here, so their bodies are
        // returned as text.
        try (Response response = httpClient.newCall(request).execute()) {
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void getAsync(String url, Callback callback) {
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        httpClient.newCall(request).enqueue(callback);
    }

    public static String post(String url, String data) {
        OkHttpClient httpClient = new OkHttpClient();

        RequestBody body = RequestBody.create(MediaType.parse(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "")), data);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        String result = null;
        try (Response response = httpClient.newCall(request).execute()) {
            // A non-2xx status is turned into an IOException and caught below. post therefore
            // returns null for both transport errors and error statuses.
            if (!response.isSuccessful()) {
                throw new IOException(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "") + response);
            }
            result = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void postAsync(String url, Callback callback) {
        OkHttpClient httpClient = new OkHttpClient();

        lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        MediaType.parse(lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, ""));
        // The request is sent with an empty form body. The response or failure reaches only the
        // given callback.
        FormBody body = new FormBody.Builder().build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        try {
            httpClient.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
