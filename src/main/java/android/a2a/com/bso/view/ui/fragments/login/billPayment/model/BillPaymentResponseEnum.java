/*
 * Carries a list of ServiceProviderResponse items and parcels it as a count followed by each item
 * in list order. writeToParcel and Creator.createFromParcel mirror each other: the reader takes
 * the count, then calls ServiceProviderResponse.CREATOR that many times. The item format is
 * therefore whatever that class writes. equals and hashCode defer to ArrayList, so both order and
 * element equality matter.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BillPaymentResponseEnum implements Parcelable {
    public final ArrayList<ServiceProviderResponse> Enums;


    public static final Parcelable.Creator CREATOR = new BillPaymentResponseEnum.Creator();

    public final ArrayList<ServiceProviderResponse> getEnums() {
        // Returns the stored list itself, so changes made through it alter this object and its
        // hash.
        return this.Enums;
    }

    public BillPaymentResponseEnum(ArrayList<ServiceProviderResponse> Enums) {
        Intrinsics.checkParameterIsNotNull(Enums, "Enums");
        this.Enums = Enums;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BillPaymentResponseEnum) {
                BillPaymentResponseEnum other = (BillPaymentResponseEnum)o;
                if (Intrinsics.areEqual(this.Enums, other.Enums)) {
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
        ArrayList list = this.Enums;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "BillPaymentResponseEnum(Enums=" + this.Enums + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        ArrayList list = this.Enums;
        // An empty list writes just the int 0; a list of three writes 3, then three item records.
        parcel.writeInt(list.size());
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            ServiceProviderResponse response = (ServiceProviderResponse)iterator.next();
            response.writeToParcel(parcel, 0);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            int count = in.readInt();
            // A count of 0 gives an empty list and skips the loop. A negative count makes the
            // ArrayList constructor throw IllegalArgumentException.
            ArrayList list = new ArrayList(count);

            while(count != 0) {
                list.add((ServiceProviderResponse) ServiceProviderResponse.CREATOR.createFromParcel(in));
                --count;
            }

            return new BillPaymentResponseEnum(list);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BillPaymentResponseEnum[size];
        }
    }
}
