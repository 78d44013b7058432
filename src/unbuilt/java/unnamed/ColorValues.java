/*
 * Immutable bundle of thirteen colours kept as packed long values, compared field by field and
 * hashed from the same fields. A static composable helper also picks a theme scope from the motion
 * mode and wraps each choice in its own composer group.
 */
package unnamed;

public final class ColorValues {
    /**
     * Colours are raw longs, so equals and hashCode treat each one as a primitive, not as an
     * object.
     */
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long error;
    public final long onError;
    public final long outline;
    public final long tint;
    public final long shadow;

    public ColorValues(long background,
                       long onBackground,
                       long surface,
                       long onSurface,
                       long primary,
                       long onPrimary,
                       long secondary,
                       long onSecondary,
                       long error,
                       long onError,
                       long outline,
                       long tint,
                       long shadow) {
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.error = error;
        this.onError = onError;
        this.outline = outline;
        this.tint = tint;
        this.shadow = shadow;
    }

    /**
     * Returns theme scope 4 only when mode is MotionMode.Off and scope 3 otherwise; the check is
     * by reference, so a null mode also takes the scope 3 branch.
     */
    public static ThemeScope resolveTheme(MotionMode mode, Composer composer) {
        if (mode == MotionMode.Off) {
            // Each branch opens a group with its own key, so when the mode changes between
            // recompositions the composer treats the two results as different content.
            composer.startGroup(1539238463);
            ThemeScope result = EffectUtils.themeScope(4, composer);
            composer.endGroup(false);
            return result;
        }
        composer.startGroup(1539331773);
        ThemeScope result = EffectUtils.themeScope(3, composer);
        composer.endGroup(false);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ColorValues)) {
            return false;
        }
        ColorValues that = (ColorValues) other;
        // Fields are checked one at a time and the first mismatch returns false; shadow is checked
        // third, out of declaration order, which changes only how early a difference is found.
        if (!Time.isEqual(this.background, that.background)) {
            return false;
        }
        if (!Time.isEqual(this.onBackground, that.onBackground)) {
            return false;
        }
        if (!Time.isEqual(this.shadow, that.shadow)) {
            return false;
        }
        if (!Time.isEqual(this.surface, that.surface)) {
            return false;
        }
        if (!Time.isEqual(this.onSurface, that.onSurface)) {
            return false;
        }
        if (!Time.isEqual(this.primary, that.primary)) {
            return false;
        }
        if (!Time.isEqual(this.onPrimary, that.onPrimary)) {
            return false;
        }
        if (!Time.isEqual(this.secondary, that.secondary)) {
            return false;
        }
        if (!Time.isEqual(this.onSecondary, that.onSecondary)) {
            return false;
        }
        if (!Time.isEqual(this.error, that.error)) {
            return false;
        }
        if (!Time.isEqual(this.onError, that.onError)) {
            return false;
        }
        if (!Time.isEqual(this.outline, that.outline)) {
            return false;
        }
        if (!Time.isEqual(this.tint, that.tint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = Time.seed;
        // background starts the hash and is multiplied by 31 before the next field is folded in.
        int result = Long.hashCode(this.background) * 31;
        // Every further field except tint goes through HashUtils.combine, in the same order that
        // equals checks them.
        result = HashUtils.combine(result, 31, this.onBackground);
        result = HashUtils.combine(result, 31, this.shadow);
        result = HashUtils.combine(result, 31, this.surface);
        result = HashUtils.combine(result, 31, this.onSurface);
        result = HashUtils.combine(result, 31, this.primary);
        result = HashUtils.combine(result, 31, this.onPrimary);
        result = HashUtils.combine(result, 31, this.secondary);
        result = HashUtils.combine(result, 31, this.onSecondary);
        result = HashUtils.combine(result, 31, this.error);
        result = HashUtils.combine(result, 31, this.onError);
        result = HashUtils.combine(result, 31, this.outline);
        // tint's hash is added to the running value instead of going through HashUtils.combine.
        return Long.hashCode(this.tint) + result;
    }
}
