/*
 * Binder interface for measurement calls: it extends IInterface, and every method declares
 * RemoteException. Most methods take a zzn value named app. The others key on appId, origin and
 * name strings, or take only a zzw. Readers return lists of zzkw or zzw, a byte array or a String;
 * the rest return void.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzar;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

import java.util.List;

public interface IMeasurementService extends IInterface {
  void performAction(Bundle bundle, zzn app) throws RemoteException;
  
  void logEvent(zzar event, String appId, String origin) throws RemoteException;
  
  List<zzkw> getUserProperties(zzn app, boolean includeInternal) throws RemoteException;
  
  void logEventForApp(zzar event, zzn app) throws RemoteException;
  
  List<zzw> getConditionalUserProperties(String origin, String name, zzn app) throws RemoteException;
  
  void resetData(zzn app) throws RemoteException;
  
  /**
   * String-keyed counterpart of getConditionalUserProperties, which takes a zzn instead of appId.
   */
  List<zzw> getConditionalUserPropertiesByOrigin(String appId, String origin, String name) throws RemoteException;
  
  /**
   * String-keyed counterpart of getUserPropertiesFiltered, with appId replacing the zzn argument.
   */
  List<zzkw> getUserPropertiesByOrigin(String appId, String origin, String name, boolean includeInternal) throws RemoteException;
  
  void endSession(zzn app) throws RemoteException;
  
  byte[] getSerializedEvent(zzar event, String appId) throws RemoteException;
  
  String getAppInstanceId(zzn app) throws RemoteException;
  
  /**
   * The only method that takes neither a zzn nor an appId.
   */
  void clearConditionalUserProperty(zzw property) throws RemoteException;
  
  List<zzkw> getUserPropertiesFiltered(String origin, String name, boolean includeInternal, zzn app) throws RemoteException;
  
  void registerApp(zzn app) throws RemoteException;
  
  void setConditionalUserProperty(zzw property, zzn app) throws RemoteException;
  
  void logEventWithTime(long timestamp, String name, String origin, String appId) throws RemoteException;
  
  void setUserProperty(zzkw property, zzn app) throws RemoteException;
  
  void onStart(zzn app) throws RemoteException;
}
