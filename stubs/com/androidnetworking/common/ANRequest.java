// Stand-in for Fast Android Networking's ANRequest (com.amitshekhar.android:android-networking, not served here).
// Requests go to OkHttp: the asynchronous calls run on OkHttp's dispatcher threads and answer their listener on
// the main thread; a download writes the body to dirPath/fileName.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Only GET requests answered with the OkHttp response and its body string, and file downloads, can
 * be built in this stub, while the library's ANRequest also builds POST, multipart and other
 * requests and has further response types such as getAsString and getAsJSONObject.
 */
public class ANRequest {
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private final String url;
    private final Map<String, String> headers;
    private final OkHttpClient okHttpClient;
    private final CacheControl cacheControl;
    private final Object tag;
    private final String dirPath;
    private final String fileName;

    protected ANRequest(GetRequestBuilder<?> builder) {
        this.url = builder.url;
        this.headers = builder.headers;
        this.okHttpClient = builder.okHttpClient;
        this.cacheControl = builder.cacheControl;
        // A GET request carries no tag in this stub, because this builder has no setTag, unlike
        // the library's GET builder, which takes both a tag and a priority.
        this.tag = null;
        this.dirPath = null;
        this.fileName = null;
    }

    protected ANRequest(DownloadBuilder<?> builder) {
        this.url = builder.url;
        this.headers = builder.headers;
        this.okHttpClient = builder.okHttpClient;
        this.cacheControl = null;
        this.tag = builder.tag;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public void getAsOkHttpResponseAndString(OkHttpResponseAndStringRequestListener listener) {
        enqueue(listener::onError, response -> {
            String body = readBody(response);
            onMainThread(() -> listener.onResponse(response, body));
        });
    }

    public void startDownload(DownloadListener listener) {
        enqueue(listener::onError, response -> {
            if (!response.isSuccessful()) {
                throw new ANError(response);
            }
            File dir = new File(dirPath);
            dir.mkdirs();
            File file = new File(dir, fileName);
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            onMainThread(listener::onDownloadComplete);
        });
    }

    /** The OkHttp call for this request; a URL or header OkHttp cannot use is an ANError. */
    protected final Call newCall() throws ANError {
        Request.Builder request = new Request.Builder().tag(tag);
        try {
            request.url(url).headers(Headers.of(headers));
        } catch (IllegalArgumentException e) {
            throw new ANError(e);
        }
        if (cacheControl != null) {
            request.cacheControl(cacheControl);
        }
        return (okHttpClient != null ? okHttpClient : DEFAULT_CLIENT).newCall(request.build());
    }

    /** The body as a string; a non-2xx answer is an ANError. */
    protected static String readBody(Response response) throws IOException, ANError {
        String body = response.body() != null ? response.body().string() : "";
        if (!response.isSuccessful()) {
            throw new ANError(response);
        }
        return body;
    }

    private interface ResponseHandler {
        void handle(Response response) throws IOException, ANError;
    }

    private interface ErrorHandler {
        void onError(ANError error);
    }

    private void enqueue(ErrorHandler errorHandler, ResponseHandler responseHandler) {
        Call call;
        try {
            call = newCall();
        } catch (ANError e) {
            onMainThread(() -> errorHandler.onError(e));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMainThread(() -> errorHandler.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response closing = response) {
                    responseHandler.handle(closing);
                } catch (ANError e) {
                    onMainThread(() -> errorHandler.onError(e));
                } catch (IOException | RuntimeException e) {
                    onMainThread(() -> errorHandler.onError(new ANError(e)));
                }
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder<T>> {
        private final String url;
        private final Map<String, String> headers = new HashMap<>();
        private OkHttpClient okHttpClient;
        private CacheControl cacheControl;

        protected GetRequestBuilder(String url) {
            this.url = url;
        }

        public T addHeaders(Map<String, String> headerMap) {
            headers.putAll(headerMap);
            return self();
        }

        public T getResponseOnlyFromNetwork() {
            cacheControl = CacheControl.FORCE_NETWORK;
            return self();
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return self();
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }
    }

    public static class DownloadBuilder<T extends DownloadBuilder<T>> {
        private final String url;
        private final String dirPath;
        private final String fileName;
        private final Map<String, String> headers = new HashMap<>();
        private OkHttpClient okHttpClient;
        private Object tag;

        protected DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public T addHeaders(Map<String, String> headerMap) {
            headers.putAll(headerMap);
            return self();
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return self();
        }

        // Every request starts at once on its own call, so there is no queue for the priority to order.
        public T setPriority(Priority priority) {
            return self();
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }
    }
}
