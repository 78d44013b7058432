/*
 * Back-press callback that reads the current value of an observable state and invokes it as a
 * TranslationFunction each time back is handled.
 */
package unnamed;

public final class LazyCallback extends BackCallback {
    public final ObservableState lazyHolder;

    public LazyCallback(boolean enabled, ObservableState lazyHolder) {
        super(enabled);
        this.lazyHolder = lazyHolder;
    }

    @Override
    public final void handleBack() {
        ((TranslationFunction)this.lazyHolder.getValue()).invoke();
    }
}
