/*
 * Holds four nullable strings with value semantics: equals compares all four fields null-safely,
 * hashCode folds them in the same order, and toString lists them by name. The fields are public,
 * and getters exist for three of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DebitCardLimitX {
    public String ADesc;
    public String AValue;
    public String EDesc;
    public String EValue;

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    public final String getEValue() {
        return this.EValue;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise a non-DebitCardLimitX argument or any differing
        // field gives false.
        if (this != obj) {
            if (obj instanceof DebitCardLimitX) {
                DebitCardLimitX debitCardLimit = (DebitCardLimitX) obj;
                if (Intrinsics.areEqual(this.ADesc, debitCardLimit.ADesc) && Intrinsics.areEqual(this.AValue, debitCardLimit.AValue) && Intrinsics.areEqual(this.EDesc, debitCardLimit.EDesc) && Intrinsics.areEqual(this.EValue, debitCardLimit.EValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String aDesc = this.ADesc;
        int eValueHash = 0;
        String aValue = this.AValue;
        // Standard 31-multiplier fold over ADesc, AValue, EDesc and EValue in that order, with
        // each null counting as 0. For example, when all four are null the result is 0.
        int hashCode = ((aDesc != null ? aDesc.hashCode() : 0) * 31) + (aValue != null ? aValue.hashCode() : 0);
        String eDesc = this.EDesc;
        int combined = (hashCode * 31) + (eDesc != null ? eDesc.hashCode() : 0);
        String eValue = this.EValue;
        if (eValue != null) {
            eValueHash = eValue.hashCode();
        }
        return (combined * 31) + eValueHash;
    }

    @Override
    public String toString() {
        return "DebitCardLimitX(ADesc=" + this.ADesc + ", AValue=" + this.AValue + ", EDesc=" + this.EDesc + ", EValue=" + this.EValue + ')';
    }
}
