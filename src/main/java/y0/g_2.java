package y0;

/** The stability flag that the Compose compiler gives a class (0: stable). */
public final class g_2 {
    public static final int c = 0;
}
