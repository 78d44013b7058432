/*
 * Puts three composable bodies behind one two-argument function chosen by kind. Kind 0 draws a
 * ScreenContent body for a ScreenState, kind 1 shows a panel, and any other kind renders a view
 * through the state's ComposeRenderer. Every branch takes the composer and an integer of flags,
 * and can skip its whole group.
 */
package unnamed;

public final class LambdaWrapper implements ComposableContent {
   public final Object arg1;
   public final Object arg2;
   public final int kind;

   public LambdaWrapper(int kind, Object arg1, Object arg2) {
      this.kind = kind;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   /**
    * Builds kind 2 with the view in arg1 and the state in arg2, the reverse of the parameter
    * order.
    */
   public LambdaWrapper(ScreenState state, ViewHandle view) {
      this.kind = 2;
      this.arg2 = state;
      this.arg1 = view;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      KotlinUnit unit = KotlinUnit.instance;

      Object arg1 = this.arg1;
      Object arg2 = this.arg2;

      switch(kind) {
         case 0: {
            ComposerState composer = (ComposerState) first;
            // The group is skipped only when the low two bits of the flags equal 2 and the
            // composer reports it is skipping; any other value draws the body.
            if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
               composer.skipToGroupEnd();
               return unit;
            } else {
               ((ScreenContent) arg1).body.draw(
                       (ScreenState) arg2,
                       composer,
                       0);
               return unit;
            }
         }
         case 1: {
            ComposerState composer = (ComposerState) first;
            if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Panels.show((PanelModel) arg1, (PanelStyle) arg2, composer, 0);
            }

            return unit;
         }
         default: {
            ComposerState composer = (ComposerState) first;
            if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
               composer.skipToGroupEnd();
            } else {
               RendererBase renderer = ((ScreenState) arg2).renderer;
               // Throws if the state has no renderer; the cast below then requires a
               // ComposeRenderer.
               renderer.getClass();
               ((ComposeRenderer) renderer).content.render((ViewHandle) arg1, (ScreenState) arg2, composer, 0);
            }

            return unit;
         }
      }
   }
}
