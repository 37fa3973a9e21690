// Stand-in for Fast Android Networking's Rx2ANRequest (com.amitshekhar.android:rx2-android-networking, not served
// here): cold RxJava 2 Observables over an OkHttp call. The call runs on the subscribing thread when subscribed,
// emits the body (as a String, or parsed by Gson) once and completes, or errors with an ANError.
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.function.Function;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Response;

public class Rx2ANRequest extends ANRequest {
    private static final Gson GSON = new Gson();

    Rx2ANRequest(GetRequestBuilder builder) {
        super(builder);
    }

    Rx2ANRequest(DownloadBuilder builder) {
        super(builder);
    }

    public Observable<String> getStringObservable() {
        return observable(body -> body);
    }

    public <T> Observable<T> getObjectObservable(Class<T> objectClass) {
        return observable(body -> GSON.fromJson(body, objectClass));
    }

    public <T> Observable<List<T>> getObjectListObservable(Class<T> objectClass) {
        Type listType = TypeToken.getParameterized(List.class, objectClass).getType();
        return observable(body -> GSON.<List<T>>fromJson(body, listType));
    }

    private <T> Observable<T> observable(Function<String, T> parser) {
        return Observable.create(emitter -> {
            try {
                Call call = newCall();
                emitter.setCancellable(call::cancel);
                String body;
                try (Response response = call.execute()) {
                    body = readBody(response);
                }
                T value;
                try {
                    value = parser.apply(body);
                } catch (JsonParseException e) {
                    throw new ANError(e);
                }
                if (value == null) {
                    throw new ANError(new JsonParseException("no JSON value in the response body"));
                }
                emitter.onNext(value);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.tryOnError(new ANError(e));
            } catch (ANError e) {
                emitter.tryOnError(e);
            }
        });
    }

    public static class GetRequestBuilder extends ANRequest.GetRequestBuilder<GetRequestBuilder> {

        GetRequestBuilder(String url) {
            super(url);
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }

    public static class DownloadBuilder extends ANRequest.DownloadBuilder<DownloadBuilder> {

        DownloadBuilder(String url, String dirPath, String fileName) {
            super(url, dirPath, fileName);
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
