/*
 * Singleton Provider of Clock: get delegates to provideNonNull, which takes the clock from
 * ClockModule.provideClock and throws with a fixed message if it is null, so get never returns
 * null.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class NonNullProvider implements Provider<Clock> {
    public static final NonNullProvider INSTANCE = new NonNullProvider();

    public static NonNullProvider getInstance() {
        return INSTANCE;
    }

    public static Clock provideNonNull() {
        Clock clock = ClockModule.provideClock();
        Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        return clock;
    }

    @Override
    public Clock get() {
        return provideNonNull();
    }
}
