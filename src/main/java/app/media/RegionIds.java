package app.media;

/** The environment ids a server region name is looked up among. */
public final class RegionIds {
    public static final int[] ids = {1, 2};
}
