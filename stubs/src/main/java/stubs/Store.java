// Stand-in for the self-hosted bookmark server that PageKeeper talks to; keeps accounts,
// sessions, bookmarks and tags in memory. Not the real server.
package stubs;

import java.net.URI;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/** The server's data and its rules. Not thread-safe: callers synchronize on the store. */
final class Store {
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    record Account(int id, String userName, String password, boolean owner) {
    }

    static final class Session {
        final String id;
        final Account account;
        String token;
        long expiresAt;

        Session(String id, Account account) {
            this.id = id;
            this.account = account;
        }
    }

    private final List<Account> accounts = new ArrayList<>();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<Integer, Bookmark> bookmarks = new TreeMap<>();
    private final Map<Integer, String> tags = new TreeMap<>(); // tag id -> name
    private int nextBookmarkId = 1;
    private int nextTagId = 1;
    long sessionTtlSeconds = 3600;
    int pageSize = 30;

    static String now() {
        return TIME.format(Instant.now());
    }

    // ----- accounts and sessions -----

    /** Adds an account; null when the user name is taken. */
    Account addAccount(String userName, String password, boolean owner) {
        if (account(userName) != null) return null;
        Account a = new Account(accounts.size() + 1, userName, password, owner);
        accounts.add(a);
        return a;
    }

    Account account(String userName) {
        return accounts.stream().filter(a -> a.userName.equals(userName)).findFirst().orElse(null);
    }

    /** Starts a session; null when user name or password do not match. */
    Session login(String userName, String password) {
        Account a = account(userName);
        if (a == null || !a.password.equals(password)) return null;
        Session s = new Session(UUID.randomUUID().toString(), a);
        sessions.add(s);
        refresh(s);
        return s;
    }

    /** The live session whose id or token is the given key, or null. */
    Session session(String key) {
        long now = System.currentTimeMillis();
        for (Session s : sessions) {
            if ((s.id.equals(key) || s.token.equals(key)) && s.expiresAt > now) return s;
        }
        return null;
    }

    /** Gives the session a new token (the old one stops working) and a new expiry. */
    void refresh(Session s) {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        s.token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        s.expiresAt = System.currentTimeMillis() + sessionTtlSeconds * 1000;
    }

    void end(Session s) {
        sessions.remove(s);
    }

    void expireSessions() {
        sessions.forEach(s -> s.expiresAt = 0);
    }

    // ----- bookmarks -----

    Bookmark bookmark(int id) {
        return bookmarks.get(id);
    }

    List<Bookmark> bookmarks() {
        return new ArrayList<>(bookmarks.values());
    }

    /** Stores a new bookmark (id 0) or an edited one: sets the times and rebuilds its content. */
    Bookmark save(Bookmark b) {
        if (b.id == 0) {
            b.id = nextBookmarkId++;
            b.createdAt = now();
            bookmarks.put(b.id, b);
        }
        if (b.title == null || b.title.isBlank()) b.title = host(b.url);
        b.modified = now();
        b.render();
        return b;
    }

    void delete(int id) {
        bookmarks.remove(id);
    }

    /** Replaces the bookmark's tags, creating tags for names not seen before. */
    void setTags(Bookmark b, List<String> names) {
        names.forEach(this::tagOrCreate);
        b.tags = new ArrayList<>(names);
    }

    private static String host(String url) {
        try {
            String host = URI.create(url).getHost();
            return host != null ? host : url;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    // ----- tags -----

    Integer tagId(String name) {
        return tags.entrySet().stream().filter(e -> e.getValue().equals(name))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    String tagName(int id) {
        return tags.get(id);
    }

    int tagOrCreate(String name) {
        Integer id = tagId(name);
        if (id != null) return id;
        tags.put(nextTagId, name);
        return nextTagId++;
    }

    void renameTag(int id, String newName) {
        String old = tags.put(id, newName);
        for (Bookmark b : bookmarks.values()) b.tags.replaceAll(n -> n.equals(old) ? newName : n);
    }

    void deleteTag(int id) {
        String name = tags.remove(id);
        for (Bookmark b : bookmarks.values()) b.tags.remove(name);
    }

    Tag tag(int id) {
        String name = tags.get(id);
        int count = (int) bookmarks.values().stream().filter(b -> b.tags.contains(name)).count();
        return new Tag(id, name, count);
    }

    List<Tag> tags() {
        List<Tag> list = new ArrayList<>();
        tags.keySet().forEach(id -> list.add(tag(id)));
        list.sort(Comparator.comparing(Tag::name, String.CASE_INSENSITIVE_ORDER).thenComparing(Tag::name));
        return list;
    }

    // ----- JSON shapes (the app's DTOs) -----

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> userDto(Account a) {
        return map("id", a.id, "userName", a.userName, "isOwner", a.owner);
    }

    static Map<String, Object> tagDto(Tag t, boolean withCount) {
        return map("id", t.id(), "name", t.name(), "nBookmarks", withCount ? t.nBookmarks() : 0);
    }

    Map<String, Object> bookmarkDto(Bookmark b) {
        List<Object> tagDtos = new ArrayList<>();
        for (String name : b.tags) tagDtos.add(tagDto(tag(tagId(name)), true));
        return map("id", b.id, "url", b.url, "title", b.title, "excerpt", b.excerpt, "author", b.author,
                "public", b.isPublic, "createdAt", b.createdAt, "modified", b.modified, "imageURL", b.imageURL,
                "hasContent", b.hasContent, "hasArchive", b.hasArchive, "hasEbook", b.hasEbook, "tags", tagDtos,
                "createArchive", b.createArchive, "createEbook", b.createEbook);
    }

    static Map<String, Object> sessionDto(Session s) {
        return map("session", s.id, "token", s.token, "account", userDto(s.account));
    }
}
