/*
 * Describes one service type and parcels it for Android. It holds Code, EDesc, ADesc, ELabel and
 * ALabel, three boolean flags, a SrvTypeConfig string and an optional list of Denominations.
 * writeToParcel writes the scalars in constructor order, each flag as int 1 or 0, then the list
 * behind a presence marker. Creator.createFromParcel reads them into locals first because the list
 * part is conditional, then calls the constructor once. equals and hashCode cover all ten fields,
 * and the list is compared element by element.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BillerSrvType implements Parcelable {
    public final String ADesc;
    public final String ALabel;
    public final String Code;
    public final String EDesc;
    public final String ELabel;
    public final boolean Postpaid;
    public final boolean DenoFlag;
    public final boolean BillingNoFlag;
    public final String SrvTypeConfig;
    public final ArrayList<Denominations> denominations;


    public static final Parcelable.Creator CREATOR = new BillerSrvType.Creator();

    /**
     * Getters cover only some fields; ELabel, ALabel and BillingNoFlag are read through the public
     * fields.
     */
    public final String getADesc() {
        return this.ADesc;
    }

    public final String getCode() {
        return this.Code;
    }

    public final boolean isDenoFlag() {
        return this.DenoFlag;
    }

    /**
     * Returns the stored list itself or null, so callers must check for null before iterating, and
     * changes made through it alter this object.
     */
    public final ArrayList<Denominations> getDenominations() {
        return this.denominations;
    }

    public final String getEDesc() {
        return this.EDesc;
    }

    public final boolean isPostpaid() {
        return this.Postpaid;
    }

    public final String getSrvTypeConfig() {
        return this.SrvTypeConfig;
    }

    /**
     * Only the six strings go through Intrinsics.checkParameterIsNotNull. denominations may be null, and the Parcel format
     * keeps null distinct from an empty list.
     */
    public BillerSrvType(String Code, String EDesc, String ADesc, String ELabel, String ALabel, boolean Postpaid , boolean DenoFlag, boolean BillingNoFlag , String SrvTypeConfig, ArrayList<Denominations> denominations) {
        Intrinsics.checkParameterIsNotNull(Code, "Code");
        Intrinsics.checkParameterIsNotNull(EDesc, "EDesc");
        Intrinsics.checkParameterIsNotNull(ADesc, "ADesc");
        Intrinsics.checkParameterIsNotNull(ELabel, "ELabel");
        Intrinsics.checkParameterIsNotNull(ALabel, "ALabel");
        Intrinsics.checkParameterIsNotNull(SrvTypeConfig, "SrvTypeConfig");
        this.Code = Code;
        this.EDesc = EDesc;
        this.ADesc = ADesc;
        this.ELabel = ELabel;
        this.ALabel = ALabel;
        this.Postpaid = Postpaid;
        this.DenoFlag = DenoFlag;
        this.BillingNoFlag = BillingNoFlag;
        this.SrvTypeConfig = SrvTypeConfig;
        this.denominations = denominations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BillerSrvType) {
                BillerSrvType type = (BillerSrvType) o;
                if (Intrinsics.areEqual(this.Code, type.Code) && Intrinsics.areEqual(this.EDesc, type.EDesc) && Intrinsics.areEqual(this.ADesc, type.ADesc) && Intrinsics.areEqual(this.ELabel, type.ELabel) && Intrinsics.areEqual(this.ALabel, type.ALabel) && this.Postpaid == type.Postpaid && this.DenoFlag == type.DenoFlag && this.BillingNoFlag == type.BillingNoFlag && Intrinsics.areEqual(this.SrvTypeConfig, type.SrvTypeConfig) && Intrinsics.areEqual(this.denominations, type.denominations)) {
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
        // Folds the fields in constructor order by adding and multiplying by 31, with each boolean
        // adding 1 or 0. A null list adds 0 while an empty ArrayList adds 1, so the two hash
        // differently, which matches equals treating them as unequal.
        String value = this.Code;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.EDesc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ADesc;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ELabel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ALabel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        boolean flag = this.Postpaid;
        // With Postpaid true, DenoFlag false, BillingNoFlag true and an accumulated value r, the
        // three flag steps give (((r+1)*31)*31+1)*31.
        byte flagBit = (byte) (flag ? 1 : 0);
        result = (result + flagBit) * 31;
        flag = this.DenoFlag;
        flagBit = (byte)(flag ? 1 : 0);
        result = (result + flagBit) * 31;
        flag = this.BillingNoFlag;
        flagBit = (byte)(flag ? 1 : 0);
        result = (result + flagBit) * 31;
        value = this.SrvTypeConfig;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        ArrayList list = this.denominations;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BillerSrvType(Code=" + this.Code + ", EDesc=" + this.EDesc + ", ADesc=" + this.ADesc + ", ELabel=" + this.ELabel + ", ALabel=" + this.ALabel + ", Postpaid=" + this.Postpaid + ", DenoFlag=" + this.DenoFlag + ", BillingNoFlag=" + this.BillingNoFlag + ", SrvTypeConfig=" + this.SrvTypeConfig + ", Denominations=" + this.denominations + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.Code);
        parcel.writeString(this.EDesc);
        parcel.writeString(this.ADesc);
        parcel.writeString(this.ELabel);
        parcel.writeString(this.ALabel);
        // Flags become ints 1 or 0, and Creator decodes any non-zero value as true.
        parcel.writeInt(this.Postpaid ? 1 : 0);
        parcel.writeInt(this.DenoFlag ? 1 : 0);
        parcel.writeInt(this.BillingNoFlag ? 1 : 0);
        parcel.writeString(this.SrvTypeConfig);
        // Nullable list: presence flag, then size and items
        ArrayList list = this.denominations;
        // For example, a null list writes the single int 0, an empty list writes 1 then 0, and a
        // two-item list writes 1, 2, then two Denominations records.
        if (list != null) {
            ArrayList items = list;
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Denominations denominations = (Denominations) iterator.next();
                denominations.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Starts null so that a zero presence marker leaves denominations null rather than
            // empty.
            ArrayList data = null;

            // Reads go into locals in write order before construction, since the list part must be
            // parsed conditionally after SrvTypeConfig.
            String code = in.readString();
            String eDesc = in.readString();
            String aDesc = in.readString();
            String eLabel = in.readString();
            String aLabel = in.readString();
            boolean postpaid = in.readInt() != 0;
            boolean denoFlag = in.readInt() != 0;
            boolean billingNoFlag = in.readInt() != 0;
            String srvTypeConfig = in.readString();
            if (in.readInt() != 0) {
                int count = in.readInt();
                // A negative count makes this constructor throw IllegalArgumentException; zero
                // yields an empty list.
                data = new ArrayList(count);

                while (count != 0) {
                    // Relies on Denominations.CREATOR consuming exactly what
                    // Denominations.writeToParcel wrote for each item; otherwise later items would
                    // be misread.
                    data.add((Denominations) Denominations.CREATOR.createFromParcel(in));
                    --count;
                }
            }

            return new BillerSrvType(code, eDesc, aDesc, eLabel, aLabel, postpaid, denoFlag, billingNoFlag, srvTypeConfig, data);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BillerSrvType[size];
        }
    }
}
