/*
 * Runs a one-shot background job on a given executor and delivers its result on the main thread,
 * tracking progress through status. executeOnExecutor moves the task from PENDING to RUNNING, and
 * the executor thread runs doInBackground. A post to the main looper then sets FINISHED just
 * before onResult, so onResult already sees FINISHED.
 */
package com.tellavex.funnysound.ringtone.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Runs [doInBackground] on an executor and hands its result to [onResult] on the main thread.
 */
abstract class AsyncExecutor<Params, Progress, Result> {
    enum class Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    @Volatile
    var status = Status.PENDING
        private set

    protected abstract fun doInBackground(vararg params: Params): Result

    protected open fun onResult(result: Result) {}

    fun executeOnExecutor(executor: Executor, vararg params: Params): AsyncExecutor<Params, Progress, Result> {
        // A task runs at most once; a second call throws IllegalStateException naming the current
        // status.
        check(status == Status.PENDING) { "Cannot execute task: the task is $status" }
        status = Status.RUNNING
        executor.execute {
            val result = doInBackground(*params)
            mainHandler.post {
                status = Status.FINISHED
                onResult(result)
            }
        }
        return this
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        val defaultExecutor: Executor = Executors.newCachedThreadPool()
    }
}
