/*
 * Chooses which WorkScheduler from the datatransport runtime library runs the event upload jobs,
 * based on the running Android version.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class SchedulerFactory {

    /**
     * Keeps no state; each call builds a new scheduler around the same event store and config that
     * were passed in, and the caller owns the result.
     */
    public static WorkScheduler create(
            Context context,
            EventStore configStore,
            SchedulerConfig config,
            Clock clock) {
        // API 21 and above get JobInfoScheduler. Older versions get AlarmManagerScheduler, the only
        // scheduler given the clock.
        if (Build.VERSION.SDK_INT >= 21) {
            // JobInfoScheduler uses the platform JobScheduler service, which Android offers from
            // API 21.
            return new JobInfoScheduler(context, configStore, config);
        } else {
            // Takes the clock between the store and the config.
            return new AlarmManagerScheduler(context, configStore, clock, config);
        }
    }

}
