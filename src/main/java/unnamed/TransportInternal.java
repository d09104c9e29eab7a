package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Takes the events that a TransportImpl built, for the given destination; the callback hears
 * of a failure, or gets null when the event was taken.
 */
public interface TransportInternal {
  void send(TransportContext transportContext, RequestParams event, ExceptionCallback callback);
}
