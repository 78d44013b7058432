/*
 * Lays out an adaptive two-pane screen from the available size and system insets. Mode 0 chooses
 * between two layouts. When the width left after insets is at least 600 and the height left is
 * below 640, it builds a row of two equal-weight panes. Otherwise it hands a split layout to
 * SplitPaneContent. In the row case the second pane reuses this class with mode 1, which builds a
 * scrollable, horizontally centered column around the shared content block. Each node built here
 * starts, creates or reuses a layout node, sets policy, locals, key hash and modifier, emits its
 * children, and closes with endGroup(true).
 */
package unnamed;

import java.util.WeakHashMap;

public final class AdaptiveContent implements ThreeArgFunction {
    /**
     * Selects the branch of invoke: 0 chooses the layout, and any other value renders the content
     * column used inside the row's second pane.
     */
    public final int mode;
    public final ComposableBlock content;

    public AdaptiveContent(ComposableBlock content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                SizeScope sizeScope = (SizeScope) obj;
                GroupComposer composer = (GroupComposer) obj2;
                int flags = (Integer) obj3;
                sizeScope.getClass();
                // When neither bit of mask 6 is set in the incoming flags, the composer is asked
                // whether sizeScope changed, and the answer is folded in as 4 (changed) or 2
                // (unchanged).
                if ((flags & 6) == 0) {
                    flags |= !composer.changed(sizeScope) ? 2 : 4;
                }
                // Unless shouldRun agrees, given bit 1 of the flags and whether flags & 19 differs
                // from 18, the whole group is skipped and nothing is emitted.
                if (!composer.shouldRun(flags & 1, (flags & 19) != 18)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    DensityScale density = (DensityScale) composer.consume(CompositionKeys.DENSITY);
                    WeakHashMap insetsCache = InsetsHolder.CACHE;
                    InsetSide navigation = InsetsAccess.current(composer).navigation;
                    InsetSide bars = InsetsAccess.current(composer).bars;
                    CombinedInsets insets = new CombinedInsets(navigation, bars);
                    // Navigation and bar insets are combined. The vertical and horizontal totals
                    // are summed in pixels and converted once with the consumed density, and left
                    // and right are read for a left-to-right direction.
                    int topInset = insets.topPx(density);
                    float verticalInset = density.toDp(insets.bottomPx(density) + topInset);
                    LayoutDir direction = LayoutDir.Ltr;
                    int leftInset = insets.leftPx(density, direction);
                    float horizontalInset = density.toDp(insets.rightPx(density, direction) + leftInset);
                    // The available sizes subtract those totals. Example: maxWidth 800 with 48
                    // horizontal inset gives 752, which is at least 600, and maxHeight 560 with 60
                    // vertical inset gives 500, which is below 640, so the row branch is taken.
                    float availableHeight = sizeScope.maxHeight() - verticalInset;
                    // Wide but short space: show the two panes side by side in a row.
                    if (DpValue.compare(sizeScope.maxWidth() - horizontalInset, 600.0f) >= 0 && DpValue.compare(availableHeight, 640.0f) < 0) {
                        composer.startReplaceGroup(-1278240014);
                        // The row fills the size and is padded by the same insets, then by 16 on
                        // every side.
                        UiModifier paddedModifier = ModifierNodes.paddingAll(LayoutHelpers.padInsets(SizeModifiers.FULL_SIZE, insets), 16.0f);
                        // Children are spaced 32 apart and aligned to the top.
                        RowPolicy rowPolicy = RowLayouts.policyFor(new SpacedArrangement(32.0f, true, new CoroutineErrors(3)), UiConstants.TOP, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierNodes.materialize(composer, paddedModifier);
                        NodeFactoryHolder.DEFAULT.getClass();
                        composer.startNode();
                        // While inserting, a new layout node is created; otherwise the existing
                        // one is reused.
                        if (composer.inserting) {
                            composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(UiConstants.SET_POLICY, composer, rowPolicy);
                        NodeUpdates.set(UiConstants.SET_LOCALS, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdates.set(UiConstants.SET_KEY_HASH, composer, boxedKeyHash);
                        NodeUpdates.commit(composer);
                        NodeUpdates.set(UiConstants.SET_MODIFIER, composer, materialized);
                        UiModifier weighted = new WeightModifier(1.0f, true);
                        FillModifier fullSpan = SizeModifiers.FULL_SPAN;
                        // First pane: a panel with rounded corners of 48, weighted 1 like the
                        // second pane so the two share the row width equally.
                        SurfaceWidgets.panel(weighted.then(fullSpan), CornerShapes.rounded(48.0f), false, null, composer, 3456);
                        // Second pane: a container whose body is this class in mode 1, wrapping
                        // the same content block.
                        FlowUtils.container(ComposeHelpers.decorate(new WeightModifier(1.0f, true).then(fullSpan)), null, CoroutineUtils.lambdaOf(721799422, new AdaptiveContent(this.content, 1), composer), composer, 3072, 6);
                        // Closes the row node, then the replaceable group opened for this branch.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1276103556);
                        // Pane width is availableHeight minus 372, clamped to 200..360. Example:
                        // height 700 gives 328, height 500 gives 128 which is raised to 200, and
                        // height 900 gives 528 which is cut to 360.
                        float paneWidth = ((DpValue) ResultUtils.clamp(new DpValue(availableHeight - 372.0f), new DpValue(200.0f), new DpValue(360.0f))).value;
                        FillModifier fullSize = SizeModifiers.FULL_SIZE;
                        InsetSide cutout = InsetsAccess.current(composer).cutout;
                        InsetSide keyboard = InsetsAccess.current(composer).keyboard;
                        CombinedInsets cutoutInsets = new CombinedInsets(cutout, keyboard);
                        InsetSide outerBars = InsetsAccess.current(composer).bars;
                        // This branch pads by cutout and keyboard insets combined with bars,
                        // filtered through InsetsFilter, rather than by the navigation-and-bars
                        // insets measured above.
                        CombinedInsets allInsets = new CombinedInsets(cutoutInsets, outerBars);
                        // The container's body is a SplitPaneContent given the clamped width and
                        // the content block.
                        FlowUtils.container(LayoutHelpers.padInsets(fullSize, new InsetsFilter(allInsets, 0x20 | 0xf)), null, CoroutineUtils.lambdaOf(1951443577, new SplitPaneContent(paneWidth, this.content), composer), composer, 3072, 6);
                        composer.endGroup(false);
                    }
                    break;
                }
            default:
                // Mode 1 applies the same change-flag handling as mode 0, then builds a scrollable
                // column that fills the size and centers its children horizontally.
                SizeScope contentSizeScope = (SizeScope) obj;
                GroupComposer contentComposer = (GroupComposer) obj2;
                int contentFlags = (Integer) obj3;
                contentSizeScope.getClass();
                if ((contentFlags & 6) == 0) {
                    contentFlags |= !contentComposer.changed(contentSizeScope) ? 2 : 4;
                }
                if (!contentComposer.shouldRun(contentFlags & 1, (contentFlags & 19) != 18)) {
                    contentComposer.skipToGroupEnd();
                    break;
                } else {
                    // Read before any node starts, so the inner column's height limit uses the
                    // incoming constraint.
                    float maxHeight = contentSizeScope.maxHeight();
                    UiModifier scrollModifier = FlowUtils.scrollable(SizeModifiers.FULL_SIZE, FlowUtils.rememberScroll(contentComposer), true);
                    HorizontalAnchor centerHorizontal = UiConstants.CENTER_HORIZONTAL;
                    ColumnPolicy columnPolicy = ColumnLayouts.policyFor(FlowUtilsKt.ARRANGE_TOP, centerHorizontal, contentComposer, 48);
                    int keyHash = Long.hashCode(contentComposer.compoundKeyHash);
                    LocalValueMap locals = contentComposer.currentLocals();
                    UiModifier materialized = ModifierNodes.materialize(contentComposer, scrollModifier);
                    NodeFactoryHolder.DEFAULT.getClass();
                    contentComposer.startNode();
                    if (contentComposer.inserting) {
                        contentComposer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        contentComposer.useNode();
                    }
                    PropertySetter policySetter = UiConstants.SET_POLICY;
                    NodeUpdates.set(policySetter, contentComposer, columnPolicy);
                    PropertySetter localsSetter = UiConstants.SET_LOCALS;
                    NodeUpdates.set(localsSetter, contentComposer, locals);
                    Integer boxedKeyHash = keyHash;
                    PropertySetter keyHashSetter = UiConstants.SET_KEY_HASH;
                    NodeUpdates.set(keyHashSetter, contentComposer, boxedKeyHash);
                    NodeUpdates.commit(contentComposer);
                    PropertySetter modifierSetter = UiConstants.SET_MODIFIER;
                    NodeUpdates.set(modifierSetter, contentComposer, materialized);
                    // Inner column: width capped at 460 and otherwise filling, with height limited
                    // by the maxHeight read above.
                    UiModifier innerModifier = SizeModifiers.limitHeight(SizeModifiers.fillWidth(SizeModifiers.widthLimit(ModifierRoot.EMPTY, 460.0f), 1.0f), maxHeight, 2);
                    // Its children are centered on both axes.
                    ColumnPolicy innerPolicy = ColumnLayouts.policyFor(FlowUtilsKt.ARRANGE_CENTER, centerHorizontal, contentComposer, 54);
                    int innerKeyHash = Long.hashCode(contentComposer.compoundKeyHash);
                    LocalValueMap innerLocals = contentComposer.currentLocals();
                    UiModifier innerMaterialized = ModifierNodes.materialize(contentComposer, innerModifier);
                    contentComposer.startNode();
                    if (contentComposer.inserting) {
                        contentComposer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        contentComposer.useNode();
                    }
                    NodeUpdates.set(policySetter, contentComposer, innerPolicy);
                    NodeUpdates.set(localsSetter, contentComposer, innerLocals);
                    // Unlike the outer node, the key hash goes through ComposeUtils.setKeyHash,
                    // with no separate commit call.
                    ComposeUtils.setKeyHash(innerKeyHash, contentComposer, keyHashSetter, contentComposer);
                    NodeUpdates.set(modifierSetter, contentComposer, innerMaterialized);
                    // The content block fills the inner column's width and is followed by a spacer
                    // with 20 of padding.
                    this.content.render(SizeModifiers.fillWidth(ModifierRoot.EMPTY, 1.0f), contentComposer, 54);
                    SurfaceWidgets.spacer(ModifierNodes.paddingEdges(ModifierRoot.EMPTY, 0.0f, 20.0f, 0.0f, 0.0f, 13), contentComposer, 6);
                    // Closes the inner column node, then the outer one.
                    contentComposer.endGroup(true);
                    contentComposer.endGroup(true);
                    break;
                }
        }
        // Both modes, skipped or not, return the Unit instance.
        return KotlinUnit.instance;
    }
}
