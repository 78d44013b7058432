/*
 * Immutable set of 30 text styles: 15 base roles (display, headline, title, body and label, each
 * in large, medium and small) and 15 Emphasized counterparts. Both constructors assign each
 * Emphasized field the same TextStyle object as its base role. The no-arg constructor derives all
 * 15 base styles from DefaultTextStyles.base, varying size, line height, weight and letter
 * spacing. equals, hashCode and toString cover all 30 fields.
 */
package unnamed;

public final class Typography {
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;
    /**
     * Both constructors set this and every following Emphasized field to the matching base style,
     * so each holds the very same object as its base counterpart.
     */
    public final TextStyle displayLargeEmphasized;
    public final TextStyle displayMediumEmphasized;
    public final TextStyle displaySmallEmphasized;
    public final TextStyle headlineLargeEmphasized;
    public final TextStyle headlineMediumEmphasized;
    public final TextStyle headlineSmallEmphasized;
    public final TextStyle titleLargeEmphasized;
    public final TextStyle titleMediumEmphasized;
    public final TextStyle titleSmallEmphasized;
    public final TextStyle bodyLargeEmphasized;
    public final TextStyle bodyMediumEmphasized;
    public final TextStyle bodySmallEmphasized;
    public final TextStyle labelLargeEmphasized;
    public final TextStyle labelMediumEmphasized;
    public final TextStyle labelSmallEmphasized;

    /**
     * Takes only the 15 base styles. Each one also becomes its Emphasized twin, so this
     * constructor cannot give the Emphasized fields different values.
     */
    public Typography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall) {
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * Builds the default type scale. For each role it copies baseStyle, passing a size, a weight,
     * the default font family, a letter spacing and a line height. Every copy passes 0L and null
     * in the same two positions and 16645977 as its last argument.
     */
    public Typography() {
        // tokens is used only for the repeated getClass() calls, which throw at once if
        // TypeScaleTokenHolder.tokens is null; no value is ever read from it.
        TypeScaleTokens tokens = TypeScaleTokenHolder.tokens;
        TextStyle baseStyle = DefaultTextStyles.base;
        tokens.getClass();
        FontWeight regularWeight = FontWeight.REGULAR;
        // StateUtils.fromInt and fromDouble return the long values passed as size, line height and
        // letter spacing in every TextStyle.copy call below.
        long size1 = StateUtils.fromInt(57);
        long lineHeight1 = StateUtils.fromDouble(64.0d);
        long tracking1 = StateUtils.fromDouble(0.2d);
        TextUnitType[] unitTypes = TextUnit.TYPES;
        // Keeps bits 32 to 39 of tracking1, where the unit type sits. A zero there means the unit
        // is unspecified, and Checks.fail is called with that message.
        long unitType = 0xff00000000L & tracking1;
        if (unitType == 0L) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
        // Repacks tracking with the same unit but the negated value read back from tracking1.
        // displayLarge is the only style built with a negated spacing; every other style passes
        // fromDouble's result directly.
        long negatedTracking = StateUtils.pack(-TextUnit.valueOf(tracking1), unitType);
        FontFamily fontFamily = FontFamilies.defaultFamily;
        // displayLarge: size 57 with line height 64 in regular weight, line height 7 above size.
        TextStyle displayLarge = TextStyle.copy(baseStyle, 0L, size1, regularWeight, fontFamily, negatedTracking, lineHeight1, null, 16645977);
        tokens.getClass();
        long size2 = StateUtils.fromInt(45);
        long lineHeight2 = StateUtils.fromDouble(52.0d);
        // displayMedium and the other display and headline styles use spacing 0. Their sizes step
        // down 45, 36, 32, 28, 24 with line heights 52, 44, 40, 36, 32, so each line height is 7
        // or 8 above its size.
        TextStyle displayMedium = TextStyle.copy(baseStyle, 0L, size2, regularWeight, fontFamily, StateUtils.fromDouble(0.0d), lineHeight2, null, 16645977);
        tokens.getClass();
        long size3 = StateUtils.fromInt(36);
        long lineHeight3 = StateUtils.fromDouble(44.0d);
        TextStyle displaySmall = TextStyle.copy(baseStyle, 0L, size3, regularWeight, fontFamily, StateUtils.fromDouble(0.0d), lineHeight3, null, 16645977);
        tokens.getClass();
        long size4 = StateUtils.fromInt(32);
        long lineHeight4 = StateUtils.fromDouble(40.0d);
        TextStyle headlineLarge = TextStyle.copy(baseStyle, 0L, size4, regularWeight, fontFamily, StateUtils.fromDouble(0.0d), lineHeight4, null, 16645977);
        tokens.getClass();
        long size5 = StateUtils.fromInt(28);
        long lineHeight5 = StateUtils.fromDouble(36.0d);
        TextStyle headlineMedium = TextStyle.copy(baseStyle, 0L, size5, regularWeight, fontFamily, StateUtils.fromDouble(0.0d), lineHeight5, null, 16645977);
        tokens.getClass();
        long size6 = StateUtils.fromInt(24);
        long lineHeight6 = StateUtils.fromDouble(32.0d);
        TextStyle headlineSmall = TextStyle.copy(baseStyle, 0L, size6, regularWeight, fontFamily, StateUtils.fromDouble(0.0d), lineHeight6, null, 16645977);
        tokens.getClass();
        long size7 = StateUtils.fromInt(22);
        long lineHeight7 = StateUtils.fromDouble(28.0d);
        // titleLarge: size 22 on line height 28 with spacing 0. It is the only title style in
        // regular weight.
        TextStyle titleLarge = TextStyle.copy(baseStyle, 0L, size7, regularWeight, fontFamily, StateUtils.fromDouble(0.0d), lineHeight7, null, 16645977);
        tokens.getClass();
        // FontWeight.MEDIUM is used for titleMedium, titleSmall and all three label styles, while
        // the three body styles go back to regularWeight.
        FontWeight mediumWeight = FontWeight.MEDIUM;
        long size8 = StateUtils.fromInt(16);
        long lineHeight8 = StateUtils.fromDouble(24.0d);
        // titleMedium: size 16 on line height 24 with spacing 0.2.
        TextStyle titleMedium = TextStyle.copy(baseStyle, 0L, size8, mediumWeight, fontFamily, StateUtils.fromDouble(0.2d), lineHeight8, null, 16645977);
        tokens.getClass();
        long size9 = StateUtils.fromInt(14);
        long lineHeight9 = StateUtils.fromDouble(20.0d);
        // titleSmall: size 14 on line height 20 with spacing 0.1 in medium weight.
        TextStyle titleSmall = TextStyle.copy(baseStyle, 0L, size9, mediumWeight, fontFamily, StateUtils.fromDouble(0.1d), lineHeight9, null, 16645977);
        tokens.getClass();
        long size10 = StateUtils.fromInt(16);
        long lineHeight10 = StateUtils.fromDouble(24.0d);
        // bodyLarge shares titleMedium's size 16 and line height 24 but uses regular weight and
        // spacing 0.5, so the two calls differ only in weight and spacing.
        TextStyle bodyLarge = TextStyle.copy(baseStyle, 0L, size10, regularWeight, fontFamily, StateUtils.fromDouble(0.5d), lineHeight10, null, 16645977);
        tokens.getClass();
        long size11 = StateUtils.fromInt(14);
        long lineHeight11 = StateUtils.fromDouble(20.0d);
        // bodyMedium: size 14 on line height 20 with spacing 0.2 in regular weight.
        TextStyle bodyMedium = TextStyle.copy(baseStyle, 0L, size11, regularWeight, fontFamily, StateUtils.fromDouble(0.2d), lineHeight11, null, 16645977);
        tokens.getClass();
        long size12 = StateUtils.fromInt(12);
        long lineHeight12 = StateUtils.fromDouble(16.0d);
        // bodySmall: size 12 on line height 16 with spacing 0.4.
        TextStyle bodySmall = TextStyle.copy(baseStyle, 0L, size12, regularWeight, fontFamily, StateUtils.fromDouble(0.4d), lineHeight12, null, 16645977);
        tokens.getClass();
        long size13 = StateUtils.fromInt(14);
        long lineHeight13 = StateUtils.fromDouble(20.0d);
        // labelLarge passes exactly the same arguments as titleSmall: size 14, line height 20,
        // medium weight and spacing 0.1.
        TextStyle labelLarge = TextStyle.copy(baseStyle, 0L, size13, mediumWeight, fontFamily, StateUtils.fromDouble(0.1d), lineHeight13, null, 16645977);
        tokens.getClass();
        long size14 = StateUtils.fromInt(12);
        long lineHeight14 = StateUtils.fromDouble(16.0d);
        // labelMedium: size 12 on line height 16 like bodySmall, but in medium weight with spacing
        // 0.5.
        TextStyle labelMedium = TextStyle.copy(baseStyle, 0L, size14, mediumWeight, fontFamily, StateUtils.fromDouble(0.5d), lineHeight14, null, 16645977);
        tokens.getClass();
        long size15 = StateUtils.fromInt(11);
        long lineHeight15 = StateUtils.fromDouble(16.0d);
        // labelSmall has the smallest size in the scale, 11, but keeps the line height 16 of the
        // size-12 styles, with spacing 0.5.
        TextStyle labelSmall = TextStyle.copy(baseStyle, 0L, size15, mediumWeight, fontFamily, StateUtils.fromDouble(0.5d), lineHeight15, null, 16645977);
        // Fields are assigned only after all 15 styles are built. The second run of assignments
        // copies the same 15 locals into the Emphasized fields.
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * Compares all 30 fields in declaration order with Equality.areEqual and returns false at the
     * first mismatch. null or an object of any other class fails the instanceof test. Typography
     * is final, so no subclass instance can pass that test.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) obj;
        if (!Equality.areEqual(this.displayLarge, typography.displayLarge)) {
            return false;
        }
        if (!Equality.areEqual(this.displayMedium, typography.displayMedium)) {
            return false;
        }
        if (!Equality.areEqual(this.displaySmall, typography.displaySmall)) {
            return false;
        }
        if (!Equality.areEqual(this.headlineLarge, typography.headlineLarge)) {
            return false;
        }
        if (!Equality.areEqual(this.headlineMedium, typography.headlineMedium)) {
            return false;
        }
        if (!Equality.areEqual(this.headlineSmall, typography.headlineSmall)) {
            return false;
        }
        if (!Equality.areEqual(this.titleLarge, typography.titleLarge)) {
            return false;
        }
        if (!Equality.areEqual(this.titleMedium, typography.titleMedium)) {
            return false;
        }
        if (!Equality.areEqual(this.titleSmall, typography.titleSmall)) {
            return false;
        }
        if (!Equality.areEqual(this.bodyLarge, typography.bodyLarge)) {
            return false;
        }
        if (!Equality.areEqual(this.bodyMedium, typography.bodyMedium)) {
            return false;
        }
        if (!Equality.areEqual(this.bodySmall, typography.bodySmall)) {
            return false;
        }
        if (!Equality.areEqual(this.labelLarge, typography.labelLarge)) {
            return false;
        }
        if (!Equality.areEqual(this.labelMedium, typography.labelMedium)) {
            return false;
        }
        if (!Equality.areEqual(this.labelSmall, typography.labelSmall)) {
            return false;
        }
        // The 15 Emphasized comparisons follow the base ones, in the same display, headline,
        // title, body, label order.
        if (!Equality.areEqual(this.displayLargeEmphasized, typography.displayLargeEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.displayMediumEmphasized, typography.displayMediumEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.displaySmallEmphasized, typography.displaySmallEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.headlineLargeEmphasized, typography.headlineLargeEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.headlineMediumEmphasized, typography.headlineMediumEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.headlineSmallEmphasized, typography.headlineSmallEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.titleLargeEmphasized, typography.titleLargeEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.titleMediumEmphasized, typography.titleMediumEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.titleSmallEmphasized, typography.titleSmallEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.bodyLargeEmphasized, typography.bodyLargeEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.bodyMediumEmphasized, typography.bodyMediumEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.bodySmallEmphasized, typography.bodySmallEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.labelLargeEmphasized, typography.labelLargeEmphasized)) {
            return false;
        }
        if (!Equality.areEqual(this.labelMediumEmphasized, typography.labelMediumEmphasized)) {
            return false;
        }
        return Equality.areEqual(this.labelSmallEmphasized, typography.labelSmallEmphasized);
    }

    /**
     * displayLarge's hash times 31 seeds the innermost HashHelper.mix. Each mix with 31 then folds
     * in the next field, from displayMedium through labelMediumEmphasized, and
     * labelSmallEmphasized's own hash is added last. hashCode is called directly on displayLarge
     * and labelSmallEmphasized, so those two must be non-null for this method to return.
     */
    @Override
    public final int hashCode() {
        return this.labelSmallEmphasized.hashCode() + HashHelper.mix(this.labelMediumEmphasized, HashHelper.mix(this.labelLargeEmphasized, HashHelper.mix(this.bodySmallEmphasized, HashHelper.mix(this.bodyMediumEmphasized, HashHelper.mix(this.bodyLargeEmphasized, HashHelper.mix(this.titleSmallEmphasized, HashHelper.mix(this.titleMediumEmphasized, HashHelper.mix(this.titleLargeEmphasized, HashHelper.mix(this.headlineSmallEmphasized, HashHelper.mix(this.headlineMediumEmphasized, HashHelper.mix(this.headlineLargeEmphasized, HashHelper.mix(this.displaySmallEmphasized, HashHelper.mix(this.displayMediumEmphasized, HashHelper.mix(this.displayLargeEmphasized, HashHelper.mix(this.labelSmall, HashHelper.mix(this.labelMedium, HashHelper.mix(this.labelLarge, HashHelper.mix(this.bodySmall, HashHelper.mix(this.bodyMedium, HashHelper.mix(this.bodyLarge, HashHelper.mix(this.titleSmall, HashHelper.mix(this.titleMedium, HashHelper.mix(this.titleLarge, HashHelper.mix(this.headlineSmall, HashHelper.mix(this.headlineMedium, HashHelper.mix(this.headlineLarge, HashHelper.mix(this.displaySmall, HashHelper.mix(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Prints all 30 fields in declaration order as name=value pairs inside Typography(...).
     */
    @Override
    public final String toString() {
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}
