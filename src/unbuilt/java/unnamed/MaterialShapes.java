/*
 * Static holder of shape specs and rotation matrices built once at class load: a SpecHolder,
 * FactorSpec values of 0.15 and 0.5, and identity matrices rotated about Z by -45 and -90 degrees.
 * The ten cached shape fields are not set in this class and start null.
 */
package unnamed;

public abstract class MaterialShapes {
    public static CachedShape cachedFirst;
    public static CachedShape cachedSecond;
    public static CachedShape cachedThird;
    public static CachedShape cachedFourth;
    public static CachedShape cachedFifth;
    public static CachedShape cachedSixth;
    public static CachedShape cachedSeventh;
    public static CachedShape cachedEighth;
    public static CachedShape cachedNinth;
    public static CachedShape cachedTenth;
    public static final SpecHolder specHolder = new SpecHolder(3);
    public static final FactorSpec lowFactor = new FactorSpec(0.15F, 2);
    public static final FactorSpec halfFactor;
    public static final float[] rotatedMinus45;
    public static final float[] rotatedMinus90;

    static {
        halfFactor = new FactorSpec(0.5F, 2);
        float[] matrix45 = Matrices.identity();
        // Matrices.rotateZ changes the array it is given, so each kept rotation starts from its
        // own fresh identity matrix.
        Matrices.rotateZ(matrix45, -45.0f);
        rotatedMinus45 = matrix45;
        float[] matrix90 = Matrices.identity();
        Matrices.rotateZ(matrix90, -90.0f);
        rotatedMinus90 = matrix90;
        Matrices.rotateZ(Matrices.identity(), -135.0f);
    }
}
