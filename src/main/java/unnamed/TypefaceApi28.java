/*
 * Passes a base typeface, numeric weight and italic flag straight to Typeface.create.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceApi28 {
    public static Typeface create(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
