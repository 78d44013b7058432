/*
 * Runs as a Compose disposable effect that points a WebView at one bookmark's archived file on the
 * server. When invoked, it installs an ArchiveWebViewClient built from the same session, bookmark
 * id, context and callbacks. It then stores the session token as a cookie for the server URL and
 * loads the archive page. The returned disposer stops any load still in progress.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ArchiveWebViewSetup implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final WebView webView;
    public final ServerSession session;
    public final int bookmarkId;
    public final Context context;
    public final Function1<String, Unit> onLoaded;
    public final Function0<Unit> callback;

    public ArchiveWebViewSetup(WebView webView, ServerSession session, int bookmarkId, Context context, Function1<String, Unit> onLoaded, Function0<Unit> callback) {
        this.webView = webView;
        this.session = session;
        this.bookmarkId = bookmarkId;
        this.context = context;
        this.onLoaded = onLoaded;
        this.callback = callback;
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope scope) {
        ArchiveWebViewClient client = new ArchiveWebViewClient(this.session, this.bookmarkId, this.context, this.onLoaded, this.callback);
        WebView webView = this.webView;
        webView.setWebViewClient(client);
        String serverUrl = this.session.serverUrl;
        String token = this.session.token;
        // The session token goes to the server as a cookie.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(serverUrl, "token=" + token + "; Path=/");
        // Flushing writes the cookie to storage, and because the cookie is set before loadUrl, the
        // first request for the page can already carry it.
        cookieManager.flush();
        // Trailing slashes are trimmed so exactly one separator precedes the path: a serverUrl
        // ending in "//" with bookmark 7 gives the bare base followed by
        // "/bookmark/7/archive/file/".
        webView.loadUrl(StringsKt.trimEnd(serverUrl, '/') + "/bookmark/" + this.bookmarkId + "/archive/file/");
        // Leaving the screen stops the page.
        return () -> webView.stopLoading();
    }
}
