/*
 * Parcelable wrapper holding one CategoryResponseEnum under the name Bill. Its equality, hash,
 * string form and parcel form all delegate to that single object. writeToParcel and ParcelCreator
 * both hand the whole parcel body to CategoryResponseEnum, so the wrapper adds no bytes of its
 * own.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();

    public final CategoryResponseEnum Bill;


    /**
     * A null Bill is rejected here, so writeToParcel can dereference it without a check.
     */
    public CategoryResponse(CategoryResponseEnum  Bill) {
        Intrinsics.checkNotNullParameter(Bill, "Bill");
        this.Bill = Bill;
    }

    public final CategoryResponseEnum getBill() {
        return this.Bill;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CategoryResponse) && Intrinsics.areEqual(this.Bill, ((CategoryResponse) obj).Bill);
        }
        return true;
    }

    public int hashCode() {
        CategoryResponseEnum CategoryResponseEnum =  this.Bill;
        // The hash is just the wrapped object's hash, or 0 when Bill is null.
        return CategoryResponseEnum != null ? CategoryResponseEnum.hashCode() : 0;
    }

    public String toString() {
        return "CategoryResponse(Bill=" + this.Bill + ")";
    }

    public void writeToParcel( Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Nothing is written before the nested record, so the reader must begin directly with
        // CategoryResponseEnum's layout.
        this.Bill.writeToParcel(parcel, 0);
    }

    public static final class ParcelCreator implements Parcelable.Creator {

        public final Object createFromParcel( Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Delegates the whole read to CategoryResponseEnum.CREATOR, which mirrors the write
            // above.
            return new CategoryResponse((CategoryResponseEnum) CategoryResponseEnum.CREATOR.createFromParcel(parcel));
        }

        public final Object[] newArray(int i) {
            return new CategoryResponse[i];
        }
    }
}
