package unnamed;

public final class FloatPairTransform extends FloatArrayBase {
    /**
     * Overwrites mCur at startIndex and startIndex + 1 in place, so startIndex must leave room for
     * both values.
     */
    public final void transformPair(PairTransformer pairTransform, int startIndex) {
        float[] va = mCur;
        float x = va[startIndex];
        float y = va[startIndex + 1];
        long res = pairTransform.apply(x, y);

        // The result packs the new x in the high 32 bits and the new y in the low 32 bits
        va[startIndex] = Float.intBitsToFloat((int) (res >> 32));
        va[startIndex + 1] = Float.intBitsToFloat((int) (res & 0xFFFFFFFFL));
    }

    public FloatPairTransform(float[] values) {
        super(values);
    }
}
