/*
 * Reads the running JVM's major version once, from the java.version property, when the class loads
 * and keeps it in majorVersion.
 */
package unnamed;

public abstract class JavaVersion {
   public static final int majorVersion;

   static {
      String property = System.getProperty("java.version");
      int index = 0;
      int parsed;
      try {
         // "1.8.0_x" style versions carry the major number in the second part.
         String[] parts = property.split("[._]", 3);
         // A 1.x version takes its second part, so 1.8.0_292 gives 8, while 17.0.2 gives 17 from
         // its first part.
         parsed = Integer.parseInt(parts[0]);
         if (parsed == 1 && parts.length > 1) {
            parsed = Integer.parseInt(parts[1]);
         }
      } catch (NumberFormatException e) {
         parsed = -1;
      }

      // The second attempt reads only the leading digits, so a value such as 21-ea, which fails
      // the split parse, still gives 21.
      if (parsed == -1) {
         parsed = -1;
         try {
            StringBuilder builder = new StringBuilder();
            for (; index < property.length(); index++) {
               char current = property.charAt(index);
               if (!Character.isDigit(current)) {
                  break;
               }
               builder.append(current);
            }
            // Text with no leading digit leaves an empty string, which fails to parse and keeps
            // -1.
            parsed = Integer.parseInt(builder.toString());
         } catch (NumberFormatException e) {
         }
      }

      // Falls back to 6 when no version number can be read.
      majorVersion = parsed == -1 ? 6 : parsed;
   }
}
