/*
 * Callers without an extra function can use the four-argument form, which forwards to the
 * five-argument createTypeface with null in the extra slot.
 */
package unnamed;

import java.util.Map;

public interface ComposeTypefaceProvider extends TypefaceBase {
    TypefaceHandle createTypeface(int first, int second, Map values, FunctionBase extra, FunctionBase block);

    default TypefaceHandle createTypeface(int first, int second, Map values, FunctionBase block) {
        return createTypeface(first, second, values, null, block);
    }
}
