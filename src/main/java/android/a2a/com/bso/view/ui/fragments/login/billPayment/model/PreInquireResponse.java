/*
 * Parcelable wrapper around a single BillParent named Bill, with no getter, so callers read the
 * public field directly. Equality, hash, string form and parcelling all delegate to Bill. The
 * parcel carries only BillParent's own layout, and ParcelCreator rebuilds it through
 * BillParent.CREATOR.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PreInquireResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    /**
     * Public and non-final, so replacing it changes equality, hash and what is parcelled.
     */
    public BillParent Bill;

    /**
     * A null Bill is rejected here.
     */
    public PreInquireResponse( BillParent  Bill) {
        Intrinsics.checkNotNullParameter(Bill, "Bill");
        this.Bill = Bill;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PreInquireResponse) && Intrinsics.areEqual(this.Bill, ((PreInquireResponse) obj).Bill);
        }
        return true;
    }

    public int hashCode() {
        BillParent BillParent =  this.Bill;
        // The hash is Bill's hash, or 0 when Bill is null.
        return BillParent != null ? BillParent.hashCode() : 0;
    }

    public String toString() {
        return "PreInquireResponse(Bill=" + this.Bill + ")";
    }

    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // No wrapper-level data is written, so the read side starts directly with BillParent.
        this.Bill.writeToParcel(parcel, 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        public final Object createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new PreInquireResponse((BillParent) BillParent.CREATOR.createFromParcel(parcel));
        }

        public final Object[] newArray(int i) {
            return new PreInquireResponse[i];
        }
    }
}
