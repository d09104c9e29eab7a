/*
 * Wraps a single BillPaymentResponseEnum so it can be compared, printed and sent through an
 * Android Parcel, delegating each of these to the wrapped object. The Parcel form is exactly the
 * wrapped object's own Parcel form, with nothing written before or after it.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BillPaymentResponse implements Parcelable {
    public final BillPaymentResponseEnum Bill;


    public static final Parcelable.Creator CREATOR = new BillPaymentResponse.Creator();


    public final BillPaymentResponseEnum getBill() {
        return this.Bill;
    }

    public BillPaymentResponse(BillPaymentResponseEnum Bill) {
        // A null Bill throws here, which writeToParcel relies on when it calls Bill.writeToParcel.
        Intrinsics.checkParameterIsNotNull(Bill, "Bill");
        this.Bill = Bill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BillPaymentResponse) {
                BillPaymentResponse response = (BillPaymentResponse)o;
                if (Intrinsics.areEqual(this.Bill, response.Bill)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        BillPaymentResponseEnum bill = this.Bill;
        // Equals the wrapped object's hash, so two wrappers of equal contents hash alike.
        return bill != null ? bill.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BillPaymentResponse(Bill=" + this.Bill + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Writes the nested object in place with flags 0. Creator reads it back with
        // BillPaymentResponseEnum.CREATOR, so the two sides must stay symmetric.
        this.Bill.writeToParcel(parcel, 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return new BillPaymentResponse((BillPaymentResponseEnum) BillPaymentResponseEnum.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            return new BillPaymentResponse[size];
        }
    }
}
