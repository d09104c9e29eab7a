/*
 * Assembles the data-transport Uploader for dependency injection. create or the constructor stores
 * seven providers, and get pulls one value from each and passes them to Uploader in this order:
 * Context, BackendRegistry, EventStore, WorkScheduler, Executor, SynchronizationGuard, Clock.
 * Building the factory touches no provider; values are fetched only inside get.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds an Uploader from seven providers.
 */
public final class ServiceFactory implements Factory<Uploader> {
    /**
     * Go by the declared types: this field holds the SynchronizationGuard provider,
     * requestFactoryProvider holds the BackendRegistry one, networkClientProvider the
     * WorkScheduler one and configStoreProvider the EventStore one.
     */
    public final Provider<SynchronizationGuard> databaseHelperProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> requestFactoryProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<WorkScheduler> networkClientProvider;
    public final Provider<EventStore> configStoreProvider;

    /**
     * The parameter order differs from the field order, but it matches Uploader's constructor
     * and create. Swapping two providers of the same type compiles silently.
     */
    public ServiceFactory(Provider<Context> contextProvider, Provider<BackendRegistry> requestFactoryProvider, Provider<EventStore> configStoreProvider, Provider<WorkScheduler> networkClientProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> databaseHelperProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.configStoreProvider = configStoreProvider;
        this.networkClientProvider = networkClientProvider;
        this.executorProvider = executorProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Uploader get() {
        // Every call builds a new Uploader and calls each provider again. Whether
        // dependencies are shared depends on the providers.
        return new Uploader(this.contextProvider.get(), this.requestFactoryProvider.get(), this.configStoreProvider.get(), this.networkClientProvider.get(), this.executorProvider.get(), this.databaseHelperProvider.get(), this.clockProvider.get());
    }

    /**
     * A static twin of the constructor with the same argument order; each call returns a new
     * factory that holds the providers as given, with no null checks.
     */
    public static ServiceFactory create(Provider<Context> contextProvider, Provider<BackendRegistry> requestFactoryProvider, Provider<EventStore> configStoreProvider, Provider<WorkScheduler> networkClientProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> databaseHelperProvider, Provider<Clock> clockProvider) {
        return new ServiceFactory(contextProvider, requestFactoryProvider, configStoreProvider, networkClientProvider, executorProvider, databaseHelperProvider, clockProvider);
    }
}
