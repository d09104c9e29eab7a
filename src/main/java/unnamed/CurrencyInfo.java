/*
 * Value holder for a currency record with two descriptions, a code, an ISO code and a numeric ID,
 * compared, hashed and printed over all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyInfo {
    public String ADesc;
    public String Code;
    public String EDesc;
    public int ID;
    public String ISOCode;

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getCode() {
        return this.Code;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    public final String getISOCode() {
        return this.ISOCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual treats two null Strings as equal, and a null or non-CurrencyInfo
        // argument gives false.
        return other instanceof CurrencyInfo && Intrinsics.areEqual(this.ADesc, ((CurrencyInfo) other).ADesc) && Intrinsics.areEqual(this.Code, ((CurrencyInfo) other).Code) && Intrinsics.areEqual(this.EDesc, ((CurrencyInfo) other).EDesc) && this.ID == ((CurrencyInfo) other).ID && Intrinsics.areEqual(this.ISOCode, ((CurrencyInfo) other).ISOCode);
    }

    /**
     * Nulls hash as 0 and each step multiplies by 31, with ID folded in as a raw int after EDesc;
     * all-null strings with ID 4 give (0 + 4) * 31 + 0 = 124.
     */
    @Override
    public int hashCode() {
        String str = this.ADesc;
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.Code;
        int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.EDesc;
        int iHashCode3 = (((iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.ID) * 31;
        String str4 = this.ISOCode;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CurrencyX(ADesc=" + this.ADesc + ", Code=" + this.Code + ", EDesc=" + this.EDesc + ", ID=" + this.ID + ", ISOCode=" + this.ISOCode + ")";
    }
}
