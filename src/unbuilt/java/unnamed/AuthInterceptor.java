package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Replaces failed or auth-rejected API calls with a synthetic "session has been expired" response,
 * so callers see an expired session instead of an I/O error or a server rejection.
 */
public final class AuthInterceptor implements RequestInterceptor {
    public static final MediaType plainTextType;

    static {
        plainTextType = MediaTypeParser.parse("text/plain");
    }

    @Override
    public final Response intercept(Chain chain) {
        Response response;
        String path;
        String encodedPath;
        Request request = chain.request;
        Url url = request.url;

        try {
            response = proceed(chain, request);
        } catch (IOException failure) {
            // A failed call gets a session probe only when its path contains "/api/" but not
            // "/api/v1/", and the failure is not a SocketTimeoutException.
            boolean matches = TextSearch.contains(url.encodedPath(), "/api/", false);
            boolean unauthorized = false;
            if (matches && !(matches = TextSearch.contains(url.encodedPath(), "/api/v1/", false)) && !(matches = failure instanceof SocketTimeoutException)) {
                Url requestUrl = request.url;
                encodedPath = requestUrl.encodedPath();
                String basePath = null;
                // The probe path keeps the prefix before the first "/api/". For example,
                // "/x/api/items" becomes "/x/api/v1/auth/me".
                int apiIndex = TextSearch.indexOf(encodedPath, "/api/", 0, false, 6);
                if (apiIndex != -1) { basePath = encodedPath.substring(0, apiIndex); } else { basePath = encodedPath; }

                Map tags = new LinkedHashMap<>();
                PathBuilder headersBuilder = new PathBuilder(1, false);
                UrlBuilder urlBuilder = requestUrl.newBuilder();
                basePath = basePath.concat("/api/v1/auth/me");

                if (!TextAffixes.startsWith(basePath, "/", false)) {
                    Errors.throwArgument("unexpected encodedPath: ".concat(basePath));
                    return null;
                } else {
                    urlBuilder.resolvePath(0, basePath.length(), basePath);
                    // The original query is dropped, so the probe carries no query parameters.
                    urlBuilder.query = null;
                    Url checkUrl = urlBuilder.build();

                    String authorization = request.headers.get("Authorization");

                    if (authorization != null) {
                        headersBuilder.add("Authorization", authorization);
                    }

                    Headers headers = headersBuilder.build();

                    // The probe is a bodiless GET that carries only the original Authorization
                    // header, if there is one.
                    Request checkRequest = new Request(checkUrl, "GET", headers, null, tags.isEmpty() ? EmptyMaps.EMPTY : Collections.unmodifiableMap(new LinkedHashMap<>(tags)));
                    boolean authFailed = false;

                    try {
                        Response checkResponse = proceed(chain, checkRequest);

                        try {
                            int checkCode = checkResponse.code;
                            // Only a 401 or 403 from the probe counts as expired. Any other code,
                            // or an IOException during the probe, ends in rethrowing the original
                            // failure.
                            authFailed = checkCode == 401 || checkCode == 403;
                        } catch (Throwable error) {
                            Throwable cause = error;

                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                // Closes the probe response while keeping the original error as
                                // the one thrown.
                                CloseUtils.closeFinally(checkResponse, cause);
                                throw rethrown;
                            }
                        }

                        checkResponse.close();
                        unauthorized = authFailed;
                    } catch (IOException checkFailure) {
                        unauthorized = false;
                    }

                    if (unauthorized) {
                        int expiredCode = 401;
                        return buildResponse(request, expiredCode);
                    }
                }
            }
            // Every case that did not return rethrows the original IOException unchanged, without
            // wrapping it.
            throw sneakyThrow(failure);
        }

        int code = response.code;
        path = request.url.encodedPath();

        // A 401 or 403 from a "/api/v1/" path is replaced only when its body mentions
        // "Authentication required". Paths ending in "/auth/login" are excluded, so a rejected
        // login reaches the caller as-is.
        if (TextSearch.contains(path, "/api/v1/", false) && !TextAffixes.endsWith(request.url.encodedPath(), "/auth/login", false)) {
            if (code == 401 || code == 403) {
                String bodyText = response.body().string();
                if (TextSearch.contains(bodyText, "Authentication required", false)) {
                    response.close();
                    // The synthetic response keeps the original status code.
                    response = buildResponse(request, code);
                }
            }
        }

        return response;
    }

    /**
     * Builds an HTTP/1.1 text/plain response with no headers and the body "session has been
     * expired". A negative code throws an IllegalStateException.
     */
    public static Response buildResponse(Request request, int code) {
        ArrayList headerValues = new ArrayList<>(20);
        Charset utf8 = TextCharsets.UTF_8;
        MediaType type = plainTextType;

        Charset charset;
        MediaType contentType;
        if (type != null) {
            charset = type.charset((Charset) null);
            if (charset == null) {
                // A media type without a charset gets "; charset=utf-8". If that fails to parse,
                // the content type is null, but the body is still UTF-8.
                String withCharset = plainTextType + "; charset=utf-8";
                contentType = null;
                try {
                    contentType = MediaTypeParser.parse(withCharset);
                } catch (IllegalArgumentException ignored) {}
                charset = utf8;
            } else {
                contentType = type;
            }
        } else {
            contentType = type;
            charset = utf8;
        }

        DataBuffer body = new DataBuffer();
        String message = "session has been expired";
        // 24 is the full length of the message, so the whole text is written.
        int endIndex = 24;
        if (endIndex > "session has been expired".length()) {
            throw new IllegalArgumentException("endIndex > string.length: 24 > " + "session has been expired".length());
        } else {
            if (charset.equals(utf8)) {
                body.writeUtf8(0, endIndex, "session has been expired");
            } else {
                byte[] bytes = "session has been expired".substring(0, endIndex).getBytes(charset);
                body.write(bytes, 0, bytes.length);
            }

            long size = body.size;
            long contentLength = size;
            SourceResponseBody responseBody = new SourceResponseBody(contentType, contentLength, body, 1);
            if (code >= 0) {
                Headers headers = new Headers((String[]) headerValues.toArray(new String[0]));
                return new Response(request, Protocol.HTTP_1_1, message, code, null, headers, responseBody, null, null, null, 0L, 0L, null);
            } else {
                Checks.throwState(TextJoin.prefixed(code, "code < 0: "));
                return null;
            }
        }
    }

    // Chain.proceed does not declare IOException, so it is declared here to let callers catch it.
    private static Response proceed(Chain chain, Request request) throws IOException {
        return chain.proceed(request);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
