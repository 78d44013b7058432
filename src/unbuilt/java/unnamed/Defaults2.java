package unnamed;

public abstract class Defaults2 {
    public static final Config defaults;

    static {
        // One shared default config, built once when the class loads.
        defaults = new Config(15, 0, Presets.empty);
    }
}
