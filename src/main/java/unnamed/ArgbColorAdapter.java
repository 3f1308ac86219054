/*
 * Reads a color from four numbers in red, green, blue, alpha order, with or without surrounding
 * JSON array brackets, and packs them into an ARGB int; the private constructor leaves INSTANCE as
 * the only instance.
 */
package unnamed;

import android.graphics.Color;

import java.io.EOFException;

public class ArgbColorAdapter implements JsonValueReader<Integer> {
   public static final ArgbColorAdapter INSTANCE = new ArgbColorAdapter();

   private ArgbColorAdapter() {
   }

   @Override
   public Integer read(JsonStreamReader reader, float scale) throws EOFException, JsonReadException {
      boolean isArray;
      if (reader.peek() == JsonStreamReader.Token.BEGIN_ARRAY) {
         isArray = true;
      } else {
         isArray = false;
      }

      if (isArray) {
         reader.beginArray();
      }

      double red = reader.nextDouble();
      double green = reader.nextDouble();
      double blue = reader.nextDouble();
      double alpha = reader.nextDouble();
      if (isArray) {
         reader.endArray();
      }

      // Colors given in the 0..1 range are scaled up to 0..255
      if (red <= 1.0D && green <= 1.0D && blue <= 1.0D) {
         red *= 255.0D;
         green *= 255.0D;
         blue *= 255.0D;
         // Alpha is scaled only when the three color channels were scaled too; [1, 0.5, 0, 1]
         // gives red 255, green 127 and alpha 255, because the int casts below truncate 127.5.
         if (alpha <= 1.0D) {
            alpha *= 255.0D;
         }
      }

      return Color.argb((int)alpha, (int)red, (int)green, (int)blue);
   }
}
