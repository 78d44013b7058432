/*
 * Holds one shared ValueConverter, built once at class load from a ConverterLambda.
 */
package unnamed;

public abstract class ConverterDefaults {
    public static final ValueConverter DEFAULT_CONVERTER;

    static {
        ConverterLambda conversion = new ConverterLambda(1);
        DEFAULT_CONVERTER = new ValueConverter(conversion);
    }
}
