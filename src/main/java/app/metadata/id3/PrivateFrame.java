/*
 * Holds an ID3 "PRIV" frame as an owner string plus raw bytes, with value equality and a round
 * trip through Parcel via CREATOR.
 */
package app.metadata.id3;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivateFrame extends Id3Frame {
    public static final Parcelable.Creator<PrivateFrame> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new PrivateFrame(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PrivateFrame[size];
        }
    };
    public final byte[] data;
    public final String owner;

    public PrivateFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals a PrivateFrame.
        if (obj != null && PrivateFrame.class == obj.getClass()) {
            PrivateFrame privateFrame = (PrivateFrame) obj;
            // Bytes are compared by content, not by reference.
            if (Util.areEqual(this.owner, privateFrame.owner) && Arrays.equals(this.data, privateFrame.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String owner = this.owner;
        // A null owner counts as 0, giving 527 * 31 = 16337 plus Arrays.hashCode(data), which is 0
        // for null data.
        return Arrays.hashCode(this.data) + ((527 + (owner != null ? owner.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Only the owner is printed; the bytes are left out.
        return this.id + ": owner=" + this.owner;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order (owner, then bytes) must match the read order in the Parcel constructor.
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.data);
    }

    PrivateFrame(Parcel parcel) {
        super("PRIV");
        this.owner = parcel.readString();
        int i = Util.SDK_INT;
        this.data = parcel.createByteArray();
    }
}
