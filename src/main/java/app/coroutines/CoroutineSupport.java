package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatchers the recording part runs its background work on. */
public final class CoroutineSupport {
    public static CoroutineDispatcher getDefault() {
        return Dispatchers.getDefault();
    }
}
