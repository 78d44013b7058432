package unnamed;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Logs each request and its outcome into a flow that keeps at most 200 entries.
 */
public final class LogInterceptor implements RequestInterceptor {
    public static final Set LOGGABLE_SUBTYPES = ArrayUtils.toSet(new String[]{"json", "xml", "html", "plain", "x-www-form-urlencoded"});
    public static final List REDACTION_PATTERNS = KotlinHelpers.listOf(new PatternReplacer[]{new PatternReplacer("(\"token\"\\s*:\\s*)\"[^\"]*\""),
            new PatternReplacer("(\"session\"\\s*:\\s*)\"[^\"]*\""), new PatternReplacer("(\"password\"\\s*:\\s*)\"[^\"]*\"")});
    public final MutableFlowState logStore = FlowFactory.create(EmptyLists.INSTANCE);
    public final ReadOnlyFlowState logReader = new ReadOnlyFlowState(logStore);

    public static String readBodyForLog(IncomingResponse response) {
        ResponseContent responseBody = response.body;
        ContentType contentType = responseBody != null ? responseBody.contentType() : null;
        // The body is logged for text types, for listed subtypes, and when the content type is
        // missing. Anything else gets only a size line.
        if (contentType != null && !contentType.type.equals("text") && !LOGGABLE_SUBTYPES.contains(contentType.subtype)) {
            return "<" + contentType + " body, " + (responseBody != null ? responseBody.contentLength() : -1L) + " bytes, not logged>";
        }
        Object body;
        try {
            String text = response.peekBody().string();
            body = text;
            Iterator iterator = REDACTION_PATTERNS.iterator();
            while (iterator.hasNext()) {
                // Each pattern matches the quoted value of a token, session or password field, and
                // the replacer supplies what takes its place.
                text = ((PatternReplacer) iterator.next()).replace(text, new TaggedLambda(15));
                body = text;
            }
        } catch (Throwable th) {
            body = new FailureResult(th);
        }
        // A failure while reading or redacting yields a placeholder, so logging never fails the
        // request.
        return (String) (Results.exceptionOf(body) != null ? "<body could not be read>" : body);
    }

    @Override
    public final IncomingResponse intercept(InterceptorChain chain) {
        OutgoingRequest request = chain.request;
        long startMillis = System.currentTimeMillis();
        // A new formatter per call keeps concurrent requests off a shared SimpleDateFormat, which
        // is not thread-safe.
        String startTime = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Long.valueOf(startMillis));
        RequestUrl url = request.url;
        appendLog(new LogEntry(startTime, "I", url.host, request.method + " " + url.path()));
        try {
            IncomingResponse response = chain.proceed(request);
            long endMillis = System.currentTimeMillis();
            String endTime = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Long.valueOf(endMillis));
            appendLog(new LogEntry(endTime, response.isSuccessful() ? "S" : "E", url.host, "HTTP " + response.code + " (" + (endMillis - startMillis) + "ms)\n" + readBodyForLog(response)));
            return response;
        } catch (Exception e) {
            String errorTime = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Long.valueOf(System.currentTimeMillis()));
            String message = e.getMessage();
            if (message == null) {
                message = "Unknown error";
            }
            appendLog(new LogEntry(errorTime, "E", url.host, message));
            // The failure is logged first and then rethrown unchanged.
            throw e;
        }
    }

    /**
     * Lock-free append: the compare-and-set is retried until the list it read is still current, so
     * concurrent appends are not lost.
     */
    public final void appendLog(LogEntry entry) {
        MutableFlowState store;
        Object current;
        // Keeps only the newest 200 entries.
        do {
            store = this.logStore;
            current = store.getValue();
        } while (!store.compareAndSet(current, CollectionOps.takeLast(200, CollectionOps.plus((List) current, entry))));
    }
}
