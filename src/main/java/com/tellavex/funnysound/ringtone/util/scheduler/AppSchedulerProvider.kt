/*
 * Runs io work on RxJava's io pool. ui and mainThread both return the Android main-thread
 * scheduler, so the two can be used interchangeably.
 */
package com.tellavex.funnysound.ringtone.util.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : SchedulerProvider {
    override fun io(): Scheduler = Schedulers.io()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
