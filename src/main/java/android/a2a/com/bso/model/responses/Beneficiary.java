package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transfer beneficiary: its ID and sequence number, account number and currency, Arabic and
 * English names, the customer's shortcut (nickname) for it and whether it is trusted. Passed
 * between screens as a Parcelable.
 */
public final class Beneficiary implements Parcelable {
    public static final Parcelable.Creator<Beneficiary> CREATOR = new Parcelable.Creator<Beneficiary>() {
        @Override
        public Beneficiary createFromParcel(Parcel in) {
            Beneficiary beneficiary = new Beneficiary();
            beneficiary.ID = in.readString();
            beneficiary.SeqNo = in.readString();
            beneficiary.AccNo = in.readString();
            beneficiary.Curr = in.readString();
            beneficiary.ADesc = in.readString();
            beneficiary.EDesc = in.readString();
            beneficiary.Shortcut = in.readString();
            beneficiary.Trusted = in.readInt() != 0;
            return beneficiary;
        }

        @Override
        public Beneficiary[] newArray(int size) {
            return new Beneficiary[size];
        }
    };

    public String ID;
    public String SeqNo;
    public String AccNo;
    public String Curr;
    public String ADesc;
    public String EDesc;
    public String Shortcut;
    public boolean Trusted;

    public String getId() {
        return ID;
    }

    public String getSeqNo() {
        return SeqNo;
    }

    public String getAccNo() {
        return AccNo;
    }

    public String getCurr() {
        return Curr;
    }

    public String getADesc() {
        return ADesc;
    }

    public String getEDesc() {
        return EDesc;
    }

    public String getShortcut() {
        return Shortcut;
    }

    public boolean getTrusted() {
        return Trusted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ID);
        parcel.writeString(SeqNo);
        parcel.writeString(AccNo);
        parcel.writeString(Curr);
        parcel.writeString(ADesc);
        parcel.writeString(EDesc);
        parcel.writeString(Shortcut);
        parcel.writeInt(Trusted ? 1 : 0);
    }
}
