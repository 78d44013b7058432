/*
 * When enabled, draws the shape's outline in a square of side CounterHolderDefaults.width near the
 * right edge, faded by fraction, translating the canvas for the draw and back afterwards; when
 * disabled it draws nothing.
 */
package unnamed;

public final class BorderModifier implements FunctionBase {
    public final boolean enabled;
    public final long color;
    public final float fraction;
    public final Shape shape;

    public BorderModifier(boolean enabled, Shape shape, long color, float fraction) {
        this.enabled = enabled;
        this.shape = shape;
        this.color = color;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        long color = this.color;
        float fraction = this.fraction;
        BorderContent scope = (BorderContent) obj;
        KotlinUnit unit = KotlinUnit.instance;
        if (!this.enabled) {
            return unit;
        }
        float width = scope.toPx(CounterHolderDefaults.width);
        // Puts the width's float bits in both 32-bit halves, giving a square: for example 12 by 12
        // px.
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL;
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        Outline outline = this.shape.createOutline(size, layoutDirection, scope);
        // The high 32 bits of the area size hold its width, so the square starts one width before
        // the right edge.
        float left = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - width;
        float dx = scope.toPx(CounterHolderDefaults.offset) + left;
        float dy = -width / 2.0f;
        ((DrawTransform) scope.getDrawContext().transform).translate(dx, dy);
        // A fraction of 0.25 gives alpha 0.75.
        float alpha = 1.0f - fraction;
        try {
            DrawHelpers.drawOutline(scope, outline, color, alpha, 56);
        } finally {
            ((DrawTransform) scope.getDrawContext().transform).translate(-dx, -dy);
        }
        return unit;
    }
}
