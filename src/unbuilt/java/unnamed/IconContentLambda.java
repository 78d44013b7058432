/*
 * Packs twenty-nine small two-argument callbacks, plus a default, into one class, and the
 * constructor's index chooses which body invoke runs. Index 0 joins modifier parts into a
 * StringBuilder. Every other index, including any value outside 0 to 28, treats the receiver as a
 * UiComposer and the argument as an integer of change flags. Those bodies ask the composer whether
 * to render, then either emit content or call skipGroup. The content is an icon with a label, a
 * text label, a progress indicator or a small row. Two bodies build vector icons on first use and
 * store them in static fields for later calls.
 */
package unnamed;

import java.util.ArrayList;

public final class IconContentLambda implements PairFunction {
    /**
     * Set once in the constructor and never changed; since invoke switches on it, one instance
     * always runs the same body.
     */
    public final int index;

    public IconContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Any index outside 0 to 28 reaches the default branch, which only checks whether to
        // render and calls skipGroup otherwise.
        switch (this.index) {
            case 0: {
                StringBuilder sb = (StringBuilder) receiver;
                ModifierPart part = (ModifierPart) argument;
                // The separator is written only once the builder holds more than one character.
                // Traced: a builder holding a single character gets the first part with no leading
                // comma. After that its length exceeds 1, so every later part is preceded by ", ".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                // append(Object) writes String.valueOf(part), so the part's toString decides the
                // text and a null part appears as "null".
                sb.append(part);
                // Returns the same builder, so the caller keeps appending to one accumulator.
                return sb;
            }
            case 1: {
                UiComposer composer = (UiComposer) receiver;
                // The argument must be a Number; its int value carries the change flags tested on
                // the next line.
                int changed = ((Number) argument).intValue();
                // Bit 0 of changed is the first argument, and the second is false only when the
                // two low bits equal exactly 2. Traced: changed 2 gives 0 and false, 3 gives 1 and
                // true, 0 gives 0 and true. This body draws nothing, so a true answer just
                // returns.
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipGroup();
                }
                // Every composer body returns KotlinUnit.instance, because these callbacks produce
                // no value.
                return KotlinUnit.instance;
            }
            case 2: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                // Same check and same empty body as index 1: only skipGroup runs, and only when
                // rendering is declined.
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 3: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                // Draws the back icon labelled "Back", with no modifier and a zero tint; indices
                // 4, 18 and 24 run this exact body.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(FlowUtils.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    // When rendering is declined, nothing is emitted and skipGroup runs instead;
                    // each drawing body below ends with this same else branch.
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 4: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(FlowUtils.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 5: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The tint is the current theme's mutedTint, read through composer.readLocal
                    // on every run rather than the fixed zero tint the back icon passes.
                    IconView.draw(SharedOps.closeIcon(), "Clear tag search", null, ((ThemeValues) composer.readLocal(ThemeLocals.theme)).colors.mutedTint, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 6: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // This trailing icon has no content description and is drawn at size 18 by a
                    // size modifier built on the empty modifier.
                    VectorIcon icon = FlowUtils.trailingIcon();
                    DefaultValue defaults = Defaults.value;
                    IconView.draw(icon, null, SizeModifiers.size(EmptyModifier.INSTANCE, 18.0f), 0L, composer, 48, 8);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 7: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Shows the fixed text "All", with every other parameter null, zero or false;
                    // indices 8, 9, 10 and 14 make this same call with other strings.
                    ComposeSupport.LabeledText("All", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 8: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ComposeSupport.LabeledText("Hidden tag", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 9: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ComposeSupport.LabeledText("Include http:// or https://", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 10: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ComposeSupport.LabeledText("Server url", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 11: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Share icon labelled for the crash log and drawn with a zero tint; index 22
                    // draws the same icon for the general logs.
                    IconView.draw(StateUtils.shareIcon(), "Share crash log", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 12: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The delete icon is tinted with the theme's alertTint rather than zero; index
                    // 23 does the same for "Clear logs".
                    IconView.draw(DeleteIcons.deleteIcon(), "Clear crash log", null, ((ThemeValues) composer.readLocal(ThemeLocals.theme)).colors.alertTint, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 13: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Build the arrow icon once and cache it.
                    VectorIcon icon = StateUtils.arrowUpIcon;
                    // A null field means no earlier call has built the icon; once the field is
                    // set, this whole block is skipped.
                    if (icon == null) {
                        // The four dimensions of 24 put the coordinates below inside a 24-unit
                        // square.
                        VectorBuilder builder = new VectorBuilder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultType = PathDefaults.defaultType;
                        SolidBrush brush = new SolidBrush(ColorConstants.FILL);
                        // The capacity of 32 only presizes the list; seven nodes are added.
                        ArrayList nodes = new ArrayList(32);
                        // Traced outline: it starts at 7.41,15.41 and draws a line to 12,10.83. A
                        // relative step of 4.59,4.58 reaches 16.59,15.41, then a line goes to
                        // 18,14. A relative -6,-6 reaches 12,8 and a relative -6,6 reaches 6,14.
                        // CLOSE returns to the start, so two parallel edges form a filled upward
                        // chevron.
                        nodes.add(new MoveToNode(7.41f, 15.41f));
                        nodes.add(new LineToNode(12.0f, 10.83f));
                        nodes.add(new RelativeLineToNode(4.59f, 4.58f));
                        nodes.add(new LineToNode(18.0f, 14.0f));
                        nodes.add(new RelativeLineToNode(-6.0f, -6.0f));
                        nodes.add(new RelativeLineToNode(-6.0f, 6.0f));
                        nodes.add(PathNodeBase.CLOSE);
                        VectorBuilder.addPath(builder, nodes, brush);
                        icon = builder.build();
                        // Once stored, the next index-13 call takes the cached icon instead of
                        // rebuilding the path.
                        StateUtils.arrowUpIcon = icon;
                    }
                    IconView.draw(icon, "Scroll to top", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 14: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ComposeSupport.LabeledText("Tags", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 15: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(SharedOps.closeIcon(), "Clear search", null, ((ThemeValues) composer.readLocal(ThemeLocals.theme)).colors.mutedTint, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 16: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(SharedOps.closeIcon(), "Cancel selection", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 17: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Padding values 8, 4, 10 and 4 go on the empty modifier, and the measure
                    // policy built next gets vertical centring and a SpacedArrangement with a gap
                    // of 4.
                    ModifierChain padded = RuntimeHelpers.padding(EmptyModifier.INSTANCE, 8.0f, 4.0f, 10.0f, 4.0f);
                    VerticalAlign alignment = ComposeConstants.verticalCenter;
                    RowPolicy policy = RowLayouts.measurePolicy(new SpacedArrangement(4.0f, true, new CoroutineErrors(3)), alignment, composer, 54);
                    // Long.hashCode folds the 64-bit compound key into an int as (int)(key ^ (key
                    // >>> 32)); for key 0x100000002 that gives 1 ^ 2 = 3.
                    int keyHash = Long.hashCode(composer.compoundKey);
                    LocalsMap locals = composer.currentLocals();
                    // The padded modifier is materialized against this composer before the node
                    // opens, and it is the last property set on the node.
                    ModifierChain modifier = RuntimeHelpers.materialize(composer, padded);
                    // startNode opens the row's node, and endGroup(true) closes it after the icon
                    // and label, so both are emitted between the two calls.
                    composer.startNode();
                    // While the composer is inserting, a node is made from the layout factory;
                    // otherwise the current node is reused, and in both cases the setters below
                    // run.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.reuseNode();
                    }
                    // The measure policy, locals and key hash are set before refresh, and the
                    // modifier after it.
                    NodeUpdater.set(ComposeConstants.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(ComposeConstants.setLocals, composer, locals);
                    NodeUpdater.set(ComposeConstants.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.refresh(composer);
                    NodeUpdater.set(ComposeConstants.setModifier, composer, modifier);
                    // Archive icon at size 14 with no content description, followed by the
                    // "Archived" text in the theme's labelStyle.
                    IconView.draw(ArchiveIcons.archiveIcon(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 14.0f), 0L, composer, 432, 8);
                    ComposeSupport.LabeledText("Archived", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((ThemeValues) composer.readLocal(ThemeLocals.theme)).typography.labelStyle, composer, 6, 0, 131070);
                    // Pairs with startNode above; the two must stay balanced around the children.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 18: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(FlowUtils.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 19: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Add-bookmark icon enlarged to 28 by a size modifier, drawn with a zero tint.
                    IconView.draw(ComposeHelpers.addIcon(), "Add bookmark", SizeModifiers.size(EmptyModifier.INSTANCE, 28.0f), 0L, composer, 432, 8);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 20: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Draws the shared ComposeConstants.indicator with every optional argument
                    // null or zero.
                    ComposeConstants.indicator.draw(null, 0.0f, 0.0f, null, 0L, composer, 196608);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 21: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                // Like indices 1 and 2 and the default branch, this body emits nothing.
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 22: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(StateUtils.shareIcon(), "Share logs", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 23: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(DeleteIcons.deleteIcon(), "Clear logs", null, ((ThemeValues) composer.readLocal(ThemeLocals.theme)).colors.alertTint, composer, 48, 4);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 24: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(FlowUtils.backIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 25: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Build the format size icon once and cache it.
                    VectorIcon icon = PreferenceUtils.formatSizeIcon;
                    // Same lazy pattern as index 13, but the icon is kept in
                    // PreferenceUtils.formatSizeIcon.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.FormatSize", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultType = PathDefaults.defaultType;
                        SolidBrush brush = new SolidBrush(ColorConstants.FILL);
                        PathSpec path = new PathSpec(2, false);
                        // First outline traced through its points: 9,4 to 9,7 to 14,7 to 14,19 to
                        // 17,19 to 17,7 to 22,7 to 22,4, then back to 9,4 and closed, making a
                        // large T.
                        path.moveTo(9.0f, 4.0f);
                        path.verticalBy(3.0f);
                        path.horizontalBy(5.0f);
                        path.verticalBy(12.0f);
                        path.horizontalBy(3.0f);
                        path.lineTo(17.0f, 7.0f);
                        path.horizontalBy(5.0f);
                        path.lineTo(22.0f, 4.0f);
                        path.lineTo(9.0f, 4.0f);
                        path.close();
                        // Second, smaller T: 3,12 to 6,12 to 6,19 to 9,19 to 9,12 to 12,12 to 12,9
                        // to 3,9, then up by 3 back to 3,12 before closing.
                        path.moveTo(3.0f, 12.0f);
                        path.horizontalBy(3.0f);
                        path.verticalBy(7.0f);
                        path.horizontalBy(3.0f);
                        path.verticalBy(-7.0f);
                        path.horizontalBy(3.0f);
                        path.lineTo(12.0f, 9.0f);
                        path.lineTo(3.0f, 9.0f);
                        path.verticalBy(3.0f);
                        path.close();
                        // Both closed outlines become one path filled with the same solid brush.
                        VectorBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        PreferenceUtils.formatSizeIcon = icon;
                    }
                    // Unlike the other icons here, this one is drawn with no content description.
                    IconView.draw(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 26: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // This share icon comes from ShareIcons, not the StateUtils share icon used by
                    // indices 11 and 22.
                    IconView.draw(ShareIcons.shareIcon(), "Share", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 27: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconView.draw(OpenIcons.openIcon(), "Open original", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            case 28: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Reuses the archive icon from index 17, here at its default size and with a
                    // description.
                    IconView.draw(ArchiveIcons.archiveIcon(), "Open archived copy", null, 0L, composer, 48, 12);
                } else {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
            default: {
                UiComposer composer = (UiComposer) receiver;
                int changed = ((Number) argument).intValue();
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipGroup();
                }
                return KotlinUnit.instance;
            }
        }
    }
}
