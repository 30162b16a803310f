/*
 * Runs an asynchronous GET with Kalle and reduces the outcome to a two-method callback. A
 * succeeded response passes its success body to onSuccess. A failed response passes its failure
 * body to onFailed, and a thrown exception passes its text there too. Start, cancel and end events
 * do nothing, so a cancelled request reaches neither method. A null callback discards the result.
 */
package qqh.zhl.idiom.https;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

public class KalleCustomConfiguration {

    //getKalle调用kalle的通用service接口回调实现
    public static void getKalle(String url, ObjectCallback objectCallback) {
        Kalle.get(url)
                .perform(new Callback<String, String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            if (objectCallback != null) {
                                objectCallback.onSuccess(response.succeed());
                            }
                        } else {
                            String failStr = response.failed();
                            if (objectCallback != null) {
                                objectCallback.onFailed(failStr);
                            }
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        if (objectCallback != null) {
                            // toString gives the exception class name followed by its message, so
                            // callers receive that text and not the exception itself.
                            objectCallback.onFailed(e.toString());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * onFailed receives either a failure body or an exception description, and callers cannot tell
     * which one it is.
     */
    public interface ObjectCallback {
        void onSuccess(String str);

        void onFailed(String str);
    }
}
