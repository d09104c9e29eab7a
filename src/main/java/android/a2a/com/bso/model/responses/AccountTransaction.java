/*
 * An immutable, parcelable record of one transaction line: eighteen final fields, mostly text plus
 * the two ints Limit and TransIndex, all fixed at construction. writeToParcel writes it field by
 * field, and the Parcel constructor, called by AccountTransactionCreator, rebuilds it; both sides
 * must keep the same order and types. equals, hashCode and toString cover every field, so two
 * transactions are equal only when all eighteen values match. Six fields have getters, and the
 * rest are read directly because every field is public.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTransaction implements Parcelable {
    public final String ADesc;
    public final String Amount;
    public final String AmountFC;
    public final String AvailableBalance;
    public final String AvailableBalanceFC;
    public final String Code;
    public final String Currency;
    public final String CurrencyFC;
    public final String CurrentBalance;
    public final String DatePost;
    public final String DateValue;
    public final String EDesc;
    public final String ISOCode;
    public final int Limit;
    public final String Reference;
    public final String Sing;
    public final int TransIndex;
    public final String Type;

    /**
     * Android finds this creator by the name CREATOR when it unparcels an AccountTransaction. The
     * null marker argument has no effect.
     */
    public static final AccountTransaction.AccountTransactionCreator CREATOR = new AccountTransaction.AccountTransactionCreator(null);

    public AccountTransaction(Parcel parcelIn) {
        // The arguments are read left to right: thirteen strings, Limit as an int, Reference and
        // Sing, TransIndex as an int, then Type. This must mirror writeToParcel exactly, or values
        // land in the wrong fields.
        this(parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readInt(), parcelIn.readString(), parcelIn.readString(), parcelIn.readInt(), parcelIn.readString());
    }

    /**
     * Stores each argument as given, without validation. Amounts, balances and dates stay in the
     * text form they arrived in.
     */
    public AccountTransaction(String ADesc, String Amount, String AmountFC, String AvailableBalance, String AvailableBalanceFC, String Code, String Currency, String CurrencyFC, String CurrentBalance, String DatePost, String DateValue, String EDesc, String ISOCode, int Limit, String Reference, String Sing, int TransIndex, String Type) {
        super();
        this.ADesc = ADesc;
        this.Amount = Amount;
        this.AmountFC = AmountFC;
        this.AvailableBalance = AvailableBalance;
        this.AvailableBalanceFC = AvailableBalanceFC;
        this.Code = Code;
        this.Currency = Currency;
        this.CurrencyFC = CurrencyFC;
        this.CurrentBalance = CurrentBalance;
        this.DatePost = DatePost;
        this.DateValue = DateValue;
        this.EDesc = EDesc;
        this.ISOCode = ISOCode;
        this.Limit = Limit;
        this.Reference = Reference;
        this.Sing = Sing;
        this.TransIndex = TransIndex;
        this.Type = Type;
    }

    public final String getADesc() {
        return this.ADesc;
    }

    public final String getAmount() {
        return this.Amount;
    }

    public final String getAvailableBalanceFC() {
        return this.AvailableBalanceFC;
    }

    public final String getDatePost() {
        return this.DatePost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    public final String getISOCode() {
        return this.ISOCode;
    }

    /**
     * The same reference is equal at once, and a null or another type is not equal. Otherwise all
     * eighteen fields must match. Strings are compared with null-safe equality, and Limit and
     * TransIndex are compared by value.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AccountTransaction) {
                AccountTransaction transaction = (AccountTransaction) other;
                if (Intrinsics.areEqual(this.ADesc, transaction.ADesc) && Intrinsics.areEqual(this.Amount, transaction.Amount) && Intrinsics.areEqual(this.AmountFC, transaction.AmountFC) && Intrinsics.areEqual(this.AvailableBalance, transaction.AvailableBalance) && Intrinsics.areEqual(this.AvailableBalanceFC, transaction.AvailableBalanceFC) && Intrinsics.areEqual(this.Code, transaction.Code) && Intrinsics.areEqual(this.Currency, transaction.Currency) && Intrinsics.areEqual(this.CurrencyFC, transaction.CurrencyFC) && Intrinsics.areEqual(this.CurrentBalance, transaction.CurrentBalance) && Intrinsics.areEqual(this.DatePost, transaction.DatePost) && Intrinsics.areEqual(this.DateValue, transaction.DateValue) && Intrinsics.areEqual(this.EDesc, transaction.EDesc) && Intrinsics.areEqual(this.ISOCode, transaction.ISOCode) && this.Limit == transaction.Limit && Intrinsics.areEqual(this.Reference, transaction.Reference) && Intrinsics.areEqual(this.Sing, transaction.Sing) && this.TransIndex == transaction.TransIndex && Intrinsics.areEqual(this.Type, transaction.Type)) {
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
        // Uses the usual 31-multiplier fold in declaration order, with null strings counting as 0
        // and int overflow wrapping.
        String value = this.ADesc;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.Amount;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AmountFC;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AvailableBalance;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.AvailableBalanceFC;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Code;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Currency;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CurrencyFC;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.CurrentBalance;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.DatePost;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.DateValue;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.EDesc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ISOCode;
        // The int Limit is added directly rather than through a hash. For example, if every field
        // is null or zero except Limit = 1, this line gives ((0 + 0) * 31 + 1) * 31 = 31, the
        // Reference step gives 961, the Sing and TransIndex step gives 961 * 31 * 31 = 923521, and
        // a null Type leaves 923521.
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.Limit) * 31;
        value = this.Reference;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Sing;
        // TransIndex is folded in the same way as Limit: it is added as a raw int, then the
        // running total is multiplied by 31 again.
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.TransIndex) * 31;
        value = this.Type;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and nulls print as "null".
        return "AccountTransaction(ADesc=" + this.ADesc + ", Amount=" + this.Amount + ", AmountFC=" + this.AmountFC + ", AvailableBalance=" + this.AvailableBalance + ", AvailableBalanceFC=" + this.AvailableBalanceFC + ", Code=" + this.Code + ", Currency=" + this.Currency + ", CurrencyFC=" + this.CurrencyFC + ", CurrentBalance=" + this.CurrentBalance + ", DatePost=" + this.DatePost + ", DateValue=" + this.DateValue + ", EDesc=" + this.EDesc + ", ISOCode=" + this.ISOCode + ", Limit=" + this.Limit + ", Reference=" + this.Reference + ", Sing=" + this.Sing + ", TransIndex=" + this.TransIndex + ", Type=" + this.Type + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is the contract with the Parcel constructor. Any field added to the class
        // has to be written and read at the same position on both sides.
        parcel.writeString(this.ADesc);
        parcel.writeString(this.Amount);
        parcel.writeString(this.AmountFC);
        parcel.writeString(this.AvailableBalance);
        parcel.writeString(this.AvailableBalanceFC);
        parcel.writeString(this.Code);
        parcel.writeString(this.Currency);
        parcel.writeString(this.CurrencyFC);
        parcel.writeString(this.CurrentBalance);
        parcel.writeString(this.DatePost);
        parcel.writeString(this.DateValue);
        parcel.writeString(this.EDesc);
        parcel.writeString(this.ISOCode);
        parcel.writeInt(this.Limit);
        parcel.writeString(this.Reference);
        parcel.writeString(this.Sing);
        parcel.writeInt(this.TransIndex);
        parcel.writeString(this.Type);
    }

    public static final class AccountTransactionCreator implements Parcelable.Creator<AccountTransaction> {
        public AccountTransactionCreator() {
        }

        public AccountTransactionCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public AccountTransaction createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which does all the reading.
            return new AccountTransaction(parcel);
        }

        @Override
        public AccountTransaction[] newArray(int size) {
            // Returns an array of nulls with the given size.
            return new AccountTransaction[size];
        }
    }
}
