/*
 * Holds nine string values and moves them between Android components as a Parcelable. The
 * constructor rejects null arguments, and because every field is final the values cannot be
 * reassigned afterwards. writeToParcel writes the fields in constructor order and AccountsCreator
 * reads them back in that same order, so the two must be edited together. equals, hashCode and
 * toString walk the fields in that order too.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Accounts implements Parcelable {
    /**
     * Android's Parcel looks up this public static field named CREATOR to rebuild Accounts
     * objects, so renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator CREATOR = new AccountsCreator();
    public final String AccountFrom;
    public final String AccountNumberFrom;
    public final String Amount;
    public final String AmountFees;
    public final String CurrencyFrom;
    public final String CurrencyTo;
    public final String FeesAmount;
    public final String LimitFlag;
    public final String PaidAmt;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Accounts(String accountNumberFrom, String currencyFrom, String amount, String amountFees, String currencyTo, String limitFlag, String accountFrom, String feesAmount, String paidAmt) {
        // Each argument is passed to Intrinsics.checkParameterIsNotNull with its field name before any field is
        // assigned.
        Intrinsics.checkParameterIsNotNull(accountNumberFrom, "AccountNumberFrom");
        Intrinsics.checkParameterIsNotNull(currencyFrom, "CurrencyFrom");
        Intrinsics.checkParameterIsNotNull(amount, "Amount");
        Intrinsics.checkParameterIsNotNull(amountFees, "AmountFees");
        Intrinsics.checkParameterIsNotNull(currencyTo, "CurrencyTo");
        Intrinsics.checkParameterIsNotNull(limitFlag, "LimitFlag");
        Intrinsics.checkParameterIsNotNull(accountFrom, "AccountFrom");
        Intrinsics.checkParameterIsNotNull(feesAmount, "FeesAmount");
        Intrinsics.checkParameterIsNotNull(paidAmt, "PaidAmt");
        this.AccountNumberFrom = accountNumberFrom;
        this.CurrencyFrom = currencyFrom;
        this.Amount = amount;
        this.AmountFees = amountFees;
        this.CurrencyTo = currencyTo;
        this.LimitFlag = limitFlag;
        this.AccountFrom = accountFrom;
        this.FeesAmount = feesAmount;
        this.PaidAmt = paidAmt;
    }

    public final String getAccountNumberFrom() {
        return this.AccountNumberFrom;
    }

    public final String getCurrencyFrom() {
        return this.CurrencyFrom;
    }

    /**
     * Two instances are equal when all nine fields match pairwise through Intrinsics.areEqual,
     * which treats two nulls as equal. The same-reference check returns true first, without
     * comparing fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Accounts) {
                Accounts accounts = (Accounts) obj;
                if (Intrinsics.areEqual(this.AccountNumberFrom, accounts.AccountNumberFrom) && Intrinsics.areEqual(this.CurrencyFrom, accounts.CurrencyFrom) && Intrinsics.areEqual(this.Amount, accounts.Amount) && Intrinsics.areEqual(this.AmountFees, accounts.AmountFees) && Intrinsics.areEqual(this.CurrencyTo, accounts.CurrencyTo) && Intrinsics.areEqual(this.LimitFlag, accounts.LimitFlag) && Intrinsics.areEqual(this.AccountFrom, accounts.AccountFrom) && Intrinsics.areEqual(this.FeesAmount, accounts.FeesAmount) && Intrinsics.areEqual(this.PaidAmt, accounts.PaidAmt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31, counting a null field as 0, and
     * adds PaidAmt last without a further multiply. For example, if AccountNumberFrom were "a"
     * (hash 97) and every other field null, the result would be 97 * 31^8, wrapped to a 32-bit
     * int. Because it uses the same nine fields as equals, equal objects get equal hashes.
     */
    @Override
    public final int hashCode() {
        String accountNumberFrom = this.AccountNumberFrom;
        int i = 0;
        int result = (accountNumberFrom != null ? accountNumberFrom.hashCode() : 0) * 31;
        String currencyFrom = this.CurrencyFrom;
        result = (result + (currencyFrom != null ? currencyFrom.hashCode() : 0)) * 31;
        String amount = this.Amount;
        result = (result + (amount != null ? amount.hashCode() : 0)) * 31;
        String amountFees = this.AmountFees;
        result = (result + (amountFees != null ? amountFees.hashCode() : 0)) * 31;
        String currencyTo = this.CurrencyTo;
        result = (result + (currencyTo != null ? currencyTo.hashCode() : 0)) * 31;
        String limitFlag = this.LimitFlag;
        result = (result + (limitFlag != null ? limitFlag.hashCode() : 0)) * 31;
        String accountFrom = this.AccountFrom;
        result = (result + (accountFrom != null ? accountFrom.hashCode() : 0)) * 31;
        String feesAmount = this.FeesAmount;
        result = (result + (feesAmount != null ? feesAmount.hashCode() : 0)) * 31;
        String paidAmt = this.PaidAmt;
        if (paidAmt != null) {
            i = paidAmt.hashCode();
        }
        return result + i;
    }

    /**
     * Produces Accounts(AccountNumberFrom=..., ..., PaidAmt=...) with the fields in constructor
     * order. StringBuilder prints a null field as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Accounts(AccountNumberFrom=");
        sb.append(this.AccountNumberFrom);
        sb.append(", CurrencyFrom=");
        sb.append(this.CurrencyFrom);
        sb.append(", Amount=");
        sb.append(this.Amount);
        sb.append(", AmountFees=");
        sb.append(this.AmountFees);
        sb.append(", CurrencyTo=");
        sb.append(this.CurrencyTo);
        sb.append(", LimitFlag=");
        sb.append(this.LimitFlag);
        sb.append(", AccountFrom=");
        sb.append(this.AccountFrom);
        sb.append(", FeesAmount=");
        sb.append(this.FeesAmount);
        sb.append(", PaidAmt=");
        sb.append(this.PaidAmt);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes the nine strings in constructor order, and the flags argument is not used. The parcel
     * carries no field names, so AccountsCreator.createFromParcel reads the values back by
     * position. Adding, removing or reordering a field here without the same change there shifts
     * every later value into the wrong field.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.AccountNumberFrom);
        parcel.writeString(this.CurrencyFrom);
        parcel.writeString(this.Amount);
        parcel.writeString(this.AmountFees);
        parcel.writeString(this.CurrencyTo);
        parcel.writeString(this.LimitFlag);
        parcel.writeString(this.AccountFrom);
        parcel.writeString(this.FeesAmount);
        parcel.writeString(this.PaidAmt);
    }

    public static final class AccountsCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String accountNumberFrom = parcel.readString();
            String currencyFrom = parcel.readString();
            String amount = parcel.readString();
            String amountFees = parcel.readString();
            String currencyTo = parcel.readString();
            String limitFlag = parcel.readString();
            String accountFrom = parcel.readString();
            String feesAmount = parcel.readString();
            return new Accounts(accountNumberFrom, currencyFrom, amount, amountFees, currencyTo, limitFlag, accountFrom, feesAmount, parcel.readString());
        }

        /**
         * Gives Parcel a typed array of the requested length with every slot null.
         */
        @Override
        public final Object[] newArray(int i) {
            return new Accounts[i];
        }
    }
}
