package app.media;

import java.io.File;
import kotlinx.coroutines.CoroutineDispatcher;

/** The debug log file and the dispatcher it is written on. */
public final class DebugLog {
    public final File file;
    public final CoroutineDispatcher dispatcher;

    public DebugLog(File file, CoroutineDispatcher dispatcher) {
        this.file = file;
        this.dispatcher = dispatcher;
    }
}
