/*
 * Adapter for a sorted list of locales with one row per locale. The constructor copies the given
 * set and sorts it with LocaleComparator, which calls getLocaleLabel, so row order and row text
 * come from the same label. getView inflates or reuses a row, fills in the label, experimental tag
 * and a speak hint chosen by language tag, and colours the active locale from AppContext
 * differently. getCount, getItem and getView report exceptions through ErrorReporter and return a
 * fallback instead of throwing.
 */
package app.voice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

public final class LocaleListAdapter extends BaseAdapter {
    public final String TAG = LocaleListAdapter.class.getSimpleName();
    public Context context;
    public ArrayList<Locale> locales;

    public LocaleListAdapter(Context context, HashSet<Locale> locales) {
        // The set's order is discarded, since the list is sorted once at construction; later
        // changes to the passed set do not reach this adapter.
        this.locales = new ArrayList<>();
        this.locales.addAll(locales);
        this.context = context;
        Collections.sort(this.locales, new LocaleComparator());
    }

    /**
     * Any locale whose language is "en" gets a suffix: " (IN)" only when it equals
     * LocaleUtils.ENGLISH_INDIA, otherwise " (US)". So English for any other region is also
     * labelled (US). Other languages use the display name unchanged.
     */
    public static String getLocaleLabel(Locale locale) {
        String label;
        if (locale.getLanguage().equals("en")) {
            label = locale.equals(LocaleUtils.ENGLISH_INDIA)
                    ? LocaleUtils.getLocaleDisplayName(locale) + " (IN)" : LocaleUtils.getLocaleDisplayName(locale) + " (US)";
        } else {
            label = LocaleUtils.getLocaleDisplayName(locale);
        }
        return label;
    }

    @Override
    public final int getCount() {
        // If locales is null, the exception is reported and the list shows zero rows.
        try {
            return locales.size();
        } catch (Exception e) {
            ErrorReporter.report(e, TAG, e.getLocalizedMessage());
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        // For an out-of-range position, the error is reported and ENGLISH_INDIA is returned
        // instead of throwing.
        try {
            return locales.get(position);
        } catch (Exception e) {
            ErrorReporter.report(e, TAG, e.getLocalizedMessage());
            return LocaleUtils.ENGLISH_INDIA;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        try {
            View view;
            // A recycled row is reused. Below, the text, tag, both hints and the colour are all
            // set again, so nothing from the row's earlier locale stays visible.
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.locale_list_item, parent, false);
            } else {
                view = convertView;
            }

            Locale locale = locales.get(position);

            String displayName = getLocaleLabel(locale);

            String localeLang = locale.getLanguage();
            TextView textView = view.findViewById(R.id.locale_title_text);
            textView.setText(displayName);

            TextView experimentalTag = view.findViewById(R.id.locale_experimental_tag);
            // Layouts without the tag are skipped. Only English and Hindi hide the tag. Other
            // languages show it, so a recycled row never keeps a hidden tag.
            if (experimentalTag != null) {
                if (localeLang.equals("en") || localeLang.equals("hi")) {
                    experimentalTag.setVisibility(View.INVISIBLE);
                } else {
                    experimentalTag.setVisibility(View.VISIBLE);
                }
            }

            String hint;
            // The hint is picked by the language-region key from LocaleUtils.localeKey. Any key
            // not listed, such as fr-FR, falls to "Unknown".
            switch (LocaleUtils.localeKey(locale)) {
                case "hi-IN":
                    hint = "\u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u0926\u092c\u093e\u090f\u0901";
                    break;
                case "vi-VN":
                    hint = "Nh\u1ea5n v\u00e0o \u0111\u00e2y \u0111\u1ec3 n\u00f3i chuy\u1ec7n";
                    break;
                case "ml-IN":
                    hint = "\u0d07\u0d24\u0d3f\u0d28\u0d3e\u0d2f\u0d3f \u0d07\u0d35\u0d3f\u0d1f\u0d46 \u0d05\u0d2e\u0d7c\u0d24\u0d4d\u0d24\u0d41\u0d15";
                    break;
                case "kn-IN":
                    hint = "\u0cac\u0cb3\u0cb8\u0cb2\u0cc1 \u0c87\u0cb2\u0ccd\u0cb2\u0cbf \u0c92\u0ca4\u0ccd\u0ca4\u0cbf\u0cb0\u0cbf";
                    break;
                case "es-US":
                    hint = "Presione aqu\u00ed para hablar en";
                    break;
                case "ta-IN":
                    hint = "\u0baa\u0bc7\u0b9a \u0b87\u0b99\u0bcd\u0b95\u0bc7 \u0b85\u0bb4\u0bc1\u0ba4\u0bcd\u0ba4\u0bb5\u0bc1\u0bae\u0bcd";
                    break;
                case "en-IN":
                case "en-US":
                    hint = "Press here to speak in";
                    break;
                default:
                    hint = "Unknown";
            }

            TextView nonEnglishHint = view.findViewById(R.id.locale_speak_hint);
            TextView englishHint = view.findViewById(R.id.english_locale_speak_hint);
            TextView hiddenHint;
            // English and Spanish put their hint in english_locale_speak_hint; all other languages
            // use locale_speak_hint. The other view is hidden afterwards. A Spanish locale outside
            // es-US lands here with the text "Unknown".
            if (locale.getLanguage().equals("en") || locale.getLanguage().equals("es")) {
                englishHint.setText(hint);
                englishHint.setVisibility(View.VISIBLE);
                hiddenHint = nonEnglishHint;
            } else {
                nonEnglishHint.setText(hint);
                nonEnglishHint.setVisibility(View.VISIBLE);
                hiddenHint = englishHint;
            }

            // show locales in default color & active locale in primary color
            hiddenHint.setVisibility(View.GONE);
            // The active row is the one equal to AppContext's currentLocale. It uses UiConfig's
            // primary colour, with 0 treated as unset and replaced by white; all other rows use
            // defaultTextColor.
            textView.setTextColor(locale.equals(AppContext.getInstance().currentLocale) ?
                    (UiConfig.getPrimaryColor() != 0 ? UiConfig.getPrimaryColor() : context.getResources().getColor(R.color.white)) : context.getResources().getColor(R.color.defaultTextColor));

            return view;
        } catch (Exception e) {
            // On failure the view passed in is returned unchanged, which is null when no row was
            // offered for recycling.
            ErrorReporter.report(e, TAG, e.getLocalizedMessage());
            return convertView;
        }
    }
}
