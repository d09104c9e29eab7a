/*
 * Binder interface that forwards a Street View panorama's Android lifecycle events, view creation,
 * state saving and panorama requests; every call declares RemoteException. Views, inflaters and
 * activities cross it only wrapped in IObjectWrapper, while saved state travels in Bundles.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.zzbp;

public interface StreetViewLifecycle extends IInterface {
    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onSaveInstanceState(Bundle state) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onDestroyView() throws RemoteException;

    /**
     * The created view is returned wrapped, not as a View, so the caller must unwrap it.
     */
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onInflate(IObjectWrapper activity, StreetViewPanoramaOptions options, Bundle bundle) throws RemoteException;

    void getPanoramaAsync(zzbp callback) throws RemoteException;
}
