/*
 * Composable content lambda that draws a card sized 40 for one item. When the composer says the
 * group must run, it remembers a FlagFunction keyed on selected, attaches it to the sized modifier
 * as an action, picks container and content colors from the current theme palette according to
 * isError, and renders CardUtils.card with a nested content lambda built from selected; otherwise
 * it skips to the group end.
 */
package unnamed;

public final class ComposableContentLambda implements Function3 {
    public final ValueProvider colors;
    public final TranslationFunction content;
    public final boolean isError;
    public final boolean selected;

    public ComposableContentLambda(TranslationFunction content, boolean selected, boolean isError, ValueProvider colors) {
        this.content = content;
        this.selected = selected;
        this.isError = isError;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed is passed as the first argument; the second is (changed & 0x11) != 16,
        // so changed 16 gives 16 & 17 = 16 and false, while changed 0 gives true.
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            Modifier sizedModifier = SizeUtils.size(ModifierValues.EMPTY, 40.0F);
            boolean selected = this.selected;
            boolean selectedChanged = composer.changed(selected);
            Object remembered = composer.rememberedValue();
            // The FlagFunction is rebuilt only when selected changed or nothing was remembered
            // yet, so recompositions with the same selected reuse the stored instance.
            if (selectedChanged || remembered == CompositionStates.EMPTY) {
                remembered = new FlagFunction(3, selected);
                composer.updateRememberedValue(remembered);
            }
            Modifier actionModifier = BoxUtils.withAction(sizedModifier, false, (FunctionBase) remembered);
            ColorScheme colorScheme = ColorUtils.schemeFor(((ColorHolder) this.colors.getValue()).color);
            boolean isError = this.isError;
            long containerColor;
            if (isError) {
                // Each color branch runs in its own group, and the single endGroup below closes
                // whichever one was opened.
                composer.startGroup(-587718662);
                containerColor = ((ThemeHolder) composer.consume(ThemeLocals.CURRENT)).palette.errorContainer;
            } else {
                composer.startGroup(-587717405);
                containerColor = ((ThemeHolder) composer.consume(ThemeLocals.CURRENT)).palette.container;
            }
            composer.endGroup(false);
            long contentColor;
            if (isError) {
                composer.startGroup(-587714756);
                contentColor = ((ThemeHolder) composer.consume(ThemeLocals.CURRENT)).palette.errorContent;
            } else {
                composer.startGroup(-587713435);
                contentColor = ((ThemeHolder) composer.consume(ThemeLocals.CURRENT)).palette.content;
            }
            composer.endGroup(false);
            ComposableContent contentLambda = CoroutineUtils.composableLambda(1088335614, new ContentLambda(selected, 1, (byte) 0), composer);
            CardUtils.card(this.content, actionModifier, false, colorScheme, containerColor, contentColor, 0.0F, 0.0F, null, null, contentLambda, composer, 0, 964);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
