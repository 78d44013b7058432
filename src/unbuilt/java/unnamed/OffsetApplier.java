/*
 * Function object that places target on the LayoutPlacer it receives, moved back by amount along
 * one of the two offsets, and always returns Unit.instance.
 */
package unnamed;

public final class OffsetApplier implements ServiceCall {
    public final int mode;
    public final PlaceableItem target;
    public final int amount;

    /**
     * Arguments arrive as amount, mode, target, which is not the order the fields are declared in.
     */
    public OffsetApplier(int amount, int mode, PlaceableItem target) {
        this.mode = mode;
        this.target = target;
        this.amount = amount;
    }

    @Override // unnamed.ServiceCall
    public final Object apply(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.instance;
        int amount = this.amount;
        PlaceableItem target = this.target;
        LayoutPlacer placer = (LayoutPlacer) obj;
        // Example with amount 8: mode 0 calls placeAt(placer, target, -8, 0), and any other mode
        // calls placeAt(placer, target, 0, -8).
        switch (mode) {
            case 0:
                LayoutPlacer.placeAt(placer, target, -amount, 0);
                return unit;
            default:
                LayoutPlacer.placeAt(placer, target, 0, -amount);
                return unit;
        }
    }
}
