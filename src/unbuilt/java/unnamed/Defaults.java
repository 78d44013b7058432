/*
 * Holds a single shared LazyValue whose factory is a DefaultFactory built with argument 2.
 */
package unnamed;

public abstract class Defaults {
   public static final LazyValue sharedFormat;

   static {
      sharedFormat = new LazyValue(new DefaultFactory(2));
   }
}
