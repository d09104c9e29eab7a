/*
 * Carries one card's display data between screens. All sixteen fields are public strings,
 * including the balance, the limit and the expiry date, so values are never parsed or formatted
 * here. The accessors only return the fields. The Parcel constructor and writeToParcel move each
 * field with a single readString or writeString call, and CardCreator rebuilds a Card through that
 * constructor.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable card of the logged-in customer, as listed by the card list. Every field is a string
 * and the parcel holds them in declaration order; Card(Parcel) and writeToParcel must keep it.
 */
public final class Card implements Parcelable {
    /**
     * Android finds this field by name to rebuild a Card, so it must stay public, static and named
     * CREATOR.
     */
    public static final CardCreator CREATOR = new CardCreator();
    /**
     * The full number and the masked number are both stored, and both go into the parcel.
     */
    public String CardNumber;
    public String CardNumberMasked;
    public String CardHolderName;
    public String CardAccountNumber;
    /**
     * The balance and the limit stay text, so no rounding or number parsing happens in this class.
     * A null value survives the parcel, because writeString and readString carry nulls.
     */
    public String AvailableBalance;
    public String AmountLimit;
    /**
     * The type, the currency and the status each come in paired A and E fields. Each field of a
     * pair is kept separately and sent in its own position.
     */
    public String ACardType;
    public String ECardType;
    public String ACurrency;
    public String ECurrency;
    public String CurrencyISOCode;
    public String ExpiryDate;
    public String Status;
    public String EStatus;
    public String AStatus;
    public String Sign;

    /**
     * This is the only constructor, so outside of field assignment a Card is built from a parcel.
     * If a field is added on one side only, every later value shifts by one.
     */
    public Card(Parcel parcel) {
        CardNumber = parcel.readString();
        CardNumberMasked = parcel.readString();
        CardHolderName = parcel.readString();
        CardAccountNumber = parcel.readString();
        AvailableBalance = parcel.readString();
        AmountLimit = parcel.readString();
        ACardType = parcel.readString();
        ECardType = parcel.readString();
        ACurrency = parcel.readString();
        ECurrency = parcel.readString();
        CurrencyISOCode = parcel.readString();
        ExpiryDate = parcel.readString();
        Status = parcel.readString();
        EStatus = parcel.readString();
        AStatus = parcel.readString();
        Sign = parcel.readString();
    }

    public final String getCardNumber() {
        return CardNumber;
    }

    public final String getCardNumberMasked() {
        return CardNumberMasked;
    }

    public final String getCardHolderName() {
        return CardHolderName;
    }

    public final String getCardAccountNumber() {
        return CardAccountNumber;
    }

    public final String getAvailableBalance() {
        return AvailableBalance;
    }

    public final String getAmountLimit() {
        return AmountLimit;
    }

    public final String getACardType() {
        return ACardType;
    }

    public final String getECardType() {
        return ECardType;
    }

    public final String getACurrency() {
        return ACurrency;
    }

    public final String getECurrency() {
        return ECurrency;
    }

    public final String getCurrencyISOCode() {
        return CurrencyISOCode;
    }

    public final String getExpiryDate() {
        return ExpiryDate;
    }

    public final String getStatus() {
        return Status;
    }

    public final String getEStatus() {
        return EStatus;
    }

    public final String getAStatus() {
        return AStatus;
    }

    public final String getSign() {
        return Sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails at once on a null parcel instead of partway through the writes.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This sequence must match the reads in Card(Parcel) exactly. For example, swapping two of
        // these lines would swap those two values on the receiving side.
        parcel.writeString(CardNumber);
        parcel.writeString(CardNumberMasked);
        parcel.writeString(CardHolderName);
        parcel.writeString(CardAccountNumber);
        parcel.writeString(AvailableBalance);
        parcel.writeString(AmountLimit);
        parcel.writeString(ACardType);
        parcel.writeString(ECardType);
        parcel.writeString(ACurrency);
        parcel.writeString(ECurrency);
        parcel.writeString(CurrencyISOCode);
        parcel.writeString(ExpiryDate);
        parcel.writeString(Status);
        parcel.writeString(EStatus);
        parcel.writeString(AStatus);
        parcel.writeString(Sign);
    }

    public static final class CardCreator implements Creator<Card> {
        @Override
        public Card createFromParcel(Parcel parcel) {
            // Fails at once on a null parcel before any of the sixteen reads.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Card(parcel);
        }

        @Override
        public Card[] newArray(int size) {
            // Returns an array of nulls of the given size, which Android fills when it unparcels
            // several cards.
            return new Card[size];
        }
    }
}
