package app.listeners;

import android.view.View;

import java.util.ArrayList;

/**
 * Passes one click on to every listener in the list, in order (the view's own listener, then the
 * tracking one).
 */
public final class ClickDelegate implements View.OnClickListener {
    public final ArrayList<View.OnClickListener> listeners = new ArrayList<>();

    @Override
    public void onClick(View view) {
        for (View.OnClickListener listener : listeners) {
            listener.onClick(view);
        }
    }
}
