/*
 * Immutable value holder that implements the CCT ClientInfo type with a client type and Android
 * client info, either of which may be null. Instances are created only by the nested builder: its
 * setters collect the two values and build passes them to the private constructor. equals compares
 * against any ClientInfo through its getters, so it can match other implementations of the base
 * type. hashCode mixes the same two fields, so equal objects hash alike.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.AndroidClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

public final class ClientInfo extends com.google.android.datatransport.cct.internal.ClientInfo {

  public final ClientType clientType;
  public final AndroidClientInfo androidClientInfo;

  private ClientInfo(ClientType clientType, AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public AndroidClientInfo getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Override
  public ClientType getClientType() {
    return clientType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ClientInfo subtype can compare equal; fields are compared through the other object's
    // getters, and a null field equals only null. A null argument or a non-ClientInfo object falls
    // through to false.
    if (o instanceof com.google.android.datatransport.cct.internal.ClientInfo) {
      return (this.clientType == null
              ? (((com.google.android.datatransport.cct.internal.ClientInfo) o).getClientType() == null)
              : this.clientType.equals(((com.google.android.datatransport.cct.internal.ClientInfo) o).getClientType()))
          && (this.androidClientInfo == null
              ? (((com.google.android.datatransport.cct.internal.ClientInfo) o).getAndroidClientInfo() == null)
              : this.androidClientInfo.equals(((com.google.android.datatransport.cct.internal.ClientInfo) o).getAndroidClientInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is XORed in after multiplying by 1000003, and a null field contributes 0;
    // with both fields null the result is 1000003 times 1000003, overflowed in int.
    int h = 1;
    h *= 1000003;
    h ^= (clientType == null) ? 0 : clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType="
        + clientType
        + ", "
        + "androidClientInfo="
        + androidClientInfo
        + "}";
  }

  /**
   * Setters store values without checks and return this for chaining; a field never set stays
   * null, and build does not reject that.
   */
  public static final class ClientInfoBuilder extends com.google.android.datatransport.cct.internal.ClientInfo.Builder {
    public ClientType clientType;
    public AndroidClientInfo androidClientInfo;

    @Override
    public com.google.android.datatransport.cct.internal.ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }

    @Override
    public com.google.android.datatransport.cct.internal.ClientInfo.Builder setClientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    @Override
    public com.google.android.datatransport.cct.internal.ClientInfo build() {
      return new ClientInfo(clientType, androidClientInfo);
    }
  }
}
