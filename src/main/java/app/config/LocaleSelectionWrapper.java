/*
 * Holds a single LocaleSelection in a serializable object, with no logic of its own.
 */
package app.config;

import java.io.Serializable;

/**
 * Class containing locale selection
 */
public final class LocaleSelectionWrapper implements Serializable {
    public LocaleSelection selection;
    
    public LocaleSelectionWrapper(LocaleSelection selection) {
        this.selection = selection;
    }
}
