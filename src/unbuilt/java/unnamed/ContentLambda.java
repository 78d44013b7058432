/*
 * Runs one of 28 bodies chosen by a fixed variant number, each behind the same three-argument
 * invoke. Cases 0 and 1 are layout functions: they measure a child with looser constraints, report
 * a size shrunk by a padding on both sides, and hand placement to an OffsetApplier. The other
 * cases are composable content that reads change flags from the third argument, emits icons,
 * labels, spacers, dividers or indicators, or skips its group, and then returns the unit instance.
 * The only state shared between calls is two static fields that hold the edit and refresh icons
 * once they are built.
 */
package unnamed;

/**
 * One class holds 28 separate bodies, and the variant chosen at construction decides which one
 * runs. Any variant outside 0 to 27, negative ones included, falls through to the default branch.
 */
public final class ContentLambda implements Lambda3 {
    /**
     * Fixed at construction and read on every invoke to pick a branch, so one instance always runs
     * the same body.
     */
    public final int variant;

    /**
     * No range check is done here, so a bad value shows up only when invoke takes the default
     * branch.
     */
    public ContentLambda(int variant) {
        this.variant = variant;
    }

    /**
     * Each branch casts the arguments to the types it expects, and a wrong type throws
     * ClassCastException. Branches that unbox the third argument throw NullPointerException if it
     * is null. Cases 0 and 1 return the layout result and every other branch returns the unit
     * instance.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // These instances are shared by every case below, and each case uses at most some of them.
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // Each modifier chain in the composable cases starts from this empty modifier.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    // In cases 0 and 1 the arguments are the measure scope, the child and the
                    // incoming constraints, in that order.
                    MeasureScope scope = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    // The padding is 10 units converted to whole pixels at this scope's density,
                    // and the same value is used on both sides.
                    int padding = scope.roundToPx(10.0F);
                    // The packed constraints value is passed unchanged to offset, which widens or
                    // narrows it by the given amounts.
                    long value = constraints.value;
                    int totalPadding = padding * 2;
                    // The child is measured with constraints offset horizontally by both paddings
                    // together.
                    Placeable placeable = measurable.measure(ConstraintsKt.offset(totalPadding, 0, value));
                    // Case 0 changes only the width, so the child's measured height is reported as
                    // it is.
                    int height = placeable.height;
                    // The reported width is the child's width less both paddings. For example,
                    // padding 30 px gives totalPadding 60, and a 300 px wide child is laid out 240
                    // px wide.
                    return scope.layout(placeable.width - totalPadding, height, emptyMap, new OffsetApplier(padding, 0, placeable));
                }
            // This mirrors case 0 on the other axis, and the padding goes into the second argument
            // of offset.
            case 1:
                {
                    MeasureScope scope = (MeasureScope) first;
                    Measurable measurable = (Measurable) second;
                    Constraints constraints = (Constraints) third;
                    int padding = scope.roundToPx(10.0F);
                    long value = constraints.value;
                    int totalPadding = padding * 2;
                    // The width passes through, so a 300 px wide child still reports 300 px.
                    Placeable placeable = measurable.measure(ConstraintsKt.offset(0, totalPadding, value));
                    // This is case 0 turned vertical: with padding 30 px, a 200 px tall child
                    // reports a height of 140 px.
                    int height = placeable.height - totalPadding;
                    // The OffsetApplier gets the same padding and placeable as in case 0, but with
                    // 1 in place of 0.
                    return scope.layout(placeable.width, height, emptyMap, new OffsetApplier(padding, 1, placeable));
                }
            // This shows a cached edit icon, a 6-unit gap and the label "Change address".
            case 2:
                {
                    // In the composable cases the second argument is the composer and the third is
                    // the boxed change-flag int, which is unboxed here.
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // The body runs unless bit 0x10 is set while bit 0x1 is clear; bit 0x1 is also
                    // passed on by itself. Every other case that checks `changed & 0x11` follows
                    // this rule.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The icon is built once and cached
                        ImageVector icon = IconCache.editIcon;
                        // A null field means no icon has been built in this process yet, and the
                        // assignment below makes each later call reuse the result.
                        if (icon == null) {
                            // Every path coordinate below stays close to the 0 to 24 range of the
                            // four 24.0 size arguments.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            SolidBrush fill = new SolidBrush(ColorValue.defaultFill);
                            PathBuilder path = new PathBuilder(2, false);
                            // The first subpath traces the pen's body: from (3, 17.25) down to y
                            // 21, right to (6.75, 21), up to (17.81, 9.94), back 3.75 on each axis
                            // to (14.06, 6.19), and then closed.
                            path.moveTo(3.0F, 17.25F);
                            path.verticalLineTo(21.0F);
                            path.horizontalLineToRelative(3.75F);
                            path.lineTo(17.81F, 9.94F);
                            path.lineToRelative(-3.75F, -3.75F);
                            path.lineTo(3.0F, 17.25F);
                            path.close();
                            // The second subpath is the pen's tip. After the curve it sits at
                            // (20.71, 5.63), and the relative steps lead to (18.37, 3.29), (16.96,
                            // 3.29), (15.13, 5.12), (18.88, 8.87) and back to (20.71, 7.04), which
                            // is the start point.
                            path.moveTo(20.71F, 7.04F);
                            path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                            path.lineToRelative(-2.34F, -2.34F);
                            path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                            path.lineToRelative(-1.83F, 1.83F);
                            path.lineToRelative(3.75F, 3.75F);
                            path.lineToRelative(1.83F, -1.83F);
                            path.close();
                            // The nodes have to be added before build, because the vector produced
                            // holds only the paths added to this point.
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            icon = builder.build();
                            // The static field is shared by every instance, so later calls with
                            // this variant skip the path building.
                            IconCache.editIcon = icon;
                        }
                        // The icon is drawn in an 18 by 18 square, the same size cases 19 and 26
                        // use.
                        IconComposables.Icon(icon, null, SizeModifiers.size(modifier, 18.0F), 0L, composer, 432, 8);
                        // This horizontal gap of 6 units separates the icon from the label.
                        PreferenceUtils.spacer(composer, SizeModifiers.width(modifier, 6.0F));
                        TextComposables.LabeledText("Change address", null, 0L, 0L, TextWeight.PRIMARY, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                1572870, 0, 262078);
                    } else {
                        // When the body does not run, this call moves the composer past this
                        // group's content so that nothing is emitted for it.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The log-out icon is fetched on each run instead of being cached here. Its layout of
            // icon, gap and weighted label matches case 2.
            case 3:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        IconComposables.Icon(Icons.logOut(), null, SizeModifiers.size(modifier, 18.0F), 0L, composer, 432, 8);
                        PreferenceUtils.spacer(composer, SizeModifiers.width(modifier, 6.0F));
                        TextComposables.LabeledText("Log out", null, 0L, 0L, TextWeight.PRIMARY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // This is a plain label with no weight, modifier or style.
            case 4:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Add", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The label is the same as in case 12, but case 12 passes TextWeight.PRIMARY and this
            // case passes null.
            case 5:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Clear", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The title style comes from the theme state provided to the composition,
                        // so this label changes when that state changes.
                        TextComposables.LabeledText("Done", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                ((ThemeState) composer.consume(ScreenKeys.state)).theme.titleStyle, composer, 6, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Here the first argument is an item, and its change state affects whether this body
            // can be skipped.
            case 7:
                {
                    Item item = (Item) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // If the caller set neither 0x2 nor 0x4, the item is compared with the last
                    // composition. The result records 0x4 if it changed and 0x2 if it did not.
                    if ((changed & 6) == 0) {
                        // Worked example: with changed 0x10 and an item the composer reports as
                        // unchanged, changed becomes 0x12, so 0x12 & 0x13 = 18 and the second
                        // argument is false. A changed item gives 0x14, so it is true.
                        changed |= composer.changed(item) ? 4 : 2;
                    }
                    // Adding 0x2 to the mask means the body is skipped only when the item was
                    // recorded as unchanged, 0x10 is set and 0x1 is clear.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // The modifier is built from the inside out: symmetric padding of
                        // Dimens.small on the second axis, then full width, then a fixed height of
                        // Dimens.large, then a background call that also receives the item's
                        // content and the center value.
                        ContentRenderer.render(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(
                                ModifierHelpers.padSymmetric(modifier, 0.0F, Dimens.small, 1), 1.0F), Dimens.large), item.content,
                                ModifierHelpers.center), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // This draws a divider that fills the available width.
            case 8:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        DividerHelper.Divider(SizeModifiers.fillMaxWidth(modifier, 1.0F), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // This draws the loading indicator with a null first argument.
            case 9:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        DividerHelper.Loading(null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // This emits only a vertical gap 104 units tall.
            case 10:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        PreferenceUtils.spacer(composer, SizeModifiers.height(modifier, 104.0F));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Cases 11 and 25 emit the same "Retry" label, so changing one of them leaves the
            // other as it is.
            case 11:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Retry", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Clear", null, 0L, 0L, TextWeight.PRIMARY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // This shows "None" with the secondary weight, and so does "Close" in case 21.
            case 13:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("None", null, 0L, 0L, TextWeight.SECONDARY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Apply", null, 0L, 0L, TextWeight.PRIMARY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // Case 15 emits nothing and only calls skipToGroupEnd when the check fails.
                    if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    // Neither the first nor the third argument is read, so a null third argument
                    // is accepted here.
                    Composer composer = (Composer) second;
                    // This case draws on every call without consulting the change flags. Its color
                    // is read from the current content color in the composition.
                    ProgressIndicator.Progress(SizeModifiers.size(modifier, 18.0F), ((ColorValue) composer.consume(LocalColors.contentColor)).value, 1.5F, 0L, 1,
                            0.0F, composer, 390, 40);
                    return unit;
                }
            // The label comes before the icon here, which is the reverse of cases 2, 19 and 22. It
            // uses a size of 18 and the title style from the theme state.
            case 17:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextStyle style = ((ThemeState) composer.consume(ScreenKeys.state)).theme.titleStyle;
                        TextWeight weight = TextWeight.PRIMARY;
                        TextComposables.LabeledText("Sign in", null, 0L, TextScale.of(18), weight, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1597446, 0,
                                130990);
                        PreferenceUtils.spacer(composer, SizeModifiers.width(modifier, 10.0F));
                        // The sign-in icon gets no size modifier and keeps its own size.
                        IconComposables.Icon(FlowUtilsKt.getSignInIcon(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Login", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // This shows a cached refresh icon, a gap and the label "Check", in the same order as
            // case 2.
            case 19:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The icon is built once and cached
                        ImageVector icon = RefreshIconHolder.cache;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = VectorDefaults.defaultFillType;
                            SolidBrush fill = new SolidBrush(ColorValue.defaultFill);
                            PathBuilder path = PathHelper.start(17.65F, 6.35F);
                            // Traced from the start point (17.65, 6.35), the outline passes
                            // through (12, 4), (4.01, 12), (12, 20), (19.74, 14), (17.66, 14),
                            // (12.01, 18), (6.01, 12), (12.01, 6) and (16.23, 7.78). It then runs
                            // through (13, 11), (20, 11) and (20, 4) and returns to (17.65, 6.35).
                            path.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                            path.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                            path.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
                            path.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                            path.horizontalLineToRelative(-2.08F);
                            path.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                            path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                            path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                            path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                            path.lineTo(13.0F, 11.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineTo(4.0F);
                            path.lineToRelative(-2.35F, 2.35F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            icon = builder.build();
                            // This cache is shared in the same way as the edit icon's.
                            RefreshIconHolder.cache = icon;
                        }
                        IconComposables.Icon(icon, null, SizeModifiers.size(modifier, 18.0F), 0L, composer, 432, 8);
                        // The gap is a 6 by 6 square, where case 2 sets only a width of 6.
                        PreferenceUtils.spacer(composer, SizeModifiers.size(modifier, 6.0F));
                        TextComposables.LabeledText("Check", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Here the first argument is the timeout that is shown.
            case 20:
                {
                    TimeoutInfo timeout = (TimeoutInfo) first;
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    // This repeats case 7's check, here for the timeout argument.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(timeout) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Only the timeout's own change bits (0x2, 0x4, 0x8) are passed on.
                        ComposeHelpers.showTimeout(timeout, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed & 0xe);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Close", null, 0L, 0L, TextWeight.SECONDARY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The icon is 20 units and the gap is 8, slightly larger than the 18 and 6 used in the
            // other icon-and-label cases.
            case 22:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        IconComposables.Icon(RetryIcons.retryIcon(), null, SizeModifiers.size(modifier, 20.0F), 0L, composer, 432, 8);
                        PreferenceUtils.spacer(composer, SizeModifiers.width(modifier, 8.0F));
                        TextComposables.LabeledText("Retry all", null, 0L, 0L, TextWeight.PRIMARY, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0,
                                262078);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The icon has no size modifier, and only the label carries padding, with 8 as the
            // first of its four values.
            case 23:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        IconComposables.Icon(AddIcons.addIcon(), null, null, 0L, composer, 48, 12);
                        // EmptyModifier.INSTANCE is the same object as the local modifier, so this
                        // chain also starts empty.
                        Modifier padded = ModifierHelpers.padded(EmptyModifier.INSTANCE, 8.0F, 0.0F, 0.0F, 0.0F, 14);
                        TextStyle style = ((ThemeState) composer.consume(ScreenKeys.state)).theme.labelStyle;
                        TextComposables.LabeledText("New tag", padded, 0L, 0L, TextWeight.TERTIARY, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572918, 0,
                                131004);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The message fills the width and has 32 units of symmetric padding on the second
            // axis.
            case 24:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The TextAlignment built below is passed to the label along with this
                        // padded modifier.
                        Modifier padded = ModifierHelpers.padSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 32.0F, 1);
                        // The style and the muted color are both read from the same state key.
                        CompositionKey stateKey = ScreenKeys.state;
                        TextStyle style = ((ThemeState) composer.consume(stateKey)).theme.bodyStyle;
                        TextComposables.LabeledText("No tags match", padded, ((ThemeState) composer.consume(stateKey)).metrics.mutedColor, 0L, null, 0L,
                                new TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 54, 0, 130040);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextComposables.LabeledText("Retry", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // The icon and square gap follow the same pattern as case 19, here with the "Original"
            // label.
            case 26:
                {
                    Composer composer = (Composer) second;
                    int changed = (Integer) third;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        IconComposables.Icon(IconSource.original(), null, SizeModifiers.size(modifier, 18.0F), 0L, composer, 432, 8);
                        PreferenceUtils.spacer(composer, SizeModifiers.size(modifier, 6.0F));
                        TextComposables.LabeledText("Original", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    // The third argument is never unboxed, so a null third argument is accepted
                    // here, as in case 16.
                    Composer composer = (Composer) second;
                    // Like case 16, this draws unconditionally with no skip path.
                    TextComposables.LabeledText("Update", ModifierHelpers.padSymmetric(modifier, 4.0F, 0.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            null, composer, 48, 0, 262140);
                    return unit;
                }
            default:
                {
                    // The default branch ignores the first and third arguments and renders a
                    // shared content instance.
                    ComposableContent content = ContentSingletons.content;
                    // Only the second argument has to be a Composer. The first and third can be
                    // anything, null included.
                    Composer composer = (Composer) second;
                    // The content is rendered with change flags of 0 on every call.
                    content.render(composer, 0);
                    return unit;
                }
        }
    }
}
