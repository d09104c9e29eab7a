package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.zzap;

/**
 * The calls a map view makes on its remote delegate (see MapViewDelegateProxy): the lifecycle,
 * the delegate's view, and the callback told when the map is ready.
 */
public interface MapViewDelegate extends IInterface {
    IObjectWrapper getView() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void registerCallback(zzap callback) throws RemoteException;
}
