/*
 * Interface that provides a key function and a value function, both as FunctionBase.
 */
package unnamed;

public interface Keyed {
    FunctionBase getValue();

    FunctionBase getKey();
}
