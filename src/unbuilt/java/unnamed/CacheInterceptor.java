/*
 * Decides how one HTTP exchange uses a cache. a() returns an mt that holds the cached response, a
 * conditional request or the original request. b() takes the network response and either hands it
 * to ot.a.b or returns nt.b. Kind 0 builds an ft from the cached response's Date, Expires,
 * Last-Modified, ETag and Age headers. It then compares the age it computes with the freshness
 * that the cache-control values of both the response and the request allow. Kind 1 holds another
 * CacheInterceptor and forwards a call to it only when the Content-Type is missing or matches the
 * "image/" test; any other Content-Type gets the fallback result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class CacheInterceptor implements ot {
    // 0: applies HTTP cache-control rules, 1: defers to the delegate for image responses only
    public final int kind;
    /**
     * For kind 0, a clock whose a() gives the current instant. For kind 1, the wrapped
     * CacheInterceptor.
     */
    public final Object delegate;

    /**
     * Kind 1 wrapper. Both a() and b() cast delegate back to CacheInterceptor and forward all
     * their arguments unchanged, so the wrapped instance decides the outcome for image content.
     */
    public CacheInterceptor(CacheInterceptor delegate) {
        this.kind = 1;
        this.delegate = delegate;
    }

    /**
     * The f6 stored here is cast back in a(), and its a() result is read as the current instant,
     * the only clock input to the age arithmetic.
     */
    public CacheInterceptor() {
        this.kind = 0;
        this.delegate = new f6(0, sy.a, sy.class, "now", "now()Lkotlinx/datetime/Instant;", 0, 0, 2);
    }

    /**
     * kind 0 returns an mt holding the cached response (possibly with Warning headers), a
     * conditional request or the original request.
     */
    @Override
    public final Object a(z72 cachedResponse, y72 request, wd2 options, m72 continuation) {
        int kind = this.kind;
        Object delegate = this.delegate;
        boolean isImage = true;
        switch (kind) {
            case 0:
                {
                    // The instant is read once per call, so the time-held term of the age and
                    // every comparison below share one "now".
                    xf1 nowInstant = (xf1) ((f6) delegate).a();
                    ft strategy = new ft(0);
                    strategy.e = cachedResponse;
                    strategy.f = sr2.I(cachedResponse.d);
                    strategy.g = sr2.I(request.c);
                    // -1 marks "no Age header seen". The age formula at the currentAge step tests
                    // for it before multiplying by 1000.
                    strategy.a = -1;
                    // d serves below as the response time, and d - c as the request-to-response
                    // delay.
                    strategy.c = cachedResponse.b;
                    strategy.d = cachedResponse.c;
                    // For each header, only the value pz.g0 returns is kept, and a null result
                    // skips the header. If two entries pass the same name test, the later entry in
                    // the map's iteration order overwrites the earlier field.
                    for (Map.Entry entry : (Set<Map.Entry>) cachedResponse.d.a.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) pz.g0((List) entry.getValue());
                        if (value == null) {
                            continue;
                        }
                        if (eh3.X(key, "Date", true)) {
                            strategy.b = value;
                            continue;
                        }
                        if (eh3.X(key, "Expires", true)) {
                            strategy.i = value;
                            continue;
                        }
                        if (eh3.X(key, "Last-Modified", true)) {
                            strategy.h = value;
                            continue;
                        }
                        if (eh3.X(key, "ETag", true)) {
                            strategy.j = value;
                            continue;
                        }
                        if (eh3.X(key, "Age", true)) {
                            // s24.a is given -1, the same marker used when no Age header exists,
                            // so the age formula treats that result exactly like a missing header.
                            strategy.a = s24.a(-1, value);
                        }
                    }
                    // lastModified holds the Last-Modified text here. Later it may be replaced by
                    // the ETag or the Date text, and whichever remains becomes the value of the
                    // condition header.
                    String lastModified = (String) strategy.h;
                    long responseMillis = strategy.d;
                    et responseCacheControl = (et) strategy.f;
                    et requestCacheControl = (et) strategy.g;
                    boolean responseNoStore = responseCacheControl.b;
                    // -1 here means the response carried no max-age. Both the freshness choice and
                    // the heuristic warning test check for it.
                    int responseMaxAge = responseCacheControl.c;
                    mt result;
                    // The cached copy is not used when either b flag (responseNoStore) is set,
                    // when the request's a flag is set, or when the caller already sent
                    // If-Modified-Since or If-None-Match.
                    if (!responseNoStore && !requestCacheControl.b) {
                        if (!requestCacheControl.a) {
                            q72 requestHeaders = request.c;
                            if (requestHeaders.a("If-Modified-Since") == null
                                    && requestHeaders.a("If-None-Match") == null) {
                                // apparentAge is the response time minus the served date, floored
                                // at 0. A Date 10 s before receipt gives 10000 ms, and a Date
                                // later than receipt gives 0.
                                xf1 servedDate = strategy.d();
                                long apparentAge;
                                if (servedDate != null) {
                                    apparentAge = Math.max(0L, responseMillis - servedDate.a());
                                } else {
                                    apparentAge = 0L;
                                }
                                int age = strategy.a;
                                // Age is corrected age plus delay plus time held. Date 10 s before
                                // receipt, Age 30, a 1 s round trip and 60 s held give 30000 +
                                // 1000 + 60000 = 91000 ms.
                                long currentAge = (age != -1 ? Math.max(apparentAge, age * 1000L) : apparentAge)
                                        + Math.max(0L, responseMillis - strategy.c)
                                        + Math.max(0L, nowInstant.a() - responseMillis);
                                long freshness;
                                // max-age seconds become milliseconds. Without it, Expires minus
                                // Date (or the response time) is used, floored at 0, and with
                                // neither, freshness is 0.
                                if (responseMaxAge != -1) {
                                    freshness = responseMaxAge * 1000L;
                                } else {
                                    xf1 expires = strategy.c();
                                    if (expires != null) {
                                        xf1 servedDate2 = strategy.d();
                                        long base = servedDate2 != null ? servedDate2.a() : responseMillis;
                                        freshness = expires.a() - base;
                                        if (freshness <= 0L) {
                                            freshness = 0L;
                                        }
                                    } else {
                                        freshness = 0L;
                                    }
                                }
                                // The request's max-age caps freshness: response 600 and request
                                // 60 give 60000 ms.
                                int requestMaxAge = requestCacheControl.c;
                                if (requestMaxAge != -1) {
                                    freshness = Math.min(freshness, requestMaxAge * 1000L);
                                }
                                // min-fresh is added to the age rather than taken from freshness.
                                // A request needing 20 s more, against a response 50 s old, is
                                // judged as 70000 ms old.
                                int requestMinFresh = requestCacheControl.f;
                                long minFreshMs;
                                if (requestMinFresh != -1) {
                                    minFreshMs = requestMinFresh * 1000L;
                                } else {
                                    minFreshMs = 0L;
                                }
                                int requestMaxStale;
                                long maxStaleMs;
                                // Max-stale is ignored when the response's d flag is set.
                                if (!responseCacheControl.d && (requestMaxStale = requestCacheControl.e) != -1) {
                                    maxStaleMs = requestMaxStale * 1000L;
                                } else {
                                    maxStaleMs = 0L;
                                }
                                // The response's a flag forces revalidation even while fresh.
                                if (!responseCacheControl.a) {
                                    // The same sum drives both the usable test and the warning 110
                                    // test, so min-fresh can trigger the stale warning as well.
                                    long ageWithMinFresh = currentAge + minFreshMs;
                                    // Freshness 60000, max-stale 30000 and age 70000 is usable
                                    // (70000 < 90000) but gets warning 110, since 70000 ≥ 60000.
                                    if (ageWithMinFresh < maxStaleMs + freshness) {
                                        // Cached response is still usable, possibly with warnings
                                        q72 responseHeaders = cachedResponse.d;
                                        // getClass() on a null reference throws
                                        // NullPointerException, so these calls stop the method
                                        // when a required value is null.
                                        responseHeaders.getClass();
                                        Map headersMap = responseHeaders.a;
                                        // The header entries are copied into a new LinkedHashMap
                                        // in their original order, so the put calls that follow do
                                        // not add keys to the cached response's own map.
                                        LinkedHashMap map = new LinkedHashMap<>();
                                        for (Map.Entry entry : (Set<Map.Entry>) headersMap.entrySet()) {
                                            map.put(entry.getKey(), pz.B0((Collection) entry.getValue()));
                                        }
                                        if (ageWithMinFresh >= freshness) {
                                            // Warning is looked up and stored under its lowercase
                                            // name.
                                            String warningKey = "Warning".toLowerCase(Locale.ROOT);
                                            warningKey.getClass();
                                            Object warnings = map.get(warningKey);
                                            if (warnings == null) {
                                                warnings = new ArrayList<>();
                                                map.put(warningKey, warnings);
                                            }
                                            ((List) warnings).add("110 HttpURLConnection \"Response is stale\"");
                                        }
                                        // 113 is added only past 24 h (86400000 ms) when freshness
                                        // came from neither max-age nor Expires.
                                        if (currentAge > 86400000L && responseMaxAge == -1 && strategy.c() == null) {
                                            String warningKey = "Warning".toLowerCase(Locale.ROOT);
                                            warningKey.getClass();
                                            Object warnings = map.get(warningKey);
                                            if (warnings == null) {
                                                warnings = new ArrayList<>();
                                                map.put(warningKey, warnings);
                                            }
                                            ((List) warnings).add("113 HttpURLConnection \"Heuristic expiration\"");
                                        }
                                        // The rebuilt map becomes a new q72, which z72.a combines
                                        // with strategy.e. The returned mt then carries the
                                        // response with any warnings.
                                        z72 updatedResponse = z72.a((z72) strategy.e, new q72(ay1.O(map)), 55);
                                        return new mt(updatedResponse);
                                    }
                                }
                                // Otherwise revalidate with a conditional request
                                String etag = (String) strategy.j;
                                String conditionName;
                                if (etag != null) {
                                    lastModified = etag;
                                    conditionName = "If-None-Match";
                                } else {
                                    // strategy.l keeps the parsed Last-Modified instant. When it
                                    // is null and the Last-Modified text exists, that text is
                                    // parsed with s24.a's format and stored back.
                                    xf1 lastModifiedDate = (xf1) strategy.l;
                                    if (lastModifiedDate == null) {
                                        if (lastModified != null) {
                                            wf1 companion = xf1.Companion;
                                            zb0 format = s24.a;
                                            companion.getClass();
                                            lastModifiedDate = wf1.a(lastModified, format);
                                            strategy.l = lastModifiedDate;
                                        } else {
                                            lastModifiedDate = null;
                                        }
                                    }
                                    // This point is reached when there is no Last-Modified text or
                                    // wf1.a gave null for it. The Date text then serves as the
                                    // If-Modified-Since value, but only if strategy.d() yields an
                                    // instant.
                                    if (lastModifiedDate == null) {
                                        if (strategy.d() == null) {
                                            // No validator at all: the request goes out unchanged.
                                            return new mt(request);
                                        }
                                        lastModified = strategy.b;
                                    }
                                    conditionName = "If-Modified-Since";
                                }
                                // The condition is added to a copy of the request's headers. Any
                                // values already stored under the lowercase name stay in place,
                                // and the new value is appended after them.
                                Map requestHeadersMap = requestHeaders.a;
                                LinkedHashMap map = new LinkedHashMap<>();
                                for (Map.Entry entry : (Set<Map.Entry>) requestHeadersMap.entrySet()) {
                                    map.put(entry.getKey(), pz.B0((Collection) entry.getValue()));
                                }
                                // At this point lastModified holds the ETag, the Last-Modified
                                // text or the Date text, depending on the branch taken above.
                                lastModified.getClass();
                                String headerName = conditionName.toLowerCase(Locale.ROOT);
                                headerName.getClass();
                                Object conditionValues = map.get(headerName);
                                if (conditionValues == null) {
                                    conditionValues = new ArrayList<>();
                                    map.put(headerName, conditionValues);
                                }
                                ((List) conditionValues).add(lastModified);
                                q72 headers = new q72(ay1.O(map));
                                String url = request.a;
                                String method = request.b;
                                fr0 body = request.d;
                                // url, method and body are kept, and only the headers gain the
                                // condition.
                                y72 conditionalRequest = new y72(url, method, headers, body);
                                return new mt(conditionalRequest);
                            }
                        }
                        // Reached when the request's a flag is set or the caller already sent a
                        // conditional header. The request goes out untouched, and the cached copy
                        // is not offered.
                        result = new mt(request);
                    } else {
                        // Reached when either b flag is set. As with the other fallbacks, the
                        // original request is returned, not a conditional one.
                        result = new mt(request);
                    }
                    return result;
                }
            // Kind 1. In a(), the Content-Type test reads the cached response's headers.
            default:
                {
                    // A missing Content-Type counts as an image. Non-images bypass the delegate
                    // and go out unchanged.
                    String contentType = cachedResponse.d.a("Content-Type");
                    if (contentType != null) {
                        String trimmed = xg3.A0(contentType).toString();
                        if (trimmed != null) {
                            // isImage takes eh3.c0's answer for the "image/" test on the trimmed
                            // value. A header whose trimmed value is null keeps the default of
                            // true.
                            isImage = eh3.c0(trimmed, "image/", true);
                        }
                    }
                    // For non-images, the cached response is ignored and the delegate is never
                    // called.
                    return isImage
                            ? ((CacheInterceptor) delegate).a(cachedResponse, request, options, continuation)
                            : new mt(request);
                }
        }
    }

    /**
     * Kind 0 tests both cache-control values for the b flag. Kind 1 runs the same content-type
     * test as a(), and either kind may return nt.b instead of storing.
     */
    @Override
    public final Object b(z72 cachedResponse, y72 request, z72 networkResponse, wd2 options, o72 context) {
        int kind = this.kind;
        // nt.b is the single "do not store" result returned by both branches.
        Object skipCache = nt.b;
        switch (kind) {
            case 0:
                {
                    // Either b flag skips storing. Otherwise ot.a.b decides.
                    et responseCacheControl = sr2.I(networkResponse.d);
                    et requestCacheControl = sr2.I(request.c);
                    // When neither b flag is set, the choice passes to ot.a.b with all five
                    // arguments unchanged, and its result is returned as is.
                    return !responseCacheControl.b && !requestCacheControl.b
                            ? ot.a.b(cachedResponse, request, networkResponse, options, context)
                            : skipCache;
                }
            default:
                {
                    // The same image check as in a(), applied to the network response.
                    String contentType = networkResponse.d.a("Content-Type");
                    boolean isImage = true;
                    if (contentType != null) {
                        String trimmed = xg3.A0(contentType).toString();
                        if (trimmed != null) {
                            isImage = eh3.c0(trimmed, "image/", true);
                        }
                    }
                    return isImage
                            ? ((CacheInterceptor) delegate).b(cachedResponse, request, networkResponse, options, context)
                            : skipCache;
                }
        }
    }
}
