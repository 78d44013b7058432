/*
 * Records each HTTP call that passes through this OkHttp interceptor as LogEntry items in a state
 * flow that keeps the newest 200. intercept adds an "I" entry before the call, then either an "S"
 * or "E" entry with status, elapsed time and a body preview, or an "E" entry with the exception
 * message before rethrowing. readBodyForLog skips bodies whose content type is not text-like and
 * masks token, session and password string values. appendLog is the only code here that writes
 * logStore, and observers read through logReader.
 */
package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LogInterceptor implements Interceptor {
    /**
     * Subtypes logged even when the main type is not text: application/json passes, while
     * image/png gives the placeholder.
     */
    public static final Set<String> LOGGABLE_SUBTYPES = SetsKt.setOf(new String[]{"json", "xml", "html", "plain", "x-www-form-urlencoded"});
    /**
     * Group 1 captures the quoted key, colon and spacing, so the replacement keeps it and swaps
     * only the value: "token": "abc" becomes "token": "***"; non-string values are not matched.
     */
    public static final List<Regex> REDACTION_PATTERNS = CollectionsKt.listOf(new Regex[]{new Regex("(\"token\"\\s*:\\s*)\"[^\"]*\""),
            new Regex("(\"session\"\\s*:\\s*)\"[^\"]*\""), new Regex("(\"password\"\\s*:\\s*)\"[^\"]*\"")});
    public final MutableStateFlow<List<LogEntry>> logStore = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    /**
     * Read-only view of logStore for observers.
     */
    public final StateFlow<List<LogEntry>> logReader = FlowKt.asStateFlow(logStore);

    public static String readBodyForLog(Response response) {
        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody != null ? responseBody.contentType() : null;
        if (contentType != null && !contentType.type().equals("text") && !LOGGABLE_SUBTYPES.contains(contentType.subtype())) {
            // contentLength is -1 when the length is unknown.
            return "<" + contentType + " body, " + (responseBody != null ? responseBody.contentLength() : -1L) + " bytes, not logged>";
        }
        String body;
        try {
            // peekBody copies the bytes without consuming the body, so the caller can still read
            // the response; Long.MAX_VALUE sets no size cap.
            String text = response.peekBody(Long.MAX_VALUE).string();
            body = text;
            Iterator<Regex> iterator = REDACTION_PATTERNS.iterator();
            while (iterator.hasNext()) {
                text = iterator.next().replace(text, match -> match.getGroupValues().get(1) + "\"***\"");
                body = text;
            }
        } catch (Throwable th) {
            // Any failure, in reading or in redaction, replaces the whole preview.
            body = "<body could not be read>";
        }
        return body;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startMillis = System.currentTimeMillis();
        // A new SimpleDateFormat per call, because instances of that class are not thread-safe and
        // calls may run concurrently.
        String startTime = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Long.valueOf(startMillis));
        HttpUrl url = request.url();
        appendLog(new LogEntry(startTime, "I", url.host(), request.method() + " " + url.encodedPath()));
        try {
            Response response = chain.proceed(request);
            long endMillis = System.currentTimeMillis();
            String endTime = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Long.valueOf(endMillis));
            // isSuccessful covers codes 200 to 299; start 1000 and end 1250 give "HTTP 200
            // (250ms)" followed by the body preview.
            appendLog(new LogEntry(endTime, response.isSuccessful() ? "S" : "E", url.host(), "HTTP " + response.code() + " (" + (endMillis - startMillis) + "ms)\n" + readBodyForLog(response)));
            return response;
        } catch (Exception e) {
            String errorTime = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            appendLog(new LogEntry(errorTime, "E", url.host(), message));
            // Rethrown after logging, so the caller sees the same failure; Errors that are not
            // Exceptions bypass this entry.
            throw e;
        }
    }

    public final void appendLog(LogEntry entry) {
        MutableStateFlow<List<LogEntry>> store;
        List<LogEntry> current;
        // Keeps only the newest 200 entries.
        do {
            // If another thread swaps the list between getValue and compareAndSet, the CAS fails
            // and the loop retries on the fresh list, so no entry is lost; with 200 stored, adding
            // one drops the oldest.
            store = this.logStore;
            current = store.getValue();
        } while (!store.compareAndSet(current, CollectionsKt.takeLast(CollectionsKt.plus(current, entry), 200)));
    }
}
