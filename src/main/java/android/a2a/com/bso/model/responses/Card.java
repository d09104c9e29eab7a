package android.a2a.com.bso.model.responses;

/**
 * A customer's card as the dashboard and card-list replies give it: number (full and masked),
 * holder, account, currency, type and status (Arabic and English), limit, balance and expiry.
 */
public final class Card {
    public String CardNumber;
    public String CardNumberMasked;
    public String CardHolderName;
    public String CardAccountNumber;
    public String CurrencyISOCode;
    public String ACurrency;
    public String ECurrency;
    public String ACardType;
    public String ECardType;
    public String AStatus;
    public String EStatus;
    public String AmountLimit;
    public String AvailableBalance;
    public String ExpiryDate;

    public String getCardNumber() {
        return CardNumber;
    }

    public String getCardNumberMasked() {
        return CardNumberMasked;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public String getCardAccountNumber() {
        return CardAccountNumber;
    }

    public String getCurrencyISOCode() {
        return CurrencyISOCode;
    }

    public String getACurrency() {
        return ACurrency;
    }

    public String getECurrency() {
        return ECurrency;
    }

    public String getACardType() {
        return ACardType;
    }

    public String getECardType() {
        return ECardType;
    }

    public String getAStatus() {
        return AStatus;
    }

    public String getEStatus() {
        return EStatus;
    }

    public String getAmountLimit() {
        return AmountLimit;
    }

    public String getAvailableBalance() {
        return AvailableBalance;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }
}
