/*
 * Base view model that holds the repository and scheduler provider. Its CompositeDisposable is
 * disposed in onCleared, so subscriptions that subclasses add to it end with the view model, and
 * the view reference can be set only through attachView.
 */
package com.tellavex.funnysound.ringtone.base

import androidx.lifecycle.ViewModel
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository
import com.tellavex.funnysound.ringtone.task.RingtoneSyncManager
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel<V>(
    val dataManager: RingtoneRepository,
    val schedulerProvider: SchedulerProvider
) : ViewModel() {
    val compositeDisposable = CompositeDisposable()

    var view: V? = null
        private set

    fun attachView(view: V) {
        this.view = view
    }

    // Syncs the ringtone storage info with the server
    fun scheduleUpdate(force: Boolean) {
        // Passes force through to the shared RingtoneSyncManager.
        RingtoneSyncManager.Companion.getInstance().start(dataManager, schedulerProvider, force)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
