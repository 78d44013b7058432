/*
 * Builds the bookmark library screen from composable pieces: a padded list, a header card whose
 * height follows a scroll state, a fixed-height text chip, a count surface, a toggle with a badge,
 * and a detail surface that receives every parameter. Each function folds the caller's changed
 * flags and per-parameter probes into a dirty bitmask and passes a flag derived from it to
 * composer.O. When O returns false, only composer.R runs; otherwise the content is emitted. Each
 * function ends by storing a block that holds its original arguments and changed value in the lt2
 * from composer.s(), when that lt2 is non-null.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.List;

public abstract class BookmarkComposables {
    public static final ig3 cardShape;
    public static final float cardBaseHeight;
    public static final float thumbnailHeight;
    public static final float thumbnailSpacing;

    static {
        d40 factory = new d40(18);
        cardShape = new ig3(factory);
        // cardBaseHeight is the card's base height in BookmarkCard, where it is converted
        // to pixels first.
        cardBaseHeight = 108.0F;
        thumbnailHeight = 300.0F;
        thumbnailSpacing = 120.0F;
    }

    /**
     * Item content comes from BookmarkListContent, which receives items and both callbacks. The
     * restart block is ComposeBlock kind 11, where BookmarkCard uses kind 10.
     */
    public static final void BookmarkList(List items, n31 onItemAction, l31 onAction, y41 composer, int changed) {
        composer.Y(109629591);
        // Two change bits per parameter: "changed" or "unchanged".
        int dirty = changed | (composer.i(items) ? 4 : 2) | (composer.i(onItemAction) ? 32 : 16)
                | (composer.i(onAction) ? 256 : 128);
        // 0x93 keeps bit 0 plus the "unchanged" bit of each field (2, 16, 128), and 146 is those
        // three bits together. Example: with changed 0 and nothing changed, dirty is 146, so the
        // flag is false. If only items changed, dirty is 148, which masks to 144, so the flag is
        // true.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            qo0.a(ux3.f0(sb3.c(x02.b, 1.0F), 16.0F, 0.0F, 16.0F, 4.0F, 2), new dg(8.0F, true, new cp0(3)),
                    new dg(0.0F, true, new cp0(3)), ds.q, 0, 0,
                    th1.H(-963376558, new BookmarkListContent(items, onAction, onItemAction), composer), composer,
                    1576374, 48);
        } else {
            composer.R();
        }
        lt2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeBlock(changed, 11, items, onItemAction, onAction);
        }
    }

    /**
     * Sizes a full-width box from the base height plus the scroll state's offset. Inside it, a
     * padded column stacks the title and then either the "Library" label or a row with the
     * formatted count.
     */
    public static final void BookmarkCard(Integer count, BookmarkDetailData header, oq0 scrollBehavior, y41 composer,
            int changed) {
        composer.Y(-107552010);
        int dirty = changed | (composer.g(count) ? 4 : 2) | (composer.g(header) ? 32 : 16)
                | (composer.g(scrollBehavior) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            xf0 density = (xf0) composer.k(f40.h);
            float baseHeightPx = density.B(BookmarkComposables.cardBaseHeight);
            eu3 state;
            // A null scrollBehavior leaves state null, so no ThumbnailBlock is registered and the
            // height stays at the base value.
            if (scrollBehavior != null) {
                state = scrollBehavior.a;
            } else {
                state = null;
            }
            o43 empty = q30.a;
            if (state != null) {
                composer.X(-36026020);
                // The effect is rebuilt only when state or the base height in pixels changes, or on first
                // composition when the slot holds the empty marker.
                boolean invalid = composer.g(state) | composer.d(baseHeightPx);
                Object effect = composer.L();
                if (invalid || effect == empty) {
                    effect = new ThumbnailBlock(state, baseHeightPx, 0);
                    composer.h0(effect);
                }
                wp.m((l31) effect, composer);
                composer.q(false);
            } else {
                composer.X(-35856884);
                composer.q(false);
            }
            // Example: with baseHeightPx 300 and state.c.h() returning -350, heightPx is -50. It
            // is clamped to 0 before density.A0, so the box height is never negative.
            float heightPx = baseHeightPx + (state != null ? state.c.h() : 0.0F);
            float height = density.A0(!(heightPx < 0.0F) ? heightPx : 0.0F);
            x02 modifier = x02.b;
            a12 boxModifier = sr2.u(sb3.d(sb3.c(modifier, 1.0F), height));
            ty1 boxPolicy = iq.d(ds.g, false);
            int boxHash = Long.hashCode(composer.T);
            fk2 boxLocals = composer.m();
            a12 boxMaterialized = ux3.W(composer, boxModifier);
            composer.a0();
            boolean inserting = composer.S;
            kd1 nodeFactory = lm1.W;
            // Creates the node through nodeFactory when composer.S is set and calls k0 otherwise.
            // The column, row and label nodes below repeat this same branch.
            if (inserting) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            r20 setMeasurePolicy = ds.E;
            // Measure policy, locals and hash are applied through g14.e with the ds setters, then
            // g14.c runs, then the modifier is set. The column, row and label keep this order,
            // with mo2.t covering the hash step.
            g14.e(setMeasurePolicy, composer, boxPolicy);
            r20 setLocals = ds.D;
            g14.e(setLocals, composer, boxLocals);
            Integer boxHashValue = boxHash;
            r20 setHash = ds.F;
            g14.e(setHash, composer, boxHashValue);
            g14.c(composer);
            r20 setModifier = ds.C;
            g14.e(setModifier, composer, boxMaterialized);
            a12 aligned = nq.a.a(modifier, ds.m);
            yk verticalAlignment = ds.r;
            a12 padded = ux3.f0(sb3.o(aligned, verticalAlignment, true), 20.0F, 8.0F, 20.0F, 0.0F, 8);
            // Cached the same way as the ThumbnailBlock above, but keyed on state alone. The
            // cached block feeds i50.N to build the column modifier.
            boolean stateChanged = composer.g(state);
            Object offsetBlock = composer.L();
            if (stateChanged || offsetBlock == empty) {
                offsetBlock = new ClickBlock(state, 1);
                composer.h0(offsetBlock);
            }
            a12 columnModifier = i50.N(padded, (n31) offsetBlock);
            bg verticalArrangement = i50.c;
            xk horizontalAlignment = ds.s;
            k00 columnPolicy = i00.a(verticalArrangement, horizontalAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            fk2 columnLocals = composer.m();
            a12 columnMaterialized = ux3.W(composer, columnModifier);
            composer.a0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.k0();
            }
            g14.e(setMeasurePolicy, composer, columnPolicy);
            g14.e(setLocals, composer, columnLocals);
            mo2.t(columnHash, composer, setHash, composer);
            g14.e(setModifier, composer, columnMaterialized);
            String title = header.title;
            bs3 titleStyle = fq0.J(composer).n;
            j21 titleWeight = j21.m;
            long titleLetterSpacing = gr0.F(1.6);
            gr3.b(title, null, fq0.E(composer).a, 0L, titleWeight, titleLetterSpacing, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 102236160, 0, 130746);
            // A null count shows the fixed "Library" text in the large count style instead of the
            // number row. It also means the subtitle branch below is never reached.
            if (count == null) {
                composer.X(715141209);
                bs3 countStyle = countTextStyle(composer);
                gr3.b("Library", null, fq0.E(composer).q, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, countStyle,
                        composer, 6, 24576, 114682);
                composer.q(false);
            } else {
                composer.X(715420271);
                pz2 rowPolicy = oz2.a(new dg(12.0F, true, new cp0(3)), verticalAlignment, composer, 54);
                int rowHash = Long.hashCode(composer.T);
                fk2 rowLocals = composer.m();
                a12 rowMaterialized = ux3.W(composer, modifier);
                composer.a0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.k0();
                }
                g14.e(setMeasurePolicy, composer, rowPolicy);
                g14.e(setLocals, composer, rowLocals);
                mo2.t(rowHash, composer, setHash, composer);
                g14.e(setModifier, composer, rowMaterialized);
                // getIntegerInstance uses the default locale, so 12345 becomes "12,345" in an
                // English locale and rounds any fraction; count is an Integer here.
                String countText = NumberFormat.getIntegerInstance().format(count);
                bs3 countStyle = countTextStyle(composer);
                gr3.b(countText, null, fq0.E(composer).a, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, countStyle,
                        composer, 0, 24576, 114682);
                a12 labelModifier = ux3.f0(modifier, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                k00 labelPolicy = i00.a(verticalArrangement, horizontalAlignment, composer, 0);
                int labelHash = Long.hashCode(composer.T);
                fk2 labelLocals = composer.m();
                a12 labelMaterialized = ux3.W(composer, labelModifier);
                composer.a0();
                if (composer.S) {
                    composer.l(nodeFactory);
                } else {
                    composer.k0();
                }
                g14.e(setMeasurePolicy, composer, labelPolicy);
                g14.e(setLocals, composer, labelLocals);
                mo2.t(labelHash, composer, setHash, composer);
                g14.e(setModifier, composer, labelMaterialized);
                // Only exactly 1 takes the singular, so 0 and negative counts read "bookmarks".
                String unitText = count.intValue() == 1 ? "bookmark" : "bookmarks";
                bs3 unitStyle = fq0.J(composer).g;
                j21 unitWeight = j21.n;
                long unitSize = gr0.G(24);
                long unitLetterSpacing = gr0.F(-0.5);
                gr3.b(unitText, null, fq0.E(composer).q, unitSize, unitWeight, unitLetterSpacing, null, 0L, 0, false,
                        0, 0, null, unitStyle, composer, 1597440, 0, 130730);
                // The subtitle is emitted only inside the count row branch, so it stays hidden
                // whenever count is null, even if header.subtitle is set.
                if (header.subtitle != null) {
                    composer.X(1332543564);
                    String subtitle = header.subtitle;
                    bs3 subtitleStyle = fq0.J(composer).l;
                    gr3.b(subtitle, null, fq0.E(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            subtitleStyle, composer, 0, 0, 131066);
                    composer.q(false);
                } else {
                    composer.X(1332809606);
                    composer.q(false);
                }
                // These three calls match, in reverse order, the label node, the row node and the
                // composer.X(715420271) call of this branch.
                composer.q(true);
                composer.q(true);
                composer.q(false);
            }
            // These two calls match the column node and then the box node opened above, in reverse
            // order.
            composer.q(true);
            composer.q(true);
        } else {
            composer.R();
        }
        lt2 scope = composer.s();
        if (scope != null) {
            scope.d = new ComposeBlock(changed, 10, count, header, scrollBehavior);
        }
    }

    /**
     * Height is fixed at 56 and the shape is built from 28, half of it. The content receives the
     * keyboard read from f40.q, text, count, active and all three callbacks. modifier is never
     * probed for changes.
     */
    public static final void BookmarkChip(String text, n31 onTextChange, l31 onAction, l31 onClick, int count,
            boolean active, a12 modifier, y41 composer, int changed) {
        composer.Y(477148946);
        int dirty = changed | (composer.g(text) ? 4 : 2) | (composer.i(onTextChange) ? 32 : 16)
                | (composer.i(onAction) ? 256 : 128) | (composer.i(onClick) ? 2048 : 1024)
                | (composer.e(count) ? 16384 : 8192) | (composer.h(active) ? 131072 : 65536);
        // The mask covers bit 0 and the "unchanged" bits 2, 16, 128, 1024, 8192, 65536 and 524288.
        // Bit 524288 belongs to modifier and comes only from changed. Example: with all six probes
        // unchanged and changed 0, the masked value is 74898, not 599186, so the flag is true.
        // Only a caller passing 524288 in changed can make it false.
        if (composer.O(dirty & 1, (0x92493 & dirty) != 599186)) {
            je3 keyboard = (je3) composer.k(f40.q);
            xi3.a(sb3.d(sb3.c(modifier, 1.0F), 56.0F), iz2.a(28.0F), ((iy1) composer.k(ly1.b)).a.G, 0L, 0.0F, 0.0F,
                    null,
                    th1.H(1150728365,
                            new BookmarkChipContent(keyboard, text, onTextChange, onClick, count, active, onAction),
                            composer),
                    composer, 12582912, 120);
        } else {
            composer.R();
        }
        lt2 scope = composer.s();
        if (scope != null) {
            // The restart block uses the eight-argument BookmarkChipContent constructor, which
            // keeps modifier and changed, unlike the seven-argument one used for the content.
            scope.d = new BookmarkChipContent(text, onTextChange, onAction, onClick, count, active, modifier, changed);
        }
    }

    public static final void BookmarkCount(int count, l31 onClick, y41 composer, int changed) {
        composer.Y(920072823);
        int dirty;
        // count is probed only when the caller left bits 6 clear, and onClick only when bits 0x30
        // are clear. Example: changed 4 means "count changed" and skips the composer.e probe.
        if ((changed & 6) == 0) {
            dirty = (composer.e(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the two "unchanged" bits 2 and 16. Example: dirty 18 makes the flag
        // false unless bit 0 is set.
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            xi3.a(null, null, ((iy1) composer.k(ly1.b)).a.p, 0L, 0.0F, 0.0F, null,
                    th1.H(257633042, new BookmarkCountContent(count, 0, onClick), composer), composer, 12582912, 123);
        } else {
            composer.R();
        }
        lt2 scope = composer.s();
        if (scope != null) {
            scope.d = new BookmarkCountBlock(count, changed, onClick);
        }
    }

    /**
     * Parameter order differs from the dirty layout: onClick fills bits 2/4, count fills 16/32 and
     * marked fills 128/256, read against the same 0x93 and 146 check as BookmarkList.
     */
    public static final void BookmarkToggle(int count, int changed, l31 onClick, y41 composer, boolean marked) {
        composer.Y(277369709);
        int dirty = (composer.i(onClick) ? 4 : 2) | changed | (composer.e(count) ? 32 : 16)
                | (composer.h(marked) ? 256 : 128);
        boolean showBadge = false;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            // Example: count 0 with marked false gives no badge and padding 20. count 3 or marked
            // true gives the badge and padding 12.
            if (count > 0 || marked) {
                showBadge = true;
            }
            uf3 padding = mc.a(showBadge ? 12.0F : 20.0F, null, composer, 384, 10);
            my1.d(th1.H(549716981, new ToggleIconContent(count, marked), composer), null,
                    th1.H(120058675, new ToggleContent(onClick, marked, showBadge, padding), composer), composer, 390);
        } else {
            composer.R();
        }
        lt2 scope = composer.s();
        if (scope != null) {
            scope.d = new ToggleBlock(onClick, count, marked, changed);
        }
    }

    public static final void BookmarkDetail(String text, n31 onTextChange, l31 onAction, l31 onClick, List items,
            n31 onItemAction, l31 onSecondaryAction, boolean loading, Integer count, oq0 scrollBehavior,
            boolean expanded, y41 composer, int changed, int defaults) {
        composer.Y(1061955534);
        int dirty;
        // Each parameter has a two-bit field and is probed only when the caller left that field
        // clear in changed. onClick at bits 0xc00 is never probed, so its "unchanged" bit 1024 can
        // only come from changed.
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onTextChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(onAction) ? 256 : 128;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(items) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onItemAction) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onSecondaryAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(loading) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.g(count) ? 67108864 : 33554432;
        }
        // Bit 0x200 of defaults marks scrollBehavior as defaulted and 0x400 marks expanded. A
        // defaulted parameter counts as "unchanged": 0x30000000 and 6 both carry the low
        // "unchanged" bit of their field.
        int scrollBehaviorDefault = defaults & 0x200;
        int dirtyWithBehavior;
        oq0 behavior;
        if (scrollBehaviorDefault != 0) {
            dirtyWithBehavior = dirty | 0x30000000;
            behavior = scrollBehavior;
        } else {
            behavior = scrollBehavior;
            dirtyWithBehavior = dirty | (composer.g(scrollBehavior) ? 536870912 : 268435456);
        }
        int expandedDefault = defaults & 0x400;
        int dirtyExpanded;
        if (expandedDefault != 0) {
            dirtyExpanded = 6;
        } else {
            dirtyExpanded = composer.h(expanded) ? 4 : 2;
        }
        // 306783378 is the sum of every "unchanged" bit covered by the mask, and expanded is
        // checked separately through dirtyExpanded. Example: all probes unchanged, scrollBehavior
        // defaulted, changed carrying 1024 and expanded defaulted makes the flag false.
        if (composer.O(dirtyWithBehavior & 1,
                (dirtyWithBehavior & 0x12492493) != 306783378 || (dirtyExpanded & 3) != 2)) {
            // Defaults are substituted only on this path: behavior becomes null and expanded
            // becomes true. With defaults 0x600, fraction is therefore 0.
            if (scrollBehaviorDefault != 0) {
                behavior = null;
            }
            if (expandedDefault != 0) {
                expanded = true;
            }
            eu3 state;
            float fraction;
            // fraction is state.a() only when both behavior and its state exist; otherwise it is
            // 0.
            if (behavior != null && (state = behavior.a) != null) {
                fraction = state.a();
            } else {
                fraction = 0.0F;
            }
            hy1 colors = vp0.V(gy1.a.p(), composer);
            ig3 theme = ly1.b;
            long color = ((iy1) composer.k(theme)).a.l;
            xi3.a(null, null, ((iy1) composer.k(theme)).a.p, 0L, 0.0F, 0.0F, null,
                    th1.H(-1393339565, new BookmarkDetailContent(expanded, colors, color, fraction, count, loading,
                            items, text, behavior, onTextChange, onAction, onClick, onItemAction, onSecondaryAction),
                            composer),
                    composer, 12582912, 123);
        } else {
            composer.R();
        }
        lt2 scope = composer.s();
        if (scope != null) {
            // Receives behavior and expanded after any default substitution, together with the
            // original changed and defaults masks.
            scope.d = new BookmarkDetailBlock(text, onTextChange, onAction, onClick, items, onItemAction,
                    onSecondaryAction, loading, count, behavior, expanded, changed, defaults);
        }
    }

    /**
     * Derives the shared count style from the theme's text style with font size and line height
     * both at 76 and weight j21.n. The "Library" label and the numeric count both use it.
     */
    public static final bs3 countTextStyle(y41 composer) {
        bs3 base = ((iy1) composer.k(ly1.b)).b.a;
        long fontSize = gr0.G(76);
        long lineHeight = gr0.G(76);
        return bs3.a(base, 0L, fontSize, j21.n, null, gr0.G(-3), lineHeight, null, 16646009);
    }
}
