/*
 * Applies an asynchronously loaded Typeface to a weakly held TextView, adjusting weight and italic
 * on API 28 and later. dispatchOnMain posts TaskRunner case 12 to the main looper, which calls
 * applyFont with Typeface.DEFAULT. A typeface takes effect only while the holder's
 * asyncFontPending flag is set, and the text style is read from the holder when it is applied.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.lang.ref.WeakReference;
public final class TypefaceApplier {
    public final TextHelper holder;
    public final int fontWeight;     // -1 leaves the weight unchanged
    public final int flags;          // bit value 2 marks italic
    public final WeakReference<TextView> viewRef;

    public TypefaceApplier(TextHelper holder, int fontWeight, int flags, WeakReference<TextView> viewRef) {
        this.holder = holder;
        this.fontWeight = fontWeight;
        this.flags = flags;
        this.viewRef = viewRef;
    }

    public void dispatchOnMain() {
        new Handler(Looper.getMainLooper()).post(new TaskRunner(12, this));
    }

    public void applyFont(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 28 && fontWeight != -1) {
            // Only bit value 2 of flags is checked, so flags 3 gives italic and flags 1 does not.
            typeface = TypefaceApi28.create(typeface, fontWeight, (flags & 2) != 0);
        }

        // With no pending request, the typeface is dropped and neither the holder nor the view
        // changes.
        if (!holder.asyncFontPending) {
            return;
        }

        holder.fontTypeface = typeface;
        // If the view has been collected, the typeface is still kept in the holder but nothing is
        // applied.
        TextView view = viewRef.get();
        if (view == null) {
            return;
        }

        // An attached view gets the change posted to its own message queue; a detached one is
        // updated directly.
        if (ViewApi19.isAttachedToWindow(view)) {
            view.post(new SetTypefaceTask(view, typeface, holder.style));
        } else {
            view.setTypeface(typeface, holder.style);
        }
    }
}
