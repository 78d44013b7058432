package unnamed;

/**
 * Static holder for one shared LazyValue built from DefaultFactory kind 2.
 */
public abstract class Defaults {
   public static final LazyValue sharedFormat;

   static {
      DefaultFactory useCases = new DefaultFactory(2);
      sharedFormat = new LazyValue(useCases);
   }
}
