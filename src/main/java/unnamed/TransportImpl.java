package unnamed;

import android.os.SystemClock;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * A Transport of one transport name (see EncodingTransportFactory): each event's payload is
 * turned into bytes with the converter and handed to TransportInternal as RequestParams, stamped
 * with the wall-clock time and the time since boot.
 */
final class TransportImpl<T> implements Transport<T> {
  private final TransportContext transportContext;
  private final String name;
  private final Encoding encoding;
  private final Transformer<T, byte[]> transformer;
  private final TransportInternal transportInternal;

  TransportImpl(TransportContext transportContext, String name, Encoding encoding,
      Transformer<T, byte[]> transformer, TransportInternal transportInternal) {
    this.transportContext = transportContext;
    this.name = name;
    this.encoding = encoding;
    this.transformer = transformer;
    this.transportInternal = transportInternal;
  }

  @Override
  public void send(Event<T> event) {
    // Fire and forget: a failure is not reported
    schedule(event, new TransportScheduleCallback() {
      @Override
      public void onSchedule(Exception error) {
      }
    });
  }

  @Override
  public void schedule(Event<T> event, final TransportScheduleCallback callback) {
    EncodedPayload payload = new EncodedPayload(
        com.google.android.datatransport.Encoding.of(encoding.getName()),
        transformer.apply(event.getPayload()));
    RequestParams params = RequestParams.builder()
        .setKey(name)
        .setResultCode(event.getCode())
        .setSource(payload)
        .setTimestamp(System.currentTimeMillis())
        .setCreatedAt(SystemClock.elapsedRealtime())
        .build();
    transportInternal.send(transportContext, params, new ExceptionCallback() {
      @Override
      public void onError(Exception exception) {
        callback.onSchedule(exception);
      }
    });
  }
}
