/*
 * Immutable Parcelable group of bill-payment categories. It holds six required strings (bilingual
 * messages and images, a type and a code) and a list of CategoryEnumResponse entries.
 * writeToParcel emits the strings, then the list size, then each entry's own flattened form.
 * ParcelCreator reads back in that same order and rebuilds the list through
 * CategoryEnumResponse.CREATOR. It is carried inside CategoryResponse.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryResponseEnum implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    /**
     * The fields are declared in a different order from the constructor parameters. Parcel and
     * hash order follow the constructor: SMEnMsg, SMArMsg, SMEnImg, SMArImg, Type, Code, Enums.
     */
    public final String Code;
    public final String SMArMsg;
    public final String SMEnImg;
    public final String Type;
    public final String SMEnMsg;
    /**
     * The list is kept by reference from the constructor argument, so outside changes to it show
     * up in equals, hashCode and parcelling.
     */
    public final ArrayList<CategoryEnumResponse> Enums;
    public final String SMArImg;

    /**
     * All seven arguments are checked for null before any field is assigned, so a failure leaves
     * no partly built object.
     */
    public CategoryResponseEnum(String SMEnMsg, String SMArMsg, String SMEnImg, String SMArImg, String Type, String Code, ArrayList<CategoryEnumResponse> Enums) {
        Intrinsics.checkNotNullParameter(SMEnMsg, "SMEnMsg");
        Intrinsics.checkNotNullParameter(SMArMsg, "SMArMsg");
        Intrinsics.checkNotNullParameter(SMEnImg, "SMEnImg");
        Intrinsics.checkNotNullParameter(SMArImg, "SMArImg");
        Intrinsics.checkNotNullParameter(Type, "Type");
        Intrinsics.checkNotNullParameter(Code, "Code");
        Intrinsics.checkNotNullParameter(Enums, "Enums");
        this.SMEnMsg = SMEnMsg;
        this.SMArMsg = SMArMsg;
        this.SMEnImg = SMEnImg;
        this.SMArImg = SMArImg;
        this.Type = Type;
        this.Code = Code;
        this.Enums = Enums;
    }

    /**
     * Returns the stored list itself, so callers that modify it modify this object.
     */
    public final ArrayList<CategoryEnumResponse> getEnums() {
        return this.Enums;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryResponseEnum) {
                CategoryResponseEnum categoryResponseEnum = (CategoryResponseEnum) obj;
                // Each value is compared in constructor order, and any difference returns false.
                // The Enums lists are equal only if they have the same size and pairwise-equal
                // CategoryEnumResponse entries.
                if (!Intrinsics.areEqual((Object) this.SMEnMsg, (Object) categoryResponseEnum.SMEnMsg) || !Intrinsics.areEqual((Object) this.SMArMsg, (Object) categoryResponseEnum.SMArMsg) || !Intrinsics.areEqual((Object) this.SMEnImg, (Object) categoryResponseEnum.SMEnImg) || !Intrinsics.areEqual((Object) this.SMArImg, (Object) categoryResponseEnum.SMArImg) || !Intrinsics.areEqual((Object) this.Type, (Object) categoryResponseEnum.Type) || !Intrinsics.areEqual((Object) this.Code, (Object) categoryResponseEnum.Code) || !Intrinsics.areEqual((Object) this.Enums, (Object) categoryResponseEnum.Enums)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.SMEnMsg;
        int i = 0;
        // Polynomial hash with multiplier 31 in constructor order. Only SMEnMsg is null-guarded
        // (null contributes 0), and the others call hashCode directly. Arithmetic wraps on int
        // overflow.
        int hashCode = (((((((((((str != null ? str.hashCode() : 0) * 31) + this.SMArMsg.hashCode()) * 31) + this.SMEnImg.hashCode()) * 31) + this.SMArImg.hashCode()) * 31) + this.Type.hashCode()) * 31) + this.Code.hashCode()) * 31;
        ArrayList<CategoryEnumResponse> arrayList = this.Enums;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        // The list hash is added last, after the final *31 above. An empty ArrayList hashes to 1.
        return hashCode + i;
    }

    public String toString() {
        return "CategoryResponseEnum(SMEnMsg=" + this.SMEnMsg + ", SMArMsg=" + this.SMArMsg + ", SMEnImg=" + this.SMEnImg + ", SMArImg=" + this.SMArImg + ", Type=" + this.Type + ", Code=" + this.Code + ", Enums=" + this.Enums + ')';
    }

    /**
     * The layout is the six strings, then an int count, then each CategoryEnumResponse in list
     * order. It must stay in step with createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.SMEnMsg);
        parcel.writeString(this.SMArMsg);
        parcel.writeString(this.SMEnImg);
        parcel.writeString(this.SMArImg);
        parcel.writeString(this.Type);
        parcel.writeString(this.Code);
        ArrayList<CategoryEnumResponse> arrayList = this.Enums;
        parcel.writeInt(arrayList.size());
        for (CategoryEnumResponse response : arrayList) {
            // Nested entries write directly into the same parcel, so their layout is part of this
            // object's layout.
            response.writeToParcel(parcel, 0);
        }
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String smEnMsg = parcel.readString();
            String smArMsg = parcel.readString();
            String smEnImg = parcel.readString();
            String smArImg = parcel.readString();
            String type = parcel.readString();
            String code = parcel.readString();
            // The count written by writeToParcel sets both the loop length and the list's initial
            // capacity.
            int readInt = parcel.readInt();
            ArrayList<CategoryEnumResponse> arrayList = new ArrayList<>(readInt);
            // Reads exactly readInt entries. For example, 3 reads three CategoryEnumResponse
            // records, and 0 skips the loop.
            while (readInt != 0) {
                arrayList.add((CategoryEnumResponse) CategoryEnumResponse.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            return new CategoryResponseEnum(smEnMsg, smArMsg, smEnImg, smArImg, type, code, arrayList);
        }

        public final Object[] newArray(int i) {
            return new CategoryResponseEnum[i];
        }
    }
}
