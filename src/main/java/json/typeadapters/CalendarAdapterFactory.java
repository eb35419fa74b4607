package json.typeadapters;

import com.google.gson.A_2;
import com.google.gson.z_2;
import typeref.TypeCapture;

import java.util.Calendar;
import java.util.GregorianCalendar;

final class CalendarAdapterFactory implements A_2 {
    final Class calendarType;
    final Class gregorianCalendarType;
    final z_2 adapter;

    CalendarAdapterFactory(z_2 adapter) {
        calendarType = Calendar.class;
        gregorianCalendarType = GregorianCalendar.class;
        this.adapter = adapter;
    }

    /**
     * Matches only Calendar and GregorianCalendar exactly, not other subclasses. Every other raw
     * type gets null.
     */
    public final <T> z_2<T> create(com.google.gson.i_2 gson, TypeCapture<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        return rawType != calendarType && rawType != gregorianCalendarType ? null : adapter;
    }

    public final String toString() {
        return "Factory[type=" + calendarType.getName() + "+" + gregorianCalendarType.getName()
                + ",adapter=" + adapter + "]";
    }
}
