/*
 * Checks a marker file whose name and store directory come from the report manager's pair. If the
 * file exists it is deleted and the call returns true; otherwise the result is true only when a
 * session id exists and the manager's checker accepts it.
 */
package app.crashreport;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Callable;

import storage.FileStore;
import util.ValuePair;

public final class SessionFileCheck implements Callable {
    public final ReportHost owner;

    public SessionFileCheck(ReportHost owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        ReportManager reportManager = owner.reportManager;
        ValuePair pair = reportManager.pair;
        FileStore store = (FileStore) pair.second;
        String name = (String) pair.first;
        boolean exists = new File(store.directory, name).exists();
        boolean result = true;
        if (!exists) {
            String sessionId = reportManager.getSessionId();
            // A null session id short-circuits before the checker runs, so the checker never sees
            // null.
            if (sessionId == null || !reportManager.checker.check(sessionId)) {
                result = false;
            }
        } else {
            Log.isLoggable("FirebaseCrashlytics", 2);
            ValuePair currentPair = reportManager.pair;
            FileStore currentStore = (FileStore) currentPair.second;
            String currentName = (String) currentPair.first;
            new File(currentStore.directory, currentName).delete();
        }
        return Boolean.valueOf(result);
    }
}
