/*
 * Composable lambda object whose invoke runs one of four UI bodies, chosen by caseIndex, and uses
 * the five captured fields as that body's inputs. The bodies are a settings menu with icon
 * entries, a list of selectable tag rows, a width-responsive header with decorative circles and
 * title text, and a menu of items with an optional Terms entry. Each body first asks the composer
 * whether it must run or may skip to the group end, and each returns Unit. Callbacks and vectors
 * persist across recompositions through the composer's remembered values or static icon caches.
 */
package unnamed;

import com.veldatia.model.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SettingsContent implements Function3 {
    /**
     * Picks the branch in invoke. 0, 1 and 2 have their own cases; any other value, including the
     * 3 set by the second constructor, falls to default.
     */
    public final int caseIndex;
    /**
     * The five slots hold a different type in each case, and invoke casts them without checks. For
     * example, fifth is a CloseableResource in case 0 but must be a String or null in the default
     * case, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SettingsContent(Object first, Object second, Object third, Object fourth, Object fifth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Builds the default-case variant. caseIndex 3 matches none of 0 to 2, and guideSemantics is
     * stored in fifth because the default branch reads its String from there.
     */
    public SettingsContent(CloseableResource onGuide, String guideSemantics, CloseableResource onOpenSource, CloseableResource onSendFeedback, CloseableResource onTerms) {
        this.caseIndex = 3;
        this.first = onGuide;
        this.fifth = guideSemantics;
        this.second = onOpenSource;
        this.third = onSendFeedback;
        this.fourth = onTerms;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Every field is copied to a local first so each case can cast only the slots it needs.
        // The empty sentinel is what rememberedValue yields when nothing is stored yet, so a match
        // means the value has to be created.
        int caseIndex = this.caseIndex;
        Sentinels sentinels = ComposerCompanion.empty;
        Unit unit = Unit.instance;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        Object first = this.first;
        switch (caseIndex) {
            case 0: {
                // In this case all five slots are click callbacks, one per menu entry, in the
                // order the entries are emitted.
                CloseableResource onGuide = (CloseableResource) first;
                CloseableResource onOpenSource = (CloseableResource) second;
                CloseableResource onSendFeedback = (CloseableResource) third;
                CloseableResource onTerms = (CloseableResource) fourth;
                CloseableResource onPrivacyPolicy = (CloseableResource) fifth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The composer uses the changed flags to decide whether this body must run. When
                // it may skip, skipToGroupEnd in the else branch keeps the previously emitted
                // entries.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Five menu entries follow in a fixed order, each with a label, an icon and
                    // its captured callback. The guide icon comes from a helper, while the other
                    // four come from static caches filled on first use.
                    DelayUtils.menuEntry("Server Settings Guide", ComposeHelpers.guideIcon(), null, null, ThemeDefaults.iconTint(), onGuide, composer, 6, 12);
                    // Icons are built once and cached
                    ImageVector codeIcon = IconCache.code;
                    if (codeIcon == null) {
                        // 24 by 24 vector made of two closed subpaths filled with one black brush.
                        // It is stored in IconCache.code so later compositions find it non-null
                        // and skip this block.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Code", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColorBrush brush = new SolidColorBrush(Time.black);
                        PathBuilder pHelper = new PathBuilder(2, false);
                        pHelper.moveTo(9.4f, 16.6f);
                        pHelper.lineTo(4.8f, 12.0f);
                        pHelper.lineToRelative(4.6f, -4.6f);
                        pHelper.lineTo(8.0f, 6.0f);
                        pHelper.lineToRelative(-6.0f, 6.0f);
                        pHelper.lineToRelative(6.0f, 6.0f);
                        pHelper.lineToRelative(1.4f, -1.4f);
                        pHelper.close();
                        pHelper.moveTo(14.6f, 16.6f);
                        pHelper.lineToRelative(4.6f, -4.6f);
                        pHelper.lineToRelative(-4.6f, -4.6f);
                        pHelper.lineTo(16.0f, 6.0f);
                        pHelper.lineToRelative(6.0f, 6.0f);
                        pHelper.lineToRelative(-6.0f, 6.0f);
                        pHelper.lineToRelative(-1.4f, -1.4f);
                        pHelper.close();
                        ImageVectorBuilder.addPath(builder, pHelper.nodes, brush);
                        codeIcon = builder.build();
                        IconCache.code = codeIcon;
                    }
                    DelayUtils.menuEntry("Source Code", codeIcon, null, null, ThemeDefaults.iconTint(), onOpenSource, composer, 6, 12);
                    ImageVector feedbackIcon = FeedbackIcons.feedback;
                    if (feedbackIcon == null) {
                        // Three closed subpaths share one path and one black brush. The built
                        // vector is cached in FeedbackIcons.feedback in the same way as the code
                        // icon.
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Feedback", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColorBrush brush2 = new SolidColorBrush(Time.black);
                        PathBuilder pHelper2 = new PathBuilder(2, false);
                        pHelper2.moveTo(20.0f, 2.0f);
                        pHelper2.lineTo(4.0f, 2.0f);
                        pHelper2.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pHelper2.lineTo(2.0f, 22.0f);
                        pHelper2.lineToRelative(4.0f, -4.0f);
                        pHelper2.horizontalLineToRelative(14.0f);
                        pHelper2.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pHelper2.lineTo(22.0f, 4.0f);
                        pHelper2.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pHelper2.close();
                        pHelper2.moveTo(13.0f, 14.0f);
                        pHelper2.horizontalLineToRelative(-2.0f);
                        pHelper2.verticalLineToRelative(-2.0f);
                        pHelper2.horizontalLineToRelative(2.0f);
                        pHelper2.verticalLineToRelative(2.0f);
                        pHelper2.close();
                        pHelper2.moveTo(13.0f, 10.0f);
                        pHelper2.horizontalLineToRelative(-2.0f);
                        pHelper2.lineTo(11.0f, 6.0f);
                        pHelper2.horizontalLineToRelative(2.0f);
                        pHelper2.verticalLineToRelative(4.0f);
                        pHelper2.close();
                        ImageVectorBuilder.addPath(builder2, pHelper2.nodes, brush2);
                        feedbackIcon = builder2.build();
                        FeedbackIcons.feedback = feedbackIcon;
                    }
                    DelayUtils.menuEntry("Send Feedback", feedbackIcon, null, null, ThemeDefaults.iconTint(), onSendFeedback, composer, 6, 12);
                    ImageVector gavelIcon = GavelIcons.gavel;
                    if (gavelIcon == null) {
                        // Built from explicit node lists instead of a PathBuilder. Four separate
                        // paths, each with its own black brush, are added in order, and one shared
                        // close node ends every list.
                        ImageVectorBuilder builder3 = new ImageVectorBuilder("Filled.Gavel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        long black;
                        SolidColorBrush brush3 = new SolidColorBrush(black = Time.black);
                        List nodes = new ArrayList(32);
                        nodes.add(new MoveTo(5.25f, 8.069f));
                        nodes.add(new RelativeLineTo(2.83f, -2.827f));
                        nodes.add(new RelativeLineTo(14.134f, 14.15f));
                        nodes.add(new RelativeLineTo(-2.83f, 2.827f));
                        PathNode close = PathNode.close;
                        nodes.add(close);
                        ImageVectorBuilder.addPath(builder3, nodes, brush3);
                        SolidColorBrush brush4 = new SolidColorBrush(black);
                        List nodes2 = new ArrayList(32);
                        nodes2.add(new MoveTo(9.486f, 3.827f));
                        nodes2.add(new RelativeLineTo(2.828f, -2.829f));
                        nodes2.add(new RelativeLineTo(5.658f, 5.656f));
                        nodes2.add(new RelativeLineTo(-2.828f, 2.829f));
                        nodes2.add(close);
                        ImageVectorBuilder.addPath(builder3, nodes2, brush4);
                        SolidColorBrush brush5 = new SolidColorBrush(black);
                        List nodes3 = new ArrayList(32);
                        nodes3.add(new MoveTo(0.999f, 12.315f));
                        nodes3.add(new RelativeLineTo(2.828f, -2.828f));
                        nodes3.add(new RelativeLineTo(5.657f, 5.657f));
                        nodes3.add(new RelativeLineTo(-2.828f, 2.828f));
                        nodes3.add(close);
                        ImageVectorBuilder.addPath(builder3, nodes3, brush5);
                        SolidColorBrush brush6 = new SolidColorBrush(black);
                        List nodes4 = new ArrayList(32);
                        nodes4.add(new MoveTo(1.0f, 21.0f));
                        nodes4.add(new RelativeHorizontalTo(12.0f));
                        nodes4.add(new RelativeVerticalTo(2.0f));
                        nodes4.add(new RelativeHorizontalTo(-12.0f));
                        nodes4.add(close);
                        ImageVectorBuilder.addPath(builder3, nodes4, brush6);
                        gavelIcon = builder3.build();
                        GavelIcons.gavel = gavelIcon;
                    }
                    // The Terms and Privacy entries pass null where the earlier entries pass
                    // ThemeDefaults.iconTint(), and they use a different final flag value from
                    // those entries.
                    DelayUtils.menuEntry("Terms of Use", gavelIcon, null, null, null, onTerms, composer, 6, 28);
                    ImageVector securityIcon = SecurityIcons.security;
                    if (securityIcon == null) {
                        // Two closed subpaths in one black path, cached in SecurityIcons.security
                        // like the other icons.
                        ImageVectorBuilder builder4 = new ImageVectorBuilder("Filled.Security", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColorBrush brush7 = new SolidColorBrush(Time.black);
                        PathBuilder pHelper3 = new PathBuilder(2, false);
                        pHelper3.moveTo(12.0f, 1.0f);
                        pHelper3.lineTo(3.0f, 5.0f);
                        pHelper3.verticalLineToRelative(6.0f);
                        pHelper3.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                        pHelper3.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                        pHelper3.lineTo(21.0f, 5.0f);
                        pHelper3.lineToRelative(-9.0f, -4.0f);
                        pHelper3.close();
                        pHelper3.moveTo(12.0f, 11.99f);
                        pHelper3.horizontalLineToRelative(7.0f);
                        pHelper3.curveToRelative(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f);
                        pHelper3.lineTo(12.0f, 12.0f);
                        pHelper3.lineTo(5.0f, 12.0f);
                        pHelper3.lineTo(5.0f, 6.3f);
                        pHelper3.lineToRelative(7.0f, -3.11f);
                        pHelper3.verticalLineToRelative(8.8f);
                        pHelper3.close();
                        ImageVectorBuilder.addPath(builder4, pHelper3.nodes, brush7);
                        securityIcon = builder4.build();
                        SecurityIcons.security = securityIcon;
                    }
                    DelayUtils.menuEntry("Privacy policy", securityIcon, null, null, null, onPrivacyPolicy, composer, 6, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // tags must be a List of Tag, and managedTags is a Set tested against tag names: a
                // row counts as selected when it contains tag.getName().
                List tags = (List) first;
                Set managedTags = (Set) second;
                ServiceCall onTagClick = (ServiceCall) third;
                ServiceCall selectedIds = (ServiceCall) fourth;
                ServiceCall onToggleTag = (ServiceCall) fifth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // One row per tag, in list order; an empty list emits no rows.
                    for (Tag tag : (Iterable<Tag>) tags) {
                        boolean selected = managedTags.contains(tag.getName());
                        // The non-short-circuit | runs every change check on each pass, so each
                        // check records its current input. The toggle callback is rebuilt when the
                        // set, the tag or any of the three calls differ from the last composition.
                        boolean invalid = composer.changedInstance(managedTags) | composer.changedInstance(tag) | composer.changed(onTagClick) | composer.changed(selectedIds) | composer.changed(onToggleTag);
                        // Remembered values are read in call order, so each loop pass reads the
                        // slot that belongs to its own row. The stored toggle becomes that row's
                        // click resource in tagRow.
                        Object toggle = composer.rememberedValue();
                        if (invalid || toggle == sentinels) {
                            toggle = new TagSelectionLambda(managedTags, tag, onTagClick, selectedIds, onToggleTag, 1);
                            composer.updateRememberedValue(toggle);
                        }
                        CommonComposables.tagRow(tag, selected, (CloseableResource) toggle, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // The three Brush slots clip the main, medium and expanded circles, and the
                // ValueProvider feeds the graphics layer. ColorSet supplies the primary, tertiary,
                // secondary, onPrimary and onSurface colors used below.
                Brush mediumCircleShape = (Brush) first;
                ColorSet colors = (ColorSet) second;
                Brush expandedCircleShape = (Brush) third;
                ValueProvider shimmerColors = (ValueProvider) fourth;
                Brush circleClipShape = (Brush) fifth;
                // Only this case reads scopeArg. Its maximum width drives every size choice below.
                Shape scope = (Shape) scopeArg;
                Composer composer = (Composer) composerArg;
                int dirty = (Integer) changedArg;
                // When the caller left both of these bits unset, the composer is asked whether
                // scope changed, and the answer is folded into dirty before the skip check.
                if ((dirty & 6) == 0) {
                    dirty |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                    // With maxWidth 300: 300 is below 320, so isWide is false; the narrow
                    // threshold 256 makes isMedium true; and 300 is below 346, so isExpanded is
                    // false. With 330, isWide and isMedium are true and isExpanded is false. Any
                    // wide width is already at least 320, so isMedium holds exactly when the width
                    // reaches 256.
                    boolean isWide = Comparison.compare(scope.getMaxWidth(), 320.0f) >= 0;
                    float maxWidth = scope.getMaxWidth();
                    boolean isMedium = isWide ? Comparison.compare(maxWidth, 294.0f) >= 0 : Comparison.compare(maxWidth, 256.0f) >= 0;
                    boolean isExpanded = Comparison.compare(scope.getMaxWidth(), 346.0f) >= 0;
                    BoxAlignment topCenter = Sizes.topCenter;
                    Modifiers boxScope = Modifiers.INSTANCE;
                    ModifierSize baseModifier = ModifierSize.INSTANCE;
                    // Main circle modifier: aligned top-center in the box scope, then padded and
                    // sized by isWide, giving 190 on wide layouts and 140 otherwise.
                    ModifierSpec circleModifier = SizeModifiers.size(ComposeHelpers.paddingSymmetric(ModifierHelpers.padding(boxScope.align(baseModifier, topCenter), 0.0f, isWide ? 20.0f : 12.0f, 0.0f, 0.0f, 13),
                            isWide ? 36.0f : 40.0f, 0.0f, 2), isWide ? 190.0f : 140.0f);
                    LayoutPolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Sizes.center, false);
                    // Key hash, local map and materialized modifier are captured before the node
                    // starts, then written into it through the setters that follow.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals localMap = composer.currentCompositionLocalMap();
                    ModifierSpec materialized = ModifierHelpers.materializeModifier(composer, circleModifier);
                    // A new layout node is created only while the composer is inserting. Otherwise
                    // the node already at this slot is reused, and the setters then apply the
                    // current values to it.
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeFactory nodeFactory = NodeFactories.layoutNode;
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = Sizes.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, composer, boxPolicy);
                    NodeSetter setLocalMap = Sizes.setCompositionLocalMap;
                    Updater.set(setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = Sizes.setCompositeKeyHash;
                    Updater.set(setKeyHash, composer, keyHashValue);
                    Updater.reconcileKeyHash(composer);
                    NodeSetter setModifier = Sizes.setModifier;
                    Updater.set(setModifier, composer, materialized);
                    BoxChildElement centered = new BoxChildElement(Sizes.center, true);
                    // The layer block is rebuilt only on first composition or when shimmerColors
                    // changed, so otherwise the graphics layer keeps the same lambda.
                    boolean colorsChanged = composer.changed(shimmerColors);
                    Object layerBlock = composer.rememberedValue();
                    if (colorsChanged || layerBlock == sentinels) {
                        layerBlock = new LayerBlock(shimmerColors, 1);
                        composer.updateRememberedValue(layerBlock);
                    }
                    // The centered child gets the graphics layer, then the clip, then a
                    // primary-colored circle background. It shares the node opened above with the
                    // app icon.
                    ModifierSpec layered = ClipModifiers.clip(LayoutUtils.graphicsLayer(centered, (ServiceCall) layerBlock), circleClipShape);
                    long circleColor = colors.primary;
                    CornerShape circleShape = ModifierHelpers.circleShape;
                    BoxLayouts.box(BackgroundModifiers.background(layered, circleColor, circleShape), composer, 0);
                    ImageVector appIcon = CommonComposables.appIcon();
                    long iconColor = colors.onPrimary;
                    // The icon is sized 64 on wide layouts and 44 otherwise, and tinted with
                    // onPrimary.
                    IconViews.icon(appIcon, null, SizeModifiers.size(baseModifier, isWide ? 64.0f : 44.0f), iconColor, composer, 48, 0);
                    // Closes the circle node, so the optional circles below are emitted after it
                    // and not inside it.
                    composer.endGroup(true);
                    if (isMedium) {
                        // Each outcome opens its own keyed replace group, the empty one included.
                        // Flipping isMedium therefore swaps one group for another instead of
                        // shifting the slots that follow.
                        composer.startReplaceGroup(-407861479);
                        // Medium circle: clipped by mediumCircleShape and filled tertiary. Its
                        // size is 84 or 72 and its padding values are 28 and 52 or 36, chosen by
                        // isWide.
                        BoxLayouts.box(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.size(ModifierHelpers.padding(baseModifier, 28.0f, isWide ? 52.0f : 36.0f, 0.0f, 0.0f, 12),
                                isWide ? 84.0f : 72.0f), mediumCircleShape), colors.tertiary, circleShape), composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-407532817);
                        composer.endGroup(false);
                    }
                    if (isExpanded) {
                        composer.startReplaceGroup(-407498004);
                        // The expanded circle uses fixed values whatever isWide is: size 52,
                        // padding 124 and 136, clipped by expandedCircleShape and filled
                        // secondary.
                        BoxLayouts.box(BackgroundModifiers.background(ClipModifiers.clip(SizeModifiers.size(ModifierHelpers.padding(baseModifier, 124.0f, 136.0f, 0.0f, 0.0f, 12), 52.0f), expandedCircleShape), colors.secondary, circleShape),
                                composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-407218353);
                        composer.endGroup(false);
                    }
                    // The title column is aligned bottom-center. It goes through the same node
                    // sequence as the circle box and reuses that box's node factory and setters.
                    ModifierSpec columnModifier = ModifierHelpers.padding(boxScope.align(baseModifier, Sizes.bottomCenter), 24.0f, 0.0f, 24.0f, 32.0f, 2);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(LayoutUtils.arrangementTop, Sizes.centerHorizontally, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals columnLocalMap = composer.currentCompositionLocalMap();
                    ModifierSpec columnMaterialized = ModifierHelpers.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocalMap, composer, columnLocalMap);
                    NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, columnMaterialized);
                    // Remembered with no change key, so the semantics block is created only on
                    // first composition and reused after that.
                    Object semanticsBlock = composer.rememberedValue();
                    if (semanticsBlock == sentinels) {
                        semanticsBlock = new SemanticsBlock(19);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    ModifierSpec titleModifier = SemanticsModifiers.semantics(baseModifier, false, (ServiceCall) semanticsBlock);
                    CompositionLocalKey themeKey = ThemeLocals.localTheme;
                    // Typography is read from the theme composition local. The title derives a
                    // bold style from displayLarge, scaled by isWide.
                    TextStyle displayStyle = ((ThemeValues) composer.consume(themeKey)).typography.displayLarge;
                    // Wide layouts get 72 and 70 sp, narrow ones 60 and 60 sp.
                    long titleSize = isWide ? Units.sp(72) : Units.sp(60);
                    long titleLineHeight = Units.sp(isWide ? 70 : 60);
                    TextStyle titleStyle = TextStyle.copy(displayStyle, 0L, titleSize, TextWeight.bold, null, Units.sp(-3), titleLineHeight, null, 16646009);
                    TextViews.text("Shiori", titleModifier, colors.onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 131064);
                    ModifierSpec subtitleModifier = ModifierHelpers.padding(baseModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    TextStyle bodyStyle = ((ThemeValues) composer.consume(themeKey)).typography.bodyLarge;
                    long subtitleSize = Units.sp(17);
                    long subtitleLineHeight = Units.sp(24);
                    TextWeight subtitleWeight = TextWeight.normal;
                    TextViews.text("Your self-hosted bookmarks,\nready when you're offline.", subtitleModifier, colors.onSurface, subtitleSize, subtitleWeight, 0L, null,
                            subtitleLineHeight, 0, false, 0, 0, null, bodyStyle, composer, 1597494, 48, 128936);
                    // Closes the column node, balancing the startReusableNode above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached for caseIndex 3 and for any value outside 0 to 2. The first four slots
                // are item callbacks, and fifth holds the guide's semantics string.
                CloseableResource onGuide = (CloseableResource) first;
                String guideSemantics = (String) fifth;
                CloseableResource onOpenSource = (CloseableResource) second;
                CloseableResource onSendFeedback = (CloseableResource) third;
                CloseableResource onTerms = (CloseableResource) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The semantics block depends only on guideSemantics. A changed string
                    // rebuilds it, while an unchanged one keeps the remembered block.
                    boolean invalid = composer.changed(guideSemantics);
                    Object semanticsBlock = composer.rememberedValue();
                    if (invalid || semanticsBlock == sentinels) {
                        semanticsBlock = new StringSemanticsBlock(guideSemantics, 7);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    ServiceCall semanticsProperties = (ServiceCall) semanticsBlock;
                    // Only the guide item carries the semantics modifier; the later items pass
                    // null in that position.
                    CommonComposables.menuItem(onGuide, SemanticsModifiers.semantics(ModifierSize.INSTANCE, false, semanticsProperties), false, null, null, MenuItemContents.guideContent, composer, 1572864, 60);
                    CommonComposables.menuItem(onOpenSource, null, false, null, null, MenuItemContents.sourceContent, composer, 1572864, 62);
                    CommonComposables.menuItem(onSendFeedback, null, false, null, null, MenuItemContents.feedbackContent, composer, 1572864, 62);
                    // onTerms may be null, in which case the Terms item is left out. Both
                    // branches still open and close a group with distinct keys so the slot
                    // structure stays aligned.
                    if (onTerms == null) {
                        composer.startReplaceGroup(-959092040);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-959092039);
                        CommonComposables.menuItem(onTerms, null, false, null, null, MenuItemContents.termsContent, composer, 1572864, 62);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
