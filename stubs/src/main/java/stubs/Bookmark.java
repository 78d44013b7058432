// Stand-in for the self-hosted bookmark server that PageKeeper talks to; keeps accounts,
// sessions, bookmarks and tags in memory. Not the real server.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** One stored bookmark. BookmarkServer.bookmarks() hands tests copies of these. */
public final class Bookmark {
    public int id;
    public String url, title, excerpt = "", author = "", imageURL = "";
    public int isPublic; // "public" in the JSON: 0 or 1
    public String createdAt, modified; // "yyyy-MM-dd HH:mm:ss", UTC
    public boolean hasContent, hasArchive, hasEbook, createArchive, createEbook;
    public List<String> tags = new ArrayList<>(); // tag names
    /** Set by PUT /api/v1/bookmarks/{id}/folder; not part of the JSON a client sees. */
    public String folder;
    /** Readable text and HTML, and the archived page (null while there is no archive). */
    public String content, html, archive;

    Bookmark copy() {
        Bookmark b = new Bookmark();
        b.id = id; b.url = url; b.title = title; b.excerpt = excerpt; b.author = author;
        b.isPublic = isPublic; b.createdAt = createdAt; b.modified = modified; b.imageURL = imageURL;
        b.hasContent = hasContent; b.hasArchive = hasArchive; b.hasEbook = hasEbook;
        b.createArchive = createArchive; b.createEbook = createEbook; b.tags = new ArrayList<>(tags);
        b.folder = folder; b.content = content; b.html = html; b.archive = archive;
        return b;
    }

    /** Rebuilds the readable content and, when the bookmark has an archive, the archived page. */
    void render() {
        String t = esc(title), u = esc(url);
        String ex = excerpt.isEmpty() ? "" : excerpt + "\n\n";
        content = title + "\n\n" + ex + "Saved from " + url;
        html = "<h1>" + t + "</h1>" + (excerpt.isEmpty() ? "" : "<p>" + esc(excerpt) + "</p>")
                + "<p>Saved from <a href=\"" + u + "\">" + u + "</a></p>";
        hasContent = true;
        archive = !hasArchive ? null : "<html><head><title>" + t + "</title></head><body><h1>" + t + "</h1>"
                + "<p>Archived copy of " + u + "</p>"
                + "<a href=\"/bookmark/" + id + "/archive/file/page2.html\">next</a> "
                + "<a href=\"https://example.org/other\">other site</a></body></html>";
    }

    /** The archive document for a path below /bookmark/{id}/archive/file/; any sub-path is page 2. */
    String archivePage(String subPath) {
        if (subPath == null || subPath.isEmpty() || subPath.equals("/")) return archive;
        String t = esc(title);
        return "<html><head><title>" + t + " (page 2)</title></head><body><h1>" + t + ": page 2</h1>"
                + "<p>Second page of the archived copy.</p>"
                + "<a href=\"/bookmark/" + id + "/archive/file/\">back</a></body></html>";
    }

    /** A minimal EPUB: the stored "mimetype" entry first, then one XHTML page. */
    byte[] epub() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            CRC32 crc = new CRC32();
            crc.update(mime);
            ZipEntry entry = new ZipEntry("mimetype");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(mime.length);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(mime);
            zip.putNextEntry(new ZipEntry("index.xhtml"));
            zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\">"
                    + "<head><title>" + esc(title) + "</title></head><body>" + html + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
