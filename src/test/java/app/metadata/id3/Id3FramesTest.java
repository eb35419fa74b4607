/*
 * Writes a private frame and a URL link frame to a Parcel, reads each back through its CREATOR and
 * checks that copies are equal with equal hashCodes, that a different byte array or frame id makes
 * frames unequal, and the URL frame's toString form.
 */
package app.metadata.id3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Id3FramesTest {
    private static <T> T roundTrip(Parcelable frame, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        frame.writeToParcel(parcel, 0);
        // The read must start where the write began, so the position is reset to 0.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void framesSurviveAParcelAndCompareByContent() {
        PrivateFrame priv = new PrivateFrame("owner.example", new byte[]{1, 2, 3});
        UrlLinkFrame link = new UrlLinkFrame("WXXX", "home", "https://example.org");

        assertEquals(priv, roundTrip(priv, PrivateFrame.CREATOR));
        assertEquals(priv.hashCode(), roundTrip(priv, PrivateFrame.CREATOR).hashCode());
        assertEquals(link, roundTrip(link, UrlLinkFrame.CREATOR));
        assertEquals(link.hashCode(), roundTrip(link, UrlLinkFrame.CREATOR).hashCode());
        assertNotEquals(priv, new PrivateFrame("owner.example", new byte[]{1, 2}));
        assertNotEquals(link, new UrlLinkFrame("WOAR", "home", "https://example.org"));
        // The description does not appear in the string, only the id and the url.
        assertEquals("WXXX: url=https://example.org", link.toString());
    }
}
