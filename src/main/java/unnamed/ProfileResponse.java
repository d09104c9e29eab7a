/*
 * Wraps one ProfileInfo record and gives both classes value equality. equals, hashCode and
 * toString in ProfileInfo each walk all 29 declared fields in the same order. That keeps the
 * contract that equal objects have equal hashes, provided a new field is added to all three.
 * Fields are public and mutable; only five strings and one boolean have setters. The string
 * setters reject null, but direct assignment to the fields bypasses that check, so any String
 * field can still be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponse {
    /**
     * May be null. equals treats two nulls as equal, and hashCode gives 0.
     */
    public ProfileInfo CustProfile;

    public final ProfileInfo getCustProfile() {
        return this.CustProfile;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProfileResponse) {
                ProfileResponse other = (ProfileResponse) o;
                // Null-safe comparison that otherwise calls ProfileInfo.equals, so the whole
                // nested record is compared field by field.
                if (Intrinsics.areEqual(this.CustProfile, other.CustProfile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ProfileInfo profileInfo = this.CustProfile;
        return profileInfo != null ? profileInfo.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ProfileResponse(CustProfile=" + this.CustProfile + ")";
    }

    /**
     * Holds 29 public fields: 23 strings, 3 ints and 3 booleans. Strings start as null, ints at 0
     * and booleans at false until they are assigned.
     */
    public static final class ProfileInfo {
        public String AName;
        public String ANameShort;
        public String ANationality;
        public String Address1;
        public String Address2;
        public String BirthDate;
        public String Branch;
        public boolean CarOwnerShip;
        public int CID;
        public String ChildNo;
        public String CustID;
        public String CustMnemonic;
        public String DocNo;
        public String EMail;
        public String EName;
        public String ENameShort;
        public String ENationality;
        public boolean Gender;
        public String ISOCode;
        public String ISOCode2;
        public String Lang;
        public String MaritalStatus;
        public String MobileNumber;
        public String MobileNumberMasked;
        public String Nationality;
        public String NationalityID;
        public String Occupation;
        public int RID;
        public int TermsAndCondition;

        /**
         * Getters return the stored reference as is. A String getter can return null when the
         * field was never assigned.
         */
        public final String getAName() {
            return this.AName;
        }

        public final String getANameShort() {
            return this.ANameShort;
        }

        public final String getANationality() {
            return this.ANationality;
        }

        public final String getAddress1() {
            return this.Address1;
        }

        public final String getAddress2() {
            return this.Address2;
        }

        public final String getBirthDate() {
            return this.BirthDate;
        }

        public final String getBranch() {
            return this.Branch;
        }

        /**
         * Boolean getters use the is prefix and return the primitive directly, so they never
         * return null.
         */
        public final boolean isCarOwnerShip() {
            return CarOwnerShip;
        }

        public final String getChildNo() {
            return this.ChildNo;
        }

        public final String getDocNo() {
            return this.DocNo;
        }

        public final String getEMail() {
            return this.EMail;
        }

        public final String getEName() {
            return this.EName;
        }

        public final String getENameShort() {
            return this.ENameShort;
        }

        public final String getENationality() {
            return this.ENationality;
        }

        public final boolean isGender() {
            return Gender;
        }

        public final String getISOCode() {
            return this.ISOCode;
        }

        public final String getISOCode2() {
            return this.ISOCode2;
        }

        public final String getLang() {
            return this.Lang;
        }

        public final String getMaritalStatus() {
            return this.MaritalStatus;
        }

        public final String getMobileNumber() {
            return this.MobileNumber;
        }

        public final String getMobileNumberMasked() {
            return this.MobileNumberMasked;
        }

        public final String getNationality() {
            return this.Nationality;
        }

        public final String getNationalityID() {
            return this.NationalityID;
        }

        public final String getOccupation() {
            return this.Occupation;
        }

        /**
         * Returns the raw int with no range check. 0 is also its default when it was never set.
         */
        public final int getTermsAndCondition() {
            return this.TermsAndCondition;
        }

        public final void setCarOwnerShip(boolean z) {
            // Takes a primitive, so there is no null check, unlike the String setters below.
            this.CarOwnerShip = z;
        }

        public final void setChildNo(String str) {
            // Throws before assigning when str is null, leaving the field unchanged. The "<set-?>"
            // text is the parameter name used in the exception message. The setters for EMail,
            // MaritalStatus, MobileNumber and Occupation follow the same pattern.
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.ChildNo = str;
        }

        public final void setEMail(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.EMail = str;
        }

        public final void setMaritalStatus(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.MaritalStatus = str;
        }

        public final void setMobileNumber(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.MobileNumber = str;
        }

        public final void setOccupation(String str) {
            Intrinsics.checkParameterIsNotNull(str, "<set-?>");
            this.Occupation = str;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ProfileInfo) {
                    ProfileInfo other = (ProfileInfo) o;
                    // Stops at the first mismatch. Strings use null-safe areEqual, so null equals
                    // null but never a non-null value. Ints and booleans are compared with ==.
                    if (Intrinsics.areEqual(this.AName, other.AName)
                            && Intrinsics.areEqual(this.ANameShort, other.ANameShort)
                            && Intrinsics.areEqual(this.Address1, other.Address1)
                            && Intrinsics.areEqual(this.Address2, other.Address2)
                            && Intrinsics.areEqual(this.BirthDate, other.BirthDate)
                            && Intrinsics.areEqual(this.Branch, other.Branch) && this.CID == other.CID
                            && Intrinsics.areEqual(this.CustID, other.CustID)
                            && Intrinsics.areEqual(this.CustMnemonic, other.CustMnemonic)
                            && Intrinsics.areEqual(this.DocNo, other.DocNo)
                            && Intrinsics.areEqual(this.EMail, other.EMail)
                            && Intrinsics.areEqual(this.EName, other.EName)
                            && Intrinsics.areEqual(this.ENameShort, other.ENameShort)
                            && Intrinsics.areEqual(this.ISOCode, other.ISOCode)
                            && Intrinsics.areEqual(this.ISOCode2, other.ISOCode2)
                            && Intrinsics.areEqual(this.Lang, other.Lang)
                            && Intrinsics.areEqual(this.MobileNumber, other.MobileNumber)
                            && Intrinsics.areEqual(this.MobileNumberMasked, other.MobileNumberMasked)
                            && Intrinsics.areEqual(this.Nationality, other.Nationality)
                            && Intrinsics.areEqual(this.NationalityID, other.NationalityID)
                            && this.RID == other.RID && this.TermsAndCondition == other.TermsAndCondition
                            && Intrinsics.areEqual(this.Occupation, other.Occupation)
                            && this.CarOwnerShip == other.CarOwnerShip && this.Gender == other.Gender
                            && Intrinsics.areEqual(this.MaritalStatus, other.MaritalStatus)
                            && Intrinsics.areEqual(this.ChildNo, other.ChildNo)
                            && Intrinsics.areEqual(this.ENationality, other.ENationality)
                            && Intrinsics.areEqual(this.ANationality, other.ANationality)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Follows the same field order as equals. A null string adds 0, and each step
            // multiplies the running total by 31 in int arithmetic. Example: AName null and
            // ANameShort "A" give 0, then 0 * 31 + 65 = 65. Later steps wrap around silently on
            // overflow.
            int result = this.AName != null ? this.AName.hashCode() : 0;
            result = result * 31 + (this.ANameShort != null ? this.ANameShort.hashCode() : 0);
            result = result * 31 + (this.Address1 != null ? this.Address1.hashCode() : 0);
            result = result * 31 + (this.Address2 != null ? this.Address2.hashCode() : 0);
            result = result * 31 + (this.BirthDate != null ? this.BirthDate.hashCode() : 0);
            result = result * 31 + (this.Branch != null ? this.Branch.hashCode() : 0);
            // Ints are added as they are, so CID 5 adds 5 at this step, before the next
            // multiplication by 31.
            result = result * 31 + this.CID;
            result = result * 31 + (this.CustID != null ? this.CustID.hashCode() : 0);
            result = result * 31 + (this.CustMnemonic != null ? this.CustMnemonic.hashCode() : 0);
            result = result * 31 + (this.DocNo != null ? this.DocNo.hashCode() : 0);
            result = result * 31 + (this.EMail != null ? this.EMail.hashCode() : 0);
            result = result * 31 + (this.EName != null ? this.EName.hashCode() : 0);
            result = result * 31 + (this.ENameShort != null ? this.ENameShort.hashCode() : 0);
            result = result * 31 + (this.ISOCode != null ? this.ISOCode.hashCode() : 0);
            result = result * 31 + (this.ISOCode2 != null ? this.ISOCode2.hashCode() : 0);
            result = result * 31 + (this.Lang != null ? this.Lang.hashCode() : 0);
            result = result * 31 + (this.MobileNumber != null ? this.MobileNumber.hashCode() : 0);
            result = result * 31 + (this.MobileNumberMasked != null ? this.MobileNumberMasked.hashCode() : 0);
            result = result * 31 + (this.Nationality != null ? this.Nationality.hashCode() : 0);
            result = result * 31 + (this.NationalityID != null ? this.NationalityID.hashCode() : 0);
            result = result * 31 + this.RID;
            result = result * 31 + this.TermsAndCondition;
            result = result * 31 + (this.Occupation != null ? this.Occupation.hashCode() : 0);
            // Booleans add 1 for true and 0 for false. Two records that differ only in
            // CarOwnerShip therefore differ by 31^5 here, after the later steps are applied, in
            // wrapped int arithmetic.
            result = result * 31 + (this.CarOwnerShip ? 1 : 0);
            result = result * 31 + (this.Gender ? 1 : 0);
            result = result * 31 + (this.MaritalStatus != null ? this.MaritalStatus.hashCode() : 0);
            result = result * 31 + (this.ChildNo != null ? this.ChildNo.hashCode() : 0);
            result = result * 31 + (this.ENationality != null ? this.ENationality.hashCode() : 0);
            result = result * 31 + (this.ANationality != null ? this.ANationality.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Prints every field in equals order. Null strings appear as the text null and
            // booleans as true or false.
            return "mCustProfile(AName=" + this.AName + ", ANameShort=" + this.ANameShort + ", Address1="
                    + this.Address1 + ", Address2=" + this.Address2 + ", BirthDate=" + this.BirthDate + ", Branch="
                    + this.Branch + ", CID=" + this.CID + ", CustID=" + this.CustID + ", CustMnemonic="
                    + this.CustMnemonic + ", DocNo=" + this.DocNo + ", EMail=" + this.EMail + ", EName=" + this.EName
                    + ", ENameShort=" + this.ENameShort + ", ISOCode=" + this.ISOCode + ", ISOCode2=" + this.ISOCode2
                    + ", Lang=" + this.Lang + ", MobileNumber=" + this.MobileNumber + ", MobileNumberMasked="
                    + this.MobileNumberMasked + ", Nationality=" + this.Nationality + ", NationalityID="
                    + this.NationalityID + ", RID=" + this.RID + ", TermsAndCondition=" + this.TermsAndCondition
                    + ", Occupation=" + this.Occupation + ", CarOwnerShip=" + this.CarOwnerShip + ", Gender="
                    + this.Gender + ", MaritalStatus=" + this.MaritalStatus + ", ChildNo=" + this.ChildNo
                    + ", ENationality=" + this.ENationality + ", ANationality=" + this.ANationality + ")";
        }
    }
}
