package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a ServiceEngine from seven providers.
 */
public final class ServiceFactory implements ly1<ServiceEngine> {
    public final InstanceProvider<DatabaseHelper> databaseHelperProvider;
    public final InstanceProvider<Clock> clockProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<RequestFactory> requestFactoryProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<NetworkClient> networkClientProvider;
    public final InstanceProvider<ConfigStore> configStoreProvider;

    /**
     * The parameter order differs from the field order, but it matches ServiceEngine's constructor
     * and create. Swapping two providers of the same type compiles silently.
     */
    public ServiceFactory(InstanceProvider<Context> contextProvider, InstanceProvider<RequestFactory> requestFactoryProvider, InstanceProvider<ConfigStore> configStoreProvider, InstanceProvider<NetworkClient> networkClientProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<DatabaseHelper> databaseHelperProvider, InstanceProvider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.configStoreProvider = configStoreProvider;
        this.networkClientProvider = networkClientProvider;
        this.executorProvider = executorProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public ServiceEngine get() {
        // Every call builds a new ServiceEngine and calls each provider again. Whether
        // dependencies are shared depends on the providers.
        return new ServiceEngine(this.contextProvider.get(), this.requestFactoryProvider.get(), this.configStoreProvider.get(), this.networkClientProvider.get(), this.executorProvider.get(), this.databaseHelperProvider.get(), this.clockProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same argument order.
     */
    public static ServiceFactory create(InstanceProvider<Context> contextProvider, InstanceProvider<RequestFactory> requestFactoryProvider, InstanceProvider<ConfigStore> configStoreProvider, InstanceProvider<NetworkClient> networkClientProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<DatabaseHelper> databaseHelperProvider, InstanceProvider<Clock> clockProvider) {
        return new ServiceFactory(contextProvider, requestFactoryProvider, configStoreProvider, networkClientProvider, executorProvider, databaseHelperProvider, clockProvider);
    }
}
