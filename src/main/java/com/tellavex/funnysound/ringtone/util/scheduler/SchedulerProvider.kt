/*
 * Supplies RxJava schedulers, so code can take its threads from an injected provider.
 */
package com.tellavex.funnysound.ringtone.util.scheduler

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun io(): Scheduler

    fun ui(): Scheduler

    fun mainThread(): Scheduler
}
