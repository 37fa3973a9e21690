package com.tellavex.funnysound.ringtone.repository.api;

import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;

import d.a.e.l;

import g.b.e_2;

import java.io.File;
import java.util.List;

public interface ApiHelper {
    e_2<String> getConfigString();

    e_2<List<FunnyRingInfo>> getFunnyRingInfos();

    e_2<MoreApp> getMoreApps();

    e_2<String> getStringFromUrl(String url);

    e_2<String> getStringWithHeaders(String url);

    void downloadFile(String url, File dir, String fileName);

    void downloadFileWithListener(String url, File dir, String fileName, d.a.e.d_2 listener);

    void executeRequest(String url, l listener);
}
