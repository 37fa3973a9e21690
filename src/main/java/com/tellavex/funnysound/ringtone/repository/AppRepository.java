/*
 * Single repository front for the app: each call goes unchanged to one of two collaborators.
 * Database operations (save, update, delete, getById, getAll, getIds) go to the
 * RingtoneDataSource, and network operations (config, more apps, ring infos, raw strings,
 * downloads, raw requests) go to the ApiHelper. The reactive types returned come straight from
 * those collaborators, so their threading, caching and error behaviour are set there. Null
 * arguments are rejected by Kotlin's Intrinsics checks before delegation, so a null fails at once
 * in the caller's thread and not later inside a stream.
 */
package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.local.db.RingtoneDataSource;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.OkHttpResponseAndStringRequestListener;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;
import io.reactivex.Maybe;
import io.reactivex.Single;

public final class AppRepository implements RingtoneRepository {
    private final PreferencesHelper preferencesHelper;
    private final ApiHelper apiHelper;
    private final RingtoneDataSource dbHelper;

    /**
     * All three collaborators must be non-null; a null throws during construction, naming the
     * parameter, before any field is assigned.
     */
    public AppRepository(PreferencesHelper preferencesHelper, ApiHelper apiHelper, RingtoneDataSource dbHelper) {
        Intrinsics.checkNotNullParameter(preferencesHelper, "preferencesHelper");
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
    }

    @Override
    public Single<Boolean> delete(Ringtone ringtone) {
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        return this.dbHelper.delete(ringtone);
    }

    @Override
    public Single<Ringtone> getById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return this.dbHelper.getById(id);
    }

    @Override
    public Observable<String> getStringFromUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return this.apiHelper.getStringFromUrl(url);
    }

    @Override
    public Observable<String> getConfigString() {
        return this.apiHelper.getConfigString();
    }

    @Override
    public Observable<MoreApp> getMoreApps() {
        return this.apiHelper.getMoreApps();
    }

    @Override
    public Single<List<Ringtone>> getAll() {
        return this.dbHelper.getAll();
    }

    /**
     * Returns void, so the caller learns nothing about success or failure; use
     * downloadFileWithListener when completion or errors matter.
     */
    @Override
    public void downloadFile(String url, File dir, String fileName) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.apiHelper.downloadFile(url, dir, fileName);
    }

    @Override
    public void executeRequest(String url, OkHttpResponseAndStringRequestListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.apiHelper.executeRequest(url, listener);
    }

    @Override
    public Maybe<List<String>> getIds() {
        return this.dbHelper.getIds();
    }

    /**
     * update and save both emit a Long from the data source, whose meaning is decided there.
     */
    @Override
    public Single<Long> update(Ringtone ringtone) {
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        return this.dbHelper.update(ringtone);
    }

    @Override
    public Observable<List<FunnyRingInfo>> getFunnyRingInfos() {
        return this.apiHelper.getFunnyRingInfos();
    }

    @Override
    public Single<Long> save(Ringtone ringtone) {
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        return this.dbHelper.save(ringtone);
    }

    @Override
    public Observable<String> getStringWithHeaders(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return this.apiHelper.getStringWithHeaders(url);
    }

    /**
     * Unlike downloadFile, the caller's listener receives the completion or error callbacks of the
     * download.
     */
    @Override
    public void downloadFileWithListener(String url, File dir, String fileName, DownloadListener listener) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.apiHelper.downloadFileWithListener(url, dir, fileName, listener);
    }
}
