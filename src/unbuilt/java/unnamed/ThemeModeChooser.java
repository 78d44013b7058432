/*
 * Builds three theme choices once, when the class loads, and lists them in themeModes; each pairs
 * a ThemeMode with a label and a vector icon. Each icon is taken from a shared holder field, or
 * built and stored there when that field is still null. themeModeSelector composes a clipped,
 * padded panel: a column holding a header row, with header's icon and label, and an option row
 * with one selectable card per entry of themeModes. The card whose mode equals the value collected
 * from mutableStateFlow is drawn as selected, and each card's click callback is a remembered
 * ThemeModeClickHandler built from the flow, the choice and header. visualSettings wraps
 * VisualSettingsContent in a section titled "Visual". Both composables skip when their inputs are
 * unchanged and register a restart block that recomposes them with the same arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class ThemeModeChooser {

    /**
     * Holds light, dark and auto, in that order; themeModeSelector uses each entry's position to
     * pick the card's corner shape, so reordering the list changes which cards get the outer
     * corners.
     */
    public static final List themeModes;

    // Each icon is built on first use and cached in its holder field.
    static {
        // A non-null holder value is reused as it is; otherwise the icon is built below and
        // written back, so later readers of IconCache.lightMode get this same instance.
        ImageVector lightMode = IconCache.lightMode;
        if (lightMode == null) {
            // Every coordinate in the paths below lies between 0 and 24, matching the 24.0f sizes
            // given here.
            ImageVectorBuilder lightModeBuilder = new ImageVectorBuilder("Outlined.LightMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = IconDefaults.fillType;
            SolidColorBrush solidColorBrush = new SolidColorBrush(UColor.iconColor);
            PathBuilder pathBuilder = PathFactory.create(12.0f, 9.0f);
            pathBuilder.arcTo(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f);
            pathBuilder.relativeQuadTo(-1.35f, 3.0f, -3.0f, 3.0f);
            pathBuilder.relativeQuadTo(-3.0f, -1.35f, -3.0f, -3.0f);
            pathBuilder.quadTo(10.35f, 9.0f, 12.0f, 9.0f);
            pathBuilder.moveTo(12.0f, 7.0f);
            pathBuilder.arcTo(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
            pathBuilder.relativeQuadTo(2.24f, 5.0f, 5.0f, 5.0f);
            pathBuilder.relativeQuadTo(5.0f, -2.24f, 5.0f, -5.0f);
            pathBuilder.quadTo(14.76f, 7.0f, 12.0f, 7.0f);
            pathBuilder.lineTo(12.0f, 7.0f);
            pathBuilder.close();
            pathBuilder.moveTo(2.0f, 13.0f);
            pathBuilder.relativeMoveTo(2.0f, 0.0f);
            pathBuilder.arcTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            pathBuilder.relativeQuadTo(-0.45f, -1.0f, -1.0f, -1.0f);
            pathBuilder.relativeMoveTo(-2.0f, 0.0f);
            pathBuilder.arcTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            pathBuilder.quadTo(1.45f, 13.0f, 2.0f, 13.0f);
            pathBuilder.close();
            pathBuilder.moveTo(20.0f, 13.0f);
            pathBuilder.relativeMoveTo(2.0f, 0.0f);
            pathBuilder.arcTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            pathBuilder.relativeQuadTo(-0.45f, -1.0f, -1.0f, -1.0f);
            pathBuilder.relativeMoveTo(-2.0f, 0.0f);
            pathBuilder.arcTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            pathBuilder.quadTo(19.45f, 13.0f, 20.0f, 13.0f);
            pathBuilder.close();
            pathBuilder.moveTo(11.0f, 2.0f);
            pathBuilder.relativeVerticalLineTo(2.0f);
            pathBuilder.arcTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
            pathBuilder.relativeQuadTo(1.0f, -0.45f, 1.0f, -1.0f);
            pathBuilder.verticalLineTo(2.0f);
            pathBuilder.arcTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
            pathBuilder.quadTo(11.0f, 1.45f, 11.0f, 2.0f);
            pathBuilder.close();
            pathBuilder.moveTo(11.0f, 20.0f);
            pathBuilder.relativeVerticalLineTo(2.0f);
            pathBuilder.arcTo(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
            pathBuilder.relativeQuadTo(1.0f, -0.45f, 1.0f, -1.0f);
            pathBuilder.relativeVerticalLineTo(-2.0f);
            pathBuilder.arcTo(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
            pathBuilder.curveTo(11.45f, 19.0f, 11.0f, 19.45f, 11.0f, 20.0f);
            pathBuilder.close();
            pathBuilder.moveTo(5.99f, 4.58f);
            pathBuilder.arcTo(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
            pathBuilder.arcTo(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
            pathBuilder.relativeMoveTo(1.06f, 1.06f);
            pathBuilder.arcTo(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f);
            pathBuilder.relativeQuadTo(0.39f, -1.03f, 0.0f, -1.41f);
            pathBuilder.lineTo(5.99f, 4.58f);
            pathBuilder.close();
            pathBuilder.moveTo(18.36f, 16.95f);
            pathBuilder.arcTo(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
            pathBuilder.arcTo(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
            pathBuilder.relativeMoveTo(1.06f, 1.06f);
            pathBuilder.arcTo(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f);
            pathBuilder.arcTo(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f);
            pathBuilder.lineTo(18.36f, 16.95f);
            pathBuilder.close();
            pathBuilder.moveTo(19.42f, 5.99f);
            pathBuilder.arcTo(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f);
            pathBuilder.arcTo(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
            pathBuilder.relativeMoveTo(-1.06f, 1.06f);
            pathBuilder.arcTo(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
            pathBuilder.relativeQuadTo(1.03f, 0.39f, 1.41f, 0.0f);
            pathBuilder.lineTo(19.42f, 5.99f);
            pathBuilder.close();
            pathBuilder.moveTo(7.05f, 18.36f);
            pathBuilder.arcTo(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f);
            pathBuilder.arcTo(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
            pathBuilder.relativeMoveTo(-1.06f, 1.06f);
            pathBuilder.arcTo(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
            pathBuilder.relativeQuadTo(1.03f, 0.39f, 1.41f, 0.0f);
            pathBuilder.lineTo(7.05f, 18.36f);
            pathBuilder.close();
            // The path nodes collected so far are added with the solid icon-colour brush, and
            // build() then yields the ImageVector that is stored in the holder.
            ImageVectorBuilder.addPath(lightModeBuilder, pathBuilder.nodes, solidColorBrush);
            lightMode = lightModeBuilder.build();
            IconCache.lightMode = lightMode;
        }
        // ThemeChoice bundles the mode to store, the text shown on the card and the icon.
        ThemeChoice light = new ThemeChoice(ThemeMode.LIGHT, "Light", lightMode);
        ImageVector darkMode = DarkModeCache.darkMode;
        // Same build-once rule as the light icon, with DarkModeCache.darkMode as the holder.
        if (darkMode == null) {
            ImageVectorBuilder darkModeBuilder = new ImageVectorBuilder("Outlined.DarkMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType2 = IconDefaults.fillType;
            SolidColorBrush solidColorBrush2 = new SolidColorBrush(UColor.iconColor);
            PathBuilder pathBuilder2 = PathFactory.create(9.37f, 5.51f);
            pathBuilder2.curveTo(9.19f, 6.15f, 9.1f, 6.82f, 9.1f, 7.5f);
            pathBuilder2.arcTo(0.0f, 4.08f, 3.32f, 7.4f, 7.4f, 7.4f);
            pathBuilder2.arcTo(0.68f, 0.0f, 1.35f, -0.09f, 1.99f, -0.27f);
            pathBuilder2.curveTo(17.45f, 17.19f, 14.93f, 19.0f, 12.0f, 19.0f);
            pathBuilder2.arcTo(-3.86f, 0.0f, -7.0f, -3.14f, -7.0f, -7.0f);
            pathBuilder2.curveTo(5.0f, 9.07f, 6.81f, 6.55f, 9.37f, 5.51f);
            pathBuilder2.close();
            pathBuilder2.moveTo(12.0f, 3.0f);
            pathBuilder2.arcTo(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
            pathBuilder2.relativeQuadTo(4.03f, 9.0f, 9.0f, 9.0f);
            pathBuilder2.relativeQuadTo(9.0f, -4.03f, 9.0f, -9.0f);
            pathBuilder2.arcTo(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f);
            pathBuilder2.arcTo(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f);
            pathBuilder2.arcTo(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f);
            pathBuilder2.arcTo(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f);
            pathBuilder2.curveTo(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f);
            pathBuilder2.lineTo(12.0f, 3.0f);
            pathBuilder2.close();
            ImageVectorBuilder.addPath(darkModeBuilder, pathBuilder2.nodes, solidColorBrush2);
            darkMode = darkModeBuilder.build();
            DarkModeCache.darkMode = darkMode;
        }
        ThemeChoice dark = new ThemeChoice(ThemeMode.DARK, "Dark", darkMode);
        ImageVector autoMode = FlowUtilsKt.autoMode;
        // Same build-once rule, with FlowUtilsKt.autoMode as the holder; this path starts from an
        // explicit moveTo rather than from PathFactory.create.
        if (autoMode == null) {
            ImageVectorBuilder autoModeBuilder = new ImageVectorBuilder("Outlined.BrightnessAuto", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType3 = IconDefaults.fillType;
            SolidColorBrush solidColorBrush3 = new SolidColorBrush(UColor.iconColor);
            PathBuilder pathBuilder3 = new PathBuilder(2, false);
            pathBuilder3.moveTo(11.0f, 7.0f);
            pathBuilder3.relativeMoveTo(-3.2f, 9.0f);
            pathBuilder3.relativeHorizontalLineTo(1.9f);
            pathBuilder3.relativeMoveTo(0.7f, -2.0f);
            pathBuilder3.relativeHorizontalLineTo(3.2f);
            pathBuilder3.relativeMoveTo(0.7f, 2.0f);
            pathBuilder3.relativeHorizontalLineTo(1.9f);
            pathBuilder3.lineTo(13.0f, 7.0f);
            pathBuilder3.relativeHorizontalLineTo(-2.0f);
            pathBuilder3.close();
            pathBuilder3.moveTo(10.85f, 12.65f);
            pathBuilder3.lineTo(12.0f, 9.0f);
            pathBuilder3.relativeMoveTo(1.15f, 3.65f);
            pathBuilder3.relativeHorizontalLineTo(-2.3f);
            pathBuilder3.close();
            pathBuilder3.moveTo(20.0f, 8.69f);
            pathBuilder3.lineTo(20.0f, 4.0f);
            pathBuilder3.relativeHorizontalLineTo(-4.69f);
            pathBuilder3.lineTo(12.0f, 0.69f);
            pathBuilder3.lineTo(8.69f, 4.0f);
            pathBuilder3.lineTo(4.0f, 4.0f);
            pathBuilder3.relativeVerticalLineTo(4.69f);
            pathBuilder3.lineTo(0.69f, 12.0f);
            pathBuilder3.lineTo(4.0f, 15.31f);
            pathBuilder3.lineTo(4.0f, 20.0f);
            pathBuilder3.relativeHorizontalLineTo(4.69f);
            pathBuilder3.lineTo(12.0f, 23.31f);
            pathBuilder3.lineTo(15.31f, 20.0f);
            pathBuilder3.lineTo(20.0f, 20.0f);
            pathBuilder3.relativeVerticalLineTo(-4.69f);
            pathBuilder3.lineTo(23.31f, 12.0f);
            pathBuilder3.lineTo(20.0f, 8.69f);
            pathBuilder3.close();
            pathBuilder3.moveTo(18.0f, 14.48f);
            pathBuilder3.lineTo(18.0f, 18.0f);
            pathBuilder3.relativeHorizontalLineTo(-3.52f);
            pathBuilder3.lineTo(12.0f, 20.48f);
            pathBuilder3.lineTo(9.52f, 18.0f);
            pathBuilder3.lineTo(6.0f, 18.0f);
            pathBuilder3.relativeVerticalLineTo(-3.52f);
            pathBuilder3.lineTo(3.52f, 12.0f);
            pathBuilder3.lineTo(6.0f, 9.52f);
            pathBuilder3.lineTo(6.0f, 6.0f);
            pathBuilder3.relativeHorizontalLineTo(3.52f);
            pathBuilder3.lineTo(12.0f, 3.52f);
            pathBuilder3.lineTo(14.48f, 6.0f);
            pathBuilder3.lineTo(18.0f, 6.0f);
            pathBuilder3.relativeVerticalLineTo(3.52f);
            pathBuilder3.lineTo(20.48f, 12.0f);
            pathBuilder3.lineTo(18.0f, 14.48f);
            pathBuilder3.close();
            ImageVectorBuilder.addPath(autoModeBuilder, pathBuilder3.nodes, solidColorBrush3);
            autoMode = autoModeBuilder.build();
            FlowUtilsKt.autoMode = autoMode;
        }
        // Only the auto choice is created inline here; all three keep the order that decides the
        // card shapes.
        themeModes = CollectionUtils.listOf(new ThemeChoice[]{light, dark, new ThemeChoice(ThemeMode.AUTO, "Auto", autoMode)});
    }

    /**
     * header supplies the icon and label of the title row, mutableStateFlow holds the current
     * ThemeMode (its value is compared against each choice), and changed carries the caller's
     * change bits.
     */
    public static final void themeModeSelector(ThemeModeItem header, ValueFlow mutableStateFlow, Modifier modifier, Composer composer, int changed) {
        // Opens the restart group that endRestartGroup closes at the end of the method; both the
        // compose branch and the skip branch reach that call.
        composer.startRestartGroup(-542657279);
        // Bit 2 or 4 reports whether header changed, and bit 16 or 32 whether
        // mutableStateFlow changed. 384 is always ORed in for the modifier slot, so the modifier
        // never affects skipping.
        int dirty = changed | (composer.changed(header) ? 4 : 2) | (composer.changed(mutableStateFlow) ? 32 : 16) | 384;
        // Suppose both arguments are unchanged and changed sets none of the bits in 147. Then dirty & 147
        // is 2 + 16 + 128 = 146, and the second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Shifting right by 3 and masking with 14 moves mutableStateFlow's bits into the
            // first-argument position that collectState expects; for example, dirty containing 32
            // gives 32 >> 3 = 4, and 4 & 14 = 4.
            ValueState state = StateUtils.collectState(mutableStateFlow, composer, (dirty >> 3) & 14);
            CompositionLocalKey themeLocal = ThemeLocals.theme;
            // A single palette read serves the panel background, the label colour and every card's
            // colours below.
            ColorPalette colorScheme = ((ThemeProvider) composer.consume(themeLocal)).colors;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The panel is clipped to 6-unit rounded corners before the background is drawn, so
            // the background follows the rounding; padding is added last, so the content sits
            // inside the painted area, inset 16, 12, 16 and 16.
            Modifier panelModifier = ModifierUtils.padding(CoroutineUtils.background(ShapeModifiers.clip(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), RoundedCornerShapes.all(6.0f)), colorScheme.panelBackground, ModifierUtils.rectangleShape), 16.0f, 12.0f, 16.0f, 16.0f);

            // Outer column holding the header row and the option row.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0f, true, new AlignmentFunction(3)), LayoutConstants.columnAlignment, composer, 6);
            // The compound key hash of this position is written onto the column node further down
            // through setKeyHash.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier resolved = ModifierUtils.materialize(composer, panelModifier);
            LayoutNodeSettings.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeConstructor = LayoutNodes.nodeConstructor;
            // inserting is true when this node does not yet exist, so a new layout node is
            // created; on later passes the existing node is reused and only its properties are
            // written again.
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutConstants.setLocals;
            Updater.set(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            Updater.set(setKeyHash, composer, keyHash);
            Updater.finishKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            Updater.set(setModifier, composer, resolved);

            // Header row: icon and label.
            VerticalAlignment headerAlignment = LayoutConstants.headerAlignment;
            RowMeasurePolicy headerPolicy = RowLayout.measurePolicy(new SpacedArrangement(14.0f, true, new AlignmentFunction(3)), headerAlignment, composer, 54);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            Modifier resolved1 = ModifierUtils.materialize(composer, modifierCompanion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, headerPolicy);
            Updater.set(setLocals, composer, localMap1);
            // Writes this row's key hash in one call, where the column used Updater.set followed
            // by finishKeyHash.
            PathFactory.applyKeyHash(hashCode1, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, resolved1);
            // The header icon is emitted before the label, so it comes first in the row.
            ThemeSectionTitle.icon(header.icon, composer, 0);
            String label = header.label;
            TextAppearance labelStyle = ((ThemeProvider) composer.consume(themeLocal)).typography.labelStyle;
            FontWeights labelWeight = FontWeights.labelWeight;
            long contentColor = colorScheme.contentColor;
            // From here modifier holds ModifierCompanion.INSTANCE; the option row is built on it,
            // and the restart block at the end captures this value whenever the body ran.
            modifier = modifierCompanion;
            ComposeSupport.LabeledText(label, null, contentColor, 0L, labelWeight, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 131002);
            // Closes the header row, so the option row that follows becomes the column's second
            // child.
            composer.endReplaceableGroup(true);

            // Option row: one selectable card per theme mode.
            Modifier optionsModifier = ClickableFactory.withSemantics(SizeModifiers.fillMaxWidth(modifier, 1.0f), false, new OptionsSemantics(27));
            // Cards sit 2 units apart, giving the options the look of one segmented strip.
            RowMeasurePolicy optionsPolicy = RowLayout.measurePolicy(new SpacedArrangement(2.0f, true, new AlignmentFunction(3)), LayoutConstants.optionsAlignment, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap2 = composer.currentLocalMap();
            Modifier resolved2 = ModifierUtils.materialize(composer, optionsModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, optionsPolicy);
            Updater.set(setLocals, composer, localMap2);
            PathFactory.applyKeyHash(hashCode2, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, resolved2);
            // Groups the per-choice loop; it is closed by endReplaceableGroup(false) after the
            // loop, before the row and column are closed.
            composer.startReplaceableGroup(949162279);
            List choices = themeModes;
            Iterator iterator = choices.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only if incrementing it wrapped past Integer.MAX_VALUE;
                // with three choices this branch is never taken.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                ThemeChoice choice = (ThemeChoice) item;
                // A plain reference comparison of enum constants, after casting the collected
                // state value to ThemeMode.
                boolean selected = choice.mode == (ThemeMode) state.getValue();
                // For a non-selected card the position decides the shape. Example with AUTO
                // selected: index 0 (light) gets custom(22, 6, 6, 22), index 1 (dark) is neither
                // first nor last (size 3 minus 1 is 2) and gets all(6), and index 2 (auto) is
                // selected and gets all(22).
                CornerShape shape = selected ? RoundedCornerShapes.all(22.0f) : index == 0 ? RoundedCornerShapes.custom(22.0f, 6.0f, 6.0f, 22.0f) : index == choices.size() - 1 ? RoundedCornerShapes.custom(6.0f, 22.0f, 22.0f, 6.0f) : RoundedCornerShapes.all(6.0f);

                // The non-short-circuit | makes all three comparisons run on every pass, so each
                // changed call uses its slot in the same order every time.
                boolean recomp = composer.changed(mutableStateFlow) | composer.changedValue(choice) | composer.changed(header);
                Object onClick = composer.rememberedValue();
                EmptyValue empty = ComposerCompanion.EMPTY;
                // The click handler is rebuilt when the flow, the choice or header changed, or
                // when nothing is remembered yet; otherwise the stored instance is reused.
                if (recomp || onClick == empty) {
                    onClick = new ThemeModeClickHandler(mutableStateFlow, choice, header, 17);
                    composer.updateRememberedValue(onClick);
                }
                ClickCallback clickCallback = (ClickCallback) onClick;
                // A weight of 1 on every card splits the row's width equally among the three
                // choices, each 44 units tall.
                Modifier weighted = SizeModifiers.height(new ColumnWeight(1.0f, true), 44.0f);
                Object semantics = composer.rememberedValue();
                // The semantics block takes no per-card input, so it is created only once, on the
                // first pass, and never replaced.
                if (semantics == empty) {
                    semantics = new SemanticsHandler(10);
                    composer.updateRememberedValue(semantics);
                }
                Modifier cardModifier = ClickableFactory.withSemantics(weighted, false, (SemanticsBlock) semantics);

                long background;
                if (selected) {
                    background = colorScheme.selectedBackground;
                } else {
                    background = colorScheme.unselectedBackground;
                }
                // Content colour follows the same selected test as the background;
                // ThemeChoiceContent receives the choice and the selected flag to draw the card's
                // inside.
                ThemeSelectableCard.render(selected, clickCallback, cardModifier, false, shape, background, selected ? colorScheme.selectedContent : colorScheme.contentColor, 0.0f, null, null,
                        CoroutineUtils.composableLambda(1438647653, new ThemeChoiceContent(choice, selected), composer), composer, 0, 1928);
                index = nextIndex;
            }
            // Closes the loop group, then the option row, then the outer column, in the reverse
            // order of opening.
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        } else {
            // Nothing changed, so the previously composed panel is kept as it is.
            composer.skipToGroupEnd();
        }
        // A block is attached only when endRestartGroup returns a scope. It recomposes with the
        // same arguments and changed.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ThemeModeChooserUpdate(header, mutableStateFlow, modifier, changed, 1);
        }
    }

    /**
     * Composes the "Visual" settings section; mutableStateFlow and settingsServer are both passed
     * on to the section's content.
     */
    public static final void visualSettings(ValueFlow mutableStateFlow, ValueFlow settingsServer, Modifier modifier, Composer composer, int changed) {
        // getClass on a null reference throws NullPointerException, so a null flow fails here,
        // before any group is opened.
        mutableStateFlow.getClass();
        settingsServer.getClass();

        composer.startRestartGroup(-613164254);
        // Same change bits as themeModeSelector, with settingsServer taking the second-argument
        // bits 16 and 32 and the modifier slot fixed by 384.
        int dirty = (composer.changed(mutableStateFlow) ? 4 : 2) | changed | (composer.changed(settingsServer) ? 32 : 16) | 384;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ColorPalette colorScheme = ((ThemeProvider) composer.consume(ThemeLocals.theme)).colors;

            // The section style uses sectionAccent twice with sectionBackground between them; the
            // content lambda gets both flows.
            ThemeSectionTitle.section("Visual", new ThemeSectionStyle(
                            colorScheme.sectionAccent,
                            colorScheme.sectionBackground,
                            colorScheme.sectionAccent),
                    CoroutineUtils.composableLambda(-1690632032,
                            new VisualSettingsContent(mutableStateFlow, settingsServer, 1), composer), composer, 3126);
            // As in themeModeSelector, the restart block then captures ModifierCompanion.INSTANCE
            // instead of the modifier passed in.
            modifier = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block reruns visualSettings with the same flows and change bits.
            endRestartGroup.block = new VisualSettingsRecompose(changed, 23, mutableStateFlow, settingsServer, modifier);
        }
    }
}
