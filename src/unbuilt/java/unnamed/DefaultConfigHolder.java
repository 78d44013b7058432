/*
 * Exposes one shared default Config, built once when the class initializes.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final Config defaults;

    static {
        defaults = new Config(15, 0, Presets.empty);
    }
}
