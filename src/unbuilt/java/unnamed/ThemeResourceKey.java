/*
 * Value key pairing a theme with a resource id: two keys are equal when their themes are equal and
 * their ids match, and the hash mixes the theme hash with the id.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeResourceKey {
    public final Resources.Theme theme;
    public final int id;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeResourceKey)) {
            return false;
        } else if (!RuntimeChecks.areEqual(this.theme, ((ThemeResourceKey) other).theme)) {
            return false;
        } else {
            return this.id == ((ThemeResourceKey) other).id;
        }
    }

    @Override
    public final String toString() {
        // A key with id 5 renders as Key(theme=<theme text>, id=5).
        return "Key(theme=" + this.theme + ", id=" + this.id + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.theme.hashCode();
        return result * 31 + Integer.hashCode(this.id);
    }

    public ThemeResourceKey(Resources.Theme theme, int id) {
        this.theme = theme;
        this.id = id;
    }
}
