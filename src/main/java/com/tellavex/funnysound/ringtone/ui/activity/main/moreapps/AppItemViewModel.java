/*
 * View model for one promoted app row. It copies the app's name and image address into observable
 * fields for data binding and keeps the store address. openUrl opens that address in the store and
 * can also broadcast an event on the default EventBus so a listener can close the current
 * activity.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main.moreapps;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.event.CloseActivityEvent;
import com.tellavex.funnysound.ringtone.util.AppConfig;

import org.greenrobot.eventbus.EventBus;

public final class AppItemViewModel {

    private final ObservableField<String> imageUrl;
    private final String url;
    private final ObservableField<String> name;
    private final Context context;

    public final ObservableField<String> getImageUrl() {
        return this.imageUrl;
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final void openUrl(boolean closeActivity) {

        // With a null context the store link is skipped, but the close event below can still be
        // posted.
        if (this.context != null) {

            AppConfig.Companion.openStoreLink(this.context, url);

        }

        // The close event is posted after the store link is opened, so the screen closes only once
        // the link has been launched.
        if (closeActivity) {
            CloseActivityEvent closeActivityEvent = new CloseActivityEvent();

            EventBus.getDefault().post(closeActivityEvent);
        }

    }

    /**
     * Values are read from appInfo once here, so later changes to that object do not reach the
     * bound fields.
     */
    public AppItemViewModel(Context context, MoreApp.App appInfo) {
        this.context = context;
        this.name = new ObservableField<>(appInfo.getName());
        this.imageUrl = new ObservableField<>(appInfo.getUrlImg());
        this.url = appInfo.getUrl();

    }
}
