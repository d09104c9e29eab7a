package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each call packs its arguments into a parcel and sends it under a fixed code. The codes must
 * match what the remote side of this descriptor expects, so renumbering breaks the calls.
 */
public final class MapViewDelegateProxy extends ParcelProxy implements MapViewDelegate {
   public MapViewDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
   }

   @Override
   public final void registerCallback(DelegateCallback callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeStrongInterface(data, callback);
      this.transactNoReply(9, data);
   }

   @Override
   public final RemoteObject getView() throws RemoteException {
      // The binder is read before the reply is recycled, because a recycled parcel must not be
      // read.
      Parcel reply = this.transactForReply(8, this.obtainParcel());
      RemoteObject view = RemoteObject.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return view;
   }

   @Override
   public final void onCreate(Bundle bundle) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelWriter.writeParcelable(data, bundle);
      this.transactNoReply(2, data);
   }

   @Override
   public final void onDestroy() throws RemoteException {
      this.transactNoReply(3, this.obtainParcel());
   }

   @Override
   public final void onLowMemory() throws RemoteException {
      this.transactNoReply(6, this.obtainParcel());
   }

   @Override
   public final void onPause() throws RemoteException {
      this.transactNoReply(13, this.obtainParcel());
   }

   @Override
   public final void onResume() throws RemoteException {
      this.transactNoReply(12, this.obtainParcel());
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
      // The caller's bundle is sent out and then refilled in place from the reply, so it must be
      // non-null whenever the remote side returns state.
      Parcel data = this.obtainParcel();
      ParcelWriter.writeParcelable(data, bundle);
      Parcel reply = this.transactForReply(7, data);
      // The remote side writes a non-zero flag when it returns saved state
      if (reply.readInt() != 0) {
         bundle.readFromParcel(reply);
      }

      reply.recycle();
   }

   @Override
   public final void onStart() throws RemoteException {
      this.transactNoReply(4, this.obtainParcel());
   }

   @Override
   public final void onStop() throws RemoteException {
      this.transactNoReply(5, this.obtainParcel());
   }
}
