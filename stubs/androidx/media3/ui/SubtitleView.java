// Stands in here for media3's SubtitleView, which Maven Central does not serve: it draws no cues.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;

public class SubtitleView extends View {
    public CaptionStyleCompat style;
    public int textSizeUnit;
    public float textSize;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setStyle(CaptionStyleCompat style) {
        this.style = style;
    }

    public void setFixedTextSize(int unit, float size) {
        // Kept unconverted; media3 turns the size into pixels by the unit.
        textSizeUnit = unit;
        textSize = size;
    }
}
