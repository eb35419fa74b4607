package I7;

/**
 * Null check of an enum argument passed as its number (1 and up; 0 stands for null), as the
 * parameter checks of kotlin.jvm.internal.Intrinsics do for objects.
 */
public final class m_2 {
    public static void a(int value, String paramName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
