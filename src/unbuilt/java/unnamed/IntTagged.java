/*
 * Serializable base that stores one int returned by getValue and builds its string form by passing
 * itself to LambdaRenderer.render.
 */
package unnamed;

import java.io.Serializable;

public abstract class IntTagged implements TaggedValue, Serializable {
    public final int value;

    public IntTagged(int value) {
        this.value = value;
    }

    @Override // unnamed.TaggedValue
    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        ReflectionFactory.INSTANCE.getClass();
        return LambdaRenderer.render(this);
    }
}
