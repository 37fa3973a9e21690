// Stand-in for JobSchedulerCompat's JobInfo (com.doist.jobschedulercompat, not served here):
// wraps the framework android.app.job.JobInfo.
package com.doist.jobschedulercompat;

import android.content.ComponentName;

/**
 * Each builder setting goes straight to the framework builder, so the framework's checks and API
 * 21 floor apply, while JobSchedulerCompat also schedules on older versions.
 */
public final class JobInfo {
    private final android.app.job.JobInfo jobInfo;

    private JobInfo(android.app.job.JobInfo jobInfo) {
        this.jobInfo = jobInfo;
    }

    android.app.job.JobInfo toFramework() {
        return jobInfo;
    }

    public static final class Builder {
        private final android.app.job.JobInfo.Builder builder;

        public Builder(int jobId, ComponentName jobService) {
            builder = new android.app.job.JobInfo.Builder(jobId, jobService);
        }

        public Builder setMinimumLatency(long minLatencyMillis) {
            builder.setMinimumLatency(minLatencyMillis);
            return this;
        }

        public Builder setOverrideDeadline(long maxExecutionDelayMillis) {
            builder.setOverrideDeadline(maxExecutionDelayMillis);
            return this;
        }

        public Builder setRequiredNetworkType(int networkType) {
            builder.setRequiredNetworkType(networkType);
            return this;
        }

        public Builder setExtras(PersistableBundle extras) {
            builder.setExtras(extras.toFramework());
            return this;
        }

        public JobInfo build() {
            return new JobInfo(builder.build());
        }
    }
}
