/*
 * Holds an ID3 URL link frame under a caller-given frame id, with a description and a url, plus
 * value equality and a round trip through Parcel via CREATOR.
 */
package app.metadata.id3;

import support.HashCodes;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

public final class UrlLinkFrame extends Id3Frame {
    public static final Parcelable.Creator<UrlLinkFrame> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new UrlLinkFrame(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new UrlLinkFrame[size];
        }
    };
    public final String description;
    public final String url;

    public UrlLinkFrame(String id, String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UrlLinkFrame.class == obj.getClass()) {
            UrlLinkFrame urlLinkFrame = (UrlLinkFrame) obj;
            // The id is compared with equals on this frame's own id, so that id must be non-null.
            // Description and url may be null on either side.
            if (this.id.equals(urlLinkFrame.id) && Util.areEqual(this.description, urlLinkFrame.description) && Util.areEqual(this.url, urlLinkFrame.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id part comes from HashCodes.combine, seeded with 527 and 31. The description and
        // url are then folded in with multiplier 31, each null counting as 0. For example, with
        // both null the result is idHash * 31.
        int idHash = HashCodes.combine(this.id, 527, 31);
        String description = this.description;
        int hashCode = (idHash + (description != null ? description.hashCode() : 0)) * 31;
        String url = this.url;
        return hashCode + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The description is left out of the text.
        return this.id + ": url=" + this.url;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The id is written first because the Parcel constructor reads it first to pass to super.
        parcel.writeString(this.id);
        parcel.writeString(this.description);
        parcel.writeString(this.url);
    }

    /**
     * Reads id, description and url in the same order that writeToParcel wrote them. Changing
     * either side alone would shift the fields.
     */
    UrlLinkFrame(Parcel parcel) {
        super(parcel.readString());
        int i = Util.SDK_INT;
        this.description = parcel.readString();
        this.url = parcel.readString();
    }
}
