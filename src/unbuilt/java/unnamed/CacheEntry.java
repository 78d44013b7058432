/*
 * Pairs a CacheKey with a metadata map and a timestamp; all three fields are final and set once in
 * the constructor.
 */
package unnamed;

import java.util.Map;

public final class CacheEntry {

    public final CacheKey key;

    public final Map metadata;

    public final long timestamp;

    public CacheEntry(CacheKey key, Map metadata, long timestamp) {
        this.key = key;
        this.metadata = metadata;
        this.timestamp = timestamp;
    }
}
