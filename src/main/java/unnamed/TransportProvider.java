package unnamed;

import com.google.android.datatransport.Transport;

/**
 * Hands out a Transport that sends values of one model class under a transport name, encoded with
 * the given Encoding through the given Transformer (see EncodingTransportFactory).
 */
public interface TransportProvider {
  <T> Transport<T> createTransport(String transportName, Class<T> modelClass, Encoding encoding,
      Transformer<T, byte[]> converter);
}
