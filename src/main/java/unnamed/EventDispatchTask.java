/*
 * Captures every argument of one logEvent call so that call can run later as a Runnable, with
 * arguments in the same order as the constructor minus target.
 */
package unnamed;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {
    public final String appId;
    public final boolean internal;
    public final MeasurementEventLogger target;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Bundle params;
    public final boolean authenticated;
    public final boolean realtime;

    public EventDispatchTask(MeasurementEventLogger target, String origin, String name, long timestamp, Bundle params, boolean authenticated, boolean internal, boolean realtime, String appId) {
        this.target = target;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.authenticated = authenticated;
        this.internal = internal;
        this.realtime = realtime;
        this.appId = appId;
    }

    @Override
    public final void run() {

        // Each run repeats the call with the same values, and params is the very Bundle given to
        // the constructor, so later changes to it are seen here.
        target.logEvent(origin, name, timestamp, params, authenticated, internal, realtime, appId);
    }
}
