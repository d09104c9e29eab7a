package unnamed;

public final class NonNullProvider implements InstanceProvider<Clock> {
    public static final NonNullProvider INSTANCE = new NonNullProvider();

    public static NonNullProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Fails instead of returning null when provideClock yields null; get() always goes through
     * this check.
     */
    public static Clock provideNonNull() {
        Clock clock = ClockModule.provideClock();
        ProvisionChecks.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        return clock;
    }

    @Override
    public Clock get() {
        return provideNonNull();
    }
}
