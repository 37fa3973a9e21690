/*
 * Network contract for the repository. String endpoints and parsed models come back as RxJava
 * Observables. The two downloads and executeRequest return nothing and report only through
 * listeners, and downloadFile takes no listener at all, so it reports nothing to its caller.
 */
package com.tellavex.funnysound.ringtone.repository.api;

import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface ApiHelper {
    Observable<String> getConfigString();

    Observable<List<FunnyRingInfo>> getFunnyRingInfos();

    Observable<MoreApp> getMoreApps();

    Observable<String> getStringFromUrl(String url);

    Observable<String> getStringWithHeaders(String url);

    void downloadFile(String url, File dir, String fileName);

    void downloadFileWithListener(String url, File dir, String fileName, DownloadListener listener);

    void executeRequest(String url, OkHttpResponseAndStringRequestListener listener);
}
