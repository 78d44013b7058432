/*
 * Draws one of two contents with a callback that it keeps across recompositions. The callback is
 * built from the dependency and rebuilt only when the composer reports that the dependency changed
 * or when nothing is stored yet. The same instance is reused otherwise.
 */
package unnamed;

public final class KindDispatcher implements ExecutableBlock {
    public final Dependency dependency;
    /**
     * 0 selects PrimaryContent with an IndexedCallback of index 5; any other value selects
     * SecondaryContent with index 6.
     */
    public final int variant;

    public KindDispatcher(Dependency dependency, int variant) {
        this.variant = variant;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyValue empty = Slots.EMPTY;
        Dependency dependency = this.dependency;
        // Only the third argument is used, as the composer; the other three are ignored.
        ComposeContext composer = (ComposeContext) obj3;
        switch (variant) {
            case 0:
                {
                    boolean changed = composer.hasChanged(dependency);
                    Object rememberedValue = composer.remembered();
                    // Recreate the callback only when the dependency changed or nothing is stored yet.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new IndexedCallback(dependency, 5);
                        composer.remember(rememberedValue);
                    }
                    PrimaryContent.show((Callback) rememberedValue, composer, 0);
                    return unit;
                }
            default:
                {
                    boolean changed = composer.hasChanged(dependency);
                    Object rememberedValue = composer.remembered();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new IndexedCallback(dependency, 6);
                        composer.remember(rememberedValue);
                    }
                    SecondaryContent.show((Callback) rememberedValue, composer, 0);
                    return unit;
                }
        }
    }
}
