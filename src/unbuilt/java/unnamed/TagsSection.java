/*
 * Composable content for a tags screen. A full-width header box carries a decorative outline drawn
 * behind its content, an icon badge shifted by the offset, and a column holding a top bar (back
 * button and "Tags" title), the tag list and an optional text input. Each layout node follows the
 * same sequence: compute its measure policy, locals, compound hash and materialized modifier;
 * start a node, creating it when inserting and reusing it otherwise; set those four properties;
 * emit its children; close its group. Lambdas built from constructor values are remembered and
 * rebuilt only when their inputs change.
 */
package unnamed;

import java.util.WeakHashMap;

public final class TagsSection implements ComposableContent {
    /**
     * Together with backgroundColor, the input to the remembered BorderDrawer of kind 1.
     */
    public final OutlineShape backgroundShape;
    public final long backgroundColor;
    /**
     * Feeds two separately remembered OffsetLambdas, mode 5 for the icon box and mode 6 for the
     * title.
     */
    public final float offset;
    public final OutlineShape shape;
    /**
     * Passed both to the tag list and to the text input.
     */
    public final int count;
    public final boolean expanded;
    public final TagsState state;
    public final boolean showInput;
    public final TranslationFunction onBackClick;
    public final String text;
    public final FunctionBase onTextChange;

    public TagsSection(ShapeImpl backgroundShape, long backgroundColor, float offset, ShapeImpl shape, int count, boolean expanded, TagsState state, boolean showInput, TranslationFunction onBackClick, String text, FunctionBase onTextChange) {
        this.backgroundShape = backgroundShape;
        this.backgroundColor = backgroundColor;
        this.offset = offset;
        this.shape = shape;
        this.count = count;
        this.expanded = expanded;
        this.state = state;
        this.showInput = showInput;
        this.onBackClick = onBackClick;
        this.text = text;
        this.onTextChange = onTextChange;
    }

    @Override // unnamed.ComposableContent
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int flags = (Integer) changedArg;
        // Passes bit 0 of flags, and whether the low two bits differ from 2, to shouldExecute.
        // When it returns false, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier headerModifier = ShapeModifiers.clipRect(SizeModifiers.fillMaxWidth(root, 1.0f));
            OutlineShape backgroundShape = this.backgroundShape;
            boolean shapeChanged = composer.changed(backgroundShape);
            long backgroundColor = this.backgroundColor;
            // The non-short-circuit | makes both comparisons run even when the shape has already
            // changed.
            boolean changed = shapeChanged | composer.changedLong(backgroundColor);
            Object drawer = composer.rememberedValue();
            Sentinel empty = ComposerDefaults.EMPTY;
            // EMPTY marks a slot with nothing remembered yet, so the drawer is also built on first
            // composition.
            if (changed || drawer == empty) {
                drawer = new BorderDrawer(backgroundShape, backgroundColor, 1);
                composer.updateRememberedValue(drawer);
            }
            // The border drawer is attached through drawWithContent on the clipped full-width
            // modifier.
            UiModifier boxModifier = ModifierUtils.drawWithContent(headerModifier, (FunctionBase) drawer);
            BoxAlignment boxAlignment = LayoutDefaults.BOX_ALIGNMENT;
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(boxAlignment, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = ModifierSupport.materialize(composer, boxModifier);
            NodeFactory.COMPANION.getClass();
            composer.startNode();
            // The insert-or-reuse branch repeats for every node in this method: a new node is
            // created only while the composer is inserting.
            if (composer.inserting) {
                composer.createNode(NodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutDefaults.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(LayoutDefaults.SET_LOCALS, composer, locals);
            NodeUpdater.set(LayoutDefaults.SET_HASH, composer, Integer.valueOf(hash));
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutDefaults.SET_MODIFIER, composer, materialized);
            UiModifier aligned = BoxScopeInstance.INSTANCE.align(root, LayoutDefaults.HEADER_ALIGNMENT);
            WeakHashMap insetsCache = InsetsCache.CACHE;
            // The icon box is aligned within the header box, padded for the status bar insets, and
            // sized 76.
            UiModifier headerBox = SizeModifiers.size(ModifierSupport.padding(MaterialUi.insetsPadding(aligned, InsetsHolder.current(composer).statusBars), 0.0f, 26.0f, 26.0f, 0.0f, 9), 76.0f);
            float offset = this.offset;
            boolean offsetChanged = composer.changedFloat(offset);
            Object offsetLambda = composer.rememberedValue();
            // Rebuilt only when offset changes or nothing has been remembered yet.
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new OffsetLambda(offset, 5);
                composer.updateRememberedValue(offsetLambda);
            }
            // The offset layout is applied before the clip to shape and the header-colored
            // background, so the badge moves together with its clip and fill.
            UiModifier clipped = ShapeModifiers.clip(FlowUtilsKt.layoutWith(headerBox, (FunctionBase) offsetLambda), this.shape);
            UiModifier iconBoxModifier = CoroutineUtils.background(clipped, Theme.colors(composer).headerColor, ModifierSupport.DEFAULT_SHAPE);
            LayoutPolicy iconPolicy = BoxLayout.measurePolicy(LayoutDefaults.ICON_ALIGNMENT, false);
            int iconHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap iconLocals = composer.currentLocals();
            UiModifier iconMaterialized = ModifierSupport.materialize(composer, iconBoxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutDefaults.SET_MEASURE_POLICY, composer, iconPolicy);
            NodeUpdater.set(LayoutDefaults.SET_LOCALS, composer, iconLocals);
            ComposeHelpers.setCompositeHash(iconHash, composer, LayoutDefaults.SET_HASH, composer);
            NodeUpdater.set(LayoutDefaults.SET_MODIFIER, composer, iconMaterialized);
            ImageVector icon = UiUtils.icon();
            long iconColor = Theme.colors(composer).iconColor;
            // A 32 icon drawn in the theme icon color, with no content description.
            IconView.draw(icon, null, SizeModifiers.size(root, 32.0f), iconColor, composer, 432, 0);
            // Closes only the icon box. The header box stays open, so the column below becomes its
            // child, a sibling drawn over the icon box.
            composer.endGroup(true);
            UiModifier columnModifier = ModifierSupport.padding(MaterialUi.insetsPadding(SizeModifiers.fillMaxWidth(root, 1.0f), InsetsHolder.current(composer).statusBars), 0.0f, 0.0f, 0.0f, 20.0f, 7);
            // The column stacks its children from the top, and the row, the tag list and the
            // optional input all go inside it.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(FlowUtilsKt.ARRANGE_TOP, LayoutDefaults.COLUMN_ALIGNMENT, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierSupport.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutDefaults.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(LayoutDefaults.SET_LOCALS, composer, columnLocals);
            ComposeHelpers.setCompositeHash(columnHash, composer, LayoutDefaults.SET_HASH, composer);
            NodeUpdater.set(LayoutDefaults.SET_MODIFIER, composer, columnMaterialized);
            // The top bar row fills the width at height 64.
            UiModifier rowModifier = ModifierSupport.paddingSymmetric(SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), 64.0f), 8.0f, 0.0f, 2);
            VerticalAlignment rowAlignment = LayoutDefaults.ROW_ALIGNMENT;
            RowPolicy rowPolicy = RowLayout.measurePolicy(FlowUtilsKt.ARRANGE_START, rowAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierSupport.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutDefaults.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdater.set(LayoutDefaults.SET_LOCALS, composer, rowLocals);
            ComposeHelpers.setCompositeHash(rowHash, composer, LayoutDefaults.SET_HASH, composer);
            NodeUpdater.set(LayoutDefaults.SET_MODIFIER, composer, rowMaterialized);
            UiModifier buttonModifier = SizeModifiers.size(root, 48.0f);
            ButtonColors buttonColors = DrawHelpers.iconButtonColors(Theme.colors(composer).accentColor, Theme.colors(composer).onAccentColor, composer);
            // A 48-size icon button with accent colors that calls onBackClick.
            MaterialUi.iconButton(this.onBackClick, buttonModifier, false, null, buttonColors, ComposableSingletons.BACK_CONTENT, composer, 1572912, 44);
            UiModifier titlePadding = ModifierSupport.padding(root, 16.0f, 0.0f, 0.0f, 0.0f, 14);
            // Checks offset again because this remembered slot is separate from the icon's.
            // Reusing the earlier result would leave one of the two lambdas stale.
            boolean titleOffsetChanged = composer.changedFloat(offset);
            Object titleOffset = composer.rememberedValue();
            if (titleOffsetChanged || titleOffset == empty) {
                titleOffset = new OffsetLambda(offset, 6);
                composer.updateRememberedValue(titleOffset);
            }
            UiModifier titleModifier = FlowUtilsKt.layoutWith(titlePadding, (FunctionBase) titleOffset);
            TextStyleSpec titleStyle = Theme.typography(composer).titleStyle;
            // The screen title is a fixed "Tags" string in the theme's title style.
            ComposeSupport.LabeledText("Tags", titleModifier, 0L, 0L, TextDefaults.TITLE_WEIGHT, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131004);
            // Closes the row. The column is still open for the tag list and the input.
            composer.endGroup(true);
            int count = this.count;
            // The tag list is emitted inside the column, below the top bar.
            TagsContent.show(count, this.expanded, this.state, composer, 0);
            // Each branch opens a replace group with its own key, so toggling showInput swaps the
            // input box in or out as a whole. The else branch opens an empty group.
            if (this.showInput) {
                composer.startReplaceGroup(1361990705);
                UiModifier inputModifier = ModifierSupport.padding(root, 16.0f, 12.0f, 16.0f, 0.0f, 8);
                LayoutPolicy inputPolicy = BoxLayout.measurePolicy(boxAlignment, false);
                int inputHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap inputLocals = composer.currentLocals();
                UiModifier inputMaterialized = ModifierSupport.materialize(composer, inputModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.DEFAULT);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(LayoutDefaults.SET_MEASURE_POLICY, composer, inputPolicy);
                NodeUpdater.set(LayoutDefaults.SET_LOCALS, composer, inputLocals);
                ComposeHelpers.setCompositeHash(inputHash, composer, LayoutDefaults.SET_HASH, composer);
                NodeUpdater.set(LayoutDefaults.SET_MODIFIER, composer, inputMaterialized);
                long accentColor = Theme.colors(composer).accentColor;
                // The input shows text, reports edits to onTextChange, and receives count and the
                // accent color.
                MaterialUi.textInput(this.text, this.onTextChange, count, accentColor, composer, 0, 0);
                // Closes the input box node, and the next line closes the replace group around it.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1362422194);
                composer.endGroup(false);
            }
            // Closes the column, and the next line closes the outer header box.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.instance;
    }
}
