/*
 * Captures every argument of one Layouts.render call together with its change mask, so invoking it
 * with a composer replays that same call.
 */
package unnamed;

public final class ComposableCall implements Function2 {
    public final ComposableContent content;
    public final Modifier modifier;
    public final SlotStyle style;
    public final SlotPadding padding;
    public final SlotShape shape;
    public final SlotColors colors;
    public final int option;
    public final SlotElevation elevation;
    public final float size;
    public final ComposableContent trailing;
    /**
     * Change mask of the captured call; the changedArg passed to invoke is ignored in favour of
     * it.
     */
    public final int changed;

    public ComposableCall(ComposableContent content, Modifier modifier, SlotStyle style, SlotPadding padding, SlotShape shape, SlotColors colors, int option, SlotElevation elevation, float size, ComposableContent trailing, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.style = style;
        this.padding = padding;
        this.shape = shape;
        this.colors = colors;
        this.option = option;
        this.elevation = elevation;
        this.size = size;
        this.trailing = trailing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on before PreferenceUtils.updateFlags transforms the mask, so a stored
        // mask of 0 enters as 1; the result becomes the flags handed to render.
        int flags = PreferenceUtils.updateFlags(this.changed | 1);
        Layouts.render(this.content, this.modifier, this.style, this.padding, this.shape, this.colors, this.option, this.elevation, this.size, this.trailing, composer, flags);
        return Unit.INSTANCE;
    }
}
