package com.tellavex.funnysound.ringtone.repository.api;

import com.tellavex.funnysound.ringtone.app.MainApplication;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.net.fallback.FallbackInterceptor;
import com.tellavex.funnysound.ringtone.model.URLBuilder;
import com.tellavex.funnysound.ringtone.util.Logger;

import d.a.e.l;

import i.d0.d.i_2;

import java.io.File;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

public final class AppApiHelper implements ApiHelper {
    public AppApiHelper(ApiHeader apiHeader) {
        i_2.e(apiHeader, "apiHeader");
    }

    private final OkHttpClient createHttpClient() {
        return new OkHttpClient().newBuilder().addInterceptor(new FallbackInterceptor()).build();
    }

    @Override
    public g.b.e_2<String> getStringFromUrl(String url) {
        i_2.e(url, "url");
        Logger.INSTANCE.info("sendGetInputStream " + url);
        d.d.a request = d.d.b_2.b(url).t();
        i_2.d(request, "Rx2AndroidNetworking.get(url)\n\t\t\t.build()");
        g.b.e_2<String> observable = request.U();
        i_2.d(observable, "Rx2AndroidNetworking.get\u2026ld()\n\t\t\t.stringObservable");
        return observable;
    }

    @Override
    public g.b.e_2<String> getConfigString() {
        URLBuilder.Companion companion = URLBuilder.companion;
        String url = companion.getDefaultStorage() + "?lang=";
        Locale locale = Locale.getDefault();
        i_2.d(locale, "Locale.getDefault()");
        d.d.a request = d.d.b_2.b(url + locale.getLanguage()).t();
        i_2.d(request, "Rx2AndroidNetworking.get(url)\n\t\t\t\t.build()");
        g.b.e_2<String> observable = request.U();
        i_2.d(observable, "Rx2AndroidNetworking.get\u2026d()\n\t\t\t\t.stringObservable");
        return observable;
    }

    @Override
    public g.b.e_2<MoreApp> getMoreApps() {
        String url = URLBuilder.companion.getStorageFormat().patternUrl().getUrl();
        Logger.INSTANCE.info("sendGetInputStream " + url);
        d.a.a.a.k_2 getRequestBuilder = d.d.b_2.b(url);
        getRequestBuilder.s(createHttpClient());
        d.a.a.a.k_2 getRequestWithHeaderBuilder = (d.d.a.b_2) getRequestBuilder;
        getRequestWithHeaderBuilder.q(MainApplication.Companion.getInstance().buildHeaders());
        g.b.e_2 observable = ((d.d.a.b_2) getRequestWithHeaderBuilder).t().T(MoreApp.class);
        i_2.d(observable, "Rx2AndroidNetworking.get\u2026able(MoreApp::class.java)");
        return observable;
    }

    @Override
    public void downloadFile(String url, File dir, String fileName) {
        i_2.e(url, "url");
        i_2.e(dir, "dir");
        i_2.e(fileName, "fileName");
        d.a.a.a.j_2 requestBuilder = d.d.b_2.a(url, dir.getAbsolutePath(), "tmp_" + fileName);
        requestBuilder.o(MainApplication.Companion.getInstance().buildHeaders());
        d.a.a.a.j_2 requestBuilderWithHeader = (d.d.a.a_2) requestBuilder;
        requestBuilderWithHeader.r("Download_" + fileName);
        d.a.a.a.j_2 requestWithPriority = (d.d.a.a_2) requestBuilderWithHeader;
        requestWithPriority.q(d.a.a.e_2.HIGH);
        ((d.d.a.a_2) requestWithPriority).s().Q(new CacheImageDownloadListener(dir, fileName));
    }

    @Override
    public void executeRequest(String url, l listener) {
        i_2.e(url, "url");
        i_2.e(listener, "listener");
        d.d.b_2.b(url).t().p(listener);
    }

    @Override
    public g.b.e_2<List<FunnyRingInfo>> getFunnyRingInfos() {
        String url = URLBuilder.companion.getStorageFormat().countryUrl().getUrl();
        Logger.INSTANCE.info("getFunnyRingInfo " + url);
        d.a.a.a.k_2 getRequestBuilder = d.d.b_2.b(url);
        i_2.d(getRequestBuilder, "Rx2AndroidNetworking.get(url)");
        getRequestBuilder.r();
        g.b.e_2 observable = ((d.d.a.b_2) getRequestBuilder).t().S(FunnyRingInfo.class);
        i_2.d(observable, "Rx2AndroidNetworking.get\u2026unnyRingInfo::class.java)");
        return observable;
    }

    @Override
    public g.b.e_2<String> getStringWithHeaders(String url) {
        i_2.e(url, "url");
        d.a.a.a.k_2 requestBuilder = d.d.b_2.b(url);
        requestBuilder.s(createHttpClient());
        d.a.a.a.k_2 requestWithHeaderBuilder = (d.d.a.b_2) requestBuilder;
        requestWithHeaderBuilder.q(MainApplication.Companion.getInstance().buildHeaders());
        d.d.a request = ((d.d.a.b_2) requestWithHeaderBuilder).t();
        i_2.d(request, "Rx2AndroidNetworking.get\u2026getHeader())\n\t\t\t\t.build()");
        g.b.e_2<String> observable = request.U();
        i_2.d(observable, "Rx2AndroidNetworking.get\u2026d()\n\t\t\t\t.stringObservable");
        return observable;
    }

    @Override
    public void downloadFileWithListener(String url, File dir, String fileName, d.a.e.d_2 listener) {
        i_2.e(url, "url");
        i_2.e(dir, "dir");
        i_2.e(fileName, "fileName");
        i_2.e(listener, "listener");
        d.a.a.a.j_2 requestBuilder = d.d.b_2.a(url, dir.getAbsolutePath(), fileName);
        requestBuilder.o(MainApplication.Companion.getInstance().buildHeaders());
        d.a.a.a.j_2 requestBuilderWithHeader = (d.d.a.a_2) requestBuilder;
        requestBuilderWithHeader.p(createHttpClient());
        d.a.a.a.j_2 requestBuilderWithClient = (d.d.a.a_2) requestBuilderWithHeader;
        requestBuilderWithClient.r("Download_" + fileName);
        d.a.a.a.j_2 requestWithPriotiry = (d.d.a.a_2) requestBuilderWithClient;
        requestWithPriotiry.q(d.a.a.e_2.HIGH);
        ((d.d.a.a_2) requestWithPriotiry).s().Q(listener);
    }
}
