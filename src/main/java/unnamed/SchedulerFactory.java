package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class SchedulerFactory {

    public static NetworkClient create(
            Context context,
            ConfigStore configStore,
            SchedulerConfig config,
            TimeSource clock) {
        // API 21 and above get JobSchedulerScheduler. Older versions get AlarmScheduler, the only
        // scheduler given the clock.
        if (Build.VERSION.SDK_INT >= 21) {
            return new JobSchedulerScheduler(context, configStore, config);
        } else {
            return new AlarmScheduler(context, configStore, clock, config);
        }
    }

}
