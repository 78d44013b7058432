/*
 * Bundles five query inputs (selected tags, a show-only-hidden flag, an optional tag to hide,
 * search text and a server URL) into an immutable value. Its equals, hashCode and toString all
 * cover every field, so two instances built from equal inputs compare and hash alike.
 */
package unnamed;

import com.veldatia.model.Tag;

import java.util.List;
import java.util.Objects;

public final class FeedQuery {
    public final List<Tag> selectedTags;
    public final boolean showOnlyHiddenTag;
    public final Tag tagToHide;
    public final String searchText;
    public final String serverUrl;

    public FeedQuery(List<Tag> selectedTags, boolean showOnlyHiddenTag, Tag tagToHide, String searchText, String serverUrl) {
        // getClass() on a null reference throws NullPointerException, so these three calls reject
        // a null selectedTags, searchText or serverUrl before any field is set; tagToHide is the
        // only field allowed to be null.
        selectedTags.getClass();
        searchText.getClass();
        serverUrl.getClass();
        this.selectedTags = selectedTags;
        this.showOnlyHiddenTag = showOnlyHiddenTag;
        this.tagToHide = tagToHide;
        this.searchText = searchText;
        this.serverUrl = serverUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedQuery)) {
            return false;
        }
        FeedQuery that = (FeedQuery) other;
        // List equality is order-sensitive, so the same tags in a different order make two queries
        // unequal.
        if (!Objects.equals(this.selectedTags, that.selectedTags)) {
            return false;
        }
        if (this.showOnlyHiddenTag != that.showOnlyHiddenTag) {
            return false;
        }
        if (!Objects.equals(this.tagToHide, that.tagToHide)) {
            return false;
        }
        if (!Objects.equals(this.searchText, that.searchText)) {
            return false;
        }
        if (!Objects.equals(this.serverUrl, that.serverUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int tagsHash = selectedTags.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so queries differing only in
        // showOnlyHiddenTag get different hashes.
        int i = (tagsHash * 31 + Boolean.hashCode(this.showOnlyHiddenTag)) * 31;
        // A null tagToHide counts as 0, in line with equals treating two null tags as equal.
        int result = this.tagToHide == null ? 0 : this.tagToHide.hashCode();
        return ((i + result) * 31 + this.searchText.hashCode()) * 31 + this.serverUrl.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder r = new StringBuilder("FeedQuery(selectedTags=");
        r.append(this.selectedTags);
        r.append(", showOnlyHiddenTag=");
        r.append(this.showOnlyHiddenTag);
        r.append(", tagToHide=");
        r.append(this.tagToHide);
        r.append(", searchText=");
        r.append(this.searchText);
        r.append(", serverUrl=");
        return r.append(this.serverUrl).append(")").toString();
    }

}
