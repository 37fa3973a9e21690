/*
 * Implements the network contract on the Rx2 variant of the Fast Android Networking library, with
 * each method building one GET or download request. getMoreApps, getStringWithHeaders and
 * downloadFileWithListener add the application's headers and an OkHttp client carrying
 * FallbackInterceptor. downloadFile adds only the headers, and the remaining requests are plain.
 * downloadFile stages its file under a tmp_ prefix and relies on CacheImageDownloadListener to
 * rename it. Returned observables run their request when subscribed, and the library parses
 * MoreApp and FunnyRingInfo responses.
 */
package com.tellavex.funnysound.ringtone.repository.api;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.net.fallback.FallbackInterceptor;
import com.tellavex.funnysound.ringtone.model.URLBuilder;
import com.tellavex.funnysound.ringtone.util.Logger;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.rx2androidnetworking.Rx2ANRequest;
import com.rx2androidnetworking.Rx2AndroidNetworking;
import io.reactivex.Observable;

public final class AppApiHelper implements ApiHelper {
    /**
     * The header object is only checked for null and is not kept.
     */
    public AppApiHelper(ApiHeader apiHeader) {
        Intrinsics.checkNotNullParameter(apiHeader, "apiHeader");
    }

    /**
     * Builds a new client on each call with FallbackInterceptor added; requests that do not call
     * this use the library's default client.
     */
    private final OkHttpClient createHttpClient() {
        return new OkHttpClient().newBuilder().addInterceptor(new FallbackInterceptor()).build();
    }

    @Override
    public Observable<String> getStringFromUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Logger.INSTANCE.info("sendGetInputStream " + url);
        Rx2ANRequest request = Rx2AndroidNetworking.get(url).build();
        Intrinsics.checkNotNullExpressionValue(request, "Rx2AndroidNetworking.get(url)\n\t\t\t.build()");
        Observable<String> observable = request.getStringObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2AndroidNetworking.get\u2026ld()\n\t\t\t.stringObservable");
        return observable;
    }

    @Override
    public Observable<String> getConfigString() {
        URLBuilder.Companion companion = URLBuilder.Companion;
        // The language of the default locale is appended as a query value, e.g. an English locale
        // gives defaultStorage + "?lang=en".
        String url = companion.getDefaultStorage() + "?lang=";
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        Rx2ANRequest request = Rx2AndroidNetworking.get(url + locale.getLanguage()).build();
        Intrinsics.checkNotNullExpressionValue(request, "Rx2AndroidNetworking.get(url)\n\t\t\t\t.build()");
        Observable<String> observable = request.getStringObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2AndroidNetworking.get\u2026d()\n\t\t\t\t.stringObservable");
        return observable;
    }

    @Override
    public Observable<MoreApp> getMoreApps() {
        String url = URLBuilder.Companion.getInstance().patternUrl().getLabel();
        Logger.INSTANCE.info("sendGetInputStream " + url);
        ANRequest.GetRequestBuilder getRequestBuilder = Rx2AndroidNetworking.get(url);
        getRequestBuilder.setOkHttpClient(createHttpClient());
        // The variable is typed as the base builder, so casting back to
        // Rx2ANRequest.GetRequestBuilder is what makes build() yield an Rx2ANRequest with
        // observable methods; every cast refers to the same builder object.
        ANRequest.GetRequestBuilder getRequestWithHeaderBuilder = (Rx2ANRequest.GetRequestBuilder) getRequestBuilder;
        // Headers are read from the application instance at call time, so they reflect its state
        // when the request is built.
        getRequestWithHeaderBuilder.addHeaders(MainApplication.Companion.getInstance().buildHeaders());
        // The library parses the body into a single MoreApp, and HTTP or parse failures reach
        // subscribers as onError.
        Observable observable = ((Rx2ANRequest.GetRequestBuilder) getRequestWithHeaderBuilder).build().getObjectObservable(MoreApp.class);
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2AndroidNetworking.get\u2026able(MoreApp::class.java)");
        return observable;
    }

    @Override
    public void downloadFile(String url, File dir, String fileName) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Writes to tmp_ + fileName in dir, e.g. "beep.mp3" downloads as dir/tmp_beep.mp3, so a
        // partial file never holds the final name until the listener renames it.
        ANRequest.DownloadBuilder requestBuilder = Rx2AndroidNetworking.download(url, dir.getAbsolutePath(), "tmp_" + fileName);
        requestBuilder.addHeaders(MainApplication.Companion.getInstance().buildHeaders());
        ANRequest.DownloadBuilder requestBuilderWithHeader = (Rx2ANRequest.DownloadBuilder) requestBuilder;
        // The tag "Download_" + fileName identifies the request within the library, so it can be
        // cancelled by tag; downloadFileWithListener uses the same scheme, so both share a tag for
        // the same name.
        requestBuilderWithHeader.setTag("Download_" + fileName);
        ANRequest.DownloadBuilder requestWithPriority = (Rx2ANRequest.DownloadBuilder) requestBuilderWithHeader;
        // Priority is set on the same builder before build and start; starting returns at once,
        // and completion is handled by CacheImageDownloadListener, not by the caller.
        requestWithPriority.setPriority(Priority.HIGH);
        ((Rx2ANRequest.DownloadBuilder) requestWithPriority).build().startDownload(new CacheImageDownloadListener(dir, fileName));
    }

    @Override
    public void executeRequest(String url, OkHttpResponseAndStringRequestListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Uses the default client and adds no headers; the listener receives both the OkHttp
        // response and the body text.
        Rx2AndroidNetworking.get(url).build().getAsOkHttpResponseAndString(listener);
    }

    @Override
    public Observable<List<FunnyRingInfo>> getFunnyRingInfos() {
        String url = URLBuilder.Companion.getInstance().countryUrl().getLabel();
        Logger.INSTANCE.info("getFunnyRingInfo " + url);
        ANRequest.GetRequestBuilder getRequestBuilder = Rx2AndroidNetworking.get(url);
        Intrinsics.checkNotNullExpressionValue(getRequestBuilder, "Rx2AndroidNetworking.get(url)");
        // Skips the HTTP cache so the list always comes from the server; the response is parsed as
        // a JSON array of FunnyRingInfo.
        getRequestBuilder.getResponseOnlyFromNetwork();
        Observable observable = ((Rx2ANRequest.GetRequestBuilder) getRequestBuilder).build().getObjectListObservable(FunnyRingInfo.class);
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2AndroidNetworking.get\u2026unnyRingInfo::class.java)");
        return observable;
    }

    @Override
    public Observable<String> getStringWithHeaders(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The same GET as getStringFromUrl, but with the application headers and the fallback
        // client.
        ANRequest.GetRequestBuilder requestBuilder = Rx2AndroidNetworking.get(url);
        requestBuilder.setOkHttpClient(createHttpClient());
        ANRequest.GetRequestBuilder requestWithHeaderBuilder = (Rx2ANRequest.GetRequestBuilder) requestBuilder;
        requestWithHeaderBuilder.addHeaders(MainApplication.Companion.getInstance().buildHeaders());
        Rx2ANRequest request = ((Rx2ANRequest.GetRequestBuilder) requestWithHeaderBuilder).build();
        Intrinsics.checkNotNullExpressionValue(request, "Rx2AndroidNetworking.get\u2026getHeader())\n\t\t\t\t.build()");
        Observable<String> observable = request.getStringObservable();
        Intrinsics.checkNotNullExpressionValue(observable, "Rx2AndroidNetworking.get\u2026d()\n\t\t\t\t.stringObservable");
        return observable;
    }

    @Override
    public void downloadFileWithListener(String url, File dir, String fileName, DownloadListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Writes straight to fileName with no tmp_ staging, so during the transfer the final name
        // holds a partial file, and the caller's listener decides what to do on error.
        ANRequest.DownloadBuilder requestBuilder = Rx2AndroidNetworking.download(url, dir.getAbsolutePath(), fileName);
        requestBuilder.addHeaders(MainApplication.Companion.getInstance().buildHeaders());
        ANRequest.DownloadBuilder requestBuilderWithHeader = (Rx2ANRequest.DownloadBuilder) requestBuilder;
        requestBuilderWithHeader.setOkHttpClient(createHttpClient());
        ANRequest.DownloadBuilder requestBuilderWithClient = (Rx2ANRequest.DownloadBuilder) requestBuilderWithHeader;
        requestBuilderWithClient.setTag("Download_" + fileName);
        ANRequest.DownloadBuilder requestWithPriotiry = (Rx2ANRequest.DownloadBuilder) requestBuilderWithClient;
        requestWithPriotiry.setPriority(Priority.HIGH);
        ((Rx2ANRequest.DownloadBuilder) requestWithPriotiry).build().startDownload(listener);
    }
}
