/*
 * Immutable response header carrying fourteen string identifiers, such as bank, region, service,
 * user, channel, device and session, plus a nested Result. Gson matches JSON keys to these fields
 * by field name, except that the key Result is bound to the lowercase field result. For Parcel
 * transport, writeToParcel writes the fourteen strings in declaration order and then lets Result
 * append its own fields. HeaderCreator reads them back in exactly that order and calls
 * Result.CREATOR for the tail. equals, hashCode and toString cover every field.
 */
package android.a2a.com.bso.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Header implements Parcelable {
    /**
     * Raw-typed CREATOR, so code that goes through this field gets Object from createFromParcel
     * and newArray and must cast the result.
     */
    public static final Parcelable.Creator CREATOR = new HeaderCreator();
    public final String BankCode;
    public final String RegionCode;
    public final String SrvID;
    public final String ServiceID;
    public final String MethodName;
    public final String UserID;
    public final String Password;
    public final String Channel;
    public final String TimeStamp;
    public final String GuidID;
    public final String DeviceID;
    public final String ConnectorID;
    public final String Device;
    public final String SessionID;
    /**
     * Binds the JSON key Result to this field, whose Java name differs only in case.
     */
    @SerializedName("Result")
    public final Result result;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only result and SessionID have getters; the other fields are read directly.
     */
    public final Result getResult() {
        return this.result;
    }

    public final String getSessionID() {
        return this.SessionID;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Header) {
                Header header = (Header) other;
                // Compares all fifteen fields null-safely. result is compared with Result.equals,
                // which Result does not override, so two headers match on that field only when
                // they hold the same Result instance.
                if (Intrinsics.areEqual(this.BankCode, header.BankCode) &&
                        Intrinsics.areEqual(this.RegionCode, header.RegionCode) &&
                        Intrinsics.areEqual(this.SrvID, header.SrvID) &&
                        Intrinsics.areEqual(this.ServiceID, header.ServiceID) &&
                        Intrinsics.areEqual(this.MethodName, header.MethodName) &&
                        Intrinsics.areEqual(this.UserID, header.UserID) &&
                        Intrinsics.areEqual(this.Password, header.Password) &&
                        Intrinsics.areEqual(this.Channel, header.Channel) &&
                        Intrinsics.areEqual(this.TimeStamp, header.TimeStamp) &&
                        Intrinsics.areEqual(this.GuidID, header.GuidID) &&
                        Intrinsics.areEqual(this.DeviceID, header.DeviceID) &&
                        Intrinsics.areEqual(this.ConnectorID, header.ConnectorID) &&
                        Intrinsics.areEqual(this.Device, header.Device) &&
                        Intrinsics.areEqual(this.SessionID, header.SessionID) &&
                        Intrinsics.areEqual(this.result, header.result)) {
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
        // Starts from BankCode and multiplies by 31 before each later field, in the same order
        // equals uses, with null adding 0. result adds its identity-based hash, which keeps
        // hashCode consistent with the reference comparison in equals.
        String value = this.BankCode;
        int hash = (value != null ? value.hashCode() : 0) * 31;
        value = this.RegionCode;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.SrvID;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ServiceID;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.MethodName;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.UserID;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Password;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Channel;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.TimeStamp;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.GuidID;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.DeviceID;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ConnectorID;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.Device;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.SessionID;
        hash = (hash + (value != null ? value.hashCode() : 0)) * 31;
        Result resultValue = this.result;
        return hash + (resultValue != null ? resultValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order. result appears in Object's default
        // class-and-hash form, because Result defines no toString.
        return "Header(BankCode=" +
                this.BankCode +
                ", RegionCode=" +
                this.RegionCode +
                ", SrvID=" +
                this.SrvID +
                ", ServiceID=" +
                this.ServiceID +
                ", MethodName=" +
                this.MethodName +
                ", UserID=" +
                this.UserID +
                ", Password=" +
                this.Password +
                ", Channel=" +
                this.Channel +
                ", TimeStamp=" +
                this.TimeStamp +
                ", GuidID=" +
                this.GuidID +
                ", DeviceID=" +
                this.DeviceID +
                ", ConnectorID=" +
                this.ConnectorID +
                ", Device=" +
                this.Device +
                ", SessionID=" +
                this.SessionID +
                ", Result=" +
                this.result +
                ")";
    }

    public Header(String bankCode,
            String regionCode,
            String srvID,
            String serviceID,
            String methodName,
            String userID,
            String password,
            String channel,
            String timeStamp,
            String guidID,
            String deviceID,
            String connectorID,
            String device,
            String sessionID, Result result) {
        // Every argument, result included, must be non-null. The first null throws an exception
        // with that field's name, and nothing is assigned.
        Intrinsics.checkParameterIsNotNull(bankCode, "BankCode");
        Intrinsics.checkParameterIsNotNull(regionCode, "RegionCode");
        Intrinsics.checkParameterIsNotNull(srvID, "SrvID");
        Intrinsics.checkParameterIsNotNull(serviceID, "ServiceID");
        Intrinsics.checkParameterIsNotNull(methodName, "MethodName");
        Intrinsics.checkParameterIsNotNull(userID, "UserID");
        Intrinsics.checkParameterIsNotNull(password, "Password");
        Intrinsics.checkParameterIsNotNull(channel, "Channel");
        Intrinsics.checkParameterIsNotNull(timeStamp, "TimeStamp");
        Intrinsics.checkParameterIsNotNull(guidID, "GuidID");
        Intrinsics.checkParameterIsNotNull(deviceID, "DeviceID");
        Intrinsics.checkParameterIsNotNull(connectorID, "ConnectorID");
        Intrinsics.checkParameterIsNotNull(device, "Device");
        Intrinsics.checkParameterIsNotNull(sessionID, "SessionID");
        Intrinsics.checkParameterIsNotNull(result, "Result");
        this.BankCode = bankCode;
        this.RegionCode = regionCode;
        this.SrvID = srvID;
        this.ServiceID = serviceID;
        this.MethodName = methodName;
        this.UserID = userID;
        this.Password = password;
        this.Channel = channel;
        this.TimeStamp = timeStamp;
        this.GuidID = guidID;
        this.DeviceID = deviceID;
        this.ConnectorID = connectorID;
        this.Device = device;
        this.SessionID = sessionID;
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Rejects a null parcel before writing.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The fourteen strings go out in declaration order. HeaderCreator reads them by position,
        // so reordering either side scrambles the fields.
        parcel.writeString(this.BankCode);
        parcel.writeString(this.RegionCode);
        parcel.writeString(this.SrvID);
        parcel.writeString(this.ServiceID);
        parcel.writeString(this.MethodName);
        parcel.writeString(this.UserID);
        parcel.writeString(this.Password);
        parcel.writeString(this.Channel);
        parcel.writeString(this.TimeStamp);
        parcel.writeString(this.GuidID);
        parcel.writeString(this.DeviceID);
        parcel.writeString(this.ConnectorID);
        parcel.writeString(this.Device);
        parcel.writeString(this.SessionID);
        // Result is appended inline with no type marker or null flag. The reader must therefore
        // call Result.CREATOR next, and result must be non-null here, which the constructor
        // ensures.
        this.result.writeToParcel(parcel, 0);
    }

    /**
     * Rebuilds a Header from the layout that writeToParcel wrote.
     */
    public static final class HeaderCreator implements Creator {

        @Override
        public final Header createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the fourteen readString calls consume the
            // strings in written order before Result.CREATOR reads ErrorCode and the two
            // descriptions. The constructor then checks each value for null again.
            return new Header(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), (Result) Result.CREATOR.createFromParcel(in));
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new Header[size];
        }
    }
}
