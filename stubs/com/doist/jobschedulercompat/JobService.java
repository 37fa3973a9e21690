// Stand-in for JobSchedulerCompat's JobService (com.doist.jobschedulercompat, not served here): a framework
// android.app.job.JobService whose onStartJob/onStopJob run the compat ones with the compat JobParameters, which jobFinished takes.
package com.doist.jobschedulercompat;

public abstract class JobService extends android.app.job.JobService {

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }

    public abstract boolean onStartJob(JobParameters params);

    public abstract boolean onStopJob(JobParameters params);

    public final void jobFinished(JobParameters params, boolean needsReschedule) {
        jobFinished(params.toFramework(), needsReschedule);
    }
}
