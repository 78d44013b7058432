/*
 * Final LazyProviderBase over a given LazyValue, with one shared DEFAULT instance built on
 * DefaultLazyValue.INSTANCE.
 */
package unnamed;

public final class DefaultLazyProvider extends LazyProviderBase {
    public static final DefaultLazyProvider DEFAULT = new DefaultLazyProvider(DefaultLazyValue.INSTANCE);

    public DefaultLazyProvider(LazyValue value) {
        super(value);
    }
}
