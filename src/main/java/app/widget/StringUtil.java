package app.widget;

public final class StringUtil {
    public static String concat(String a, String b) {
        return a + b;
    }
}
