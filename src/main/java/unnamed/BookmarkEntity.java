/*
 * Holds one row of the bookmarks table as an immutable Room entity, built through its all-fields
 * constructor and read through public final fields.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.veldatia.model.Tag;

import java.util.List;

/**
 * A bookmark as the local database keeps it; its tags are also linked in bookmark_tag_cross_ref.
 * Java, because Kotlin's property "public" would have no field that Room can see.
 */
@Entity(tableName = "bookmarks")
public final class BookmarkEntity {
    /**
     * The server's bookmark id is the key, so storing a bookmark again with the same id replaces
     * the row under the DAO's REPLACE inserts.
     */
    @PrimaryKey public final int id;
    public final String url;
    public final String title;
    public final String excerpt;
    public final String author;
    @ColumnInfo(name = "is_public") public final int isPublic;
    @ColumnInfo(name = "created_at") public final String createAt;
    @ColumnInfo(name = "modified_date") public final String modified;
    @ColumnInfo(name = "image_url") public final String imageURL;
    @ColumnInfo(name = "has_content") public final boolean hasContent;
    @ColumnInfo(name = "has_archive") public final boolean hasArchive;
    @ColumnInfo(name = "has_ebook") public final boolean hasEbook;
    /**
     * Stored in a single column through the database's TagConverter, in addition to the links in
     * the cross-reference table.
     */
    public final List<Tag> tags;
    @ColumnInfo(name = "create_archive") public final boolean createArchive;
    @ColumnInfo(name = "create_ebook") public final boolean createEbook;

    /**
     * Room fills the fields through this constructor by matching parameter names to field names,
     * so renaming only one side breaks the mapping. BookmarkMapper passes positional arguments in
     * this order.
     */
    public BookmarkEntity(int id, String url, String title, String excerpt, String author, int isPublic, String createAt,
                          String modified, String imageURL, boolean hasContent, boolean hasArchive, boolean hasEbook,
                          List<Tag> tags, boolean createArchive, boolean createEbook) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.excerpt = excerpt;
        this.author = author;
        this.isPublic = isPublic;
        this.createAt = createAt;
        this.modified = modified;
        this.imageURL = imageURL;
        this.hasContent = hasContent;
        this.hasArchive = hasArchive;
        this.hasEbook = hasEbook;
        this.tags = tags;
        this.createArchive = createArchive;
        this.createEbook = createEbook;
    }

    /**
     * Kotlin reads this getter as the property public, which is how BookmarkMapper reaches the
     * is_public value.
     */
    public int getPublic() {
        return isPublic;
    }
}
