// Stand-in for the self-hosted bookmark server that PageKeeper talks to; keeps accounts,
// sessions, bookmarks and tags in memory. Not the real server.
package stubs;

/** A snapshot of one tag, as BookmarkServer.tags() hands it to tests. */
public record Tag(int id, String name, int nBookmarks) {
}
