/*
 * Runnable that readies the measurement service's manager and then hands it the app metadata
 * captured at construction.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzn;

public final class ServiceTaskRunnable implements Runnable {
    public final MeasurementService service;
    public final zzn appMetadata;

    public ServiceTaskRunnable(MeasurementService service, zzn appMetadata) {
        this.service = service;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        // ensureReady is called before handleApp, and the manager is fetched from the service
        // separately for each call.
        MeasurementService.getManager(this.service).ensureReady();
        MeasurementService.getManager(this.service).handleApp(this.appMetadata);
    }
}
