/*
 * Saves a text report of any uncaught exception, then hands the crash on to whichever default
 * handler was in place before. The report holds the time, thread name, exception class, message
 * and full stack trace, and is written as the last crash log in the system preferences store. The
 * calling thread blocks until that write finishes. Any Exception thrown while building or saving
 * the report is logged, and the crash is still passed on.
 */
package unnamed;

import android.util.Log;

import com.veldatia.data.SystemPreferences;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final UserSessionRepository repository;
    /**
     * Read when this reporter is built, so it is whichever handler was installed at that moment;
     * it may be null.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final CoroutineScope scope;

    public CrashReporter(UserSessionRepository repository) {
        this.repository = repository;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // SupervisorJob keeps one failed child from cancelling the scope, and the IO dispatcher
        // sets where the blocking save below runs.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            // A null message is written as the text "null" by string concatenation.
            String report = "Timestamp: " + timestamp + "\n" + "Thread: " + thread.getName() + "\n" + "Exception: " + throwable.getClass().getName() + "\n" + "Message: " + throwable.getMessage() + "\n\n" + "Stack trace:\n" + stackTrace + "\n";
            Log.d("CrashHandler", "Saving crash: " + report);
            // The save runs on the scope's IO dispatcher and ends before the crash is handed on,
            // since the handler after this one usually ends the process.
            BuildersKt.runBlocking(this.scope.getCoroutineContext(), (scope, continuation) ->
                    this.repository.getSystemPreferencesStore().updateData((prefs, c) -> ((SystemPreferences) prefs).toBuilder().setLastCrashLog(report).build(), continuation));
        } catch (Exception e) {
            Log.e("CrashHandler", "Error in uncaughtException", e);
        }
        // Runs whether or not the save worked, so the crash still reaches the earlier handler.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
