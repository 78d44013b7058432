/*
 * Restricts an Android WebView to one bookmark's archived files on the archive server. classifyUrl
 * sorts each URL into InViewer, External or Blocked by comparing it with session.serverUrl.
 * onPageStarted, shouldInterceptRequest and shouldOverrideUrlLoading act on that verdict: they
 * stop the load, answer with an empty 403 response, or hand the link to another app. The
 * main-frame error callbacks turn failures into user-facing text for errorReporter, and
 * pageFinishedListener runs when a page finishes.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ArchiveWebViewClient extends WebViewClient {
    public final ServerSession session;
    /**
     * Spliced into the allowed path prefix, so only this bookmark's archive files open in the
     * viewer.
     */
    public final int bookmarkId;
    public final Context context;
    /**
     * Receives the user-facing text for blocked page starts, blocked main-frame navigations, and
     * main-frame load or HTTP errors.
     */
    public final Function1<String, Unit> errorReporter;
    public final Function0<Unit> pageFinishedListener;

    public ArchiveWebViewClient(
            ServerSession session,
            int bookmarkId,
            Context context,
            Function1<String, Unit> errorReporter,
            Function0<Unit> pageFinishedListener
    ) {
        this.session = session;
        this.bookmarkId = bookmarkId;
        this.context = context;
        this.errorReporter = errorReporter;
        this.pageFinishedListener = pageFinishedListener;
    }

    /**
     * Anything unparseable, schemeless or unmatched is Blocked. A URL on the server's origin is
     * InViewer only if its raw path contains no blocked part and its normalized path starts with
     * this bookmark's archive-file prefix. Any other URL is External only if its lowercase scheme
     * is in ArchiveRules.externalSchemes.
     */
    public final UrlAction classifyUrl(String urlString) {
        String baseUrlString = this.session.serverUrl;
        // Throws NullPointerException before any parsing if the session has no server URL.
        baseUrlString.getClass();

        URI uri;
        try {
            uri = new URI(urlString);
        } catch (Throwable error) {
            // A malformed URL leaves uri null and falls through to the Blocked result.
            uri = null;
        }

        UrlAction action = UrlAction.Blocked;
        if (uri != null) {
            URI baseUri;
            try {
                baseUri = new URI(StringsKt.trimEnd(baseUrlString, '/') + "/");
            } catch (Throwable error) {
                baseUri = null;
            }

            if (baseUri != null) {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    String lowerScheme = scheme.toLowerCase(Locale.ROOT);

                    String baseScheme = baseUri.getScheme();
                    String lowerBaseScheme = null;
                    if (baseScheme != null) {
                        lowerBaseScheme = baseScheme.toLowerCase(Locale.ROOT);
                    }

                    // Same origin: scheme, host and effective port must all match the server.
                    if (lowerScheme.equals(lowerBaseScheme) && StringsKt.equals(uri.getHost(), baseUri.getHost(), true)) {
                        int port;
                        if (uri.getPort() != -1) {
                            port = uri.getPort();
                        } else {
                            if (StringsKt.equals(uri.getScheme(), "https", true)) {
                                port = 443;
                            } else {
                                port = 80;
                            }
                        }

                        int basePort;
                        if (baseUri.getPort() != -1) {
                            basePort = baseUri.getPort();
                        } else {
                            if (StringsKt.equals(baseUri.getScheme(), "https", true)) {
                                basePort = 443;
                            } else {
                                basePort = 80;
                            }
                        }

                        // A matching scheme and host on a different port is not the same origin,
                        // so it goes on to the external-scheme check below.
                        if (port == basePort) {
                            // The raw, still percent-encoded path is tested against each blocked
                            // part case-insensitively, and any hit makes the URL Blocked whatever
                            // its prefix.
                            String path = uri.getRawPath();
                            if (path == null) {
                                path = "";
                            }

                            List<String> blockedPaths = ArchiveRules.blockedPaths;
                            for (String blockedPart : blockedPaths) {
                                if (StringsKt.contains(path, blockedPart, true)) {
                                    return action;
                                }
                            }

                            // Only the archived files of this bookmark are shown in the viewer.
                            String allowedPrefix = baseUri.getRawPath() + "bookmark/" + this.bookmarkId + "/archive/file/";
                            // Normalizing removes . and .. segments, so a path like
                            // /app/bookmark/5/archive/file/../../other becomes
                            // /app/bookmark/5/other, fails the prefix test and stays Blocked.
                            String normalizedPath = uri.normalize().getRawPath();
                            String candidate = normalizedPath != null ? normalizedPath : "";
                            if (StringsKt.startsWith(candidate, allowedPrefix, false)) {
                                action = UrlAction.InViewer;
                            }
                            return action;
                        }
                    }

                    // Reached only for URLs off the server origin; they stay Blocked unless their
                    // scheme is listed.
                    if (ArchiveRules.externalSchemes.contains(lowerScheme)) {
                        action = UrlAction.External;
                    }
                }
            }
        }
        return action;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getClass();
        url.getClass();
        // Runs without checking how the finished URL was classified.
        this.pageFinishedListener.invoke();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        view.getClass();
        url.getClass();
        // Also covers loads that never pass through shouldOverrideUrlLoading; a Blocked URL is
        // stopped and an error is reported.
        if (this.classifyUrl(url) == UrlAction.Blocked) {
            view.stopLoading();
            // A URL containing dst= or /login is read as a bounce to a login page, so the message
            // asks the user to log in again instead of naming a bad link.
            String message = !StringsKt.contains(url, "dst=", false) && !StringsKt.contains(url, "/login", false) ? "That link can't be opened here." : "The server didn't accept your session. Log in again to see the archive.";
            this.errorReporter.invoke(message);
        }

    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        view.getClass();
        request.getClass();
        error.getClass();
        // Failures of subresources such as images or scripts are ignored; only the top-level
        // document reports an error.
        if (request.isForMainFrame()) {
            String message = "Couldn't load the archive: " + error.getDescription();
            this.errorReporter.invoke(message);
        }

    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        view.getClass();
        request.getClass();
        errorResponse.getClass();
        if (request.isForMainFrame()) {
            String text;
            // 401 and 403 share the session message, 404 gets its own, and any other code is
            // reported by number; e.g. 500 gives "The server answered HTTP 500."
            switch(errorResponse.getStatusCode()) {
                case 401:
                case 403:
                    text = "The server didn't accept your session. Log in again to see the archive.";
                    break;
                case 404:
                    text = "The server has no archive for this bookmark.";
                    break;
                default:
                    text = "The server answered HTTP " + errorResponse.getStatusCode() + ".";
            }

            this.errorReporter.invoke(text);
        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        view.getClass();
        request.getClass();
        // Only http and https requests are filtered; the scheme test is case-sensitive, and other
        // schemes go to the default handling.
        if (Arrays.asList("http", "https").contains(request.getUrl().getScheme())) {
            String url = request.getUrl().toString();
            url.getClass();
            if (this.classifyUrl(url) == UrlAction.Blocked) {
                byte[] body = new byte[0];
                ByteArrayInputStream stream = new ByteArrayInputStream(body);
                // Answers a blocked request locally with an empty 403 body, so it never reaches
                // the network.
                return new WebResourceResponse("text/plain", "utf-8", 403, "Forbidden", Collections.emptyMap(), stream);
            }
        }
        // Returning null lets the WebView fetch the request normally.
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.getClass();
        request.getClass();
        String url = request.getUrl().toString();
        url.getClass();
        boolean handled;
        switch((this.classifyUrl(url)).ordinal()) {
            case 0:
                // Returning false lets the WebView load the URL itself.
                return false;
            case 1:
                // A redirect is swallowed without launching an app, so only a direct navigation
                // opens an outside handler; a missing handler is silently ignored.
                if (!request.isRedirect()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        this.context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }

                handled = true;
                break;
            case 2:
                // A blocked navigation is always cancelled, but only a main-frame one reports an
                // error.
                if (request.isForMainFrame()) {
                    String message = !StringsKt.contains(url, "dst=", false) && !StringsKt.contains(url, "/login", false) ? "That link can't be opened here." : "The server didn't accept your session. Log in again to see the archive.";
                    this.errorReporter.invoke(message);
                }
                handled = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // True tells the WebView not to load the URL.
        return handled;
    }
}
