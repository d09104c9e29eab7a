/*
 * Declares a single method mapping a string to a TransportBackend.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.TransportBackend;

public interface RequestFactory {
    TransportBackend createRequest(String str);
}
