package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * The clock that event times are read from (see NonNullProvider): wall-clock time.
 */
public final class ClockModule {
    public static Clock provideClock() {
        return new WallTimeClock();
    }
}
