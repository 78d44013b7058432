/*
 * Collects static helpers in a companion object, beside an abstract base whose subclasses supply
 * execute and createFlow. Many helpers pack a pair of values into one Long, with the high 32 bits
 * holding x or width and the low 32 bits holding y or height; depending on the helper, the halves
 * are float bits or plain ints. Each method that starts with Y(key) follows one protocol on its
 * y41 argument. It folds per-argument flags into a dirty mask, lets O choose between building
 * content and calling R(), and finally stores a holder of its arguments in the object s() returns,
 * when there is one. Some helpers call others: snackbar feeds snackbarSurface, navigationTab feeds
 * iconTab, and animateScrollToTarget consults isTargetInView.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.veldatia.data.UserPreferences
import com.veldatia.model.Bookmark
import com.veldatia.model.Tag
import com.veldatia.network.model.BookmarkDTO
import com.veldatia.network.model.SessionDTO
import com.veldatia.network.model.TagDTO
import java.net.ProtocolException
import java.util.AbstractList
import java.util.ArrayList
import java.util.Arrays
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Subclasses must implement execute and createFlow. The companion holds every helper, so none of
 * them needs an instance. defaultFlow is the only concrete member that uses this.
 */
abstract class ComposeHelpers {

    /**
     * None of the three constructors has a body, so the xo0 and Int arguments are accepted and
     * dropped, and every constructor leaves an instance in the same state.
     */
    constructor()

    constructor(marker: xo0?)

    constructor(value: Int)

    companion object {
        // The four rc1 slots start null and are public mutable statics through JvmField. No method
        // in this class reads or writes any of them.
        @JvmField
        var primaryIconCache: rc1? = null

        @JvmField
        var secondaryIconCache: rc1? = null

        @JvmField
        var tertiaryIconCache: rc1? = null

        @JvmField
        var quaternaryIconCache: rc1? = null

        // Builds an escaped copy of input one element at a time. Quote, apostrophe and backslash
        // get a leading backslash, and seven control codes get their letter escapes. Other values
        // from 32 to 126 are copied as characters, and everything else becomes a backslash plus
        // three octal digits. An empty input yields an empty string.
        @JvmStatic
        fun escapeBytes(input: at): String {
            // The capacity is only a starting size: every escape appends two to four characters,
            // so the builder grows past it.
            val builder = StringBuilder(input.size())
            for (index in 0 until input.size()) {
                val value = input.b(index).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Quote, apostrophe and backslash never reach this test because their
                        // cases come first, so only the remaining printable ASCII is copied
                        // unchanged.
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            // Three-digit octal escape
                            builder.append('\\')
                            // The masks keep only the low eight bits, so a negative value escapes
                            // like its unsigned byte. A value whose low byte is 11001000 gives the
                            // digits 3, 1 and 0, written as backslash 310. The top digit is masked
                            // with 3, so it never exceeds 3.
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun invokeWithDefaultBlock(target: ym2, key: String) {
            target.b(key, du3(1))
        }

        @JvmStatic
        fun checkParallelism(parallelism: Int) {
            if (parallelism >= 1) {
                return
            }
            cp0.f(mo2.l(parallelism, "Expected positive parallelism level, but got "))
        }

        @JvmStatic
        fun resourceNameOf(owner: f8, resourceId: Int): String {
            // Ids at or below 0xFFFFFF, including 0 and negatives, skip the lookup entirely. A
            // Resources.NotFoundException is caught and turned into the same decimal fallback.
            return if (resourceId > 0xFFFFFF) {
                try {
                    val context: Context = owner.a
                    context.resources.getResourceName(resourceId)
                } catch (e: Resources.NotFoundException) {
                    resourceId.toString()
                }
            } else {
                resourceId.toString()
            }
        }

        @JvmStatic
        fun transformSequence(createdAt: o52): e63 {
            return g63.U(createdAt, a52(8))
        }

        @JvmStatic
        fun keyOf(keyboardEvent: KeyEvent): Long {
            return fq0.g(keyboardEvent.keyCode)
        }

        @JvmStatic
        fun getLayoutProperties(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): au2 {
            val style = au2()
            val array = context.obtainStyledAttributes(attrs, nr2.a, defStyleAttr, defStyleRes)
            style.a = array.getInt(0, 1)
            style.b = array.getInt(9, 1)
            style.c = array.getBoolean(8, false)
            style.d = array.getBoolean(10, false)
            // The TypedArray is recycled only after the last read. All four values are already
            // copied into style, so the returned object no longer depends on array.
            array.recycle()
            return style
        }

        @JvmStatic
        fun keyEventType(keyEvent: KeyEvent): Int {
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun isTargetInView(x: x4): Boolean {
            val offset = (x.c as bq1).h()
            val lastVisible = pz.n0((x.c as bq1).j().m) as xp1?
            return (lastVisible?.a ?: 0) >= 0 && offset <= 0
        }

        @JvmStatic
        fun isOutOfBounds(change: lm2, size: Long, extendedTouchPadding: Long): Boolean {

            // extendFactor is a 0 or 1 switch. With any i other than 1, both overscroll terms
            // become zero and the box is exactly 0 to width by 0 to height.
            val extendFactor = if (change.i == 1) 1 else 0
            val currentX = Float.fromBits((change.c shr 32).toInt())
            val currentY = Float.fromBits((change.c and 0xffffffffL).toInt())
            val maxX = Float.fromBits((extendedTouchPadding shr 32).toInt())
            val horizontalOverscroll = extendFactor * maxX
            val maxY = Float.fromBits((extendedTouchPadding and 0xffffffffL).toInt())
            val verticalOverscroll = extendFactor * maxY
            // Example: size 100 by 50, padding 10 by 10 and i equal to 1 accept x from -10 to 110
            // and y from -10 to 60, so x 105 is inside. With i equal to 0, the same x is past 100
            // and the method returns true.
            return currentX > (size shr 32).toInt() + horizontalOverscroll ||
                    currentX < -horizontalOverscroll ||
                    currentY < -verticalOverscroll ||
                    currentY > (size and 0xffffffffL).toInt() + verticalOverscroll
        }

        @JvmStatic
        fun lerpShadow(start: l93, targetValue: l93, fraction: Float): l93 {
            val color = k82.I(fraction, start.a, targetValue.a)
            val offsetX = pq0.Q(
                Float.fromBits((start.b shr 32).toInt()),
                Float.fromBits((targetValue.b shr 32).toInt()),
                fraction
            )
            val offsetY = pq0.Q(
                Float.fromBits((start.b and 0xffffffffL).toInt()),
                Float.fromBits((targetValue.b and 0xffffffffL).toInt()),
                fraction
            )
            // Repacks the two blended floats with x in the high 32 bits and y in the low 32.
            // Masking the low half stops a negative y from sign-extending over x.
            val offset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
            val blurRadius = pq0.Q(start.c, targetValue.c, fraction)
            // The arguments go in the order: the value blended from the c fields, then the color
            // from the a fields, then the packed offset from the b fields.
            return l93(blurRadius, color, offset)
        }

        @JvmStatic
        @Throws(
            ProtocolException::class
        )
        // Parses a status line into protocol, code and message. HTTP/1.0 and HTTP/1.1 lines have
        // the code at index 9; ICY lines have it at index 4 and report HTTP_1_0. Every malformed
        // form ends in a ProtocolException carrying the whole line. Example: HTTP/1.1 404 Not
        // Found gives HTTP_1_1, 404 and Not Found.
        fun parseStatusLine(status: String): l8 {
            val codeStart: Int
            val protocol: lq2
            when {
                status.startsWith("HTTP/1.") -> {
                    // The length check must come before reading status[8]. The space at index 8
                    // separates the version from the code, so a line like HTTP/1.1x fails here.
                    if (status.length < 9 || status[8] != ' ') {
                        throw ProtocolException("Unexpected status line: $status")
                    }
                    // Subtracting the character 0 gives the digit's distance from it, so HTTP/1.2
                    // yields 2, which the when rejects like any value other than 0 or 1.
                    val httpMinorVersion = status.get(7) - '0'
                    codeStart = 9
                    protocol = when (httpMinorVersion) {
                        0 -> lq2.HTTP_1_0
                        1 -> lq2.HTTP_1_1
                        else -> throw ProtocolException("Unexpected status line: $status")
                    }
                }
                // ICY lines carry no version number, so the protocol is fixed and the code begins
                // right after the four-character prefix.
                status.startsWith("ICY ") -> {
                    protocol = lq2.HTTP_1_0
                    codeStart = 4
                }
                else -> {
                    throw ProtocolException("Unexpected status line: $status")
                }
            }
            // Three characters are needed for the code. ICY 20 has length 6, which is below 4 plus
            // 3, so it fails before any parsing.
            if (status.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $status")
            }
            val code: Int
            try {
                // Any text that toInt rejects is rethrown as ProtocolException, so callers see a
                // single exception type for every malformed line.
                code = status.substring(codeStart, codeStart + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $status")
            }

            val message: String
            // Text after the code must start with a space, and the message is everything after
            // that space. HTTP/1.1 2000 fails because the fourth code character is 0 rather than a
            // space. HTTP/1.1 200 with nothing after it gives an empty message.
            if (status.length > codeStart + 3) {
                if (status[codeStart + 3] != ' ') {
                    throw ProtocolException("Unexpected status line: $status")
                }
                message = status.substring(codeStart + 4)
            } else {
                message = ""
            }
            return l8(protocol, code, message)
        }

        @JvmStatic
        fun positionChange(change: lm2, ignoreConsumed: Boolean): Long {
            val scrollRange = na2.d(change.c, change.g)
            return if (ignoreConsumed || !change.c()) scrollRange else 0L
        }

        @JvmStatic
        fun rememberSheetState(hapticsController: n31, sheetMotion: y41, changed: Int, defaults: Int): la3 {
            var ds = hapticsController
            if ((defaults and 0x2) != 0) {
                var remembered = sheetMotion.L()
                // Only when L() returns the exact q30.a object is a new ax0(25) built and handed
                // to h0. Any other returned value is cast and used as is.
                if (remembered === q30.a) {
                    remembered = ax0(25)
                    sheetMotion.h0(remembered)
                }
                ds = remembered as n31
            }
            val values = arrayOf(ma3.Hidden, ma3.PartiallyExpanded, ma3.Expanded)
            // changed keeps only its 0x70 field and gains the fixed bits 0x30180 before going to
            // ia3.b, together with the fixed 24.
            return ia3.b(sg.q0(values), ds, sheetMotion, (changed and 0x70) or 0x30180, 24)
        }

        @JvmStatic
        fun multiplyPacked(a: Long, b: Long): Long {
            val x = Float.fromBits((a shr 32).toInt()) * Float.fromBits((b shr 32).toInt())
            val y = Float.fromBits((a and 0xffffffffL).toInt()) * Float.fromBits((b and 0xffffffffL).toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun boundsInWindow(coordinates: tl1): xt2 {
            // Maps the top-left corner from size.d() and the bottom-right corner from packed (c,
            // d) through coordinates.i, then returns (left, top, right, bottom).
            val size = yo0.x(coordinates, true)
            val topLeft = coordinates.i(size.d())
            val right = size.c
            val bottom = size.d
            // The right and bottom floats are packed in the same high and low layout as the other
            // pairs, so coordinates.i receives one Long for the far corner.
            val bottomRight = coordinates.i((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xFFFFFFFFL))
            return xt2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt())
            )
        }

        @JvmStatic
        fun hideCategorySelector(
            content: n31,
            actions: List<Tag>,
            dismissAction: Tag?,
            sheetMotion: y41,
            icon: Int
        ) {
            sheetMotion.Y(1433419076)
            // Each argument contributes one bit: content adds 4, actions 32 and dismissAction 256
            // when the matching i call returns true; otherwise they add 2, 16 and 128. icon is
            // ored in unchanged.
            val dirty = icon or (if (sheetMotion.i(content)) 4 else 2) or (if (sheetMotion.i(actions)) 32 else 16) or
                    (if (sheetMotion.i(dismissAction)) 256 else 128)
            // When icon carries none of the bits in 0x93, the second argument is false only if all
            // three i calls returned false, because the masked value is then exactly 146. Any true
            // call, or bit 0 of icon, makes it true.
            if (sheetMotion.O(dirty and 1, (dirty and 0x93) != 146)) {
                val saver = bm3.a
                val tagChanged = sheetMotion.i(dismissAction)
                var initializer = sheetMotion.L()
                val empty: o43 = q30.a
                // The initializer is rebuilt whenever dismissAction compares as changed or L()
                // returns q30.a, so a new dismissAction hands gr0.X a new z8. gr0.X also receives
                // an empty key array and the bm3.a saver.
                if (tagChanged || initializer === empty) {
                    initializer = z8(25, dismissAction)
                    sheetMotion.h0(initializer)
                }
                val selectedState = gr0.X(arrayOfNulls<Any>(0), saver, initializer as l31, sheetMotion, 0)
                val modifier = x02.b

                // Column
                val columnModifier = ux3.d0(sb3.c(modifier, 1.0F), 20.0F, 0.0F, 2)
                val columnPolicy = i00.a(i50.c, ds.s, sheetMotion, 0)
                val columnHash = sheetMotion.T.hashCode()
                val columnLocals = sheetMotion.m()
                val columnMaterialized = ux3.W(sheetMotion, columnModifier)
                // Every node here is emitted the same way: a0, then l(factory) when S is true or
                // k0 otherwise, then the ds.E and ds.D setters, the hash and finally ds.C. Only
                // the column sets its hash with g14.e followed by g14.c; the nested nodes pass the
                // hash to mo2.t instead.
                sheetMotion.a0()
                val inserting = sheetMotion.S
                val factory = lm1.W
                if (inserting) {
                    sheetMotion.l(factory)
                } else {
                    sheetMotion.k0()
                }
                val setPolicy = ds.E
                g14.e(setPolicy, sheetMotion, columnPolicy)
                val setLocals = ds.D
                g14.e(setLocals, sheetMotion, columnLocals)
                val setHash = ds.F
                g14.e(setHash, sheetMotion, columnHash)
                g14.c(sheetMotion)
                val setModifier = ds.C
                g14.e(setModifier, sheetMotion, columnMaterialized)

                // Header row
                val centerVertically = ds.q
                // The header, empty-state and footer rows all use ds.q as their second argument to
                // oz2.a, and differ in the first argument to dg: 14 here and 8 in the other two.
                val headerPolicy = oz2.a(dg(14.0F, true, cp0(3)), centerVertically, sheetMotion, 54)
                val headerHash = sheetMotion.T.hashCode()
                val headerLocals = sheetMotion.m()
                val headerMaterialized = ux3.W(sheetMotion, modifier)
                sheetMotion.a0()
                if (sheetMotion.S) {
                    sheetMotion.l(factory)
                } else {
                    sheetMotion.k0()
                }
                g14.e(setPolicy, sheetMotion, headerPolicy)
                g14.e(setLocals, sheetMotion, headerLocals)
                mo2.t(headerHash, sheetMotion, setHash, sheetMotion)
                g14.e(setModifier, sheetMotion, headerMaterialized)

                // Icon badge
                val badgeModifier = th1.m(sr2.t(sb3.i(modifier, 44.0F), iz2.a(14.0F)), fq0.E(sheetMotion).l, ux3.q)
                val badgePolicy = iq.d(ds.k, false)
                val badgeHash = sheetMotion.T.hashCode()
                val badgeLocals = sheetMotion.m()
                val badgeMaterialized = ux3.W(sheetMotion, badgeModifier)
                sheetMotion.a0()
                if (sheetMotion.S) {
                    sheetMotion.l(factory)
                } else {
                    sheetMotion.k0()
                }
                g14.e(setPolicy, sheetMotion, badgePolicy)
                g14.e(setLocals, sheetMotion, badgeLocals)
                mo2.t(badgeHash, sheetMotion, setHash, sheetMotion)
                g14.e(setModifier, sheetMotion, badgeMaterialized)
                // The vector named Outlined.VisibilityOff is assembled from the path commands only
                // when nz3.a is null, then stored there. Any later call that finds nz3.a already
                // set reuses it without rebuilding.
                var visibilityOff = nz3.a
                if (visibilityOff == null) {
                    val builder = qc1("Outlined.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fill = me3(wz.b)
                    val path = mo2.g(12.0F, 6.0F)
                    path.i(3.79F, 0.0F, 7.17F, 2.13F, 8.82F, 5.5F)
                    path.i(-0.59F, 1.22F, -1.42F, 2.27F, -2.41F, 3.12F)
                    path.m(1.41F, 1.41F)
                    path.i(1.39F, -1.23F, 2.49F, -2.77F, 3.18F, -4.53F)
                    path.h(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F)
                    path.i(-1.27F, 0.0F, -2.49F, 0.2F, -3.64F, 0.57F)
                    path.m(1.65F, 1.65F)
                    path.h(10.66F, 6.09F, 11.32F, 6.0F, 12.0F, 6.0F)
                    path.g()
                    path.n(10.93F, 7.14F)
                    path.l(13.0F, 9.21F)
                    path.i(0.57F, 0.25F, 1.03F, 0.71F, 1.28F, 1.28F)
                    path.m(2.07F, 2.07F)
                    path.i(0.08F, -0.34F, 0.14F, -0.7F, 0.14F, -1.07F)
                    path.h(16.5F, 9.01F, 14.48F, 7.0F, 12.0F, 7.0F)
                    path.i(-0.37F, 0.0F, -0.72F, 0.05F, -1.07F, 0.14F)
                    path.g()
                    path.n(2.01F, 3.87F)
                    path.m(2.68F, 2.68F)
                    path.h(3.06F, 7.83F, 1.77F, 9.53F, 1.0F, 11.5F)
                    path.h(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F)
                    path.i(1.52F, 0.0F, 2.98F, -0.29F, 4.32F, -0.82F)
                    path.m(3.42F, 3.42F)
                    path.m(1.41F, -1.41F)
                    path.l(3.42F, 2.45F)
                    path.l(2.01F, 3.87F)
                    path.g()
                    path.n(9.51F, 11.37F)
                    path.m(2.61F, 2.61F)
                    path.i(-0.04F, 0.01F, -0.08F, 0.02F, -0.12F, 0.02F)
                    path.i(-1.38F, 0.0F, -2.5F, -1.12F, -2.5F, -2.5F)
                    path.i(0.0F, -0.05F, 0.01F, -0.08F, 0.01F, -0.13F)
                    path.g()
                    path.n(6.11F, 7.97F)
                    path.m(1.75F, 1.75F)
                    path.i(-0.23F, 0.55F, -0.36F, 1.15F, -0.36F, 1.78F)
                    path.i(0.0F, 2.48F, 2.02F, 4.5F, 4.5F, 4.5F)
                    path.i(0.63F, 0.0F, 1.23F, -0.13F, 1.77F, -0.36F)
                    path.m(0.98F, 0.98F)
                    path.i(-0.88F, 0.24F, -1.8F, 0.38F, -2.75F, 0.38F)
                    path.i(-3.79F, 0.0F, -7.17F, -2.13F, -8.82F, -5.5F)
                    path.i(0.7F, -1.43F, 1.72F, -2.61F, 2.93F, -3.53F)
                    path.g()
                    qc1.a(builder, path.a, fill)
                    visibilityOff = builder.b()
                    nz3.a = visibilityOff
                }
                ub1.a(visibilityOff, null, null, fq0.E(sheetMotion).m, sheetMotion, 48, 4)
                // Pairs with the badge node opened before the vector. The q(true) after the
                // heading then pairs with the header row, so each open must keep a matching close.
                sheetMotion.q(true)
                val titleStyle = fq0.J(sheetMotion).f
                val titleWeight = j21.n
                gr3.b("Select category to hide", null, fq0.E(sheetMotion).q, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0,
                    null, titleStyle, sheetMotion, 1572870, 0, 131002)
                sheetMotion.q(true)

                val descriptionModifier = ux3.f0(modifier, 0.0F, 10.0F, 0.0F, 16.0F, 5)
                val descriptionStyle = fq0.J(sheetMotion).k
                gr3.b("Bookmarks with this tag are kept out of the library.", descriptionModifier, fq0.E(sheetMotion).s,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, sheetMotion, 54, 0, 131064)

                // Each branch opens its own X group with a distinct key and closes it with
                // q(false), so the empty and non-empty layouts never share a group key.
                if (actions.isEmpty()) {
                    sheetMotion.X(1959571325)
                    val emptyArrangement = dg(8.0F, true, cp0(3))
                    val emptyModifier = ux3.d0(modifier, 0.0F, 16.0F, 1)
                    val emptyPolicy = oz2.a(emptyArrangement, centerVertically, sheetMotion, 54)
                    val emptyHash = sheetMotion.T.hashCode()
                    val emptyLocals = sheetMotion.m()
                    val emptyMaterialized = ux3.W(sheetMotion, emptyModifier)
                    sheetMotion.a0()
                    if (sheetMotion.S) {
                        sheetMotion.l(factory)
                    } else {
                        sheetMotion.k0()
                    }
                    g14.e(setPolicy, sheetMotion, emptyPolicy)
                    g14.e(setLocals, sheetMotion, emptyLocals)
                    mo2.t(emptyHash, sheetMotion, setHash, sheetMotion)
                    g14.e(setModifier, sheetMotion, emptyMaterialized)
                    // In the empty state, the row holds the jp0.v icon with size 24 from sb3.i,
                    // tinted with the s color of fq0.E, followed by the No categories available
                    // text. The row is closed with q(true) before the X group is closed with
                    // q(false).
                    val emptyIcon = jp0.v()
                    val emptyTint = fq0.E(sheetMotion).s
                    ub1.a(emptyIcon, null, sb3.i(modifier, 24.0F), emptyTint, sheetMotion, 432, 0)
                    gr3.b("No categories available", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        fq0.J(sheetMotion).j, sheetMotion, 6, 0, 131070)
                    sheetMotion.q(true)
                    sheetMotion.q(false)
                } else {
                    sheetMotion.X(1960176600)
                    // actions and selectedState reach the list content only through ms0(11, ...),
                    // wrapped by th1.H. The same 8-unit dg value is passed for both arrangement
                    // arguments.
                    qo0.a(
                        wp.M(sb3.f(sb3.c(modifier, 1.0F), 0.0F, 1), wp.J(sheetMotion), true),
                        dg(8.0F, true, cp0(3)),
                        dg(8.0F, true, cp0(3)),
                        null,
                        0,
                        0,
                        th1.H(364296387, ms0(11, actions, selectedState), sheetMotion),
                        sheetMotion,
                        1573296,
                        56
                    )
                    sheetMotion.q(false)
                }

                // Button row
                val footerModifier = ux3.f0(sb3.c(modifier, 1.0F), 0.0F, 24.0F, 0.0F, 20.0F, 5)
                val footerPolicy = oz2.a(dg(8.0F, true, cp0(3)), centerVertically, sheetMotion, 54)
                val footerHash = sheetMotion.T.hashCode()
                val footerLocals = sheetMotion.m()
                val footerMaterialized = ux3.W(sheetMotion, footerModifier)
                sheetMotion.a0()
                if (sheetMotion.S) {
                    sheetMotion.l(factory)
                } else {
                    sheetMotion.k0()
                }
                g14.e(setPolicy, sheetMotion, footerPolicy)
                g14.e(setLocals, sheetMotion, footerLocals)
                mo2.t(footerHash, sheetMotion, setHash, sheetMotion)
                g14.e(setModifier, sheetMotion, footerMaterialized)
                // The outlined callback is rebuilt when g reports a change in selectedState, or
                // when content's field equals 4, which happens when i(content) returned true.
                // Otherwise the stored one is reused.
                val stateChanged = sheetMotion.g(selectedState)
                val callbackBits = dirty and 0xe
                val outlinedChanged = stateChanged or (callbackBits == 4)
                var outlinedCallback = sheetMotion.L()
                if (outlinedChanged || outlinedCallback === empty) {
                    outlinedCallback = yv(content, selectedState, 2)
                    sheetMotion.h0(outlinedCallback)
                }
                val outlinedClick = outlinedCallback as l31
                val outlinedModifier = sb3.d(modifier, 56.0F)
                val buttonShape = iz2.a
                my1.x(outlinedClick, outlinedModifier, false, buttonShape, null, null, th1.d, sheetMotion, 805306416, 500)
                val filledModifier = sb3.d(an1(1.0F, true), 56.0F)
                // The filled button gets a yv with tag 3 instead of 2, and receives hasCategories
                // as its third argument, which is false for an empty actions list.
                val hasCategories = !actions.isEmpty()
                val filledChanged = (callbackBits == 4) or sheetMotion.g(selectedState)
                var filledCallback = sheetMotion.L()
                if (filledChanged || filledCallback === empty) {
                    filledCallback = yv(content, selectedState, 3)
                    sheetMotion.h0(filledCallback)
                }
                my1.e(filledCallback as l31, filledModifier, hasCategories, buttonShape, null, null, null, null, th1.e,
                    sheetMotion, 805306368, 496)
                // The first q(true) closes the footer row and the second closes the outer column,
                // the two nodes still open at this point.
                sheetMotion.q(true)
                sheetMotion.q(true)
            } else {
                // When O returns false, nothing is emitted and R() is called instead. The holder
                // stored through s() is still refreshed afterwards.
                sheetMotion.R()
            }
            // s() may return null. When it returns an lt2, its d field is set to an i2 holding all
            // four original arguments.
            val it: lt2? = sheetMotion.s()
            if (!(it != null)) return
            it.d = i2(content, actions, dismissAction, icon)
        }

        @JvmStatic
        fun snackbarLayout(
            dp: i20,
            shape: b41?,
            sheetHeight: b41?,
            targetState: bs3,
            contentElevation: Long,
            containerElevation: Long,
            transitionSpec: y41,
            changed: Int
        ) {
            transitionSpec.Y(-321841045)
            // Despite its name, imeAnimationTarget is the dirty mask: changed plus one bit per
            // argument, using the higher bit of each pair when the comparison call returns true.
            var imeAnimationTarget = changed or (if (transitionSpec.i(dp)) 4 else 2)

            imeAnimationTarget = imeAnimationTarget or (if (transitionSpec.i(shape)) 32 else 16)
            imeAnimationTarget = imeAnimationTarget or (if (transitionSpec.i(sheetHeight)) 256 else 128)
            imeAnimationTarget = imeAnimationTarget or (if (transitionSpec.g(targetState)) 2048 else 1024)
            imeAnimationTarget = imeAnimationTarget or (if (transitionSpec.f(contentElevation)) 16384 else 8192)
            imeAnimationTarget = imeAnimationTarget or (if (transitionSpec.f(containerElevation)) 131072 else 65536)

            // The masked value equals 74898 only when bit 0 is clear and every comparison chose
            // its lower bit, provided changed adds no other masked bits. In that case O gets false
            // as its second argument.
            if (transitionSpec.O(imeAnimationTarget and 1, (0x12493 and imeAnimationTarget) != 74898)) {
                // With no dismiss child, the third padding argument of ux3.f0 is 8. With one, it
                // is 0.
                val endPadding = if (sheetHeight == null) 8.0F else 0.0F
                val modifier = x02.b
                val layoutModifier = ux3.f0(modifier, 16.0F, 0.0F, endPadding, 0.0F, 10)
                var policy = transitionSpec.L()
                // The s7(10) policy is created only when L() returns q30.a, and nothing in this
                // method replaces it afterwards.
                if (policy === q30.a) {
                    policy = s7(10)
                    transitionSpec.h0(policy)
                }
                val measurePolicy = policy as ty1
                val layoutHash = transitionSpec.T.hashCode()
                val layoutLocals = transitionSpec.m()
                val layoutMaterialized = ux3.W(transitionSpec, layoutModifier)
                transitionSpec.a0()
                val inserting = transitionSpec.S
                val factory = lm1.W
                if (inserting) {
                    transitionSpec.l(factory)
                } else {
                    transitionSpec.k0()
                }
                val setPolicy = ds.E
                g14.e(setPolicy, transitionSpec, measurePolicy)
                val setLocals = ds.D
                g14.e(setLocals, transitionSpec, layoutLocals)
                val setHash = ds.F
                g14.e(setHash, transitionSpec, layoutHash)
                g14.c(transitionSpec)
                val setModifier = ds.C
                g14.e(setModifier, transitionSpec, layoutMaterialized)

                // All three children use iq.d(ds.g, false) as their policy, and differ only in
                // their wp.H tag and content.
                val textModifier = ux3.d0(wp.H(modifier, "text"), 0.0F, 6.0F, 1)
                val topStart = ds.g
                val textPolicy = iq.d(topStart, false)
                val textHash = transitionSpec.T.hashCode()
                val textLocals = transitionSpec.m()
                val textMaterialized = ux3.W(transitionSpec, textModifier)
                transitionSpec.a0()
                if (transitionSpec.S) {
                    transitionSpec.l(factory)
                } else {
                    transitionSpec.k0()
                }
                g14.e(setPolicy, transitionSpec, textPolicy)
                g14.e(setLocals, transitionSpec, textLocals)
                mo2.t(textHash, transitionSpec, setHash, transitionSpec)
                g14.e(setModifier, transitionSpec, textMaterialized)
                // Only dp's own field, imeAnimationTarget and 0xe, is forwarded to its g call.
                dp.g(transitionSpec, imeAnimationTarget and 0xe)
                transitionSpec.q(true)

                if (shape != null) {
                    transitionSpec.X(989211000)
                    val actionModifier = wp.H(modifier, "action")
                    val actionPolicy = iq.d(topStart, false)
                    val actionHash = transitionSpec.T.hashCode()
                    val actionLocals = transitionSpec.m()
                    val actionMaterialized = ux3.W(transitionSpec, actionModifier)
                    transitionSpec.a0()
                    if (transitionSpec.S) {
                        transitionSpec.l(factory)
                    } else {
                        transitionSpec.k0()
                    }
                    g14.e(setPolicy, transitionSpec, actionPolicy)
                    g14.e(setLocals, transitionSpec, actionLocals)
                    mo2.t(actionHash, transitionSpec, setHash, transitionSpec)
                    g14.e(setModifier, transitionSpec, actionMaterialized)
                    // The action content receives an array holding contentElevation through mo2.i
                    // with u60.a, plus the value gr3.a.a derives from targetState. Its flags keep
                    // shape's field at 0x70, which matches shape's position as the second
                    // argument, and add the fixed 8.
                    qa4.d(
                        arrayOf<pq2>(mo2.i(contentElevation, u60.a), gr3.a.a(targetState)),
                        shape,
                        transitionSpec,
                        (imeAnimationTarget and 0x70) or 8
                    )
                    transitionSpec.q(true)
                    transitionSpec.q(false)
                } else {
                    transitionSpec.X(989526208)
                    transitionSpec.q(false)
                }

                if (sheetHeight != null) {
                    transitionSpec.X(989574568)
                    val dismissModifier = wp.H(modifier, "dismissAction")
                    val dismissPolicy = iq.d(topStart, false)
                    val dismissHash = transitionSpec.T.hashCode()
                    val dismissLocals = transitionSpec.m()
                    val dismissMaterialized = ux3.W(transitionSpec, dismissModifier)
                    transitionSpec.a0()
                    if (transitionSpec.S) {
                        transitionSpec.l(factory)
                    } else {
                        transitionSpec.k0()
                    }
                    g14.e(setPolicy, transitionSpec, dismissPolicy)
                    g14.e(setLocals, transitionSpec, dismissLocals)
                    mo2.t(dismissHash, transitionSpec, setHash, transitionSpec)
                    g14.e(setModifier, transitionSpec, dismissMaterialized)
                    // sheetHeight's field sits at 0x380 in the mask, so shifting right by 3 and
                    // masking with 0x70 places it in the slot for qa4.c's second argument,
                    // alongside the fixed 8.
                    qa4.c(
                        mo2.i(containerElevation, u60.a),
                        sheetHeight,
                        transitionSpec,
                        8 or ((imeAnimationTarget shr 3) and 0x70)
                    )
                    transitionSpec.q(true)
                    transitionSpec.q(false)
                } else {
                    transitionSpec.X(989843648)
                    transitionSpec.q(false)
                }
                transitionSpec.q(true)
            } else {
                transitionSpec.R()
            }

            val recomposeScope = transitionSpec.s()
            if (!(recomposeScope != null)) return

            // The cd3 holder receives the caller's original changed value, not the computed mask.
            recomposeScope.d = cd3(dp, shape, sheetHeight, targetState, contentElevation, containerElevation, changed)
        }

        @JvmStatic
        fun modalBottomSheet(
            alignment: l31,
            targetState: a12,
            transitionSpec: la3,
            contentAlignment: Float,
            label: Boolean,
            contentMotion: o93,
            contentElevation: Long,
            containerElevation: Long,
            contentColor: Long,
            properties: b41?,
            shape: b41?,
            content: u02,
            velocityY: i20,
            sheetMotion: y41,
            changed: Int
        ) {
            sheetMotion.Y(1904798512)
            // Only alignment, transitionSpec and contentMotion are compared. alignment's field is
            // taken from changed when any of changed's 6 bits are already set. Every other
            // parameter gets fixed flags, so the skip test depends only on these three.
            val dirty = (if ((changed and 6) == 0) changed or (if (sheetMotion.i(alignment)) 4 else 2) else changed) or
                    0x30 or (if (sheetMotion.g(transitionSpec)) 256 else 128) or 0x6c00 or
                    (if (sheetMotion.g(contentMotion)) 131072 else 65536) or 0x16480000
            var sheetMaxWidth = contentAlignment
            var gesturesEnabled = label
            var containerColor = contentElevation
            var sheetContentColor = containerElevation
            var scrimColor = contentColor
            var sheetModifier = targetState
            var dragHandle = properties
            var insets = shape
            var sheetProperties = content
            // The skip rule is the same as in the other builders: if changed adds no masked bits,
            // O gets false only when all three comparisons chose their lower bit.
            if (sheetMotion.O(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                sheetMotion.T()
                val dirtyBits: Int
                // Defaults are applied unless bit 1 of changed is set and y() is false, in which
                // case R() runs and the caller's values stay. Both branches mask dirty with
                // 0x8E07FFFF, so only the chosen values differ between them.
                if ((changed and 1) != 0 && !sheetMotion.y()) {
                    sheetMotion.R()
                    dirtyBits = dirty and 0x8e07ffff.toInt()
                } else {
                    // The container color comes from a00.e with 39. The content color is derived
                    // from it by a00.b. The scrim is a00.e with 29, combined with 0.32 by wz.b.
                    // sheetMaxWidth defaults to 640 and gesturesEnabled to true.
                    containerColor = a00.e(39, sheetMotion)
                    sheetContentColor = a00.b(containerColor, sheetMotion)
                    scrimColor = wz.b(0.32F, a00.e(29, sheetMotion))
                    val defaultDragHandle = sr2.c
                    val defaultInsets = vo1(3, 0.toByte())
                    sheetProperties = u02()
                    sheetModifier = x02.b
                    dirtyBits = dirty and 0x8e07ffff.toInt()
                    gesturesEnabled = true
                    dragHandle = defaultDragHandle
                    sheetMaxWidth = 640.0F
                    insets = defaultInsets
                }
                sheetMotion.r()
                var rememberedScope = sheetMotion.L()
                val empty: o43 = q30.a
                // The scope from wp.x is created only when L() returns q30.a. No condition here
                // replaces it, so both callbacks are built over that stored scope.
                if (rememberedScope === empty) {
                    rememberedScope = wp.x(sheetMotion)
                    sheetMotion.h0(rememberedScope)
                }
                val coroutineScope = rememberedScope as x80
                // stateBits flips bits 7 and 8 of transitionSpec's field. The field counts as
                // changed when its masked bits read 256 directly, or when the flipped value
                // exceeds 256 and g(transitionSpec) returns true.
                val stateBits = (dirtyBits and 0x380) xor 0x180
                val dismissChanged = ((stateBits > 256 && sheetMotion.g(transitionSpec)) || (dirtyBits and 0x180) == 256) or
                        sheetMotion.i(coroutineScope)
                val callbackBits = dirtyBits and 0xe
                val hideChanged = dismissChanged or (callbackBits == 4)
                var hideCallback = sheetMotion.L()
                if (hideChanged || hideCallback === empty) {
                    // Tag 2 builds the hide callback and tag 3 the settle callback. Both are
                    // rebuilt when transitionSpec or the scope compares as changed, or when
                    // alignment's field equals 4.
                    hideCallback = jp(transitionSpec, coroutineScope, alignment, 2)
                    sheetMotion.h0(hideCallback)
                }
                val animateToDismiss = hideCallback as l31
                val stateChanged = !((stateBits <= 256 || !sheetMotion.g(transitionSpec)) && (dirtyBits and 0x180) != 256)
                val settleChanged = stateChanged or sheetMotion.i(coroutineScope) or (callbackBits == 4)
                var settleCallback = sheetMotion.L()
                if (settleChanged || settleCallback === empty) {
                    settleCallback = jp(transitionSpec, coroutineScope, alignment, 3)
                    sheetMotion.h0(settleCallback)
                }
                // The settle callback goes first, then the sheet content color and properties. The
                // th1.H body captures fourteen values, including animateToDismiss, so the body
                // gets the hide callback rather than the scope itself.
                jp0.d(
                    settleCallback as l31,
                    sheetContentColor,
                    sheetProperties,
                    th1.H(
                        -1328793519,
                        s02(
                            transitionSpec, sheetProperties, animateToDismiss, scrimColor, sheetModifier, alignment,
                            sheetMaxWidth, gesturesEnabled, dragHandle, insets, contentMotion, containerColor,
                            sheetContentColor, velocityY
                        ),
                        sheetMotion
                    ),
                    sheetMotion,
                    3456
                )
                // The expand branch repeats the stateChanged test, stores sp(transitionSpec, null,
                // 7) and hands it to wp.h. The other branch only opens and closes an empty X group
                // under a different key.
                if (transitionSpec.e.f().c(ma3.Expanded)) {
                    sheetMotion.X(748189566)
                    val expandChanged = !((stateBits <= 256 || !sheetMotion.g(transitionSpec)) && (dirtyBits and 0x180) != 256)
                    var expandCallback = sheetMotion.L()
                    if (expandChanged || expandCallback === empty) {
                        expandCallback = sp(transitionSpec, null, 7)
                        sheetMotion.h0(expandCallback)
                    }
                    wp.h(expandCallback as b41, sheetMotion, transitionSpec)
                    sheetMotion.q(false)
                } else {
                    sheetMotion.X(748547058)
                    sheetMotion.q(false)
                }
            } else {
                sheetMotion.R()
            }
            val restartScope = sheetMotion.s()
            if (restartScope != null) {
                // t02 receives the values actually used, defaults included, plus the caller's
                // original changed value.
                restartScope.d = t02(
                    alignment, sheetModifier, transitionSpec, sheetMaxWidth, gesturesEnabled, contentMotion,
                    containerColor, sheetContentColor, scrimColor, dragHandle, insets, sheetProperties, velocityY, changed
                )
            }
        }

        @JvmStatic
        fun roundedPolygon(
            vectors: FloatArray,
            fillType: k80,
            strokeWidth: AbstractList<*>?,
            opacity: Float,
            scaleFactor: Float
        ): jz2? {
            // Fewer than six floats means fewer than three vertices, and an odd count would leave
            // an x without its y.
            if (vectors.size < 6) {
                cp0.h("Polygons must have at least 3 vertices")
                return null
            }

            if (vectors.size % 2 != 0) {
                cp0.h("The vertices array should have even size")
                return null
            }

            // A null strokeWidth means every vertex uses fillType. Otherwise the list needs one
            // entry per vertex, so eight floats need a list of four.
            if (strokeWidth != null && strokeWidth.size * 2 != vectors.size) {
                cp0.h("perVertexRounding list should be either null or the same size as the number of vertices (vertices.size / 2)")
                return null
            }

            val corners = ArrayList<List<*>>()
            val vertexCount = vectors.size / 2
            val roundedCorners = ArrayList<fz2>()
            var index = 0
            while (index < vertexCount) {
                // A null entry in the list also falls back to fillType, and any entry that is not
                // a k80 fails the cast.
                val rounding = strokeWidth?.get(index) as k80? ?: fillType
                // Neighbor indices wrap around. With four vertices, vertex 0's previous point
                // starts at float index (0 + 3) % 4 * 2 = 6, and vertex 3's next point starts at
                // 0.
                val previousIndex = (index + vertexCount - 1) % vertexCount * 2
                val following = index + 1
                val nextIndex = following % vertexCount * 2
                val previous = nw0.a(vectors[previousIndex], vectors[previousIndex + 1])
                val currentIndex = index * 2
                val current = nw0.a(vectors[currentIndex], vectors[currentIndex + 1])
                val next = nw0.a(vectors[nextIndex], vectors[nextIndex + 1])
                roundedCorners.add(fz2(previous, current, next, rounding))
                index = following
            }

            // Per side: how much of the requested rounding and cut fit on that side
            val range = es0.Y(0, vertexCount)
            val adjustments = ArrayList<jh2>(qz.T(range, 10))
            val iterator = range.iterator()
            while ((iterator as lg1).g) {
                val side = (iterator as fg1).nextInt()
                val roundingSize = roundedCorners[side].h
                val nextSide = (side + 1) % vertexCount
                val expectedRound = roundingSize + roundedCorners[nextSide].h
                val currentCut = roundedCorners[side].c()
                val expectedCut = roundedCorners[nextSide].c() + currentCut
                val sideIndex = side * 2
                val startX = vectors[sideIndex]
                val startY = vectors[sideIndex + 1]
                val endIndex = nextSide * 2
                val endX = vectors[endIndex]
                val endY = vectors[endIndex + 1]
                val deltaX = startX - endX
                val deltaY = startY - endY
                val sideSize = Math.sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()).toFloat()
                val adjustment: jh2
                // Example: a side 10 long whose corners request roundings 3 and 4 and cuts 6 and 6
                // gives expectedRound 7 and expectedCut 12. The rounding fits but the cut does
                // not, so the pair is (1, (10 - 7) / (12 - 7)) = (1, 0.6). Had the roundings
                // summed to 12, the pair would be (10 / 12, 0).
                if (expectedRound > sideSize) {
                    adjustment = jh2(sideSize / expectedRound, 0.0F)
                } else if (expectedCut > sideSize) {
                    adjustment = jh2(1.0F, (sideSize - expectedRound) / (expectedCut - expectedRound))
                } else {
                    adjustment = jh2(1.0F, 1.0F)
                }
                adjustments.add(adjustment)
            }

            var vertex = 0
            while (vertex < vertexCount) {
                var allowedCuts = FloatArray(2)
                var count = 0
                var delta = 0
                while (delta < 2) {
                    // delta 0 picks the side ending at this vertex and delta 1 the side starting
                    // at it, so each corner is limited by both of its adjacent sides.
                    val pair = adjustments[(vertex + vertexCount - 1 + delta) % vertexCount]
                    val roundRatio = (pair.e as Number).toFloat()
                    val cutRatio = (pair.f as Number).toFloat()
                    val rounded = roundedCorners[vertex].h * roundRatio
                    // The allowed cut keeps the scaled rounding and adds the scaled part of the
                    // cut beyond it. For example, h 3 and c() 6 with ratios 1 and 0.6 give 3 + 3 *
                    // 0.6 = 4.8.
                    val allowedCut = (roundedCorners[vertex].c() - roundedCorners[vertex].h) * cutRatio + rounded
                    val nextCount = count + 1
                    if (allowedCuts.size < nextCount) {
                        allowedCuts = Arrays.copyOf(allowedCuts, Math.max(nextCount, allowedCuts.size * 3 / 2))
                    }
                    allowedCuts[count] = allowedCut
                    delta++
                    count = nextCount
                }
                val corner = roundedCorners[vertex]
                if (count > 0) {
                    val firstAllowed = allowedCuts[0]
                    if (1 < count) {
                        val secondAllowed = allowedCuts[1]
                        val directionTwo = corner.e
                        val directionOne = corner.d
                        val smoothing = corner.f
                        val center = corner.b
                        // The tighter of the two sides wins, and the actual rounding is then
                        // capped at what the corner requested.
                        val allowedCut = Math.min(firstAllowed, secondAllowed)
                        val expectedRound = corner.h
                        val cubics: List<*>
                        // If the requested rounding, the allowed cut or the smoothing is below
                        // 0.0001, the sharp-corner branch is taken. This also keeps the later
                        // division by expectedRound away from near-zero values.
                        if (!(expectedRound < 0.0001F) && !(allowedCut < 0.0001F) && !(smoothing < 0.0001F)) {
                            val actualRound = Math.min(allowedCut, expectedRound)
                            val firstCut = corner.a(firstAllowed)
                            val secondCut = corner.a(secondAllowed)
                            val actualRadius = smoothing * actualRound / expectedRound
                            // The corner's i becomes the arc center. It is center moved, along the
                            // direction yo0 derives from directionOne and directionTwo, by
                            // sqrt(actualRound squared plus actualRadius squared).
                            corner.i = yo0.W(
                                center,
                                yo0.Y(
                                    Math.sqrt((actualRound * actualRound + actualRadius * actualRadius).toDouble()).toFloat(),
                                    yo0.J(yo0.E(2.0F, yo0.W(directionOne, directionTwo)))
                                )
                            )
                            val firstIntersection = yo0.W(center, yo0.Y(actualRound, directionOne))
                            val secondIntersection = yo0.W(center, yo0.Y(actualRound, directionTwo))
                            val firstFlank = fz2.b(actualRound, firstCut, corner.b, corner.a, firstIntersection,
                                secondIntersection, corner.i, actualRadius)
                            // The second flank is built from the other side toward the shared
                            // middle, and its points are then reversed into secondFlank. This way
                            // the flank, arc and flank cubics join end to start.
                            val reversedFlank = fz2.b(actualRound, secondCut, corner.b, corner.c, secondIntersection,
                                firstIntersection, corner.i, actualRadius)
                            val reversedX = reversedFlank.a()
                            val reversedY = reversedFlank.b()
                            val reversedPoints = reversedFlank.a
                            val secondFlank = k82.m(reversedX, reversedY, reversedPoints[4], reversedPoints[5],
                                reversedPoints[2], reversedPoints[3], reversedPoints[0], reversedPoints[1])
                            val centerX = yo0.Q(corner.i)
                            val centerY = yo0.R(corner.i)
                            val arcStartX = firstFlank.a()
                            val arcStartY = firstFlank.b()
                            val arcEndPoints = secondFlank.a
                            val arcEndX = arcEndPoints[0]
                            val arcEndY = arcEndPoints[1]
                            val fromX = arcStartX - centerX
                            val fromY = arcStartY - centerY
                            val fromDirection = n24.b(fromX, fromY)
                            val toX = arcEndX - centerX
                            val toY = arcEndY - centerY
                            val toDirection = n24.b(toX, toY)
                            val fromTangent = nw0.a(-yo0.R(fromDirection), yo0.Q(fromDirection))
                            val toTangent = nw0.a(-yo0.R(toDirection), yo0.Q(toDirection))
                            val tangentX = yo0.Q(fromTangent) * toX
                            // The sign of the dot product between the start tangent and the vector
                            // to the arc end sets clockwise, which then flips the sign of the
                            // control length.
                            val clockwise = yo0.R(fromTangent) * toY + tangentX >= 0.0F
                            val cosine = yo0.G(fromDirection, toDirection)
                            val arc: t90
                            // Directions within about 2.6 degrees (cosine above 0.999) are treated
                            // as straight, with control points at one third and two thirds of the
                            // chord. This avoids dividing by a near-zero 1 - cosine.
                            if (cosine > 0.999F) {
                                arc = k82.m(arcStartX, arcStartY, n24.c(arcStartX, arcEndX, 0.33333334F),
                                    n24.c(arcStartY, arcEndY, 0.33333334F), n24.c(arcStartX, arcEndX, 0.6666667F),
                                    n24.c(arcStartY, arcEndY, 0.6666667F), arcEndX, arcEndY)
                            } else {
                                // The control distance is 4/3 r (sqrt(2(1 - cos)) - sqrt(1 - cos
                                // squared)) / (1 - cos). For a quarter turn with cos 0 and r 1,
                                // that is 4/3 times (1.414 - 1), about 0.552.
                                val scaledRadius = Math.sqrt((fromY * fromY + fromX * fromX).toDouble()).toFloat() * 4.0F / 3.0F
                                val oneMinusCosine = 1.0F - cosine
                                val control = (Math.sqrt((2.0F * oneMinusCosine).toDouble()).toFloat() -
                                        Math.sqrt((1.0F - cosine * cosine).toDouble()).toFloat()) * scaledRadius /
                                        oneMinusCosine * (if (clockwise) 1.0F else -1.0F)
                                arc = k82.m(arcStartX, arcStartY, yo0.Q(fromTangent) * control + arcStartX,
                                    yo0.R(fromTangent) * control + arcStartY, arcEndX - yo0.Q(toTangent) * control,
                                    arcEndY - yo0.R(toTangent) * control, arcEndX, arcEndY)
                            }
                            cubics = uh1.H(arrayOf<t90>(firstFlank, arc, secondFlank))
                        } else {
                            // A sharp corner is a single cubic from the vertex point to itself,
                            // and the vertex point also serves as the corner's center.
                            corner.i = center
                            val pointX = yo0.Q(center)
                            val pointY = yo0.R(center)
                            val targetX = yo0.Q(center)
                            val targetY = yo0.R(center)
                            cubics = uh1.G(k82.m(pointX, pointY, n24.c(pointX, targetX, 0.33333334F),
                                n24.c(pointY, targetY, 0.33333334F), n24.c(pointX, targetX, 0.6666667F),
                                n24.c(pointY, targetY, 0.6666667F), targetX, targetY))
                        }
                        corners.add(cubics)
                        vertex++
                        continue
                    }
                    rl0.j("Index must be between 0 and size")
                    return null
                }
                rl0.j("Index must be between 0 and size")
                return null
            }

            val features = ArrayList<Any>()
            var featureIndex = 0
            while (featureIndex < vertexCount) {
                val previousIndex = (featureIndex + vertexCount - 1) % vertexCount
                val following = featureIndex + 1
                val nextIndex = following % vertexCount
                val currentOffset = featureIndex * 2
                val current = nw0.a(vectors[currentOffset], vectors[currentOffset + 1])
                val previousOffset = previousIndex * 2
                val previous = nw0.a(vectors[previousOffset], vectors[previousOffset + 1])
                val nextOffset = nextIndex * 2
                val next = nw0.a(vectors[nextOffset], vectors[nextOffset + 1])
                val incoming = yo0.U(current, previous)
                val outgoing = yo0.U(next, current)
                val incomingX = yo0.Q(incoming)
                val cross = yo0.R(outgoing) * incomingX
                val incomingY = yo0.R(incoming)
                // Convexity is the sign of incoming.x * outgoing.y - outgoing.x * incoming.y for
                // the vectors yo0.U returns. A result of exactly zero, as on a straight run,
                // counts as not convex.
                val convex = cross - yo0.Q(outgoing) * incomingY > 0.0F
                val cornerCubics = corners[featureIndex]
                val cornerCenter = roundedCorners[featureIndex].i
                features.add(pr0(cornerCubics, current, cornerCenter, convex))
                // Each edge is a straight cubic from the point read off the cubic pz.m0 selects in
                // this corner to the first point of the cubic pz.f0 selects in the next corner.
                // The next corner wraps to 0 after the last.
                val edgeStartX = (pz.m0(corners[featureIndex]) as t90).a()
                val edgeStartY = (pz.m0(corners[featureIndex]) as t90).b()
                val edgeEndX = (pz.f0(corners[nextIndex]) as t90).a[0]
                val edgeEndY = (pz.f0(corners[nextIndex]) as t90).a[1]
                val edge = uh1.G(k82.m(edgeStartX, edgeStartY, n24.c(edgeStartX, edgeEndX, 0.33333334F),
                    n24.c(edgeStartY, edgeEndY, 0.33333334F), n24.c(edgeStartX, edgeEndX, 0.6666667F),
                    n24.c(edgeStartY, edgeEndY, 0.6666667F), edgeEndX, edgeEndY))
                features.add(qr0(edge))
                featureIndex = following
            }

            val center: Long
            // If either argument equals Float.MIN_VALUE (the smallest positive float, not the most
            // negative), the center is the vertex average; otherwise the two arguments are used
            // directly. For (0,0), (1,0), (1,1), (0,1), the average is (0.5, 0.5).
            if (opacity == Float.MIN_VALUE || scaleFactor == Float.MIN_VALUE) {
                var sumY = 0.0F
                var sumX = 0.0F
                var offset = 0
                while (offset < vectors.size) {
                    val yOffset = offset + 1
                    sumX += vectors[offset]
                    offset += 2
                    sumY += vectors[yOffset]
                }
                center = nw0.a(sumX / (vectors.size / 2), sumY / (vectors.size / 2))
            } else {
                center = nw0.a(opacity, scaleFactor)
            }
            val centerX = Float.fromBits((center shr 32).toInt())
            val centerY = Float.fromBits((center and 0xffffffffL).toInt())
            return jz2(features, centerX, centerY)
        }

        @JvmStatic
        fun snackbarSurface(
            colors: a12,
            border: b41?,
            shape: b41?,
            elevation: o93,
            tonalElevation: Long,
            shadowElevation: Long,
            borderColor: Long,
            backgroundColor: Long,
            content: i20,
            sheetMotion: y41,
            icon: Int
        ) {
            sheetMotion.Y(-1218779924)
            // A field the caller has already filled in icon keeps its bits and skips its
            // comparison, which lets callers such as snackbar switch off individual checks.
            var dirty = if ((icon and 6) == 0) (if (sheetMotion.g(colors)) 4 else 2) or icon else icon
            if ((icon and 0x30) == 0) {
                dirty = dirty or (if (sheetMotion.i(border)) 32 else 16)
            }
            if ((icon and 0x180) == 0) {
                dirty = dirty or (if (sheetMotion.i(shape)) 256 else 128)
            }
            if ((icon and 0xc00) == 0) {
                // This field compares the constant false through h rather than a parameter.
                dirty = dirty or (if (sheetMotion.h(false)) 2048 else 1024)
            }
            if ((icon and 0x6000) == 0) {
                dirty = dirty or (if (sheetMotion.g(elevation)) 16384 else 8192)
            }
            if ((0x30000 and icon) == 0) {
                dirty = dirty or (if (sheetMotion.f(tonalElevation)) 131072 else 65536)
            }
            if ((0x180000 and icon) == 0) {
                dirty = dirty or (if (sheetMotion.f(shadowElevation)) 1048576 else 524288)
            }
            if ((icon and 0xc00000) == 0) {
                dirty = dirty or (if (sheetMotion.f(borderColor)) 8388608 else 4194304)
            }
            if ((0x6000000 and icon) == 0) {
                dirty = dirty or (if (sheetMotion.f(backgroundColor)) 67108864 else 33554432)
            }
            if ((0x30000000 and icon) == 0) {
                dirty = dirty or (if (sheetMotion.i(content)) 536870912 else 268435456)
            }
            if (sheetMotion.O(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                sheetMotion.T()
                // When bit 1 of icon is set and y() is false, R() runs. Either way the same call
                // follows, since this method has no defaults to fill in.
                if ((icon and 1) != 0 && !sheetMotion.y()) {
                    sheetMotion.R()
                }
                sheetMotion.r()
                val body = th1.H(-1343524879, ad3(border, content, shape, borderColor, backgroundColor), sheetMotion)
                // Shifting by 9 moves three fields: elevation's from bits 13-15 to 4-6,
                // tonalElevation's from 16-18 to 7-9, and shadowElevation's from 19-21 to 10-12.
                // These match their positions as xi3.a's second to fourth arguments, while colors'
                // field stays at 0xe.
                val shifted = dirty shr 9
                xi3.a(
                    colors,
                    elevation,
                    tonalElevation,
                    shadowElevation,
                    0.0F,
                    6.0F,
                    null,
                    body,
                    sheetMotion,
                    (dirty and 0xe) or 0xc00000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00),
                    80
                )
            } else {
                sheetMotion.R()
            }
            val restartScope = sheetMotion.s()
            if (restartScope != null) {
                restartScope.d = bd3(colors, border, shape, elevation, tonalElevation, shadowElevation, borderColor,
                    backgroundColor, content, icon)
            }
        }

        @JvmStatic
        fun snackbar(
            snackbarData: vc3,
            modifier: a12,
            shape: o93,
            initialContainerColor: Long,
            initialContentColor: Long,
            initialActionColor: Long,
            initialActionContentColor: Long,
            initialDismissActionContentColor: Long,
            sheetMotion: y41,
            icon: Int
        ) {
            sheetMotion.Y(274621471)
            val base = if ((icon and 6) == 0) (if (sheetMotion.g(snackbarData)) 4 else 2) or icon else icon
            // Only snackbarData is compared. Every other parameter gets fixed flags so the skip test at
            // the O call depends on snackbarData and the incoming bits.
            var dirty = base or 0x1b0
            if ((icon and 0xc00) == 0) {
                dirty = base or 0x5b0
            }
            if ((icon and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and icon) == 0) {
                dirty = dirty or 0x10000
            }
            if ((0x180000 and icon) == 0) {
                dirty = dirty or 0x80000
            }
            if ((0xc00000 and icon) == 0) {
                dirty = dirty or 0x400000
            }
            if ((0x6000000 and icon) == 0) {
                dirty = dirty or 0x2000000
            }
            var snackbarShape = shape
            var snackbarModifier = modifier
            var containerColor = initialContainerColor
            var contentColor = initialContentColor
            var actionColor = initialActionColor
            var actionContentColor = initialActionContentColor
            var dismissActionContentColor = initialDismissActionContentColor
            if (sheetMotion.O(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                sheetMotion.T()
                val dirtyBits: Int
                // Defaults apply unless bit 1 of icon is set and y() is false. Both branches mask
                // dirty with 0xF00003FF, which keeps bits 0 to 9 and 28 to 31.
                if ((icon and 1) != 0 && !sheetMotion.y()) {
                    sheetMotion.R()
                    dirtyBits = dirty and 0xf00003ff.toInt()
                } else {
                    // t93.b with 4 supplies the shape, and a00.e with 5, 3, 4, 4 and 3 supplies
                    // the five colors. actionColor and actionContentColor are read with the same
                    // 4.
                    snackbarShape = t93.b(4, sheetMotion)
                    containerColor = a00.e(5, sheetMotion)
                    contentColor = a00.e(3, sheetMotion)
                    actionColor = a00.e(4, sheetMotion)
                    actionContentColor = a00.e(4, sheetMotion)
                    dismissActionContentColor = a00.e(3, sheetMotion)
                    snackbarModifier = x02.b
                    dirtyBits = dirty and 0xf00003ff.toInt()
                }
                sheetMotion.r()
                sheetMotion.X(-663528921)
                sheetMotion.q(false)
                sheetMotion.X(-662527001)
                sheetMotion.q(false)
                // Because dirty always carries 0x180, shifting left by 3 and masking with 0x1C00
                // always sets 0xC00, which makes snackbarSurface skip its h(false) comparison. The
                // added 0x30000000 likewise makes it skip its content comparison.
                snackbarSurface(
                    ux3.b0(snackbarModifier, 12.0F),
                    null,
                    null,
                    snackbarShape,
                    containerColor,
                    contentColor,
                    actionContentColor,
                    dismissActionContentColor,
                    th1.H(-1266389126, sc3(snackbarData, 1), sheetMotion),
                    sheetMotion,
                    ((dirtyBits shl 3) and 0x1c00) or 0x30000000
                )
            } else {
                sheetMotion.R()
            }
            val restartScope = sheetMotion.s()
            if (restartScope != null) {
                // zc3 receives the resolved values, defaults included, along with the caller's
                // icon flags.
                restartScope.d = zc3(snackbarData, snackbarModifier, snackbarShape, containerColor, contentColor, actionColor,
                    actionContentColor, dismissActionContentColor, icon)
            }
        }

        @JvmStatic
        fun navigationTab(
            item: TabItem,
            stateData: xf3,
            modifier: a12?,
            sheetMotion: y41,
            changed: Int
        ) {
            sheetMotion.Y(952461272)
            // stateData's field gets 32 or 16 from i, and modifier gets the fixed 0x180. The skip
            // test then applies the same 0x93 and 146 rule as hideCategorySelector.
            val dirty = (if (sheetMotion.i(item)) 4 else 2) or changed or
                    (if (sheetMotion.i(stateData)) 32 else 16) or 0x180
            val resultModifier: a12?
            if (sheetMotion.O(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty shr 3) and 0xe moves stateData's field from bits 4-6 to bits 1-3, the
                // slot for gr0.p's first argument.
                val selectedState = gr0.p(stateData, sheetMotion, (dirty shr 3) and 0xe)
                val label = item.label
                val tabIcon = item.icon
                val description = item.description
                // The cast requires the state to hold a Boolean; any other value throws
                // ClassCastException.
                val selected = selectedState.value as Boolean
                val stateChanged = sheetMotion.i(stateData)
                var onClick = sheetMotion.L()
                // The click handler is rebuilt only when stateData compares as changed or L()
                // returns q30.a. Otherwise the stored r43 is passed to iconTab.
                if (stateChanged || onClick === q30.a) {
                    onClick = r43(11, stateData)
                    sheetMotion.h0(onClick)
                }
                val tabModifier = x02.b
                // 3072 sets both bits of iconTab's fourth field, so iconTab does not compare
                // tabModifier. mask 0 keeps modifier and description as given.
                iconTab(label, tabIcon, selected, tabModifier, description, onClick as n31, sheetMotion, 3072, 0)
                resultModifier = tabModifier
            } else {
                sheetMotion.R()
                resultModifier = modifier
            }
            val restartScope = sheetMotion.s()
            if (restartScope != null) {
                restartScope.d = lj3(item, stateData, resultModifier, changed, 0)
            }
        }

        @JvmStatic
        fun iconTab(
            text: String,
            selected: rc1,
            emphasized: Boolean,
            modifier: a12?,
            colors: String?,
            content: n31,
            sheetMotion: y41,
            changed: Int,
            mask: Int
        ) {
            sheetMotion.Y(643806381)
            var dirty = if ((changed and 6) == 0) (if (sheetMotion.g(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (sheetMotion.g(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (sheetMotion.h(emphasized)) 256 else 128)
            }
            // mask bit 8 marks modifier as defaulted and bit 0x10 marks description. A defaulted
            // argument gets fixed flags and, once O passes, is replaced with x02.b or an empty
            // string.
            val modifierDefault = mask and 8
            var tabModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (sheetMotion.g(modifier)) 2048 else 1024)
            }
            val descriptionDefault = mask and 0x10
            var description = colors
            if (descriptionDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (sheetMotion.g(colors)) 16384 else 8192)
            }
            val finalDirty = if ((0x30000 and changed) == 0) dirty or (if (sheetMotion.i(content)) 131072 else 65536) else dirty
            if (sheetMotion.O(finalDirty and 1, (0x12493 and finalDirty) != 74898)) {
                if (modifierDefault != 0) {
                    tabModifier = x02.b
                }
                description = if (descriptionDefault != 0) "" else description
                // When k(k73.a) yields null, a j73 is built with the scheme's f color in the first
                // and third positions and its h color between them, inside its own X group.
                // Otherwise an empty X group with another key is opened and closed.
                var tabColors = sheetMotion.k(k73.a) as j73?
                if (tabColors == null) {
                    sheetMotion.X(222649587)
                    val scheme = (sheetMotion.k(ly1.b) as iy1).a
                    val selectedColor = scheme.f
                    tabColors = j73(selectedColor, scheme.h, selectedColor)
                    sheetMotion.q(false)
                } else {
                    sheetMotion.X(222648130)
                    sheetMotion.q(false)
                }
                val selectableModifier = z6.Q(tabModifier, emphasized, false, ky2(2), content, 10)
                val tabContent = th1.H(-616700235, pv(emphasized, tabColors, 2), sheetMotion)
                // Shifting right by 3 moves selected's field to bits 1-3 and description's to bits
                // 10-12, while shifting text's field left by 3 puts it at 4-6. This matches
                // k73.c's order of selected, text, modifier, description. 0x6000 fixes the content
                // field.
                val shifted = finalDirty shr 3
                k73.c(
                    selected,
                    text,
                    selectableModifier,
                    description,
                    tabContent,
                    sheetMotion,
                    (shifted and 0x1c00) or ((shifted and 0xe) or 0x6000 or ((finalDirty shl 3) and 0x70))
                )
            } else {
                sheetMotion.R()
            }
            val restartScope = sheetMotion.s()
            if (restartScope != null) {
                restartScope.d = rb1(text, selected, emphasized, tabModifier, description, content, changed, mask)
            }
        }

        @JvmStatic
        fun calculateAlignmentLine(placeable: lw1, line: e4): Int {
            val child = placeable.v0()
            if (child == null) {
                re1.b("Child of $placeable cannot be null when calculating alignment line")
            }
            // A key mapped to null falls through to Int.MIN_VALUE without consulting the child.
            if (placeable.E0().c().containsKey(line)) {
                val position = placeable.E0().c().get(line) as Int?
                if (position != null) {
                    return position
                }
            } else {
                val positionInChild = child!!.e0(line)
                if (positionInChild != Int.MIN_VALUE) {
                    // K0 runs with child.r and placeable.s forced to true, and both flags are set
                    // back to their saved values after K0 returns.
                    val savedR = child.r
                    val savedS = placeable.s
                    child.r = true
                    placeable.s = true
                    placeable.K0()
                    child.r = savedR
                    placeable.s = savedS
                    // Lines that are k91 add the low 32 bits of G0 and others add the high 32
                    // bits. With G0 packing 5 high and 12 low, a k91 line at 20 in the child
                    // reports 32.
                    return positionInChild + (if (line is k91) child.G0() and 0xffffffffL else child.G0() shr 32).toInt()
                }
            }
            return Int.MIN_VALUE
        }

        @JvmStatic
        fun interopView(node: z02): View? {
            val interopView = sr2.M(node.e).s?.interopView
            if (interopView != null) {
                return interopView
            }
            cp0.m("Could not fetch interop view")
            return null
        }

        @JvmStatic
        suspend fun animateScrollToTarget(scope: x4, index: Int, density: xf0) {
            try {
                val targetDistance = density.B(2500.0F)
                val boundDistance = density.B(1500.0F)
                val minDistance = density.B(50.0F)
                // bo1 receives the loop, anim and loops holders themselves rather than their
                // values, so any change it makes to their e fields is seen by this loop.
                val loop = du2()
                loop.e = true
                val anim = hu2()
                anim.e = k82.c(0.0F, 0.0F, 30)
                if (isTargetInView(scope)) {
                    val distance = x4.b(scope)
                    throw pi1(distance, anim.e as yd)
                }
                // The direction is fixed once, from the sign of h() before the loop starts: a
                // negative h() means forward.
                val forward = (scope.c as bq1).h() < 0
                val loops = fu2()
                loops.e = 1
                while (loop.e && (scope.c as bq1).j().l > 0) {
                    val distance = x4.b(scope)
                    var target: Float
                    // Near targets move by their exact distance, but at least minDistance; far
                    // ones move by the full targetDistance. With targetDistance 2500 and
                    // minDistance 50, a distance of 300 gives 300, 10 gives 50 and 4000 gives
                    // 2500, each negated when not forward.
                    if (Math.abs(distance) < targetDistance) {
                        target = Math.max(Math.abs(distance.toFloat()), minDistance)
                        if (!forward) {
                            target = -target
                        }
                    } else if (forward) {
                        target = targetDistance
                    } else {
                        target = -targetDistance
                    }
                    // Each step builds a fresh animation from the previous anim.e through k82.C
                    // and stores it back. sequential is true when its b() is nonzero.
                    val animation = k82.C(anim.e as yd, 0.0F, 0.0F, 30)
                    anim.e = animation
                    val previousValue = eu2()
                    val sequential = (animation.b() as Number).toFloat() != 0.0F
                    yo0.t(
                        animation,
                        target,
                        null,
                        sequential,
                        bo1(scope, target, previousValue, loop, forward, boundDistance, loops, index, anim),
                        2
                    )
                    loops.e++
                }
            } catch (found: pi1) {
                // The target came into view: settle on its offset
                val animation = k82.C(found.f, 0.0F, 0.0F, 30)
                val offset = found.e.toFloat()
                val previousValue = eu2()
                val sequential = (animation.b() as Number).toFloat() != 0.0F
                // The final animation is built from found.f and aims at found.e. Only this path
                // ends by calling l(0) on the bq1.
                yo0.t(animation, offset, null, sequential, k7(offset, previousValue, scope, 1), 2)
                (scope.c as bq1).l(0)
            }
        }

        @JvmStatic
        fun canScrollToward(forward: Boolean, scope: x4): Boolean {
            val state = scope.c as bq1
            return if (forward) {
                state.h() > 0 || state.h() == 0 && state.i() > 0
            } else {
                state.h() < 0 || state.h() == 0 && state.i() < 0
            }
        }

        @JvmStatic
        fun painterFor(image: yb1, context: Context, filterQuality: Int): gh2 {
            return when (image) {
                is gl -> {
                    val bitmap: Bitmap = image.a
                    val painter = hl(
                        k8(bitmap),
                        (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
                    )
                    painter.l = filterQuality
                    painter
                }

                is dl0 -> {
                    fl0(fq0.u(image, context.resources).mutate())
                }

                else -> fc1(image)
            }
        }

        @JvmStatic
        suspend fun awaitClose(producer: sp2, block: l31) {
            // The check compares, by identity, the ds.Q element of the current coroutine context
            // with producer.
            if (coroutineContext[ds.Q] !== producer) {
                cp0.m("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                // cancellable wraps the intercepted continuation. x() runs before the handler is
                // registered, and the value v() returns becomes the result of this block.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val cancellable = wu(1, gr0.J(continuation))
                    cancellable.x()
                    producer.j.A(aa(4, cancellable))
                    cancellable.v()
                }
            } finally {
                // The finally clause runs block exactly once on every exit that gets past the
                // context check.
                block.a()
            }
        }

        @JvmStatic
        fun changedToDown(change: lm2): Boolean = !change.c()
                && !change.h && change.d

        @JvmStatic
        fun changedToDownIgnoreConsumed(change: lm2): Boolean = !change.h && change.d

        // Mirror of changedToDown: h must be true and d false, again requiring c() to be false
        // unless the IgnoreConsumed form is used.
        @JvmStatic
        fun changedToUp(change: lm2): Boolean = !change.c() && change.h && !change.d

        @JvmStatic
        fun changedToUpIgnoreConsumed(change: lm2): Boolean = change.h && !change.d

        @JvmStatic
        fun buildMenuItems(provider: gf0): ho3 {
            val builder = fo3()
            // h references fo3's addFilter and is paired with r43(13, builder). vp0.X receives
            // provider, jo3.a and that pair, and registered filters end up in builder.b, which is
            // read further down.
            val addFilter = h(1, builder, fo3::class.java, "addFilter",
                "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 0, 12)
            val filterRegistration = r43(13, builder)
            val registration = r43(filterRegistration, addFilter)
            vp0.X(provider, jo3.a, registration)
            val result = p32()
            val components = builder.a
            val componentArray = components.a
            val componentCount = components.b
            var index = 0
            var atStart = true
            var previous: go3? = null
            val separator = so3.b
            // Drops leading and repeated separators and items rejected by a filter
            while (index < componentCount) {
                val component = componentArray[index] as go3
                // Separators before the first non-separator are skipped. Any component that
                // reaches this branch, whether kept or filtered out, ends that leading run.
                if (!atStart || component !== separator) {
                    // A separator is dropped when the last kept component was a separator. Because
                    // previous moves only on kept components, a filtered item between two
                    // separators still collapses them into one.
                    var keep = component !== separator || previous !== separator
                    if (keep && component !== separator) {
                        val filters = builder.b
                        val filterArray = filters.a
                        val filterCount = filters.b
                        for (filterIndex in 0 until filterCount) {
                            // Filters only see non-separator components, and the first filter that
                            // returns false drops the item. With no filters, every item is kept.
                            if (!((filterArray[filterIndex] as n31).h(component) as Boolean)) {
                                keep = false
                                break
                            }
                        }
                    }
                    if (keep) {
                        result.a(component)
                        previous = component
                    }
                    atStart = false
                }
                index++
            }
            // A trailing separator is removed once. The earlier rules never keep two separators in
            // a row, so at most one can be at the end.
            val last = if (!result.h()) result.a[result.b - 1] else null
            if ((last as go3?) === separator) {
                result.k(result.b - 1)
            }
            var items = result.c
            // c is filled with n32(0, result) on first use and reused on every later call.
            if (items == null) {
                items = n32(0, result)
                result.c = items
            }
            return ho3(items)
        }
    }

    /**
     * Wraps an rd0 built from this with tag 17 in a t40 with tag 6. The method is open, so
     * subclasses may replace it.
     */
    open fun defaultFlow(): t40 {
        val block = rd0(this, null, 17)
        return t40(6, block)
    }

    /**
     * Subclasses implement this; nothing in this class calls it.
     */
    abstract fun execute(element: rd0): Any?

    abstract fun createFlow(store: Any?): t40
}
