package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.Set;

/**
 * Effect setup: installs the client, sets the session cookie, then loads the bookmark's archive.
 * The returned result holds the WebView.
 */
public final class ArchiveWebViewSetup implements UnaryFunction {
    public final WebView webView;
    public final ServerSession session;
    public final int bookmarkId;
    public final Context context;
    public final UnaryFunction onLoaded;
    public final NullaryFunction callback;

    public ArchiveWebViewSetup(WebView webView, ServerSession session, int bookmarkId, Context context, UnaryFunction onLoaded, NullaryFunction callback) {
        this.webView = webView;
        this.session = session;
        this.bookmarkId = bookmarkId;
        this.context = context;
        this.onLoaded = onLoaded;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope) {
        ArchiveWebViewClient client = new ArchiveWebViewClient(this.session, this.bookmarkId, this.context, this.onLoaded, this.callback);
        WebView webView = this.webView;
        webView.setWebViewClient(client);
        String serverUrl = this.session.serverUrl;
        String token = this.session.token;
        // The session token goes to the server as a cookie.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // With Path=/ the token cookie goes with every request to serverUrl, including the archive
        // page.
        cookieManager.setCookie(serverUrl, "token=" + token + "; Path=/");
        // The flush runs before loadUrl, so the cookie is written to storage before the page
        // request starts.
        cookieManager.flush();
        Set registered = ArchiveViewerSupport.REGISTERED;
        // Trailing slashes are stripped to avoid a double slash. For example, "base/" with id 12
        // gives "base/bookmark/12/archive/file/".
        webView.loadUrl(StringTrim.trimEnd(serverUrl, '/') + "/bookmark/" + this.bookmarkId + "/archive/file/");
        return new DisposableResult(3, webView);
    }
}
