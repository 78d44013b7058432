/*
 * Draw callback that handles three kinds. Kinds 0 and 1 build a square outline from the shape,
 * translate the canvas so the square hangs over the top-right corner of the drawing area, draw it
 * in the color and translate back. Kind 2 draws one rectangle in the color, using the clamped
 * progress value.
 */
package unnamed;

public final class BorderDrawer implements FunctionBase {
    // 0 and 1 draw the shape's outline at an offset, 2 fills a rect with the progress as alpha
    public final int kind;
    public final Object source;
    public final long color;

    public BorderDrawer(OutlineShape shape, long color, int kind) {
        this.kind = kind;
        this.source = shape;
        this.color = color;
    }

    public BorderDrawer(long color, TranslationFunction progress) {
        this.kind = 2;
        this.color = color;
        this.source = progress;
    }

    @Override // unnamed.FunctionBase
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                OutlineShape shape = (OutlineShape) this.source;
                DrawingScope scope = (DrawingScope) obj;
                scope.getClass();
                // The outline is a square of 260 dp converted to pixels, because the same value is
                // packed into both halves of the size.
                float size = scope.toPx(260.0f);
                long sizeBits = Float.floatToRawIntBits(size);
                ResultUtils outline = shape.createOutline(Float.floatToRawIntBits(size) & 0xffffffffL | sizeBits << 32, scope.getLayoutDirection(), scope);
                // The square is right-aligned and then pushed 100 dp further right, with half of
                // it above the top. At density 1 and width 400, dx = 100 + 400 - 260 = 240, so it
                // spans x 240 to 500.
                float dx = scope.toPx(100.0f) + (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - size);
                float dy = -size / 2.0f;
                ((CounterHolder) scope.getDrawContext().transform).translate(dx, dy);
                // The finally block undoes the translation even if drawing throws, so later
                // drawing in this scope is not shifted.
                try {
                    DrawHelpers.drawOutline(scope, outline, this.color, 0.0f, 60);
                    return KotlinUnit.instance;
                } finally {
                    ((CounterHolder) scope.getDrawContext().transform).translate(-dx, -dy);
                }
            case 1:
                OutlineShape shape2 = (OutlineShape) this.source;
                DrawingScope scope2 = (DrawingScope) obj;
                scope2.getClass();
                // A 230 dp square pushed 70 dp past the right edge and 70 dp above the top.
                float size2 = scope2.toPx(230.0f);
                long sizeBits2 = Float.floatToRawIntBits(size2);
                ResultUtils outline2 = shape2.createOutline(Float.floatToRawIntBits(size2) & 0xffffffffL | sizeBits2 << 32, scope2.getLayoutDirection(), scope2);
                float dx2 = scope2.toPx(70.0f) + (Float.intBitsToFloat((int) (scope2.getSize() >> 32)) - size2);
                float dy2 = -scope2.toPx(70.0f);
                ((CounterHolder) scope2.getDrawContext().transform).translate(dx2, dy2);
                try {
                    DrawHelpers.drawOutline(scope2, outline2, this.color, 0.0f, 60);
                    return KotlinUnit.instance;
                } finally {
                    ((CounterHolder) scope2.getDrawContext().transform).translate(-dx2, -dy2);
                }
            default:
                TranslationFunction progress = (TranslationFunction) this.source;
                DrawingScope scope3 = (DrawingScope) obj;
                // coerceIn clamps the progress, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
                DrawingScope.drawRect(scope3, this.color, 0L, 0L, ResultUtils.coerceIn(((Number) progress.invoke()).floatValue(), 0.0f, 1.0f), 118);
                return KotlinUnit.instance;
        }
    }
}
