package unnamed;

public final class FloatPairTransform extends FloatArrayBase {
    /**
     * Overwrites mCur at startIndex and startIndex + 1 in place, so startIndex must leave room for
     * both values.
     */
    public final void transformPair(PairTransformer pairTransform, int startIndex) {
        float[] points = mCur;
        float x = points[startIndex];
        float y = points[startIndex + 1];
        long packed = pairTransform.apply(x, y);

        // The result packs the new x in the high 32 bits and the new y in the low 32 bits
        points[startIndex] = Float.intBitsToFloat((int) (packed >> 32));
        points[startIndex + 1] = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public FloatPairTransform(float[] values) {
        super(values);
    }
}
