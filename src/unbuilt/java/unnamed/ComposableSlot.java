/*
 * Composable slot body that either skips its group or renders ComposableSlots. It passes the
 * enabled flag and a lambda wrapping both long values and the payload in a SlotContent.
 */
package unnamed;

public final class ComposableSlot implements TriFunction {
    
    public final SlotPayload content;
    public final long firstValue;
    public final long secondValue;
    public final boolean enabled;

    public ComposableSlot(final boolean enabled, final long firstValue, final long secondValue, final SlotPayload content) {
        super();

        this.enabled = enabled;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object scope, final Object composerArg, final Object changedArg) {
        final ComposeContext composer = (ComposeContext) composerArg;
        final int changed = (Integer) changedArg;
        // Bits 0 and 4 of changed decide skipping. The second argument is false only when bit 4 is
        // set and bit 0 is clear, as with changed 0x10, while 0x11 or 0 give true.
        if (!composer.shouldExecute(changed & 0x1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return KotlinUnit.instance;
        }

        ComposableSlots.render(this.enabled, null, CommonFunctions.configFor(3, composer), null, RuntimeHelpers.composableLambda(1703313632, new SlotContent(this.firstValue, this.secondValue, this.content), composer), composer, 24576);

        return KotlinUnit.instance;
    }
}
