/*
 * Holds a SlotPolicy, a layout state that is null until assigned after construction, and three
 * SlotCallback objects built with this holder and indices 0 to 2. requireLayoutState returns that
 * state, or raises an illegal-state error while it is still unset.
 */
package unnamed;

public final class SubcomposeHolder {
    public final SlotPolicy layoutConfig;
    public SubcompositionState layoutState;
    public final SlotCallback slotA;
    public final SlotCallback slotB;
    public final SlotCallback slotC;

    public SubcomposeHolder(SlotPolicy layoutConfig) {
        this.layoutConfig = layoutConfig;
        this.slotA = new SlotCallback(this, 0);
        this.slotB = new SlotCallback(this, 1);
        this.slotC = new SlotCallback(this, 2);
    }

    public final SubcompositionState requireLayoutState() {
        SubcompositionState state = this.layoutState;
        if (state == null){
            CoroutineErrors.illegalState("SubcomposeLayoutState is not attached to SubcomposeLayout");
            return null;
        } else {
            return state;
        }
    }
}
