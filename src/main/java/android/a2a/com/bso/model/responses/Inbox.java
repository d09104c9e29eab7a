/*
 * Immutable mailbox message record: an int ID, a date string, a read flag, a subject and a body.
 * It round-trips through a Parcel: writeToParcel writes the five values in order, storing the
 * boolean as a byte, and the Parcel constructor, reached from CREATOR, rebuilds them. equals and
 * hashCode cover all five fields, and the string fields may be null.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Inbox implements Parcelable {
    public static final InboxCreator CREATOR = new InboxCreator();
    public final int ID;
    public final String MailDate;
    public final boolean ReadFlag;
    public final String Subject;
    public final String Text;

    @Override
    public int describeContents() {
        return 0;
    }

    // A null parcel fails on the first read.
    public Inbox(Parcel parcel) {
        // Reads in the same order writeToParcel writes. Any nonzero byte becomes true, so only a
        // written 0 gives false.
        this(parcel.readInt(),
                parcel.readString(),
                parcel.readByte() != (byte) 0,
                parcel.readString(),
                parcel.readString());
    }

    public final int getID() {
        return ID;
    }

    public final String getMailDate() {
        return MailDate;
    }

    public final boolean getReadFlag() {
        return ReadFlag;
    }

    public final String getSubject() {
        return Subject;
    }

    public final String getText() {
        return this.Text;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier fold over ID, MailDate, ReadFlag, Subject and Text. Example: with
        // ID=5, ReadFlag=true and all strings null, the hash goes 155, then 4805, then (4805+1)*31
        // = 148986, then 4618566, and the final null Text adds 0.
        int hash = ID * 31;
        String value = this.MailDate;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        // The flag adds 1 for true and 0 for false.
        int readFlagHash = this.ReadFlag ? 1 : 0;
        hash = (hash + readFlagHash) * 31;
        value = this.Subject;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Text;
        return hash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Inbox) {
                Inbox inbox = (Inbox) other;
                if (ID == inbox.ID &&
                        Intrinsics.areEqual(this.MailDate, inbox.MailDate) &&
                        ReadFlag == inbox.ReadFlag &&
                        Intrinsics.areEqual(this.Subject, inbox.Subject) &&
                        Intrinsics.areEqual(this.Text, inbox.Text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "Inbox(ID=" + ID + ", MailDate=" + this.MailDate + ", ReadFlag=" + ReadFlag + ", Subject=" + this.Subject + ", Text=" + this.Text + ")";
    }

    /**
     * The parameter dateTime fills MailDate. No argument is null-checked.
     */
    public Inbox(int id, String dateTime, boolean readFlag, String subject, String text) {
        ID = id;
        MailDate = dateTime;
        ReadFlag = readFlag;
        Subject = subject;
        Text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(ID);
        parcel.writeString(MailDate);
        // The boolean goes out as a single byte, 1 or 0, which matches the readByte test in the
        // Parcel constructor.
        parcel.writeByte((byte) (ReadFlag ? 1 : 0));
        parcel.writeString(Subject);
        parcel.writeString(Text);
    }

    public static final class InboxCreator implements Creator<Inbox> {
        public InboxCreator() {
        }

        @Override
        public Inbox createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Inbox(parcel);
        }

        @Override
        public Inbox[] newArray(int size) {
            return new Inbox[size];
        }
    }


}
