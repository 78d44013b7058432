/*
 * Exposes Time.DEFAULT_TIMEOUT as a shared static long.
 */
package unnamed;

public abstract class TimeoutDefaults {
    public static final long defaultTimeout = Time.DEFAULT_TIMEOUT;
}
