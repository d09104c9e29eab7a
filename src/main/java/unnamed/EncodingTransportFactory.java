/*
 * Creates transports for a fixed set of encodings. createTransport checks the requested encoding
 * against the set given at construction. If the encoding is in the set, it builds a TransportImpl
 * that shares this factory's TransportContext and TransportInternal and takes the supplied name,
 * encoding and converter; otherwise it throws.
 */
package unnamed;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Set;

public final class EncodingTransportFactory implements TransportProvider {

  public final TransportContext transformer;
  public final TransportInternal encoderConfig;

  public final Set<Encoding> supportedEncodings;

  public EncodingTransportFactory(
      Set<Encoding> supportedEncodings, TransportContext transformer, TransportInternal encoderConfig) {
    this.supportedEncodings = supportedEncodings;
    this.transformer = transformer;
    this.encoderConfig = encoderConfig;
  }

  @Override
  public <T> Transport<T> createTransport(String transportName, Class<T> modelClass,
      Encoding encoding, Transformer<T, byte[]> converter) {
    // Membership uses the set's contains, so it relies on Encoding's equals; modelClass is used in
    // neither path.
    if(supportedEncodings.contains(encoding)) {
      return new TransportImpl<>(transformer, transportName, encoding, converter, encoderConfig);
    }

    // The message lists the rejected encoding and the whole supported set.
    throw new IllegalArgumentException(String.format(
        "%s is not supported byt this factory. Supported encodings are: %s.", encoding,
        supportedEncodings));
  }
}
