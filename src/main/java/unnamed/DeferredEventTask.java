/*
 * Runnable that, when run, calls prepare and then dispatchEvent with the stored event and origin,
 * on a dispatcher fetched from the stored MeasurementBinder for each call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzar;

public final class DeferredEventTask implements Runnable {
    public final MeasurementBinder service;
    public final zzar event;
    public final String origin;

    public DeferredEventTask(MeasurementBinder service, zzar event, String origin) {
        this.service = service;
        this.event = event;
        this.origin = origin;
    }

    @Override
    public final void run() {

        MeasurementBinder.getDispatcher(service).prepare();
        MeasurementBinder.getDispatcher(service).dispatchEvent(event, origin);
    }
}
