/*
 * Parcelable wrapper around a single BillParent named Bill. Equality, hash, string form and parcel
 * form all pass straight through to that object. The parcel body is exactly BillParent's own
 * layout, written by writeToParcel and read back through BillParent.CREATOR.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InquireResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    /**
     * The field is public and not final, so it can be replaced after construction. Equality and
     * hash then follow the new value.
     */
    public BillParent Bill;


    /**
     * A null Bill is rejected at construction.
     */
    public InquireResponse(BillParent  Bill) {
        Intrinsics.checkNotNullParameter(Bill, "Bill");
        this.Bill = Bill;
    }

    public final BillParent getBill() {
        return this.Bill;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InquireResponse) && Intrinsics.areEqual(this.Bill, ((InquireResponse) obj).Bill);
        }
        return true;
    }

    public int hashCode() {
        BillParent BillParent =  this.Bill;
        // The hash equals Bill's hash, or 0 when Bill is null.
        return BillParent != null ? BillParent.hashCode() : 0;
    }

    public String toString() {
        return "InquireResponse(Bill=" + this.Bill + ")";
    }

    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Delegates the whole body to BillParent, adding no prefix, so the creator below reads
        // BillParent directly.
        this.Bill.writeToParcel(parcel, 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        public final Object createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new InquireResponse((BillParent) BillParent.CREATOR.createFromParcel(parcel));
        }

        public final Object[] newArray(int i) {
            return new InquireResponse[i];
        }
    }
}
