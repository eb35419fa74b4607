/*
 * Maps style codes 1 to 5 to both a numeric index and a name, parses session results from a Bundle
 * through BundleParser, and ignores replies from the config module.
 */
package app.glue;

import android.os.Bundle;

import results.SessionResult;

import app.channel.handlers.ConfigModule;

import bundles.BundleParser;

public final class StyleMappings implements SessionResult.ResultCallback, ConfigModule.ResultHandler.RequestHandlerListener {
    /**
     * The index is the code minus one, as a long, so 1 gives 0 and 5 gives 4; codes outside 1 to 5
     * throw a NullPointerException.
     */
    public static long styleIndex(int n) {
        long styleId;
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n == 5) {
                            styleId = 4L;
                        } else {

                            throw null;
                        }
                    } else {
                        styleId = 3L;
                    }
                } else {
                    styleId = 2L;
                }
            } else {
                styleId = 1L;
            }
        } else {
            styleId = 0L;
        }

        return styleId;
    }

    /**
     * Changes the caller's builder and then returns its full contents, including anything appended
     * earlier.
     */
    public static String appendAndBuild(StringBuilder builder, String string, char ch) {
        builder.append(string);
        builder.append(ch);

        return builder.toString();
    }

    /**
     * Codes 1 to 5 map in order to GRADIENT, CARD, MINIMAL_CARD, NEW_CARD and CURVED, in the same
     * order as styleIndex; other codes throw.
     */
    public static String styleName(int n) {
        String str;
        if (n == 1) {
            return "GRADIENT";
        }
        if (n == 2) {
            return "CARD";
        }
        if (n == 3) {
            str = "MINIMAL_CARD";
        } else {
            if (n == 4) {
                return "NEW_CARD";
            }

            if (n == 5) {
                str = "CURVED";
            } else {

                throw null;
            }
        }
        return str;
    }

    @Override
    public void onReply(Object ignored) {
    }

    @Override
    public SessionResult fromBundle(Bundle bundle) {
        return BundleParser.parse(bundle);
    }
}
