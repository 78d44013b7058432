/*
 * Provides a singleton plus a shared WeakHashMap, whose entries vanish once their keys become
 * unreachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class InstanceRegistry {
    public static final InstanceRegistry INSTANCE = new InstanceRegistry();

    public static final WeakHashMap cache = new WeakHashMap();

}
