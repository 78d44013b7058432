/*
 * Mutable holder pairing a transition owner with its progress, animation spec and packed start
 * time.
 */
package unnamed;

public final class TransitionState {
    public final TransitionOwner owner;
    public float progress;
    public TransitionSpec animationSpec;
    public long startTime;

    public TransitionState(TransitionOwner owner) {
        this.owner = owner;
        startTime = PackedValues.pack(0, 0, 0, 0, 15);
    }
}
