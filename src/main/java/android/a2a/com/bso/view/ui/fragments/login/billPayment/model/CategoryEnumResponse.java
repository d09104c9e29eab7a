/*
 * Immutable Parcelable record for one bill-payment category entry. It holds sixteen required
 * strings (codes, bilingual descriptions, short names, contact details, logos, messages and
 * images) plus a list of BillerSrvType entries. The constructor rejects a null for every argument.
 * equals, hashCode and toString cover all seventeen values. writeToParcel and
 * ParcelCreator.createFromParcel must handle the strings in one fixed order, then a count followed
 * by that many nested BillerSrvType records, so the two methods have to change together.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEnumResponse implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances, including ones nested
     * inside CategoryResponseEnum's list.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public final String ADesc;
    public final String ArImg;
    public final String ArLogo;
    public final String ArMsg;
    public final String ArShortName;
    /**
     * The list is shared with whoever passed it to the constructor, so the field is final but the
     * list contents can still change. Any change alters equals and hashCode.
     */
    public final ArrayList<BillerSrvType> BillerSrvTypes;
    public final String Code;
    public final String EDesc;
    public final String EnImg;
    public final String EnLogo;
    public final String EnMsg;
    public final String EnShortName;
    public final String Email;
    public final String IntType;
    public final String Phone;
    public final String StmtBankCode;
    public final String Website;

    /**
     * The parameter order here is the order createFromParcel passes values read from the parcel.
     * The last parameter is named BillerSrvType but is stored in BillerSrvTypes.
     */
    public CategoryEnumResponse(String Code, String EDesc, String ADesc, String EnShortName, String ArShortName, String StmtBankCode, String IntType, String Website, String Email, String Phone, String EnLogo, String ArLogo, String EnMsg, String ArMsg, String EnImg, String ArImg, ArrayList<BillerSrvType> BillerSrvType) {
        // checkNotNullParameter throws when its argument is null, so a null string read back from
        // a parcel fails construction here rather than later.
        Intrinsics.checkNotNullParameter(Code, "Code");
        Intrinsics.checkNotNullParameter(EDesc, "EDesc");
        Intrinsics.checkNotNullParameter(ADesc, "ADesc");
        Intrinsics.checkNotNullParameter(EnShortName, "EnShortName");
        Intrinsics.checkNotNullParameter(ArShortName, "ArShortName");
        Intrinsics.checkNotNullParameter(StmtBankCode, "StmtBankCode");
        Intrinsics.checkNotNullParameter(IntType, "IntType");
        Intrinsics.checkNotNullParameter(Website, "Website");
        Intrinsics.checkNotNullParameter(Email, "Email");
        Intrinsics.checkNotNullParameter(Phone, "Phone");
        Intrinsics.checkNotNullParameter(EnLogo, "EnLogo");
        Intrinsics.checkNotNullParameter(ArLogo, "ArLogo");
        Intrinsics.checkNotNullParameter(EnMsg, "EnMsg");
        Intrinsics.checkNotNullParameter(ArMsg, "ArMsg");
        Intrinsics.checkNotNullParameter(EnImg, "EnImg");
        Intrinsics.checkNotNullParameter(ArImg, "ArImg");
        Intrinsics.checkNotNullParameter(BillerSrvType, "BillerSrvType");
        this.Code = Code;
        this.EDesc = EDesc;
        this.ADesc = ADesc;
        this.EnShortName = EnShortName;
        this.ArShortName = ArShortName;
        this.StmtBankCode = StmtBankCode;
        this.IntType = IntType;
        this.Website = Website;
        this.Email = Email;
        this.Phone = Phone;
        this.EnLogo = EnLogo;
        this.ArLogo = ArLogo;
        this.EnMsg = EnMsg;
        this.ArMsg = ArMsg;
        this.EnImg = EnImg;
        this.ArImg = ArImg;
        this.BillerSrvTypes = BillerSrvType;
    }

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getArLogo() {
        return this.ArLogo;
    }

    /**
     * The getter is named in the singular but returns the same list instance held in
     * BillerSrvTypes, not a copy.
     */
    public final ArrayList<BillerSrvType> getBillerSrvType() {
        return this.BillerSrvTypes;
    }

    public final String getCode() {
        return this.Code;
    }

    /**
     * Returning 0 declares that the flattened form carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategoryEnumResponse) {
                CategoryEnumResponse categoryEnumResponse = (CategoryEnumResponse) obj;
                // The fields are compared in declaration-like order, and the first mismatch
                // short-circuits to false. Intrinsics.areEqual treats two nulls as equal and
                // otherwise delegates to equals. For the list, that means element-by-element
                // equality.
                if (!Intrinsics.areEqual((Object) this.Code, (Object) categoryEnumResponse.Code) || !Intrinsics.areEqual((Object) this.EDesc, (Object) categoryEnumResponse.EDesc) || !Intrinsics.areEqual((Object) this.ADesc, (Object) categoryEnumResponse.ADesc) || !Intrinsics.areEqual((Object) this.EnShortName, (Object) categoryEnumResponse.EnShortName) || !Intrinsics.areEqual((Object) this.ArShortName, (Object) categoryEnumResponse.ArShortName) || !Intrinsics.areEqual((Object) this.StmtBankCode, (Object) categoryEnumResponse.StmtBankCode) || !Intrinsics.areEqual((Object) this.IntType, (Object) categoryEnumResponse.IntType) || !Intrinsics.areEqual((Object) this.Website, (Object) categoryEnumResponse.Website) || !Intrinsics.areEqual((Object) this.Email, (Object) categoryEnumResponse.Email) || !Intrinsics.areEqual((Object) this.Phone, (Object) categoryEnumResponse.Phone) || !Intrinsics.areEqual((Object) this.EnLogo, (Object) categoryEnumResponse.EnLogo) || !Intrinsics.areEqual((Object) this.ArLogo, (Object) categoryEnumResponse.ArLogo) || !Intrinsics.areEqual((Object) this.EnMsg, (Object) categoryEnumResponse.EnMsg) || !Intrinsics.areEqual((Object) this.ArMsg, (Object) categoryEnumResponse.ArMsg) || !Intrinsics.areEqual((Object) this.EnImg, (Object) categoryEnumResponse.EnImg) || !Intrinsics.areEqual((Object) this.ArImg, (Object) categoryEnumResponse.ArImg) || !Intrinsics.areEqual((Object) this.BillerSrvTypes, (Object) categoryEnumResponse.BillerSrvTypes)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final String getEnLogo() {
        return this.EnLogo;
    }

    public int hashCode() {
        int i = 0;
        // Standard 31-multiplier polynomial over the sixteen strings in constructor order, with
        // int overflow wrapping silently. With only two strings "a" (97) and "b" (98) it would
        // give 97*31+98 = 3105. The trailing *31 leaves room for the list's hash added below.
        int hashCode = ((((((((((((((((((((((((((((((this.Code.hashCode() * 31) + this.EDesc.hashCode()) * 31) + this.ADesc.hashCode()) * 31) + this.EnShortName.hashCode()) * 31) + this.ArShortName.hashCode()) * 31) + this.StmtBankCode.hashCode()) * 31) + this.IntType.hashCode()) * 31) + this.Website.hashCode()) * 31) + this.Email.hashCode()) * 31) + this.Phone.hashCode()) * 31) + this.EnLogo.hashCode()) * 31) + this.ArLogo.hashCode()) * 31) + this.EnMsg.hashCode()) * 31) + this.ArMsg.hashCode()) * 31) + this.EnImg.hashCode()) * 31) + this.ArImg.hashCode()) * 31;
        ArrayList<BillerSrvType> arrayList = this.BillerSrvTypes;
        // A null list contributes 0. Otherwise ArrayList.hashCode folds in each element's
        // hashCode.
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "CategoryEnumResponse(Code=" + this.Code + ", EDesc=" + this.EDesc + ", ADesc=" + this.ADesc + ", EnShortName=" + this.EnShortName + ", ArShortName=" + this.ArShortName + ", StmtBankCode=" + this.StmtBankCode + ", IntType=" + this.IntType + ", Website=" + this.Website + ", Email=" + this.Email + ", Phone=" + this.Phone + ", EnLogo=" + this.EnLogo + ", ArLogo=" + this.ArLogo + ", EnMsg=" + this.EnMsg + ", ArMsg=" + this.ArMsg + ", EnImg=" + this.EnImg + ", ArImg=" + this.ArImg + ", BillerSrvType=" + this.BillerSrvTypes + ')';
    }

    /**
     * The write order must mirror the read order in createFromParcel exactly, because Parcel data
     * carries no field names.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.Code);
        parcel.writeString(this.EDesc);
        parcel.writeString(this.ADesc);
        parcel.writeString(this.EnShortName);
        parcel.writeString(this.ArShortName);
        parcel.writeString(this.StmtBankCode);
        parcel.writeString(this.IntType);
        parcel.writeString(this.Website);
        parcel.writeString(this.Email);
        parcel.writeString(this.Phone);
        parcel.writeString(this.EnLogo);
        parcel.writeString(this.ArLogo);
        parcel.writeString(this.EnMsg);
        parcel.writeString(this.ArMsg);
        parcel.writeString(this.EnImg);
        parcel.writeString(this.ArImg);
        ArrayList<BillerSrvType> arrayList = this.BillerSrvTypes;
        // The element count is written first so the reader knows how many nested records follow.
        // For example, a list of 3 writes 3 and then three BillerSrvType blocks.
        parcel.writeInt(arrayList.size());
        for (BillerSrvType type : arrayList) {
            // Each element flattens itself inline into the same parcel with flags 0.
            type.writeToParcel(parcel, 0);
        }
    }

    /**
     * Rebuilds an instance by reading the parcel in the same sequence writeToParcel used.
     */
    public static final class ParcelCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String code = parcel.readString();
            String eDesc = parcel.readString();
            String aDesc = parcel.readString();
            String enShortName = parcel.readString();
            String arShortName = parcel.readString();
            String stmtBankCode = parcel.readString();
            String intType = parcel.readString();
            String website = parcel.readString();
            String email = parcel.readString();
            String phone = parcel.readString();
            String enLogo = parcel.readString();
            String arLogo = parcel.readString();
            String enMsg = parcel.readString();
            String arMsg = parcel.readString();
            String enImg = parcel.readString();
            String arImg = parcel.readString();
            // Reads the count written by writeToParcel. It doubles as the initial capacity, so a
            // negative count makes the ArrayList constructor throw IllegalArgumentException.
            int readInt = parcel.readInt();
            ArrayList<BillerSrvType> arrayList = new ArrayList<>(readInt);
            // Counts down from the stored size and reads one BillerSrvType per pass. A count of 2
            // reads two records and stops at 0, and a count of 0 yields an empty list.
            while (readInt != 0) {
                arrayList.add((BillerSrvType) BillerSrvType.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            // Values are passed in the order they were read, which matches the constructor's
            // parameter order.
            return new CategoryEnumResponse(code, eDesc, aDesc, enShortName, arShortName, stmtBankCode, intType, website, email, phone, enLogo, arLogo, enMsg, arMsg, enImg, arImg, arrayList);
        }

        public final Object[] newArray(int i) {
            return new CategoryEnumResponse[i];
        }
    }
}
