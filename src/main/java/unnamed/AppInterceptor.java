package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's interceptors, picked by kind: 3 pass-through, 4 image caching, and any other value
 * session header rewriting. (Kinds 0 to 2 were OkHttp's own cache, connect and call-server stages.)
 */
public final class AppInterceptor implements Interceptor {
    public final int kind;

    public AppInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        switch (this.kind) {
                case 3:
                    // Passes the request on unchanged.
                    return chain.proceed(chain.request());
                case 4: {
                    // makes image responses cacheable when the server sends no validators
                    Response response = chain.proceed(chain.request());
                    int code = response.code();
                    // Error codes are only logged; the response is still returned.
                    if (code >= 400) {
                        Log.e("BookmarkImageView", "HTTP error: " + code);
                    }
                    // Only a successful response with none of Cache-Control, ETag and Last-Modified
                    // is changed. max-age 31536000 is 365 × 86400 seconds, one year.
                    if (code < 400 && response.header("Cache-Control") == null && response.header("ETag") == null && response.header("Last-Modified") == null) {
                        Response.Builder builder = response.newBuilder();
                        builder.header("Cache-Control", "public, max-age=31536000");
                        response = builder.build();
                    }
                    return response;
                }
                default: {
                    // turns the session header into a bearer token
                    Request request = chain.request();
                    // A non-empty X-Session-Id is removed and sent as "Authorization: Bearer
                    // <id>", so "abc" becomes "Bearer abc". A missing or empty header sends the
                    // request unchanged.
                    String sessionId = request.header("X-Session-Id");
                    Response response;
                    if (sessionId != null && sessionId.length() > 0) {
                        Request.Builder requestBuilder = request.newBuilder();
                        requestBuilder.removeHeader("X-Session-Id");
                        requestBuilder.addHeader("Authorization", "Bearer ".concat(sessionId));
                        response = chain.proceed(requestBuilder.build());
                    } else {
                        response = chain.proceed(request);
                    }
                    return response;
                }
            }
    }
}
