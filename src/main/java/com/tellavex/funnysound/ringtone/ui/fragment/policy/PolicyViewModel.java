/*
 * Adds nothing to BaseViewModel: the constructor passes the repository and the scheduler provider
 * up, with Object as the type argument.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.policy;

import com.tellavex.funnysound.ringtone.base.BaseViewModel;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

public final class PolicyViewModel extends BaseViewModel<Object> {
    public PolicyViewModel(RingtoneRepository ringtoneRepository, SchedulerProvider schedulerProvider) {
        super(ringtoneRepository, schedulerProvider);
    }
}
