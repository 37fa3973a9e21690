/*
 * View model for the confirm dialogs. It passes its RingtoneRepository and SchedulerProvider
 * unchanged to BaseViewModel and adds nothing else.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import com.tellavex.funnysound.ringtone.base.BaseViewModel;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

public final class ConfirmDialogViewModel extends BaseViewModel<Object> {
    public ConfirmDialogViewModel(RingtoneRepository ringtoneRepository, SchedulerProvider schedulerProvider) {
        super(ringtoneRepository, schedulerProvider);
    }
}
