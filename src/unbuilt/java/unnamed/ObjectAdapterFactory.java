/*
 * Supplies an ObjectAdapter, built with this factory's mode, only when the requested raw type is
 * exactly Object; any other type gets null, including subclasses.
 */
package unnamed;

public final class ObjectAdapterFactory implements AdapterFactory {
    public final int mode;

    public ObjectAdapterFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final ValueAdapter create(JsonMapper mapper, TypeRef type) {
        if (type.rawType != Object.class) {
            return null;
        }
        return new ObjectAdapter(mapper, this.mode);
    }
}
