/*
 * Captures a scheduler, a context and a scheduled event. Each get() calls
 * EventScheduler.runScheduled with these three, so the work runs on every get and not at
 * construction.
 */
package unnamed;

public final class ServiceFactory2 implements SectionGuard.Provider {
    public final EventScheduler module;
    public final EventContext provider;
    public final ScheduledEvent helper;

    public ServiceFactory2(EventScheduler module, EventContext provider, ScheduledEvent helper) {
        this.module = module;
        this.provider = provider;
        this.helper = helper;
    }

    @Override
    public Object get() {
        return EventScheduler.runScheduled(this.module, this.provider, this.helper);
    }

    /**
     * Static factory that returns the provider typed as SectionGuard.Provider.
     */
    public static SectionGuard.Provider create(EventScheduler module, EventContext provider, ScheduledEvent helper) {
        return new ServiceFactory2(module, provider, helper);
    }
}
