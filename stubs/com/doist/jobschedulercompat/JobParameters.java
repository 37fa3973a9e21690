// Stand-in for JobSchedulerCompat's JobParameters (com.doist.jobschedulercompat, not served here):
// wraps the framework android.app.job.JobParameters.
package com.doist.jobschedulercompat;

public final class JobParameters {
    private final android.app.job.JobParameters params;

    JobParameters(android.app.job.JobParameters params) {
        this.params = params;
    }

    android.app.job.JobParameters toFramework() {
        return params;
    }

    public PersistableBundle getExtras() {
        return new PersistableBundle(params.getExtras());
    }
}
