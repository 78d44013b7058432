/*
 * Looks up the sun.misc.Unsafe instance by reflection. It makes each declared field of Unsafe
 * accessible, reads it with a null receiver, and returns the first value that is an Unsafe, or
 * null when no field holds one. run wraps this lookup as a PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {

    public static Unsafe fetchUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (Unsafe.class.isInstance(value)) {
                return Unsafe.class.cast(value);
            }
        }
        return null;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return fetchUnsafe();
    }
}
