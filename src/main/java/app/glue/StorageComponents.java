/*
 * Supplies the Firebase Storage component through StorageRegistrar.a and adds small helpers for
 * theme names, integer arithmetic and string building.
 */
package app.glue;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.storage.StorageRegistrar;

public final class StorageComponents implements ComponentFactory {
    /**
     * Code 1 is "light" and 2 is "dark"; any other value throws a NullPointerException.
     */
    public static String themeName(int n) {
        if (n == 1) {
            return "light";
        }
        if (n == 2) {
            return "dark";
        }

        throw null;
    }

    /**
     * Integer division truncates toward zero, so a=7, b=2, c=1 gives 1 + 3 + 3 = 7; a b of 0
     * throws ArithmeticException.
     */
    public static int doubledQuotientPlus(int a, int b, int c) {
        int c1 = a / b;

        return c + c1 + c1;
    }

    public static String concat(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);

        sb.append(b);
        sb.append(c);

        return sb.toString();
    }

    /**
     * Returns the builder instead of a String so that callers can keep appending.
     */
    public static StringBuilder builderOfPair(String a, String b) {
        StringBuilder sb = new StringBuilder();

        sb.append(a);
        sb.append(b);

        return sb;
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder sb = new StringBuilder(first);

        sb.append(second);
        sb.append(third);

        return sb;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return StorageRegistrar.a(componentContainer);
    }
}
