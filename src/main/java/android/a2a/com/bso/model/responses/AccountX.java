/*
 * A parcelable record of five fixed strings, named for a source account, a target account, an
 * amount and two currencies, together with a Result that setResult can replace later. It moves
 * between components through writeToParcel and the Parcel constructor, which AccountXCreator
 * calls, and these must read and write in the same order. equals and hashCode include Result, so
 * replacing it changes both.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AccountX implements Parcelable {

   public final String AccountNumberFrom;
   public final String AccountNumberTo;
   public final String Amount;
   public final String CurrencyFrom;
   public final String CurrencyTo;
   /**
    * Not final, unlike the five strings. It is nested inside the parcel with its own
    * writeParcelable and readParcelable.
    */
   public Result Result;
   public static final AccountX.AccountXCreator CREATOR = new AccountX.AccountXCreator((DefaultConstructorMarker)null);

   public AccountX(Parcel parcelIn) {
      // Reads the five strings in declaration order, then the nested Result using Result's class
      // loader. This mirrors writeToParcel.
      this(parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), parcelIn.readString(), (Result)parcelIn.readParcelable(Result.class.getClassLoader()));
   }

   public AccountX(String AccountNumberFrom, String AccountNumberTo, String Amount, String CurrencyFrom, String CurrencyTo, Result Result) {
      super();
      this.AccountNumberFrom = AccountNumberFrom;
      this.AccountNumberTo = AccountNumberTo;
      this.Amount = Amount;
      this.CurrencyFrom = CurrencyFrom;
      this.CurrencyTo = CurrencyTo;
      this.Result = Result;
   }

   public final Result getResult() {
      return this.Result;
   }

   /**
    * Result counts in equals and hashCode, so replacing it on an object already stored in a
    * hash-based collection leaves it under its old hash.
    */
   public final void setResult(Result result) {
      this.Result = result;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AccountX) {
            AccountX account = (AccountX)other;
            // Equal only when all five strings and the Result match, with nulls treated as equal
            // to each other.
            if (Intrinsics.areEqual(this.AccountNumberFrom, account.AccountNumberFrom) && Intrinsics.areEqual(this.AccountNumberTo, account.AccountNumberTo) && Intrinsics.areEqual(this.Amount, account.Amount) && Intrinsics.areEqual(this.CurrencyFrom, account.CurrencyFrom) && Intrinsics.areEqual(this.CurrencyTo, account.CurrencyTo) && Intrinsics.areEqual(this.Result, account.Result)) {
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
      // Folds the strings and then Result with the 31 multiplier, counting nulls as 0. An instance
      // with every field null hashes to 0.
      String value = this.AccountNumberFrom;
      int hash = (value != null ? value.hashCode() : 0) * 31;
      value = this.AccountNumberTo;
      hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
      value = this.Amount;
      hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
      value = this.CurrencyFrom;
      hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
      value = this.CurrencyTo;
      hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
      Result result = this.Result;
      return hash + (result != null ? result.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "AccountX(AccountNumberFrom=" + this.AccountNumberFrom + ", AccountNumberTo=" + this.AccountNumberTo + ", Amount=" + this.Amount + ", CurrencyFrom=" + this.CurrencyFrom + ", CurrencyTo=" + this.CurrencyTo + ", Result=" + this.Result + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.AccountNumberFrom);
      parcel.writeString(this.AccountNumberTo);
      parcel.writeString(this.Amount);
      parcel.writeString(this.CurrencyFrom);
      parcel.writeString(this.CurrencyTo);
      // Written last, so the Parcel constructor must read it last. The same flags are passed on to
      // the nested object.
      parcel.writeParcelable(this.Result, flags);
   }

   public static final class AccountXCreator implements Parcelable.Creator<AccountX> {
      public AccountXCreator() {
      }

      public AccountXCreator(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public AccountX createFromParcel(Parcel parcel) {
         // Delegates to the Parcel constructor.
         return new AccountX(parcel);
      }

      @Override
      public AccountX[] newArray(int size) {
         return new AccountX[size];
      }
   }
}
