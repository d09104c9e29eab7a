/*
 * Value holder for two description and value string pairs, with getters for the two descriptions
 * only. Equality and hashing cover all four fields and count two nulls as equal, so two limits
 * with the same strings match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DebitCardLimit {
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

    /**
     * The same instance is always equal; a null or non-DebitCardLimit argument is never equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DebitCardLimit) {
                DebitCardLimit limit = (DebitCardLimit) other;
                if (Intrinsics.areEqual(this.ADesc, limit.ADesc) && Intrinsics.areEqual(this.AValue, limit.AValue) && Intrinsics.areEqual(this.EDesc, limit.EDesc) && Intrinsics.areEqual(this.EValue, limit.EValue)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the four fields in declaration order as ((A*31 + B)*31 + C)*31 + D, with null counting
     * as 0; a limit whose only set field is EValue hashes to that string's hash.
     */
    public int hashCode() {
        String value = this.ADesc;
        int defaultHash = 0;
        int hash;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        int result = hash * 31;
        value = this.AValue;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        value = this.EDesc;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        value = this.EValue;
        int lastHash = defaultHash;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return result + lastHash;
    }

    public String toString() {
        return "DebitCardLimit(ADesc=" + this.ADesc + ", AValue=" + this.AValue + ", EDesc=" + this.EDesc + ", EValue=" + this.EValue + ")";
    }
}
