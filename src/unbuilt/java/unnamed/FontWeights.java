/*
 * Builds a fixed scale of fifteen text styles once, at class initialization, and publishes it
 * through the static typography field. createVariations turns the shared weights list into a font
 * family with one entry per weight, adding an optical-size axis when a size is given. The static
 * block calls it seven times: once for the weight-only base family and once for each display and
 * headline size. Weights is declared before the static block, so it is already filled when the
 * block reads it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static members are declared here, so callers use the class without an instance.
 */
public abstract class FontWeights {

    /**
     * Six weights from 400 to 900 in steps of 100. Each family gets one entry per weight.
     */
    public static final List weights = CollectionUtils.listOf(new Integer[]{400, 500, 600, 700, 800, 900});
    /**
     * Final and assigned only at the end of the static block, so it is never null once the class
     * is initialized.
     */
    public static final Typography typography;

    static {
        // The base family has only a weight axis. The others also carry an 'opsz' axis whose size
        // equals the font size of the style that uses it, for example 57 for the 57 sp display
        // style.
        FontFamily baseFontFamily = createVariations(null);
        // Each call builds a new family of six entries, so none of the seven families share entry
        // objects.
        FontFamily headlineSmallFontFamily = createVariations(24.0f);
        FontFamily headlineMediumFontFamily = createVariations(28.0f);
        FontFamily headlineLargeFontFamily = createVariations(32.0f);
        FontFamily displaySmallFontFamily = createVariations(36.0f);
        FontFamily displayMediumFontFamily = createVariations(45.0f);
        FontFamily displayLargeFontFamily = createVariations(57.0f);

        // Display style at 57 sp, using the family whose optical size is 57.
        TextStyle displayLarge = new TextStyle(
                0L,
                StateUtils.sp(57),
                FontWeight.DISPLAY_LARGE,
                displayLargeFontFamily,
                StateUtils.em(-0.25),
                0,
                StateUtils.sp(64),
                16645977
        );

        // Zero letter spacing is written in sp here, while nonzero spacings use em; for example,
        // displayLarge uses em(-0.25).
        TextStyle displayMedium = new TextStyle(
                0L,
                StateUtils.sp(45),
                FontWeight.DISPLAY,
                displayMediumFontFamily,
                StateUtils.sp(0),
                0,
                StateUtils.sp(52),
                16645977
        );

        TextStyle displaySmall = new TextStyle(
                0L,
                StateUtils.sp(36),
                FontWeight.DISPLAY,
                displaySmallFontFamily,
                StateUtils.sp(0),
                0,
                StateUtils.sp(44),
                16645977
        );

        // Headline styles add 8 sp of line height to the font size, for example 32 plus 8 gives
        // 40.
        TextStyle headlineLarge = new TextStyle(
                0L,
                StateUtils.sp(32),
                FontWeight.HEADLINE,
                headlineLargeFontFamily,
                StateUtils.em(-0.2),
                0,
                StateUtils.sp(40),
                16645977
        );

        TextStyle headlineMedium = new TextStyle(
                0L,
                StateUtils.sp(28),
                FontWeight.HEADLINE,
                headlineMediumFontFamily,
                StateUtils.em(-0.2),
                0,
                StateUtils.sp(36),
                16645977
        );

        TextStyle headlineSmall = new TextStyle(
                0L,
                StateUtils.sp(24),
                FontWeight.HEADLINE,
                headlineSmallFontFamily,
                StateUtils.sp(0),
                0,
                StateUtils.sp(32),
                16645977
        );

        // Title large uses the headline weight but the base family, so it has no optical-size axis
        // even at 22 sp.
        TextStyle titleLarge = new TextStyle(
                0L,
                StateUtils.sp(22),
                FontWeight.HEADLINE,
                baseFontFamily,
                StateUtils.sp(0),
                0,
                StateUtils.sp(28),
                16645977
        );

        // Has the same size, spacing and line height as bodyLarge; only the weight constant
        // differs.
        TextStyle titleMedium = new TextStyle(
                0L,
                StateUtils.sp(16),
                FontWeight.EMPHASIS,
                baseFontFamily,
                StateUtils.em(0.15),
                0,
                StateUtils.sp(24),
                16645977
        );

        TextStyle titleSmall = new TextStyle(
                0L,
                StateUtils.sp(14),
                FontWeight.EMPHASIS,
                baseFontFamily,
                StateUtils.em(0.1),
                0,
                StateUtils.sp(20),
                16645977
        );

        TextStyle bodyLarge = new TextStyle(
                0L,
                StateUtils.sp(16),
                FontWeight.BODY,
                baseFontFamily,
                StateUtils.em(0.15),
                0,
                StateUtils.sp(24),
                16645977
        );

        TextStyle bodyMedium = new TextStyle(
                0L,
                StateUtils.sp(14),
                FontWeight.BODY,
                baseFontFamily,
                StateUtils.em(0.25),
                0,
                StateUtils.sp(20),
                16645977
        );

        TextStyle bodySmall = new TextStyle(
                0L,
                StateUtils.sp(12),
                FontWeight.BODY,
                baseFontFamily,
                StateUtils.em(0.4),
                0,
                StateUtils.sp(16),
                16645977
        );

        // Its arguments are identical to titleSmall's, so the two styles render the same.
        TextStyle labelLarge = new TextStyle(
                0L,
                StateUtils.sp(14),
                FontWeight.EMPHASIS,
                baseFontFamily,
                StateUtils.em(0.1),
                0,
                StateUtils.sp(20),
                16645977
        );

        TextStyle labelMedium = new TextStyle(
                0L,
                StateUtils.sp(12),
                FontWeight.LABEL,
                baseFontFamily,
                StateUtils.em(0.5),
                0,
                StateUtils.sp(16),
                16645977
        );

        // Shares the 16 sp line height with labelMedium even though its font is 1 sp smaller.
        TextStyle labelSmall = new TextStyle(
                0L,
                StateUtils.sp(11),
                FontWeight.LABEL,
                baseFontFamily,
                StateUtils.em(0.5),
                0,
                StateUtils.sp(16),
                16645977
        );

        // Typography takes the styles by position, so this order must follow its constructor.
        typography = new Typography(
                displayLarge,
                displayMedium,
                displaySmall,
                headlineLarge,
                headlineMedium,
                headlineSmall,
                titleLarge,
                titleMedium,
                titleSmall,
                bodyLarge,
                bodyMedium,
                bodySmall,
                labelLarge,
                labelMedium,
                labelSmall
        );
    }

    /**
     * Builds one entry per weight. A null opticalSize gives weight-only settings. Example: 24 with
     * weight 700 gives axes wght 700 and opsz 24.
     */
    public static final FontFamily createVariations(Float opticalSize) {
        Iterable source = weights;
        // The list is presized from the source, with 10 passed as the fallback; the capacity only
        // affects allocation, not the result.
        ArrayList destination = new ArrayList(IterableUtils.sizeOrDefault(source, 10));

        for (Object item : source) {
            // The list is untyped, so each element is cast to Number before it is read as an int.
            int weight = ((Number) item).intValue();
            FontWeight fontWeight = new FontWeight(weight);
            VariationSettings settings;
            // A null size gives settings with one axis; any other value gives two axes.
            if (opticalSize == null) {
                // Valid 'wght' values run from 1 through 1000 inclusive. A value outside that
                // range goes to Checks.fail.
                if (1 > weight || weight >= 1001) {
                    // Every value in weights lies between 400 and 900, so the built-in list never
                    // reaches this call.
                    Checks.fail("'wght' value must be in [1, 1000]. Actual: " + weight);
                }
                settings = new VariationSettings(new Axis[]{new WeightAxis(weight)});
            } else {
                // Repeats the same range check, so both branches validate the weight before any
                // axis is built.
                if (1 > weight || weight >= 1001) {
                    Checks.fail("'wght' value must be in [1, 1000]. Actual: " + weight);
                }
                WeightAxis weightAxis = new WeightAxis(weight);
                // The weight axis comes first and the optical-size axis second, for example wght
                // 400 then opsz 57.
                settings = new VariationSettings(new Axis[]{
                        weightAxis,
                        new FloatAxis("opsz", opticalSize)
                });
            }

            // The entry's declared weight and its wght axis always hold the same number, for
            // example 700 and 700.
            destination.add(new FontEntry(fontWeight, settings));
        }

        // Entries follow the order of weights, ascending from 400 to 900.
        return new FontFamily(destination);
    }
}
