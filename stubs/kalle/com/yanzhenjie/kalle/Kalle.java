/*
 * Stand-in for the Kalle HTTP client, which no registry here serves: only what KalleCustomConfiguration
 * calls. Kalle.get(url).perform(callback) does a real GET on a worker thread and hands the answer to the
 * main thread: onStart, then onResponse (2xx: succeed(), else failed(), the body both ways) or
 * onException, then onEnd.
 */
package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Kalle {

    public static Request get(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        public void perform(Callback<String, String> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            callback.onStart();
            new Thread(() -> {
                Runnable answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String body = in == null ? "" : read(in);
                    connection.disconnect();
                    SimpleResponse<String, String> response = new SimpleResponse<>(code, body);
                    answer = () -> callback.onResponse(response);
                } catch (Exception e) {
                    answer = () -> callback.onException(e);
                }
                Runnable deliver = answer;
                main.post(() -> {
                    deliver.run();
                    callback.onEnd();
                });
            }).start();
        }

        private static String read(InputStream in) throws java.io.IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        }
    }
}
