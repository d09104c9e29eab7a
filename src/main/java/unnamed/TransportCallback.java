/*
 * Callback that receives a transport context, request parameters and an exception callback in a
 * single call.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

public interface TransportCallback {

  void onTransportResult(TransportContext transportContext, RequestParams RequestParams,
                         ExceptionCallback ExceptionCallback);
}
