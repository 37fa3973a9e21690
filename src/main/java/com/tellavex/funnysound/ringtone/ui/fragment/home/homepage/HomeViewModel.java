/*
 * Holds the funny-sound list for the home page, read once from the shared DataCache when the view
 * model is created. The repository and schedulers pass straight to BaseViewModel.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.homepage;

import com.tellavex.funnysound.ringtone.base.BaseViewModel;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import java.util.List;

public final class HomeViewModel extends BaseViewModel<Object> {

    /**
     * A field initializer, so it reads the cache after BaseViewModel's constructor has run, once
     * per instance.
     */
    private List<FunnyRingInfo> funnyList = DataCache.Companion.getInstance().getFunnyRingInfos();

    public final List<FunnyRingInfo> getFunnyList() {
        return funnyList;
    }

    public HomeViewModel(RingtoneRepository dataManager,
                         SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
