/* Stand-in for the parcel codecs of the AIDL helper classes, which no Maven Central package serves: only the members this code calls. */
package A2;

/** Parcel codecs; this code reads only the marker field. */
public final class c_2 {
    public static int a;
}
