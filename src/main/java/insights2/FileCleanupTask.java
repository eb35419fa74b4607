package insights2;

import android.os.AsyncTask;

import java.io.File;

/**
 * Deletes the screenshot file once its upload has ended.
 */
public final class FileCleanupTask extends AsyncTask<Void, Void, Void> {
    public final String path;

    public FileCleanupTask(String path) {
        this.path = path;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        new File(this.path).delete();
        return null;
    }
}
