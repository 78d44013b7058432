/*
 * Room entity for the bookmark_tag_cross_ref table, where one row links one bookmark to one tag.
 * The composite primary key (bookmarkId, tagId) lets each pair be stored only once. Equality
 * compares both ids, and the hash combines them the same way.
 */
package unnamed;

import androidx.room.Entity;

@Entity(tableName = "bookmark_tag_cross_ref", primaryKeys = {"bookmarkId", "tagId"})
public final class BookmarkTagCrossRef {

    public final int tagId;
    public final int bookmarkId;

    // Arguments arrive bookmark first, then tag, even though the fields are declared in the other
    // order.
    public BookmarkTagCrossRef(int bookmarkId, int tagId) {
        this.bookmarkId = bookmarkId;
        this.tagId = tagId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkTagCrossRef)) {
            return false;
        }
        BookmarkTagCrossRef bookmarkTagCrossRef = (BookmarkTagCrossRef) obj;
        if (this.bookmarkId != bookmarkTagCrossRef.bookmarkId) {
            return false;
        }
        return this.tagId == bookmarkTagCrossRef.tagId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so bookmarkId 2 with tagId 5 hashes to 2 * 31 +
        // 5 = 67.
        return Integer.hashCode(this.tagId) + (Integer.hashCode(this.bookmarkId) * 31);
    }

    @Override
    public final String toString() {
        return "BookmarkTagCrossRef(bookmarkId=" + this.bookmarkId + ", tagId=" + this.tagId + ")";
    }
}
