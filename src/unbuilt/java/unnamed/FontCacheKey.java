/*
 * Wraps a FontHandle as a cache key. Equality compares the fonts through FontEquality.areEqual,
 * and the hash is the font's own hash multiplied by 31.
 */
package unnamed;

public final class FontCacheKey {
   public final FontHandle font;

   public FontCacheKey(FontHandle font) {
      this.font = font;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FontCacheKey)) {
         return false;
      } else {
         FontCacheKey otherKey = (FontCacheKey)other;
         if (!FontEquality.areEqual(this.font, otherKey.font)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.font.hashCode() * 31;
   }

   @Override
   public String toString() {
      // The loader key always prints as null, because the key holds only the font.
      return "Key(font=" + this.font + ", loaderKey=" + null + ")";
   }
}
