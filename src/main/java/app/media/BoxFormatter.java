package app.media;

import java.lang.reflect.Field;

public final class BoxFormatter {

    /**
     * Appends "name=value" for each named field of the object, comma-separated; a name the
     * object has no field for is left out.
     */
    public static void appendFields(Object obj, StringBuilder sb, String... names) {
        String sep = "";
        for (String name : names) {
            try {
                Field field = obj.getClass().getField(name);
                sb.append(sep).append(name).append('=').append(field.get(obj));
                sep = ", ";
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // not a field of this box
            }
        }
    }
}
