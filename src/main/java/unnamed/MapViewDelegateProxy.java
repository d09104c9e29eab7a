/*
 * Forwards MapViewDelegate calls across an IBinder. Each method takes a fresh Parcel from zza(),
 * writes any argument with zzc.zza, and sends it under a fixed integer code. It uses zzb when
 * nothing is read back, and zza(code, data) when a reply Parcel is read. The codes and the
 * descriptor must agree with the remote implementation.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.zzap;

public final class MapViewDelegateProxy extends zza implements MapViewDelegate {
   public MapViewDelegateProxy(IBinder binder) {
      // The descriptor string names the remote interface that these calls are addressed to.
      super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
   }

   @Override
   public final void registerCallback(zzap callback) throws RemoteException {
      Parcel data = this.zza();
      zzc.zza(data, callback);
      // Code 9. Each method has its own code: 2 onCreate, 3 onResume, 4 onPause, 5 onDestroy, 6
      // onLowMemory, 7 onSaveInstanceState, 8 getView, 12 onStart, 13 onStop.
      this.zzb(9, data);
   }

   @Override
   public final IObjectWrapper getView() throws RemoteException {
      Parcel reply = this.zza(8, this.zza());
      // The binder must be read before the reply is recycled below.
      IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return view;
   }

   @Override
   public final void onCreate(Bundle bundle) throws RemoteException {
      Parcel data = this.zza();
      zzc.zza(data, bundle);
      this.zzb(2, data);
   }

   @Override
   public final void onDestroy() throws RemoteException {
      this.zzb(5, this.zza());
   }

   @Override
   public final void onLowMemory() throws RemoteException {
      this.zzb(6, this.zza());
   }

   @Override
   public final void onPause() throws RemoteException {
      this.zzb(4, this.zza());
   }

   @Override
   public final void onResume() throws RemoteException {
      this.zzb(3, this.zza());
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
      Parcel data = this.zza();
      zzc.zza(data, bundle);
      Parcel reply = this.zza(7, data);
      // The remote side writes a non-zero flag when it returns saved state
      if (reply.readInt() != 0) {
         // Fills the caller's bundle in place, so bundle must be non-null whenever the flag is
         // set.
         bundle.readFromParcel(reply);
      }

      reply.recycle();
   }

   @Override
   public final void onStart() throws RemoteException {
      this.zzb(12, this.zza());
   }

   @Override
   public final void onStop() throws RemoteException {
      this.zzb(13, this.zza());
   }
}
