/*
 * Three text helpers that drive a y41 composer with the same pattern: pack each parameter into
 * three-bit slots of int flags, let composer.O's result pick between running the body and calling
 * composer.R(), then store an object built from the call's arguments in the d field of whatever
 * composer.s() returns. ProvideTextStyle calls d on the current defaultValues style with a given
 * style and supplies the result to content. LabeledText resolves defaulted parameters, fills an
 * unspecified color from the style or a local, merges everything into one style and hands it to
 * ux3.h. StatefulContent does the same for a je source with fixed defaults, first rebuilding the
 * source from cache with a link-color state.
 */
package unnamed;

import java.util.Map;

public abstract class ComposeSupport {
    /**
     * Read through composer.k() by ProvideTextStyle, and by LabeledText when style is defaulted; its
     * first value comes from the yi2 factory.
     */
    public static final h40 defaultValues;

    static {
        yi2 defaultStyleFactory = new yi2(29);
        defaultValues = new h40(defaultStyleFactory);
    }

    public static final void ProvideTextStyle(final bs3 textStyle, final i20 content, y41 composer, final int $changed) {
        composer.Y(15327438);
        // textStyle's slot (bits 1–3) always comes from composer.g. content's slot (bits 4–6)
        // keeps the caller's $changed bits when any are set, and is filled with 32 or 16 only
        // otherwise.
        int $dirty = (composer.g(textStyle) ? 4 : 2) | $changed;
        if (($changed & 48) == 0) {
            $dirty |= composer.i(content) ? 32 : 16;
        }
        // 19 covers bit 0 plus the low bits of both slots. The second argument is therefore false
        // only when bit 0 is clear and both low bits (2 and 16) are set, as in $dirty = 18.
        if (composer.O($dirty & 1, ($dirty & 19) != 18)) {
            h40 providableCompositionLocal = defaultValues;
            // Only content's slot ($dirty & 112) is forwarded to qa4.c, together with the value
            // returned by defaultValues.a.
            bs3 mergedStyle = ((bs3) composer.k(providableCompositionLocal)).d(textStyle);
            qa4.c(providableCompositionLocal.a(mergedStyle), content, composer, ($dirty & 112) | 8);
        } else {
            composer.R();
        }
        lt2 nextStep = composer.s();
        if (nextStep != null) {
            // The le object keeps the original textStyle, not the merged one, along with $changed.
            nextStep.d = new le($changed, 13, textStyle, content);
        }
    }

    /**
     * Parameter n's $default bit is 1 << n. Ten slots fill bits 1–30 of $dirty, so from
     * textAlign (n = 10, $default bit 1024) the slots start again at bit 1 of $dirty1.
     */
    public static final void LabeledText(String text, a12 modifier, long color, long fontSize, j21 fontWeight,
            long letterSpacing, wn3 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, n31 onTextLayout, bs3 style, y41 composer, final int $changed, final int $changed1,
            final int $default) {
        composer.Y(1809465675);
        int $dirty;
        // Bit 0 and slot 0 (mask 6) belong to text; when the caller already set either slot bit,
        // that value is taken over as it is.
        if ((6 & $changed) == 0) {
            $dirty = (composer.g(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Each parameter marks itself as defaulted, unchanged or changed in the dirty bits
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= composer.g(modifier) ? 32 : 16;
        }
        int colorDefault = $default & 4;
        if (colorDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= composer.f(color) ? 256 : 128;
        }
        // Slots 3, 5, 7 and 9 ($default bits 8, 32, 128 and 512) are tested against null rather
        // than a parameter, so when not defaulted they hold the result of composer.i(null) or
        // composer.g(null).
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= composer.i(null) ? 2048 : 1024;
        }
        int fontSizeDefault = $default & 16;
        if (fontSizeDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= composer.f(fontSize) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= composer.g(null) ? 131072 : 65536;
        }
        int fontWeightDefault = $default & 64;
        if (fontWeightDefault != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= composer.g(fontWeight) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= composer.g(null) ? 8388608 : 4194304;
        }
        int letterSpacingDefault = $default & 256;
        if (letterSpacingDefault != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= composer.f(letterSpacing) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= composer.g(null) ? 536870912 : 268435456;
        }
        int textAlignDefault = $default & 1024;
        int $dirty1;
        if (textAlignDefault != 0) {
            $dirty1 = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | (composer.g(textAlign) ? 4 : 2);
        } else {
            $dirty1 = $changed1;
        }
        int lineHeightDefault = $default & 2048;
        if (lineHeightDefault != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= composer.f(lineHeight) ? 32 : 16;
        }
        int overflowDefault = $default & 4096;
        if (overflowDefault != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= composer.e(overflow) ? 256 : 128;
        }
        int softWrapDefault = $default & 8192;
        if (softWrapDefault != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= composer.h(softWrap) ? 2048 : 1024;
        }
        int maxLinesDefault = $default & 16384;
        if (maxLinesDefault != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            $dirty1 |= composer.e(maxLines) ? 16384 : 8192;
        }
        int minLinesDefault = $default & 32768;
        if (minLinesDefault != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= composer.e(minLines) ? 131072 : 65536;
        }
        int onTextLayoutDefault = $default & 65536;
        if (onTextLayoutDefault != 0) {
            $dirty1 |= 1572864;
        } else if (($changed1 & 1572864) == 0) {
            $dirty1 |= composer.i(onTextLayout) ? 1048576 : 524288;
        }
        // style has no separate defaulted mark: a defaulted style (bit 131072) short-circuits to
        // the low bit 4194304, the same value as when composer.g(style) returns false.
        if (($changed1 & 12582912) == 0) {
            $dirty1 |= ($default & 131072) == 0 && composer.g(style) ? 8388608 : 4194304;
        }
        // 306783378 is the sum of the low slot bits 2, 16, …, 268435456 over all ten slots of
        // $dirty, and 4793490 the sum of 2 through 4194304 over eight slots of $dirty1. Because
        // each mask also holds bit 0, the second argument is false only when bit 0 is clear and
        // every slot in both words has its low bit set.
        if (composer.O($dirty & 1, ($dirty & 306783379) != 306783378 || ($dirty1 & 4793491) != 4793490)) {
            composer.T();
            // When bit 0 of $changed is set and composer.y() returns false, the passed values are
            // kept and no default below is applied; only style's slot is cleared if style was
            // defaulted.
            if (($changed & 1) != 0 && !composer.y()) {
                composer.R();
                if (($default & 131072) != 0) {
                    // 0xfe3fffff clears bits 22–24, which is style's slot 7 in $dirty1.
                    $dirty1 &= 0xfe3fffff;
                }
            } else {
                // Defaulted parameters are overwritten in place, so the style merge, ux3.h and the
                // fr3 object all see the resolved values rather than the arguments received.
                if (modifierDefault != 0) {
                    modifier = x02.b;
                }
                if (colorDefault != 0) {
                    color = wz.g;
                }
                if (fontSizeDefault != 0) {
                    fontSize = es3.c;
                }
                if (fontWeightDefault != 0) {
                    fontWeight = null;
                }
                if (letterSpacingDefault != 0) {
                    letterSpacing = es3.c;
                }
                if (textAlignDefault != 0) {
                    textAlign = null;
                }
                if (lineHeightDefault != 0) {
                    lineHeight = es3.c;
                }
                if (overflowDefault != 0) {
                    overflow = 1;
                }
                if (softWrapDefault != 0) {
                    softWrap = true;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                if (onTextLayoutDefault != 0) {
                    onTextLayout = null;
                }
                if (($default & 131072) != 0) {
                    style = (bs3) composer.k(defaultValues);
                    $dirty1 &= 0xfe3fffff;
                }
            }
            composer.r();
            composer.X(-565217490);
            long textColor;
            if (color != 16L) {
                textColor = color;
            } else {
                // Unspecified color: take it from the style, then from the local content color
                composer.X(-565216717);
                textColor = style.b();
                if (textColor == 16L) {
                    textColor = ((wz) composer.k(u60.a)).a;
                }
                composer.q(false);
            }
            composer.q(false);
            // A null textAlign is passed as 0. The other overrides come straight from the
            // parameters, defaulted or not.
            bs3 mergedStyle = bs3.e(style, textColor, fontSize, fontWeight, letterSpacing,
                    textAlign != null ? textAlign.a : 0, lineHeight, 16609104);
            // Shifting $dirty1 left by 6 moves each slot up two places, so overflow, softWrap,
            // maxLines and minLines (slots 2–5) land in slots 4–7 (masks 0xe000 through
            // 0x1c00000), matching their positions in the ux3.h call. $dirty1 >> 9 & 0x1c00 moves
            // onTextLayout from slot 6 to slot 3, $dirty & 0x7e keeps text and modifier in slots
            // 0–1, and $dirty << 18 & 0x70000000 moves $dirty's slot 3 to bits 28–30.
            int shiftedDirty1 = $dirty1 << 6;
            ux3.h(text, modifier, mergedStyle, onTextLayout, overflow, softWrap, maxLines, minLines, composer,
                    $dirty & 0x7e | $dirty1 >> 9 & 0x1c00 | 0xe000 & shiftedDirty1 | 0x70000 & shiftedDirty1
                    | 0x380000 & shiftedDirty1 | shiftedDirty1 & 0x1c00000 | $dirty << 18 & 0x70000000, 256);
        } else {
            composer.R();
        }
        lt2 nextStep = composer.s();
        if (nextStep != null) {
            // fr3 captures the resolved locals together with the original $changed, $changed1 and
            // $default flags.
            nextStep.d = new fr3(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight,
                    overflow, softWrap, maxLines, minLines, onTextLayout, style, $changed, $changed1, $default);
        }
    }

    public static final void StatefulContent(je source, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Map args, n31 onTextLayout, bs3 style,
            y41 composer, final int $changed) {
        composer.Y(292247417);
        int $dirty;
        if ((6 & $changed) == 0) {
            $dirty = $changed | (composer.g(source) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // 0x36db6d80 sets both bits in slots 2–9 of $dirty2, and 0xdb6db6 does the same for slots
        // 0–7 of $dirty1. Only source, the modifier x02.b and style's slot 8 (67108864 or
        // 33554432) are decided by composer.g or the caller.
        int $dirty2 = ((($changed & 48) == 0 ? $dirty | (composer.g(x02.b) ? 32 : 16) : $dirty)) | 0x36db6d80;
        int $dirty1 = (composer.g(style) ? 67108864 : 33554432) | 0xdb6db6;
        // 0x12492493 and 0x2492493 hold bit 0 plus the low bit of ten and nine slots. Since the
        // forced slots already have that bit, the second argument is false only when bit 0 of
        // $dirty2 is clear and the low bits of source, modifier and style are all set.
        if (composer.O($dirty2 & 1, (0x12492493 & $dirty2) != 306783378 || ($dirty1 & 0x2492493) != 38347922)) {
            composer.T();
            o43 empty = q30.a;
            if (($changed & 1) != 0 && !composer.y()) {
                composer.R();
            } else {
                // On this path every optional argument is overwritten, whatever the caller passed:
                // lineHeight and letterSpacing both end up as es3.c through fontSize, args becomes
                // gn0.e, maxLines Integer.MAX_VALUE, overflow and minLines 1, and softWrap true.
                color = wz.g;
                fontSize = es3.c;
                Object cachedCallback = composer.L();
                // A new callback is built and handed to composer.h0 only when composer.L() returns
                // the value held in empty; otherwise the object composer.L() returned is used.
                if (cachedCallback == empty) {
                    cachedCallback = new i63(27);
                    composer.h0(cachedCallback);
                }
                onTextLayout = (n31) cachedCallback;
                gn0 emptyMap = gn0.e;
                maxLines = Integer.MAX_VALUE;
                lineHeight = fontSize;
                args = emptyMap;
                overflow = 1;
                softWrap = true;
                minLines = 1;
                letterSpacing = lineHeight;
            }
            composer.r();
            composer.X(1676919260);
            long textColor;
            if (color != 16L) {
                textColor = color;
            } else {
                // Unspecified color: take it from the style, then from the local content color
                composer.X(1676920033);
                textColor = style.b();
                if (textColor == 16L) {
                    textColor = ((wz) composer.k(u60.a)).a;
                }
                composer.q(false);
            }
            composer.q(false);
            long linkColor = ((iy1) composer.k(ly1.b)).a.a;
            boolean linkColorChanged = composer.f(linkColor);
            Object cachedState = composer.L();
            // pr3 is rebuilt when composer.f(linkColor) is true or composer.L() returned empty, so
            // its stored color comes from a fresh linkColor read.
            if (linkColorChanged || cachedState == empty) {
                cachedState = new pr3(new ve3(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        xo3.c, null, 61438), null, null, null);
                composer.h0(cachedState);
            }
            pr3 state = (pr3) cachedState;
            // ($dirty2 & 14) == 4 means source's slot holds only its upper bit, set either by
            // composer.g(source) or by the caller's $changed.
            boolean sourceChanged = ($dirty2 & 14) == 4;
            // The non-short-circuit | makes composer.g(state) run on every pass, even when
            // sourceChanged is already true.
            boolean invalid = composer.g(state) | sourceChanged;
            Object styledSource = composer.L();
            if (invalid || styledSource == empty) {
                // source.b is called with an r43 holding the state, and its result replaces the
                // cached value only when invalid is true or composer.L() returned empty.
                styledSource = source.b(new r43(17, state));
                composer.h0(styledSource);
            }
            // Unlike LabeledText, no fontWeight or textAlign is given: null and 0 are passed in
            // their places. $dirty2 >> 9 & 0xe moves slot 3, already forced to 0xc00, down to slot
            // 0, giving at least 6.
            ux3.g((je) styledSource, bs3.e(style, textColor, fontSize, null, letterSpacing, 0, lineHeight, 16609104),
                    onTextLayout, overflow, softWrap, maxLines, minLines, args, composer, $dirty2 & 0x70 | 0x6db6c00,
                    $dirty2 >> 9 & 0xe);
        } else {
            composer.R();
        }
        lt2 nextStep = composer.s();
        if (nextStep != null) {
            // er3 receives the overwritten values whenever the default path ran.
            nextStep.d = new er3(source, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines,
                    minLines, args, onTextLayout, style, $changed);
        }
    }

}
