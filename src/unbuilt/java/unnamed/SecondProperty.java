/*
 * Mutable property reference to the Integer second of TimeParts; SECOND is the shared instance,
 * and get and set cast the receiver to TimeParts.
 */
package unnamed;

public final class SecondProperty extends MutablePropertyReference {
    public static final SecondProperty SECOND = new SecondProperty(TimeParts.class, "second", "getSecond()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TimeParts) obj).getSecond();
    }

    @Override
    public final void set(Object obj, Object value) {
        ((TimeParts) obj).setSecond((Integer) value);
    }

    public SecondProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
