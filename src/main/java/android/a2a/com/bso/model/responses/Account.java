/*
 * A mutable, parcelable account record with twenty public fields, all set by one constructor;
 * equality, hashing and text form are built from every field. Instances pass between Android
 * components through writeToParcel and AccountCreator, which must agree field by field on order
 * and type. copy builds a new instance from explicit values, and copyWithDefaults chooses each
 * value from either an existing account or its own arguments, using a bit mask. Only Enabled,
 * NickName and isSelected have setters, but any field can be written directly.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Account implements Parcelable {
    public String AAccountType;
    public String ACurrency;
    public String AccGroupID;
    public String AccountNumber;
    public String AccountType;
    /**
     * Balances are stored as text, exactly as given. Since equals compares these strings, "10.0"
     * and "10.00" count as different accounts.
     */
    public String AvailableBalance;
    public String AvailableBalanceFC;
    public String Branch;
    public String BranchCode;
    public String CurrencyCode;
    public String CurrencyISOCode;
    public String CurrentBalance;
    public String CurrentBalanceFC;
    public String EAccountType;
    public String ECurrency;
    public boolean Enabled;
    public String NickName;
    public String Type;
    public boolean isSelected;
    /**
     * isShwon has no getter or setter in this class, but it still counts in equals, hashCode,
     * toString and the parcel.
     */
    public boolean isShwon;

    /**
     * Android looks up this raw-typed creator by the name CREATOR when it rebuilds an Account from
     * a parcel, so the field must stay public and static.
     */
    public static final Parcelable.Creator CREATOR = new Account.AccountCreator();

    /**
     * Stores each argument as given, with no null or format checks. The parameter order is the
     * order writeToParcel writes and the creator reads.
     */
    public Account(String AAccountType, String ACurrency, String AccGroupID, String AccountNumber, String AccountType, String AvailableBalance, String AvailableBalanceFC, String Branch, String BranchCode, String CurrencyCode, String CurrencyISOCode, String CurrentBalance, String CurrentBalanceFC, String EAccountType, String ECurrency, boolean Enabled, String NickName, String Type, boolean isSelected, boolean isShwon) {
        super();
        this.AAccountType = AAccountType;
        this.ACurrency = ACurrency;
        this.AccGroupID = AccGroupID;
        this.AccountNumber = AccountNumber;
        this.AccountType = AccountType;
        this.AvailableBalance = AvailableBalance;
        this.AvailableBalanceFC = AvailableBalanceFC;
        this.Branch = Branch;
        this.BranchCode = BranchCode;
        this.CurrencyCode = CurrencyCode;
        this.CurrencyISOCode = CurrencyISOCode;
        this.CurrentBalance = CurrentBalance;
        this.CurrentBalanceFC = CurrentBalanceFC;
        this.EAccountType = EAccountType;
        this.ECurrency = ECurrency;
        this.Enabled = Enabled;
        this.NickName = NickName;
        this.Type = Type;
        this.isSelected = isSelected;
        this.isShwon = isShwon;
    }

    // Each set bit of mask keeps the matching field of account instead of the given argument.
    public static Account copyWithDefaults(Account account, String AAccountType, String ACurrency, String AccGroupID, String AccountNumber, String AccountType, String AvailableBalance, String AvailableBalanceFC, String Branch, String BranchCode, String CurrencyCode, String CurrencyISOCode, String CurrentBalance, String CurrentBalanceFC, String EAccountType, String ECurrency, boolean Enabled, String NickName, String Type, boolean isSelected, boolean isShwon, int mask, Object marker) {
        // The bit order follows the parameter order: bit 0x1 is AAccountType and bit 0x80000 is
        // isShwon. For example, mask 0x50000 (0x10000 | 0x40000) keeps NickName and isSelected
        // from account and takes the other eighteen values from the arguments. Bits above 0x80000
        // have no effect, and marker is never read. account must be non-null, because copy is
        // called on it.
        return account.copy((mask & 1) != 0 ? account.AAccountType : AAccountType, (mask & 2) != 0 ? account.ACurrency : ACurrency,
                (mask & 4) != 0 ? account.AccGroupID : AccGroupID, (mask & 8) != 0 ? account.AccountNumber : AccountNumber,
                (mask & 0x10) != 0 ? account.AccountType : AccountType, (mask & 0x20) != 0 ? account.AvailableBalance : AvailableBalance,
                (mask & 0x40) != 0 ? account.AvailableBalanceFC : AvailableBalanceFC, (mask & 0x80) != 0 ? account.Branch : Branch,
                (mask & 0x100) != 0 ? account.BranchCode : BranchCode, (mask & 0x200) != 0 ? account.CurrencyCode : CurrencyCode,
                (mask & 0x400) != 0 ? account.CurrencyISOCode : CurrencyISOCode, (mask & 0x800) != 0 ? account.CurrentBalance : CurrentBalance,
                (mask & 0x1000) != 0 ? account.CurrentBalanceFC : CurrentBalanceFC, (mask & 0x2000) != 0 ? account.EAccountType : EAccountType,
                (mask & 0x4000) != 0 ? account.ECurrency : ECurrency, (mask & 0x8000) != 0 ? account.Enabled : Enabled,
                (mask & 0x10000) != 0 ? account.NickName : NickName, (mask & 0x20000) != 0 ? account.Type : Type,
                (mask & 0x40000) != 0 ? account.isSelected : isSelected, (mask & 0x80000) != 0 ? account.isShwon : isShwon);
    }

    /**
     * Returns a new instance. The strings are shared by reference rather than duplicated, which is
     * harmless because String is immutable.
     */
    public final Account copy(String AAccountType, String ACurrency, String AccGroupID, String AccountNumber, String AccountType, String AvailableBalance, String AvailableBalanceFC, String Branch, String BranchCode, String CurrencyCode, String CurrencyISOCode, String CurrentBalance, String CurrentBalanceFC, String EAccountType, String ECurrency, boolean Enabled, String NickName, String Type, boolean isSelected, boolean isShwon) {
        return new Account(AAccountType, ACurrency, AccGroupID, AccountNumber, AccountType, AvailableBalance, AvailableBalanceFC, Branch, BranchCode, CurrencyCode, CurrencyISOCode, CurrentBalance, CurrentBalanceFC, EAccountType, ECurrency, Enabled, NickName, Type, isSelected, isShwon);
    }

    public final String getAAccountType() {
        return this.AAccountType;
    }

    public final String getACurrency() {
        return this.ACurrency;
    }

    public final String getAccountNumber() {
        return this.AccountNumber;
    }

    public final String getAvailableBalance() {
        return this.AvailableBalance;
    }

    public final String getAvailableBalanceFC() {
        return this.AvailableBalanceFC;
    }

    public final String getCurrencyCode() {
        return this.CurrencyCode;
    }

    public final String getCurrencyISOCode() {
        return this.CurrencyISOCode;
    }

    public final String getCurrentBalance() {
        return this.CurrentBalance;
    }

    public final String getEAccountType() {
        return this.EAccountType;
    }

    public final String getECurrency() {
        return this.ECurrency;
    }

    public final boolean getEnabled() {
        return this.Enabled;
    }

    public final String getNickName() {
        return this.NickName;
    }

    public final String getType() {
        return this.Type;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Enabled, NickName and isSelected all feed equals and hashCode. If one changes while the
     * Account is in a HashSet or is a HashMap key, the entry stays filed under its old hash.
     */
    public final void setEnabled(boolean enabled) {
        this.Enabled = enabled;
    }

    public final void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. A null or a non-Account fails the instanceof
        // test and returns false. Otherwise all twenty fields must match, and Intrinsics.areEqual
        // treats two nulls as equal.
        if (this != other) {
            if (other instanceof Account) {
                Account account = (Account) other;
                if (Intrinsics.areEqual(this.AAccountType, account.AAccountType) && Intrinsics.areEqual(this.ACurrency, account.ACurrency) && Intrinsics.areEqual(this.AccGroupID, account.AccGroupID) && Intrinsics.areEqual(this.AccountNumber, account.AccountNumber) && Intrinsics.areEqual(this.AccountType, account.AccountType) && Intrinsics.areEqual(this.AvailableBalance, account.AvailableBalance) && Intrinsics.areEqual(this.AvailableBalanceFC, account.AvailableBalanceFC) && Intrinsics.areEqual(this.Branch, account.Branch) && Intrinsics.areEqual(this.BranchCode, account.BranchCode) && Intrinsics.areEqual(this.CurrencyCode, account.CurrencyCode) && Intrinsics.areEqual(this.CurrencyISOCode, account.CurrencyISOCode) && Intrinsics.areEqual(this.CurrentBalance, account.CurrentBalance) && Intrinsics.areEqual(this.CurrentBalanceFC, account.CurrentBalanceFC) && Intrinsics.areEqual(this.EAccountType, account.EAccountType) && Intrinsics.areEqual(this.ECurrency, account.ECurrency) && this.Enabled == account.Enabled && Intrinsics.areEqual(this.NickName, account.NickName) && Intrinsics.areEqual(this.Type, account.Type) && this.isSelected == account.isSelected && this.isShwon == account.isShwon) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.AAccountType;
        // Folds the fields in declaration order as (sum + fieldHash) * 31, counting a null string
        // as 0 and a boolean as 1 or 0; int overflow simply wraps. An account with every field
        // null or false hashes to 0. With only isSelected true it hashes to (0 + 1) * 31 + 0 = 31.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.ACurrency;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AccGroupID;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AccountNumber;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AccountType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AvailableBalance;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AvailableBalanceFC;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Branch;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.BranchCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CurrencyCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CurrencyISOCode;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CurrentBalance;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CurrentBalanceFC;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.EAccountType;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ECurrency;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        result = (result + (this.Enabled ? 1 : 0)) * 31;
        value = this.NickName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Type;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        result = (result + (this.isSelected ? 1 : 0)) * 31;
        return result + (this.isShwon ? 1 : 0);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and null fields print as "null".
        return "Account(AAccountType=" + this.AAccountType + ", ACurrency=" + this.ACurrency + ", AccGroupID=" + this.AccGroupID + ", AccountNumber=" + this.AccountNumber + ", AccountType=" + this.AccountType + ", AvailableBalance=" + this.AvailableBalance + ", AvailableBalanceFC=" + this.AvailableBalanceFC + ", Branch=" + this.Branch + ", BranchCode=" + this.BranchCode + ", CurrencyCode=" + this.CurrencyCode + ", CurrencyISOCode=" + this.CurrencyISOCode + ", CurrentBalance=" + this.CurrentBalance + ", CurrentBalanceFC=" + this.CurrentBalanceFC + ", EAccountType=" + this.EAccountType + ", ECurrency=" + this.ECurrency + ", Enabled=" + this.Enabled + ", NickName=" + this.NickName + ", Type=" + this.Type + ", isSelected=" + this.isSelected + ", isShwon=" + this.isShwon + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the argument order in AccountCreator.createFromParcel
        // exactly. Adding, removing or reordering a field on only one side shifts every later
        // value.
        parcel.writeString(this.AAccountType);
        parcel.writeString(this.ACurrency);
        parcel.writeString(this.AccGroupID);
        parcel.writeString(this.AccountNumber);
        parcel.writeString(this.AccountType);
        parcel.writeString(this.AvailableBalance);
        parcel.writeString(this.AvailableBalanceFC);
        parcel.writeString(this.Branch);
        parcel.writeString(this.BranchCode);
        parcel.writeString(this.CurrencyCode);
        parcel.writeString(this.CurrencyISOCode);
        parcel.writeString(this.CurrentBalance);
        parcel.writeString(this.CurrentBalanceFC);
        parcel.writeString(this.EAccountType);
        parcel.writeString(this.ECurrency);
        // The parcel has no boolean slot here, so each flag is written as the int 1 or 0, and the
        // reader turns any nonzero value back into true.
        parcel.writeInt(this.Enabled ? 1 : 0);
        parcel.writeString(this.NickName);
        parcel.writeString(this.Type);
        parcel.writeInt(this.isSelected ? 1 : 0);
        parcel.writeInt(this.isShwon ? 1 : 0);
    }

    public static final class AccountCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads run in constructor parameter
            // order, which is the same order writeToParcel used.
            return new Account(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls with the given length, typed as Object[] because the
            // creator is raw.
            return new Account[size];
        }
    }
}
