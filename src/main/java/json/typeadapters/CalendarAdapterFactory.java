/*
 * Gson factory that returns one fixed adapter for exactly Calendar and GregorianCalendar. Raw
 * types are compared by identity, so any other subclass gets null and Gson tries its next factory.
 */
package json.typeadapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

final class CalendarAdapterFactory implements TypeAdapterFactory {
    final Class calendarType;
    final Class gregorianCalendarType;
    final TypeAdapter adapter;

    CalendarAdapterFactory(TypeAdapter adapter) {
        calendarType = Calendar.class;
        gregorianCalendarType = GregorianCalendar.class;
        this.adapter = adapter;
    }

    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        return rawType != calendarType && rawType != gregorianCalendarType ? null : adapter;
    }

    /**
     * Names both types and the adapter, for example
     * "Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=...]".
     */
    public final String toString() {
        return "Factory[type=" + calendarType.getName() + "+" + gregorianCalendarType.getName()
                + ",adapter=" + adapter + "]";
    }
}
