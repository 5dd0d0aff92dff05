/*
 * Restyles the player's subtitles from values the page supplies: a text colour, a background
 * colour with a separate opacity, and a fixed size in sp.
 */
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;

import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.rp.magicplay.MainActivity;

public final class SubtitleStyleAction implements Runnable {
    public final MainActivity activity;

    public final double opacity;

    public final String color;

    public final String background;

    public final int size;

    public SubtitleStyleAction(MainActivity activity, double opacity, String color, String background, int size) {
        this.activity = activity;
        this.opacity = opacity;
        this.color = color;
        this.background = background;
        this.size = size;
    }

    @Override
    public final void run() {
        // The background keeps its RGB and takes its alpha from opacity (0 to 1).
        int backgroundColor = (int) Math.round(opacity * 255) << 24 | Color.parseColor(background) & 0xFFFFFF;
        // Example: opacity 0.5 with "#FF0000" gives alpha 128, so the background is 0x80FF0000. If
        // either colour string fails Color.parseColor, an IllegalArgumentException is thrown out
        // of run.
        SubtitleView subtitleView = activity.playerView.getSubtitleView();
        // No edge effect, a transparent window colour, and a null typeface, which means the
        // default.
        subtitleView.setStyle(new CaptionStyleCompat(Color.parseColor(color), backgroundColor,
                Color.TRANSPARENT, CaptionStyleCompat.EDGE_TYPE_NONE, Color.TRANSPARENT, null));
        // A fixed sp size replaces SubtitleView's fractional sizing, so the text no longer scales
        // with the view's height.
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
