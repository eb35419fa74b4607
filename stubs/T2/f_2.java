/* Stand-in for an obfuscated ExoPlayer extractor type (the extractors factory) whose members no served ExoPlayer version makes reachable (they are private there): only the members this code calls. */
package T2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** The extractors factory: its FLAC flags, and how it finds an extension extractor's constructor. */
public final class f_2 {
    /** The FLAC extractor's flags, 0 until set. */
    public static int e;

    public static final class a_2 {
        /** Finds the constructor of an extension's extractor, or null when the extension is not available. */
        public interface a_3 {
            Constructor a() throws ClassNotFoundException, IllegalAccessException,
                NoSuchMethodException, InvocationTargetException;
        }
    }
}
