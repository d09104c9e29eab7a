/*
 * Message record shaped like Inbox, plus a mutable isChecked flag alongside five final fields. The
 * flag is written to the Parcel as a trailing byte and is part of equals, hashCode and toString. A
 * copy rebuilt from a Parcel therefore keeps its checked state and compares equal to the original.
 * Because isChecked can change after construction, the equality and hash of the same object can
 * change too.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Outbox implements Parcelable {
    public static final OutboxCreator CREATOR = new OutboxCreator();
    public final int ID;
    public final String MailDate;
    public final boolean ReadFlag;
    public final String Subject;
    public final String Text;
    /**
     * Mutable. Changing it while the object is a key in a hash-based collection leaves the object
     * filed under its old hash.
     */
    public boolean isChecked;

    // A null parcel fails on the first read.
    public Outbox(Parcel parcel) {
        // Reads six values in writeToParcel order. Both booleans are bytes, and any nonzero value
        // means true.
        this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readByte() != (byte) 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readByte() != (byte) 0
                );
    }

    public final int getID() {
        return ID;
    }

    /**
     * Returns MailDate; the getter name follows the constructor parameter dateTime.
     */
    public final String getDateTime() {
        return MailDate;
    }

    public final boolean getReadFlag() {
        return ReadFlag;
    }

    public final String getSubject() {
        return Subject;
    }

    public final String getText() {
        return Text;
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold as Inbox, with one more multiply by 31 before isChecked is added
        // last.
        int hash = ID * 31;
        String value = this.MailDate;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        int flagHash = this.ReadFlag ? 1 : 0;

        hash = (hash + flagHash) * 31;
        value = this.Subject;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Text;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        flagHash = this.isChecked ? 1 : 0;
        // Adds 1 when isChecked is true and 0 otherwise. For example, a hash of 100 before this
        // step ends as 101 or 100.
        return hash + (flagHash == 0 ? flagHash : 1);

    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Outbox) {
                Outbox outbox = (Outbox) other;
                // isChecked must also match, so the same message checked and unchecked compares
                // unequal.
                if (ID == outbox.ID &&
                        Intrinsics.areEqual(this.MailDate, outbox.MailDate) &&
                        ReadFlag == outbox.ReadFlag &&
                        Intrinsics.areEqual(this.Subject, outbox.Subject) &&
                        Intrinsics.areEqual(this.Text, outbox.Text) &&
                        this.isChecked == outbox.isChecked) {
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
        return "Outbox(ID=" +
                ID +
                ", MailDate=" +
                this.MailDate +
                ", ReadFlag=" +
                ReadFlag +
                ", Subject=" +
                this.Subject +
                ", Text=" +
                this.Text +
                ", isChecked=" +
                this.isChecked +
                ")";
    }

    public Outbox(int id, String dateTime, boolean readFlag, String subject, String text, boolean isChecked) {
        ID = id;
        MailDate = dateTime;
        ReadFlag = readFlag;
        Subject = subject;
        Text = text;
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(ID);
        parcel.writeString(MailDate);
        parcel.writeByte((byte) (ReadFlag ? 1 : 0));
        parcel.writeString(Subject);
        parcel.writeString(Text);
        // isChecked is written after Text as the sixth value, the position the Parcel constructor
        // reads it from.
        parcel.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static final class OutboxCreator implements Creator<Outbox> {
        public OutboxCreator() {
        }

        @Override
        public Outbox createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Outbox(parcel);
        }

        @Override
        public Outbox[] newArray(int size) {
            return new Outbox[size];
        }
    }
}
