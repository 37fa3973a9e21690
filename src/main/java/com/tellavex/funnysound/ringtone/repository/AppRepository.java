package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.local.db.RingtoneDataSource;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;

import d.a.e.l;

import g.b.e_2;

import i.d0.d.i_2;

import java.io.File;
import java.util.List;

public final class AppRepository implements RingtoneRepository {
    private final PreferencesHelper preferencesHelper;
    private final ApiHelper apiHelper;
    private final RingtoneDataSource dbHelper;

    public AppRepository(PreferencesHelper preferencesHelper, ApiHelper apiHelper, RingtoneDataSource dbHelper) {
        i_2.e(preferencesHelper, "preferencesHelper");
        i_2.e(apiHelper, "apiHelper");
        i_2.e(dbHelper, "dbHelper");
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
    }

    @Override
    public g.b.i_2<Boolean> delete(Ringtone ringtone) {
        i_2.e(ringtone, "ringtone");
        return this.dbHelper.delete(ringtone);
    }

    @Override
    public g.b.i_2<Ringtone> getById(String id) {
        i_2.e(id, "id");
        return this.dbHelper.getById(id);
    }

    @Override
    public e_2<String> getStringFromUrl(String url) {
        i_2.e(url, "url");
        return this.apiHelper.getStringFromUrl(url);
    }

    @Override
    public e_2<String> getConfigString() {
        return this.apiHelper.getConfigString();
    }

    @Override
    public e_2<MoreApp> getMoreApps() {
        return this.apiHelper.getMoreApps();
    }

    @Override
    public g.b.i_2<List<Ringtone>> getAll() {
        return this.dbHelper.getAll();
    }

    @Override
    public void downloadFile(String url, File dir, String fileName) {
        i_2.e(url, "url");
        i_2.e(dir, "dir");
        i_2.e(fileName, "fileName");
        this.apiHelper.downloadFile(url, dir, fileName);
    }

    @Override
    public void executeRequest(String url, l listener) {
        i_2.e(url, "url");
        i_2.e(listener, "listener");
        this.apiHelper.executeRequest(url, listener);
    }

    @Override
    public g.b.b_2<List<String>> getIds() {
        return this.dbHelper.getIds();
    }

    @Override
    public g.b.i_2<Long> update(Ringtone ringtone) {
        i_2.e(ringtone, "ringtone");
        return this.dbHelper.update(ringtone);
    }

    @Override
    public e_2<List<FunnyRingInfo>> getFunnyRingInfos() {
        return this.apiHelper.getFunnyRingInfos();
    }

    @Override
    public g.b.i_2<Long> save(Ringtone ringtone) {
        i_2.e(ringtone, "ringtone");
        return this.dbHelper.save(ringtone);
    }

    @Override
    public e_2<String> getStringWithHeaders(String url) {
        i_2.e(url, "url");
        return this.apiHelper.getStringWithHeaders(url);
    }

    @Override
    public void downloadFileWithListener(String url, File dir, String fileName, d.a.e.d_2 listener) {
        i_2.e(url, "url");
        i_2.e(dir, "dir");
        i_2.e(fileName, "fileName");
        i_2.e(listener, "listener");
        this.apiHelper.downloadFileWithListener(url, dir, fileName, listener);
    }
}
