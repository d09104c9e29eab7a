/*
 * Wraps a JobInfoSchedulerService and its JobParameters into a Runnable that reports the job as
 * finished when run; the pair is captured at construction and used only in run.
 */
package unnamed;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobRunnable implements Runnable {
    public final JobInfoSchedulerService jobService;
    public final JobParameters jobParameters;

    public JobRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.jobService = jobInfoSchedulerService;
        this.jobParameters = jobParameters;
    }

    /**
     * Static factory equal to the constructor, returning the instance typed as Runnable.
     */
    public static Runnable create(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        return new JobRunnable(jobInfoSchedulerService, jobParameters);
    }

    @Override
    public void run() {
        // Tells the system the job is done and needs no rescheduling
        this.jobService.jobFinished(this.jobParameters, false);
    }
}
