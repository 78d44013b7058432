/*
 * Composable body for a save button labelled "Checking…" during a check and "Save" otherwise,
 * clickable only when enabled, visible and not checking.
 */
package unnamed;

public final class SaveLabelAction implements ComposableContent {
    public final boolean checking;
    public final FunctionBase action;
    public final MutableValue state;
    public final boolean enabled;
    public final boolean visible;

    public SaveLabelAction(boolean checking, FunctionBase action, MutableValue state, boolean enabled, boolean visible) {
        this.checking = checking;
        this.action = action;
        this.state = state;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int dirty = (Integer) p2;
        boolean clickable = true;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean checking = this.checking;
            String label = checking ? "Checking\u2026" : "Save";
            FunctionBase action = this.action;
            boolean actionChanged = composer.changed(action);
            MutableValue state = this.state;
            // The non-short-circuit | makes changed run for state even when action already
            // differs, so the composer records both values each pass.
            boolean anyChanged = actionChanged | composer.changed(state);
            Object onClick = composer.rememberedValue();
            // The callback is rebuilt when action or state changed or nothing is remembered yet;
            // otherwise the stored one is reused across recompositions.
            if (anyChanged || onClick == SlotMarker.EMPTY) {
                onClick = new SaveCallback(action, state, 0);
                composer.updateRememberedValue(onClick);
            }
            // Example: enabled and visible true with checking false gives a clickable button;
            // enabled false, visible false or checking true disables it.
            ActionButtons.textButton(label, (TranslationFunction) onClick, !enabled || !visible || checking ? false : clickable, false, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.instance;
    }
}
