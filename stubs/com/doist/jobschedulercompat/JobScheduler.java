// Stand-in for JobSchedulerCompat's JobScheduler (com.doist.jobschedulercompat, not served here):
// hands jobs on to the framework android.app.job.JobScheduler.
package com.doist.jobschedulercompat;

import android.content.Context;

public final class JobScheduler {
    private final android.app.job.JobScheduler scheduler;

    private JobScheduler(android.app.job.JobScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static JobScheduler get(Context context) {
        // This always uses the framework scheduler, whereas the library can choose a different
        // scheduler by API level.
        return new JobScheduler(context.getSystemService(android.app.job.JobScheduler.class));
    }

    /** The framework's answer: 1 (RESULT_SUCCESS) or 0 (RESULT_FAILURE). */
    public int schedule(JobInfo job) {
        return scheduler.schedule(job.toFramework());
    }
}
