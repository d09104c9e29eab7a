package unnamed;

import android.os.Bundle;

/**
 * Logs one analytics event (see EventDispatchTask, which makes the call later on another thread).
 */
public interface MeasurementEventLogger {
    void logEvent(String origin, String name, long timestamp, Bundle params, boolean authenticated,
            boolean internal, boolean realtime, String appId);
}
