/*
 * Composable body of a text field that builds a height-limited, line-limited, scrollable modifier
 * chain and renders it in a box with a decoration lambda. invoke skips when the composer reports
 * nothing to do; otherwise it sizes from sizeState, adds line limits, remembers a size provider
 * keyed on sizeState, and picks vertical or horizontal scrolling from the layout cache's axis. The
 * cursor offset handed to the scroll layout comes from comparing the current selection with
 * layoutCache.previousSelection, which each run then overwrites, so runs depend on the previous
 * one having stored its selection.
 */
package unnamed;

public final class TextFieldContent implements ComposableContent {
    public final CursorBrush cursorBrush;
    public final FieldValue value;
    public final TextLayoutCache layoutCache;
    public final KeyboardActionSet keyboardActions;
    public final KeyboardSettings keyboardOptions;
    public final SizeState sizeState;
    public final int minLines;
    public final int maxLines;
    public final TextFieldState textFieldState;
    public final TextTransform textTransform;
    public final boolean readOnly;
    public final boolean singleLine;
    public final UiModifier prefix;
    public final UiModifier suffix;
    public final UiModifier helper;
    public final UiModifier counter;
    public final TextVisualStyle visualTransformation;
    public final OneArgFunction onValueChange;
    public final TextLayoutCallback onTextLayout;
    public final InteractionHandle interactionSource;

    public TextFieldContent(TextFieldState textFieldState, SizeState sizeState, int minLines, int maxLines, boolean singleLine, TextLayoutCache layoutCache, FieldValue value, TextTransform textTransform, UiModifier prefix, UiModifier suffix, UiModifier helper, UiModifier counter, CursorBrush cursorBrush, TextLayoutCallback onTextLayout, boolean readOnly, KeyboardSettings keyboardOptions, KeyboardActionSet keyboardActions, OneArgFunction onValueChange, TextVisualStyle visualTransformation, InteractionHandle interactionSource) {
        this.textFieldState = textFieldState;
        this.sizeState = sizeState;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.layoutCache = layoutCache;
        this.value = value;
        this.textTransform = textTransform;
        this.prefix = prefix;
        this.suffix = suffix;
        this.helper = helper;
        this.counter = counter;
        this.cursorBrush = cursorBrush;
        this.onTextLayout = onTextLayout;
        this.readOnly = readOnly;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.onValueChange = onValueChange;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        FieldValue value = this.value;
        // Packed selection: the code reads one end from the high 32 bits and the other from the
        // low 32 bits.
        long range = value.selection;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // Passes the low bit of changed and whether the low two bits differ from 2; the composer
        // decides whether to run the body or skip the group.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SizeState sizeState = this.sizeState;
            float height = ((DpValue) sizeState.height.getValue()).value;
            // Zero height means no upper bound (NaN); height 48 gives heightIn(48, 48), fixing the
            // height.
            float maxHeight = DpValue.isEqual(height, 0.0f) ? Float.NaN : height;
            UiModifier baseModifier = SizeModifiers.heightIn(BaseModifier.EMPTY, height, maxHeight);
            int minLines = this.minLines;
            int maxLines = this.maxLines;
            LineChecks.validateLineLimits(minLines, maxLines);
            TextFieldState state = this.textFieldState;
            // Line limits are added only when singleLine is false and the limits differ from the
            // default of 1 to Integer.MAX_VALUE.
            if ((minLines != 1 || maxLines != Integer.MAX_VALUE) && !this.singleLine) {
                baseModifier = baseModifier.then(new LineLimitModifier(state, minLines, maxLines));
            }
            // The size provider is rebuilt only when sizeState changed or nothing is stored yet,
            // so it survives recompositions with the same state.
            boolean sizeChanged = composer.changed(sizeState);
            Object remembered = composer.rememberedValue();
            if (sizeChanged || remembered == SlotSentinel.EMPTY) {
                remembered = new TaggedFunction(16, sizeState);
                composer.updateRememberedValue(remembered);
            }
            NoArgFunction sizeProvider = (NoArgFunction) remembered;
            TextLayoutCache layoutCache = this.layoutCache;
            ScrollAxis axis = (ScrollAxis) layoutCache.axis.getValue();
            // The high half is the default; if it matches the previous selection the low half is
            // used, and if both match focusOffset decides. Previous (3,3) and now (3,7) give
            // cursor 7.
            int cursor = (int) (range >> 32);
            long previous = layoutCache.previousSelection;
            if (cursor == (int) (previous >> 32)) {
                cursor = (int) (range & 4294967295L);
                if (cursor == (int) (previous & 4294967295L)) {
                    cursor = RangeUtils.focusOffset(range);
                }
            }
            // Written after the comparison, so the next run compares against this selection.
            layoutCache.previousSelection = range;
            RichText text = value.text;
            TransformResult transformed = Transforms.apply(this.textTransform, text);
            // Ordinal 0 gives vertical scrolling, 1 horizontal; any other value reports no match
            // and returns null without rendering.
            int ordinal = axis.ordinal();
            UiModifier scrollModifier;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Errors.noMatch();
                    return null;
                }
                scrollModifier = new HorizontalScrollLayout(layoutCache, cursor, transformed, sizeProvider);
            } else {
                scrollModifier = new VerticalScrollLayout(layoutCache, cursor, transformed, sizeProvider);
            }
            // Modifier order matters: size and line limits first, then scrolling, prefix, suffix,
            // field, helper, counter, and the cursor brush last.
            BoxLayout.render(ModifierUtils.prepare(ModifierChains.start(baseModifier)).then(scrollModifier).then(this.prefix).then(this.suffix).then(new FieldModifier(state)).then(this.helper).then(this.counter).then(new BrushModifier(this.cursorBrush)),
                    LambdaFactory.composable(1412697320, new TextFieldDecoration(this.onTextLayout, sizeState, this.readOnly, this.keyboardOptions, this.keyboardActions, this.onValueChange, value, this.visualTransformation, this.interactionSource, this.cursorBrush, maxLines), composer),
                    composer, 48);
        } else {
            // Nothing changed, so the composer reuses the group's previous output.
            composer.skipToGroupEnd();
        }
        return KotlinUnit.instance;
    }
}
