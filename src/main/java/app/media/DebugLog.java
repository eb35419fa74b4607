package app.media;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** The debug log file and the dispatcher it is written on, one line after the other. */
public final class DebugLog {
    public final File file;
    public final CoroutineDispatcher dispatcher;
    private final CoroutineDispatcher serial;

    public DebugLog(File file, CoroutineDispatcher dispatcher) {
        this.file = file;
        this.dispatcher = dispatcher;
        this.serial = dispatcher.limitedParallelism(1);
    }

    /** Appends the line to the file, off the caller's thread. */
    public void write(String line) {
        serial.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(line + "\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
