/*
 * Holds a single static Cache, built once at class initialization from a CacheSpec given 12.
 */
package unnamed;

public abstract class DefaultCacheHolder {
    public static final Cache cache;

    static {
        CacheSpec spec = new CacheSpec(12);
        cache = new Cache(spec);
    }
}
