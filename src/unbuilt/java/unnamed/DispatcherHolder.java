/*
 * Holds one shared Dispatcher built from DispatcherConfig.INSTANCE at class initialization.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final Dispatcher dispatcher = new Dispatcher(DispatcherConfig.INSTANCE);
}
