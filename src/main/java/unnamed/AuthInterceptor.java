/*
 * Turns authentication failures on API calls into a synthetic "session has been expired" response.
 * When the request throws an IOException on a path under /api/ but not /api/v1/, and the failure
 * is not a socket timeout, it sends a probe to auth/me under the same base path with the original
 * Authorization header. A 401 or 403 from the probe becomes a synthetic 401, and any other probe
 * outcome rethrows the original exception. When a response does arrive on an /api/v1/ path other
 * than login, a 401 or 403 whose body contains "Authentication required" is replaced by a
 * synthetic response with the same code.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AuthInterceptor implements Interceptor {
    /**
     * Content type of every synthetic body built in buildResponse.
     */
    public static final MediaType plainTextType;

    static {
        plainTextType = MediaType.get("text/plain; charset=utf-8");
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response;
        String path;
        String encodedPath;
        Request request = chain.request();
        HttpUrl url = request.url();

        try {
            response = proceed(chain, request);
        } catch (IOException failure) {
            boolean matches = url.encodedPath().contains("/api/");
            boolean unauthorized = false;
            // The probe runs only for /api/ paths outside /api/v1/ and only for failures that are
            // not timeouts. Every other IOException falls through to the rethrow below unchanged.
            if (matches && !(matches = url.encodedPath().contains("/api/v1/")) && !(matches = failure instanceof SocketTimeoutException)) {
                HttpUrl requestUrl = request.url();
                encodedPath = requestUrl.encodedPath();
                String basePath = null;
                // Cuts the path at the first /api/ so the probe keeps any prefix. For example,
                // /svc/api/items gives /svc, so the probe goes to /svc/api/v1/auth/me.
                int apiIndex = encodedPath.indexOf("/api/");
                if (apiIndex != -1) { basePath = encodedPath.substring(0, apiIndex); } else { basePath = encodedPath; }

                Headers.Builder headersBuilder = new Headers.Builder();
                HttpUrl.Builder urlBuilder = requestUrl.newBuilder();
                basePath = basePath.concat("/api/v1/auth/me");

                if (!basePath.startsWith("/")) {
                    throw new IllegalArgumentException("unexpected encodedPath: ".concat(basePath));
                } else {
                    urlBuilder.encodedPath(basePath);
                    // The probe drops the original query string and carries no header except
                    // Authorization, so it is a bare GET of auth/me.
                    urlBuilder.query(null);
                    HttpUrl checkUrl = urlBuilder.build();

                    String authorization = request.header("Authorization");

                    if (authorization != null) {
                        headersBuilder.add("Authorization", authorization);
                    }

                    Headers headers = headersBuilder.build();

                    Request checkRequest = new Request.Builder().url(checkUrl).headers(headers).get().build();
                    boolean authFailed = false;

                    try {
                        Response checkResponse = proceed(chain, checkRequest);

                        try {
                            int checkCode = checkResponse.code();
                            authFailed = checkCode == 401 || checkCode == 403;
                        } catch (Throwable error) {
                            // Whatever fails while the status is read, the probe response is
                            // closed before the error propagates.
                            try {
                                throw error;
                            } catch (Throwable rethrown) {
                                checkResponse.close();
                                throw rethrown;
                            }
                        }

                        checkResponse.close();
                        unauthorized = authFailed;
                    } catch (IOException checkFailure) {
                        // A probe that itself fails with an IOException counts as not
                        // unauthorized, so the original failure is rethrown.
                        unauthorized = false;
                    }

                    if (unauthorized) {
                        return buildResponse(request, 401);
                    }
                }
            }
            // Rethrows the original IOException, not any probe error. The throw keyword is only
            // there for the compiler, since sneakyThrow never returns.
            throw sneakyThrow(failure);
        }

        int code = response.code();
        path = request.url().encodedPath();

        // The login endpoint is excluded so that its own 401 and 403 responses reach the caller
        // untouched.
        if (path.contains("/api/v1/") && !request.url().encodedPath().endsWith("/auth/login")) {
            if (code == 401 || code == 403) {
                // peekBody buffers the whole body without consuming it, so when the text does not
                // match, the original response is returned with its body still readable.
                String bodyText = response.peekBody(Long.MAX_VALUE).string();
                if (bodyText.contains("Authentication required")) {
                    // The original is closed before it is replaced, which releases its body.
                    response.close();
                    response = buildResponse(request, code);
                }
            }
        }

        return response;
    }

    /**
     * Builds a response without any network exchange. It uses HTTP/1.1 and the given code, with
     * "session has been expired" as both the status message and the plain-text body.
     */
    public static Response buildResponse(Request request, int code) {
        String message = "session has been expired";
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message(message)
                .code(code)
                .body(ResponseBody.create(message, plainTextType))
                .build();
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
