/*
 * Models a user's profile, login details, service settings and terms text as one value object
 * built from four nested holder classes. Each class compares, hashes and prints by value over all
 * its fields, and the outer class delegates to the nested ones, so two UserInfo objects are equal
 * when every part is equal or both are null. CustomerProfile is immutable once built, while the
 * outer class and the other nested classes expose public mutable fields. A CustomerProfile can
 * take explicit values or, through a bitmask constructor, empty strings and zeros for omitted
 * arguments.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Any of the four parts may be null; equals, hashCode and toString all handle null parts.
 */
public final class UserInfo {
    /**
     * The parts are public and mutable, so reassigning one changes hashCode; an instance stored as
     * a key in a hash-based collection must be removed before such a change and added back after.
     */
    public CustomerProfile CustProfile;
    public LoginDetailsInfo LoginDetails;
    public ServiceConfigurationInfo ServiceConfiguration;
    public TermsConditionInfo TermsCondition;

    public final CustomerProfile getCustProfile() {
        return this.CustProfile;
    }

    public final LoginDetailsInfo getLoginDetails() {
        return this.LoginDetails;
    }

    public final ServiceConfigurationInfo getServiceConfiguration() {
        return this.ServiceConfiguration;
    }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first value,
     * so comparison recurses into each nested class's own equals; a null argument fails the
     * instanceof test and gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof UserInfo && Intrinsics.areEqual(this.CustProfile, ((UserInfo) other).CustProfile) && Intrinsics.areEqual(this.LoginDetails, ((UserInfo) other).LoginDetails) && Intrinsics.areEqual(this.ServiceConfiguration, ((UserInfo) other).ServiceConfiguration) && Intrinsics.areEqual(this.TermsCondition, ((UserInfo) other).TermsCondition);
    }

    /**
     * Folds the four part hashes with multiplier 31 in declaration order, counting a null part as
     * 0; with only TermsCondition set and hashing to 7, the result is ((0*31 + 0)*31 + 0)*31 + 7 =
     * 7. Int overflow simply wraps around.
     */
    @Override
    public int hashCode() {
        CustomerProfile customerProfile = this.CustProfile;
        int iHashCode = (customerProfile != null ? customerProfile.hashCode() : 0) * 31;
        LoginDetailsInfo loginDetailsInfo = this.LoginDetails;
        int iHashCode2 = (iHashCode + (loginDetailsInfo != null ? loginDetailsInfo.hashCode() : 0)) * 31;
        ServiceConfigurationInfo serviceConfigurationInfo = this.ServiceConfiguration;
        int iHashCode3 = (iHashCode2 + (serviceConfigurationInfo != null ? serviceConfigurationInfo.hashCode() : 0)) * 31;
        TermsConditionInfo termsConditionInfo = this.TermsCondition;
        return iHashCode3 + (termsConditionInfo != null ? termsConditionInfo.hashCode() : 0);
    }

    /**
     * Nested parts print through their own toString, so the whole tree, including every
     * CustomerProfile field such as EMail and MobileNumber, appears in one string; a null part
     * prints as null.
     */
    @Override
    public String toString() {
        return "UserInfo(CustProfile=" + this.CustProfile + ", LoginDetails=" + this.LoginDetails + ", ServiceConfiguration=" + this.ServiceConfiguration + ", TermsCondition=" + this.TermsCondition + ")";
    }

    /**
     * Immutable profile record: all 26 fields are final and set only in the main constructor,
     * which both other constructors reach by chaining.
     */
    public static final class CustomerProfile {
        public final String AName;
        public final String ANameShort;
        public final String Address1;
        public final String Address2;
        public final String BirthDate;
        public final String Branch;
        public final int CID;
        public final String CustID;
        public final String CustMnemonic;
        public final int CustType;
        public final String DocNo;
        public final String EMail;
        public final String EName;
        public final String ENameShort;
        public final String ISOCode;
        public final String ISOCode2;
        public final String Lang;
        public final String MobileNumber;
        public final String MobileNumberMasked;
        public final String Nationality;
        public final String NationalityID;
        public final String RepID;
        public final int RID;
        public final int SrvID;
        public final int TermsAndCondition;
        public final String CustStatus;

        /**
         * Mask 67108863 has all 26 tested bits, 1 through 33554432, set, so every argument is
         * replaced by its default: each String field becomes an empty string and each int field 0,
         * none null.
         */
        public CustomerProfile() {
            this(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, 0, null, 67108863, null);
        }
        /**
         * Parameters follow this order, not the field declaration order: RID, TermsAndCondition
         * and SrvID follow NationalityID, then come RepID, CustType and CustStatus, and equals,
         * hashCode and toString use the same sequence. Values are stored as given, so nulls are
         * kept.
         */
        public CustomerProfile(String AName, String ANameShort, String Address1, String Address2, String BirthDate, String branch, int CID, String CustID, String CustMnemonic, String DocNo, String EMail, String EName, String ENameShort, String ISOCode, String ISOCode2, String Lang, String MobileNumber, String MobileNumberMasked, String Nationality, String NationalityID, int RID, int TermsAndCondition, int SrvID, String RepID, int CustType, String CustStatus) {
            this.AName = AName;
            this.ANameShort = ANameShort;
            this.Address1 = Address1;
            this.Address2 = Address2;
            this.BirthDate = BirthDate;
            this.Branch = branch;
            this.CID = CID;
            this.CustID = CustID;
            this.CustMnemonic = CustMnemonic;
            this.DocNo = DocNo;
            this.EMail = EMail;
            this.EName = EName;
            this.ENameShort = ENameShort;
            this.ISOCode = ISOCode;
            this.ISOCode2 = ISOCode2;
            this.Lang = Lang;
            this.MobileNumber = MobileNumber;
            this.MobileNumberMasked = MobileNumberMasked;
            this.Nationality = Nationality;
            this.NationalityID = NationalityID;
            this.RID = RID;
            this.TermsAndCondition = TermsAndCondition;
            this.SrvID = SrvID;
            this.RepID = RepID;
            this.CustType = CustType;
            this.CustStatus = CustStatus;
        }

        /**
         * Bit n of the mask, value 2^n, marks argument n, counting from 0, as omitted: an omitted
         * String becomes "" and an omitted int 0, whatever was passed. For example, mask 65 (1 +
         * 64) replaces AName and CID and keeps every other argument as passed.
         */
        public CustomerProfile(String str, String str2, String str3, String str4, String str5, String str6, int i, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, int i2, int i3, int i4, String str20, int i5, String str21, int i6, DefaultConstructorMarker defaultConstructorMarker) {
            this((i6 & 1) != 0 ? "" : str, (i6 & 2) != 0 ? "" : str2, (i6 & 4) != 0 ? "" : str3, (i6 & 8) != 0 ? "" : str4, (i6 & 16) != 0 ? "" : str5, (i6 & 32) != 0 ? "" : str6, (i6 & 64) != 0 ? 0 : i, (i6 & 128) != 0 ? "" : str7, (i6 & 256) != 0 ? "" : str8, (i6 & 512) != 0 ? "" : str9, (i6 & 1024) != 0 ? "" : str10, (i6 & 2048) != 0 ? "" : str11, (i6 & 4096) != 0 ? "" : str12, (i6 & 8192) != 0 ? "" : str13, (i6 & 16384) != 0 ? "" : str14, (i6 & 32768) != 0 ? "" : str15, (i6 & 65536) != 0 ? "" : str16, (i6 & 131072) != 0 ? "" : str17, (i6 & 262144) != 0 ? "" : str18, (i6 & 524288) != 0 ? "" : str19, (i6 & 1048576) != 0 ? 0 : i2, (i6 & 2097152) != 0 ? 0 : i3, (i6 & 4194304) != 0 ? 0 : i4, (i6 & 8388608) != 0 ? "" : str20, (i6 & 16777216) != 0 ? 0 : i5, (i6 & 33554432) != 0 ? "" : str21);
        }

        public final String getANameShort() {
            return this.ANameShort;
        }

        public final String getAddress1() {
            return this.Address1;
        }

        public final String getBranch() {
            return this.Branch;
        }

        public final int getCID() {
            return this.CID;
        }

        public final String getCustID() {
            return this.CustID;
        }

        /**
         * Compares all 26 fields, ints with == and Strings with Intrinsics.areEqual so null
         * matches only null; && stops at the first difference.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof CustomerProfile && Intrinsics.areEqual(this.AName, ((CustomerProfile) other).AName) && Intrinsics.areEqual(this.ANameShort, ((CustomerProfile) other).ANameShort) && Intrinsics.areEqual(this.Address1, ((CustomerProfile) other).Address1) && Intrinsics.areEqual(this.Address2, ((CustomerProfile) other).Address2) && Intrinsics.areEqual(this.BirthDate, ((CustomerProfile) other).BirthDate) && Intrinsics.areEqual(this.Branch, ((CustomerProfile) other).Branch) && this.CID == ((CustomerProfile) other).CID && Intrinsics.areEqual(this.CustID, ((CustomerProfile) other).CustID) && Intrinsics.areEqual(this.CustMnemonic, ((CustomerProfile) other).CustMnemonic) && Intrinsics.areEqual(this.DocNo, ((CustomerProfile) other).DocNo) && Intrinsics.areEqual(this.EMail, ((CustomerProfile) other).EMail) && Intrinsics.areEqual(this.EName, ((CustomerProfile) other).EName) && Intrinsics.areEqual(this.ENameShort, ((CustomerProfile) other).ENameShort) && Intrinsics.areEqual(this.ISOCode, ((CustomerProfile) other).ISOCode) && Intrinsics.areEqual(this.ISOCode2, ((CustomerProfile) other).ISOCode2) && Intrinsics.areEqual(this.Lang, ((CustomerProfile) other).Lang) && Intrinsics.areEqual(this.MobileNumber, ((CustomerProfile) other).MobileNumber) && Intrinsics.areEqual(this.MobileNumberMasked, ((CustomerProfile) other).MobileNumberMasked) && Intrinsics.areEqual(this.Nationality, ((CustomerProfile) other).Nationality) && Intrinsics.areEqual(this.NationalityID, ((CustomerProfile) other).NationalityID) && this.RID == ((CustomerProfile) other).RID && this.TermsAndCondition == ((CustomerProfile) other).TermsAndCondition && this.SrvID == ((CustomerProfile) other).SrvID && Intrinsics.areEqual(this.RepID, ((CustomerProfile) other).RepID) && this.CustType == ((CustomerProfile) other).CustType && Intrinsics.areEqual(this.CustStatus, ((CustomerProfile) other).CustStatus);
        }

        public final String getCustMnemonic() {
            return this.CustMnemonic;
        }

        public final String getCustStatus() {
            return this.CustStatus;
        }

        public final int getCustType() {
            return this.CustType;
        }

        /**
         * Same 31-multiplier fold as the outer class over all 26 fields in constructor order, with
         * null Strings counting as 0. A profile from the no-argument constructor hashes to 0,
         * since "".hashCode() is 0 and every int is 0.
         */
        @Override
        public int hashCode() {
            String str = this.AName;
            int iHashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.ANameShort;
            int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.Address1;
            int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.Address2;
            int iHashCode4 = (iHashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
            String str5 = this.BirthDate;
            int iHashCode5 = (iHashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
            String str6 = this.Branch;
            // CID is folded in directly after Branch, with no null check needed for an int.
            int iHashCode6 = (((iHashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31) + this.CID) * 31;
            String str7 = this.CustID;
            int iHashCode7 = (iHashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
            String str8 = this.CustMnemonic;
            int iHashCode8 = (iHashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
            String str9 = this.DocNo;
            int iHashCode9 = (iHashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
            String str10 = this.EMail;
            int iHashCode10 = (iHashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
            String str11 = this.EName;
            int iHashCode11 = (iHashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
            String str12 = this.ENameShort;
            int iHashCode12 = (iHashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
            String str13 = this.ISOCode;
            int iHashCode13 = (iHashCode12 + (str13 != null ? str13.hashCode() : 0)) * 31;
            String str14 = this.ISOCode2;
            int iHashCode14 = (iHashCode13 + (str14 != null ? str14.hashCode() : 0)) * 31;
            String str15 = this.Lang;
            int iHashCode15 = (iHashCode14 + (str15 != null ? str15.hashCode() : 0)) * 31;
            String str16 = this.MobileNumber;
            int iHashCode16 = (iHashCode15 + (str16 != null ? str16.hashCode() : 0)) * 31;
            String str17 = this.MobileNumberMasked;
            int iHashCode17 = (iHashCode16 + (str17 != null ? str17.hashCode() : 0)) * 31;
            String str18 = this.Nationality;
            int iHashCode18 = (iHashCode17 + (str18 != null ? str18.hashCode() : 0)) * 31;
            String str19 = this.NationalityID;
            // Folds NationalityID, RID, TermsAndCondition, SrvID and RepID in one expression;
            // RepID is added without a trailing *31, which the next statement supplies.
            int iHashCode19 = (((((((((iHashCode18 + (str19 != null ? str19.hashCode() : 0)) * 31) + this.RID) * 31) + this.TermsAndCondition) * 31) + this.SrvID) * 31) + (this.RepID != null ? this.RepID.hashCode() : 0));
            // CustType is folded next, then a final *31 makes room for CustStatus, the last field.
            int iHashCode20 = ((iHashCode19 * 31) + this.CustType) * 31;
            String str20 = this.CustStatus;
            return iHashCode20 + (str20 != null ? str20.hashCode() : 0);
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

        public final String getMobileNumber() {
            return this.MobileNumber;
        }

        public final String getMobileNumberMasked() {
            return this.MobileNumberMasked;
        }

        public final String getNationalityID() {
            return this.NationalityID;
        }

        public final int getRID() {
            return this.RID;
        }

        public final String getRepID() {
            return this.RepID;
        }

        public final int getSrvID() {
            return this.SrvID;
        }

        /**
         * Lists every field in full, including personal values such as EMail, MobileNumber and
         * DocNo; a null String prints as null.
         */
        @Override
        public String toString() {
            return "mCustProfile(AName=" + this.AName + ", ANameShort=" + this.ANameShort + ", Address1=" + this.Address1 + ", Address2=" + this.Address2 + ", BirthDate=" + this.BirthDate + ", Branch=" + this.Branch + ", CID=" + this.CID + ", CustID=" + this.CustID + ", CustMnemonic=" + this.CustMnemonic + ", DocNo=" + this.DocNo + ", EMail=" + this.EMail + ", EName=" + this.EName + ", ENameShort=" + this.ENameShort + ", ISOCode=" + this.ISOCode + ", ISOCode2=" + this.ISOCode2 + ", Lang=" + this.Lang + ", MobileNumber=" + this.MobileNumber + ", MobileNumberMasked=" + this.MobileNumberMasked + ", Nationality=" + this.Nationality + ", NationalityID=" + this.NationalityID + ", RID=" + this.RID + ", TermsAndCondition=" + this.TermsAndCondition + ", SrvID=" + this.SrvID + ", RepID=" + this.RepID + ", CustType=" + this.CustType + ", CustStatus=" + this.CustStatus + ")";
        }
    }

    /**
     * Mutable login record whose dates are kept as Strings; nothing here parses or checks their
     * format.
     */
    public static final class LoginDetailsInfo {
        public String LastFailedLogin;
        public String LastSuccessLogin;
        public String PasswordExpiryDate;
        public int PasswordExpiryDays;

        public final String getLastFailedLogin() {
            return this.LastFailedLogin;
        }

        public final String getLastSuccessLogin() {
            return this.LastSuccessLogin;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof LoginDetailsInfo && Intrinsics.areEqual(this.LastFailedLogin, ((LoginDetailsInfo) other).LastFailedLogin) && Intrinsics.areEqual(this.LastSuccessLogin, ((LoginDetailsInfo) other).LastSuccessLogin) && Intrinsics.areEqual(this.PasswordExpiryDate, ((LoginDetailsInfo) other).PasswordExpiryDate) && this.PasswordExpiryDays == ((LoginDetailsInfo) other).PasswordExpiryDays;
        }

        /**
         * All-null strings with PasswordExpiryDays 5 hash to ((0*31 + 0)*31 + 0)*31 + 5 = 5.
         */
        public int hashCode() {
            String str = this.LastFailedLogin;
            int iHashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.LastSuccessLogin;
            int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.PasswordExpiryDate;
            return ((iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.PasswordExpiryDays;
        }

        /**
         * Prints all four fields as stored; nulls appear as null.
         */
        public String toString() {
            return "mLoginDetails(LastFailedLogin=" + this.LastFailedLogin + ", LastSuccessLogin=" + this.LastSuccessLogin + ", PasswordExpiryDate=" + this.PasswordExpiryDate + ", PasswordExpiryDays=" + this.PasswordExpiryDays + ")";
        }
    }

    /**
     * Mutable pair of a numeric flag and a date String; equals, hashCode and toString all take
     * PWDFlag first, then StatementDate.
     */
    public static final class ServiceConfigurationInfo {
        public int PWDFlag;
        public String StatementDate;

        public final String getStatementDate() {
            return this.StatementDate;
        }

        /**
         * PWDFlag is compared first with ==, so the String comparison runs only when the flags
         * match.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof ServiceConfigurationInfo && this.PWDFlag == ((ServiceConfigurationInfo) other).PWDFlag && Intrinsics.areEqual(this.StatementDate, ((ServiceConfigurationInfo) other).StatementDate);
        }

        /**
         * With PWDFlag 2 and a null StatementDate the hash is 2*31 + 0 = 62.
         */
        @Override
        public int hashCode() {
            int i = this.PWDFlag * 31;
            String str = this.StatementDate;
            return i + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "mServiceConfiguration(PWDFlag=" + this.PWDFlag + ", StatementDate=" + this.StatementDate + ")";
        }
    }

    /**
     * Holds seven mutable, nullable Strings, three A-prefixed, three E-prefixed and a Channel,
     * with no getters, so access is through the public fields.
     */
    public static final class TermsConditionInfo {
        public String ADesc;
        public String AText;
        public String AValue;
        public String Channel;
        public String EDesc;
        public String EText;
        public String EValue;

        /**
         * Compares all seven Strings in declaration order, null matching only null.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof TermsConditionInfo && Intrinsics.areEqual(this.ADesc, ((TermsConditionInfo) other).ADesc) && Intrinsics.areEqual(this.AText, ((TermsConditionInfo) other).AText) && Intrinsics.areEqual(this.AValue, ((TermsConditionInfo) other).AValue) && Intrinsics.areEqual(this.Channel, ((TermsConditionInfo) other).Channel) && Intrinsics.areEqual(this.EDesc, ((TermsConditionInfo) other).EDesc) && Intrinsics.areEqual(this.EText, ((TermsConditionInfo) other).EText) && Intrinsics.areEqual(this.EValue, ((TermsConditionInfo) other).EValue);
        }

        /**
         * Folds the seven Strings in declaration order with multiplier 31; swapping two values,
         * such as AText and EText, usually changes the hash because each position carries a
         * different power of 31.
         */
        @Override
        public int hashCode() {
            String str = this.ADesc;
            int iHashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.AText;
            int iHashCode2 = (iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.AValue;
            int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.Channel;
            int iHashCode4 = (iHashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
            String str5 = this.EDesc;
            int iHashCode5 = (iHashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
            String str6 = this.EText;
            int iHashCode6 = (iHashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
            String str7 = this.EValue;
            return iHashCode6 + (str7 != null ? str7.hashCode() : 0);
        }

        /**
         * Prints all seven fields in declaration order, nulls as null.
         */
        @Override
        public String toString() {
            return "mTermsCondition(ADesc=" + this.ADesc + ", AText=" + this.AText + ", AValue=" + this.AValue + ", Channel=" + this.Channel + ", EDesc=" + this.EDesc + ", EText=" + this.EText + ", EValue=" + this.EValue + ")";
        }
    }
}
