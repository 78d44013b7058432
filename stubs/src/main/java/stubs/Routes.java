// Stand-in for the self-hosted bookmark server that PageKeeper talks to; keeps accounts,
// sessions, bookmarks and tags in memory. Not the real server.
package stubs;

import static stubs.BookmarkServer.fail;
import static stubs.BookmarkServer.ok;
import static stubs.BookmarkServer.text;
import static stubs.Store.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import stubs.BookmarkServer.Auth;
import stubs.BookmarkServer.Call;
import stubs.BookmarkServer.Fail;
import stubs.BookmarkServer.Handler;
import stubs.BookmarkServer.Reply;
import stubs.BookmarkServer.Route;

/** The endpoints. Each handler runs while the server holds the store's lock. */
final class Routes {
    private static final String ID = "(\\d{1,9})";
    private final Store store;

    Routes(Store store) {
        this.store = store;
    }

    /**
     * The liveness route at the end answers with fixed version, date and commit strings rather
     * than the running build's details.
     */
    List<Route> all() {
        return List.of(
                route("POST", "/api/v1/auth/login", Auth.NONE, this::login),
                route("POST", "/api/v1/auth/refresh", Auth.V1, c -> {
                    store.refresh(c.session);
                    return ok(Store.sessionDto(c.session));
                }),
                route("POST", "/api/v1/auth/logout", Auth.V1, c -> {
                    store.end(c.session);
                    return ok("logged out");
                }),
                route("POST", "/api/logout", Auth.LEGACY, c -> {
                    store.end(c.session);
                    return text(200, "logged out");
                }),
                route("GET", "/api/v1/auth/me", Auth.V1, c -> ok(Store.userDto(c.session.account))),
                route("GET", "/api/bookmarks", Auth.LEGACY, this::listBookmarks),
                route("POST", "/api/bookmarks", Auth.LEGACY, c -> {
                    Bookmark b = new Bookmark();
                    apply(b, c.json(), false);
                    return ok(store.bookmarkDto(store.save(b)));
                }),
                route("PUT", "/api/bookmarks", Auth.LEGACY, c -> {
                    JsonObject o = c.json();
                    if (!o.has("id")) return text(400, "id is required");
                    Bookmark b = store.bookmark(o.get("id").getAsInt());
                    if (b == null) return text(404, "bookmark not found");
                    apply(b, o, false);
                    return ok(store.bookmarkDto(store.save(b)));
                }),
                route("DELETE", "/api/bookmarks", Auth.LEGACY, c -> deleteBookmarks(c.jsonBody())),
                route("DELETE", "/api/v1/bookmarks", Auth.V1, c -> deleteBookmarks(c.json().get("ids"))),
                route("PUT", "/api/v1/bookmarks/cache", Auth.V1, this::cache),
                route("PUT", "/api/v1/bookmarks/" + ID, Auth.V1, c -> {
                    Bookmark b = existing(c);
                    apply(b, c.json(), true);
                    return ok(List.of(store.bookmarkDto(store.save(b))));
                }),
                route("PUT", "/api/v1/bookmarks/" + ID + "/folder", Auth.V1, c -> {
                    Bookmark b = existing(c);
                    b.folder = str(c.json(), "folder");
                    return ok(List.of(store.bookmarkDto(store.save(b))));
                }),
                route("GET", "/api/v1/bookmarks/" + ID + "/readable", Auth.V1, c -> {
                    Bookmark b = existing(c);
                    return ok(map("content", b.content, "html", b.html));
                }),
                route("GET", "/bookmark/" + ID + "/archive/file(/.*)?", Auth.COOKIE, c -> {
                    Bookmark b = store.bookmark(c.id());
                    if (b == null || b.archive == null) return text(404, "no archive");
                    String page = b.archivePage(c.match.group(2));
                    return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }),
                route("GET", "/bookmark/" + ID + "/ebook", Auth.COOKIE, c -> {
                    Bookmark b = store.bookmark(c.id());
                    if (b == null || !b.hasEbook) return text(404, "no ebook");
                    return new Reply(200, "application/epub+zip", b.epub());
                }),
                route("GET", "/api/v1/tags", Auth.V1, c -> {
                    boolean withCount = "true".equals(c.query("with_bookmark_count"));
                    return ok(store.tags().stream().map(t -> Store.tagDto(t, withCount)).toList());
                }),
                route("POST", "/api/v1/tags", Auth.V1, c -> {
                    String name = tagName(c.json(), 0);
                    return ok(Store.tagDto(store.tag(store.tagOrCreate(name)), true));
                }),
                route("PUT", "/api/v1/tags/" + ID, Auth.V1, c -> {
                    int id = existingTag(c);
                    String name = tagName(c.json(), id);
                    store.renameTag(id, name);
                    return ok(Store.tagDto(store.tag(id), true));
                }),
                route("DELETE", "/api/v1/tags/" + ID, Auth.V1, c -> {
                    store.deleteTag(existingTag(c));
                    return ok("deleted");
                }),
                route("POST", "/api/accounts", Auth.LEGACY, this::createAccount),
                route("GET", "/system/liveness", Auth.NONE, c ->
                        ok(map("version", "1.0.0-stub", "date", "2025-01-01 00:00:00", "commit", "stub"))));
    }

    private static Route route(String method, String path, Auth auth, Handler handler) {
        return new Route(method, Pattern.compile(path), auth, handler);
    }

    private Reply login(Call c) {
        JsonObject o = c.json();
        String user = str(o, "username"), password = str(o, "password");
        if (user == null || user.isEmpty() || password == null || password.isEmpty()) {
            return text(400, "username and password are required");
        }
        Store.Session s = store.login(user, password);
        if (s == null) return text(400, "username or password do not match");
        return ok(Store.sessionDto(s));
    }

    private Reply listBookmarks(Call c) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(c.query("page")));
        } catch (NumberFormatException e) {
            // missing or not a number: first page
        }
        List<Bookmark> all = store.bookmarks();
        int size = store.pageSize;
        int maxPage = Math.max(1, (all.size() + size - 1) / size);
        List<Object> dtos = new ArrayList<>();
        for (int i = all.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            dtos.add(store.bookmarkDto(all.get(i)));
        }
        return BookmarkServer.json(200, map("page", page, "maxPage", maxPage, "bookmarks", dtos));
    }

    private Reply deleteBookmarks(JsonElement ids) {
        for (int id : ids(ids)) store.delete(id);
        return ok("deleted");
    }

    private Reply cache(Call c) {
        JsonObject o = c.json();
        boolean archive = bool(o, "createArchive"), ebook = bool(o, "createEbook"), skipExist = bool(o, "skipExist");
        // keepMetadata false would fetch the page's title again; there is no page to fetch, so titles stay
        List<Object> updated = new ArrayList<>();
        for (int id : ids(o.get("ids"))) {
            Bookmark b = store.bookmark(id);
            if (b == null) continue;
            if (skipExist && b.hasContent && (!archive || b.hasArchive) && (!ebook || b.hasEbook)) continue;
            if (archive) b.hasArchive = true;
            if (ebook) b.hasEbook = true;
            updated.add(store.bookmarkDto(store.save(b)));
        }
        return ok(updated);
    }

    private Reply createAccount(Call c) {
        if (!c.session.account.owner()) return text(403, "only owners can create accounts");
        JsonObject o = c.json();
        String login = str(o, "login"), password = str(o, "password");
        if (login == null || login.isBlank() || password == null || password.isEmpty()) {
            return text(400, "login and password are required");
        }
        Store.Account a = store.addAccount(login, password, bool(o, "owner"));
        if (a == null) return text(409, "account already exists");
        return BookmarkServer.json(200, map("id", a.id(), "login", a.userName(), "owner", a.owner()));
    }

    /** Copies the fields present in the JSON onto the bookmark (a new one must bring a url). */
    private void apply(Bookmark b, JsonObject o, boolean v1) {
        if (o.has("url") || b.url == null) {
            String url = str(o, "url");
            if (url == null || !url.matches("https?://.+")) {
                throw new Fail(v1 ? fail(400, "invalid url") : text(400, "invalid url"));
            }
            b.url = url;
        }
        if (o.has("title")) b.title = str(o, "title");
        if (o.has("excerpt")) b.excerpt = str(o, "excerpt") == null ? "" : str(o, "excerpt");
        if (o.has("public")) {
            JsonPrimitive p = o.getAsJsonPrimitive("public");
            b.isPublic = p.isBoolean() ? (p.getAsBoolean() ? 1 : 0) : (p.getAsInt() != 0 ? 1 : 0);
        }
        if (o.has("createArchive")) {
            b.createArchive = bool(o, "createArchive");
            b.hasArchive |= b.createArchive;
        }
        if (o.has("createEbook")) {
            b.createEbook = bool(o, "createEbook");
            b.hasEbook |= b.createEbook;
        }
        if (o.has("tags")) {
            List<String> names = new ArrayList<>();
            JsonElement tags = o.get("tags");
            if (tags.isJsonArray()) {
                for (JsonElement t : tags.getAsJsonArray()) {
                    String name = t.isJsonObject() ? str(t.getAsJsonObject(), "name") : t.getAsString();
                    if (name != null && !name.isBlank() && !names.contains(name.trim())) names.add(name.trim());
                }
            }
            store.setTags(b, names);
        }
    }

    private Bookmark existing(Call c) {
        Bookmark b = store.bookmark(c.id());
        if (b == null) throw new Fail(fail(404, "bookmark not found"));
        return b;
    }

    private int existingTag(Call c) {
        if (store.tagName(c.id()) == null) throw new Fail(fail(404, "tag not found"));
        return c.id();
    }

    /** The trimmed "name" of a tag request; fails on a blank name or one another tag already has. */
    private String tagName(JsonObject o, int renamedId) {
        String name = str(o, "name");
        if (name == null || name.isBlank()) throw new Fail(fail(400, "name is required"));
        Integer holder = store.tagId(name.trim());
        if (holder != null && holder != renamedId) throw new Fail(fail(409, "tag already exists"));
        return name.trim();
    }

    private static List<Integer> ids(JsonElement e) {
        if (e == null || !e.isJsonArray()) throw new Fail(fail(400, "a list of ids is required"));
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsInt());
        return ids;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }
}
