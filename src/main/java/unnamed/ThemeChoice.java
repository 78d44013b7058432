/*
 * Pairs a ThemeMode with a text label and an ImageVector icon as an immutable value whose equals
 * and hashCode use all three fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ThemeChoice {
    public final ThemeMode mode;
    public final String label;
    public final ImageVector icon;

    public ThemeChoice(ThemeMode mode, String label, ImageVector icon) {
        this.mode = mode;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeChoice)) {
            return false;
        }
        ThemeChoice that = (ThemeChoice) other;
        // mode is compared by reference, while label and icon go through equals.
        if (this.mode != that.mode) {
            return false;
        }
        if (!this.label.equals(that.label)) {
            return false;
        }
        if (!this.icon.equals(that.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int modeHash = this.mode.hashCode();
        // Works out to (mode * 31 + label) * 31 + icon; mode, label and icon are dereferenced here
        // and in equals, so they are expected to be non-null.
        return this.icon.hashCode() + (modeHash * 31 + this.label.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "ThemeChoice(mode=" + this.mode + ", label=" + this.label + ", icon=" + this.icon + ")";
    }

}
