package unnamed

/** Where a link in the archive viewer goes (ArchiveWebViewClient switches on the order). */
enum class UrlAction { InViewer, External, Blocked }

/** What the archive viewer lets out to other apps, and the server's paths that it never opens. */
object ArchiveRules {
    @JvmField
    val externalSchemes: Set<String> = setOf("http", "https", "mailto", "tel")

    /** The viewer sends the session cookie: it stays off the server's login, logout and API. */
    @JvmField
    val blockedPaths: List<String> = listOf("/login", "/logout", "/api/")
}

/** The server and the token that the archive viewer sends as its cookie. */
class ServerSession(@JvmField val serverUrl: String, @JvmField val token: String)
