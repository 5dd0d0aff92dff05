package unnamed;

import android.graphics.Typeface;

/**
 * Holds a font typeface and style, together with a flag for a pending asynchronous font load.
 */
public final class TextHelper {
    public boolean asyncFontPending;
    public Typeface fontTypeface;
    public int style;
}
