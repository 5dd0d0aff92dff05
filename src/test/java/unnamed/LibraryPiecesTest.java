/*
 * Robolectric tests that drive the package's back-callback, popup, animation, scrolling, font and
 * platform helpers against real framework objects inside a plain Activity. Each test builds its
 * subject and sets the public fields the helpers read. It then advances the main looper's fake
 * clock with idle, so posted callbacks and animations run before the assertions. Many tests go
 * through TaskRunner, whose first argument selects the action it runs on the second; the codes 0,
 * 2 to 5, 10 and -1 each pair with a different target type here.
 */
package unnamed;

import static org.junit.Assert.*;
import static android.graphics.Typeface.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.*;
import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.*;
import android.media.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Fresh host activity per test, set up through resume so that views passed to show get
     * attached to its window.
     */
    Activity a;

    @Before
    public void setUp() {
        a = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Makes the view the whole content, then runs pending main-thread work so attach and layout
     * callbacks have fired before the test reads positions.
     */
    void show(View v) {
        a.setContentView(v);
        idle(0);
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then; 0 runs only
     * what is already due.
     */
    static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void backCancel() {
        // Wires the three objects to each other by hand: c in the dispatcher's deque, h in c's
        // cancellables, and h's cancel as c's enabled listener.
        var d = new OnBackPressedDispatcher();
        var c = new BackCallback();
        var h = new BackCallbackCancellable(d, c);
        d.b.add(c);
        c.cancellables.add(h);
        c.enabledListener = h::cancel;
        // Marks the dispatcher as having callbacks, so the final false can only come from cancel
        // rerunning c() after removing c.
        d.c();
        h.cancel();
        assertTrue(d.b.isEmpty() && c.cancellables.isEmpty() && c.enabledListener == null && !d.hasEnabledCallbacks);
    }

    @Test
    public void showAt() {
        var v = new View(a);
        show(v);
        var seen = new ArrayList<>();
        // Title T with items one and two; the expected strings below show the title as a header
        // row in the standard popup but not in the cascading one.
        var menu = new MenuModel("T", "one", "two");
        var h = new MenuPopupHelper(0, menu, a, v, false);
        h.callback = seen::add;
        // The listener wraps a second helper whose dismiss only records gone, so seen reveals
        // whether dismissal reached the listener before the callback received the menu.
        h.dismissListener = new PopupDismissListener(new MenuPopupHelper(0, menu, a, v, false) {
            public void dismiss() {
                seen.add("gone");
            }
        });
        h.dropDownGravity = Gravity.RIGHT;
        // Anchored at x 500, y 30 with both flags set; the expected epicenter is a 48-pixel square
        // around the offsets (180, 30): 180 - 24 = 156 and 30 - 24 = 6.
        h.showAt(500, 30, true, true);
        var p = h.popup;
        assertTrue(p instanceof StandardPopup && h.isShowing());
        assertEquals(List.of(180, 30, new Rect(156, 6, 204, 54), "T one two "),
                List.of(p.horizontalOffset, p.verticalOffset, p.window.getEpicenterBounds(), items(p)));
        // Dismissing the window directly should run the listener first, then hand the menu to the
        // callback, and clear h.popup.
        p.window.dismiss();
        assertTrue(seen.equals(List.of("gone", menu)) && h.popup == null);
        // On a 720dp-wide screen the test expects the cascading popup, and with both flags false
        // no epicenter.
        RuntimeEnvironment.setQualifiers("w720dp-h900dp");
        h.showAt(500, 30, false, false);
        assertTrue(h.popup instanceof CascadingPopup && h.popup.epicenterBounds == null);
        assertEquals("one two ", items(h.popup));
    }

    /**
     * Joins the text of each TextView row in the popup's content view, each followed by a space.
     */
    static String items(MenuPopupBase p) {
        var g = (ViewGroup) p.window.getContentView();
        String s = "";
        for (int i = 0; i < g.getChildCount(); i++) s += ((TextView) g.getChildAt(i)).getText() + " ";
        return s;
    }

    @Test
    public void recyclerAnimations() {
        var rv = new RecyclerView(a);
        show(rv);
        // Sets the view's item animator and adapter fields directly; the adapter records each
        // holder it is told was detached.
        rv.L = new ItemMoveAnimator();
        var gone = new ArrayList<>();
        rv.m = new RecyclerView.Adapter() {
            public void onViewDetachedFromWindow(ViewHolder h) {
                gone.add(h);
            }
        };
        var r = new RecyclerAnimationHelper(rv);
        // mv moves, rm is removed, still has no end bounds, in appears from nothing, same keeps
        // its bounds and pm slides right by 7.
        ViewHolder mv = vh(), rm = vh(), still = vh(), in = vh(), same = vh(), pm = vh();
        HolderBounds z = new HolderBounds(0, 0), t = new HolderBounds(3, 3);
        rm.removed = true;
        // Moving from (0,0) to (10,20) is expected to start at translation -10, -20, the old spot
        // relative to the new one, and end at 0.
        r.animateDisappearance(mv, z, new HolderBounds(10, 20));
        r.animateDisappearance(rm, z, t);
        r.animateDisappearance(still, z, null);
        // Only the persisting holders are added by hand; mv is expected to be placed in the view
        // by the helper, as the later removal of index 0 shows.
        for (ViewHolder h : List.of(in, same, pm)) rv.addView(h.itemView);
        r.animatePersistence(in, null, t);
        r.animatePersistence(same, t, t);
        r.animatePersistence(pm, z, new HolderBounds(7, 0));
        // Before any frame: mv and pm are offset by their moves, while in and same start at alpha
        // 0.
        assertEquals("1-10-20 000 000 1-70 ", look(mv, in, same, pm));
        idle(1000);
        // After a second every animation has finished: the removed holder and the one without end
        // bounds have faded to alpha 0, and all others sit at alpha 1 with no translation.
        assertEquals("100 000 000 100 100 100 ", look(mv, rm, still, in, same, pm));
        // Removing the first child should detach mv through the adapter callback and drop it from
        // the view.
        r.removeChildAt(0);
        assertTrue(gone.equals(List.of(mv)) && mv.itemView.getParent() == null);
    }

    ViewHolder vh() {
        return new ViewHolder(new View(a));
    }

    /**
     * Prints alpha and both translations of each item view as truncated ints, so any alpha below 1
     * shows as 0 and a translation of -7.5 would show as -7.
     */
    static String look(ViewHolder... hs) {
        String s = "";
        for (ViewHolder h : hs) {
            View v = h.itemView;
            s += (int) v.getAlpha() + "" + (int) v.getTranslationX() + (int) v.getTranslationY() + " ";
        }
        return s;
    }

    @Test
    public void runnerAutoScroll() {
        var l = new ListView(a);
        // 99 rows, so the list is taller than its view and has room to scroll.
        l.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, Collections.nCopies(99, "x")));
        show(l);
        var s = new AutoScroller(l);
        // All three flags start set; the run should clear every one of them by the time animating
        // drops.
        s.animating = s.needsReset = s.needsCancel = true;
        s.scroller.deltaY = 10;
        new TaskRunner(0, s).run();
        // Steps 16 ms frames for at most 8 seconds and stops as soon as the scroller stops
        // animating.
        for (int i = 0; i < 500 && s.animating; i++) idle(16);
        assertFalse(s.animating || s.needsReset || s.needsCancel || l.canScrollList(1));
    }

    @Test
    public void runnerBackFallback() {
        var h = Robolectric.setupActivity(HostActivity.class);
        // Code 2 runs the host's back action, which finishes a plain HostActivity.
        new TaskRunner(2, h).run();
        assertTrue(h.isFinishing());
        // Array cell, so the anonymous activity throws whatever message the test sets later.
        String[] m = {"Can not perform this action after onSaveInstanceState"};
        var t = new HostActivity() {
            public void onBackPressed() {
                throw new IllegalStateException(m[0]);
            }
        };
        // An IllegalStateException carrying this message is expected to be swallowed; once the
        // message changes, the same run must rethrow.
        new TaskRunner(2, t).run();
        m[0] = "other";
        assertThrows(IllegalStateException.class, new TaskRunner(2, t)::run);
    }

    @Test
    public void runnerFadeAndStateRefresh() {
        var v = new View(a);
        show(v);
        var c = new GradientDrawable();
        var d = new ContainerDrawable(c, 100);
        v.setBackground(d);
        idle(50);
        // Code 3 starts the drawable's fade: alpha is expected strictly between 0 and 255 right
        // away, and a full 255 after 100 ms more.
        new TaskRunner(3, d).run();
        assertTrue(c.getAlpha() > 0 && c.getAlpha() < 255);
        idle(100);
        assertEquals(255, c.getAlpha());
        var s = new StatefulView(a);
        var b = new StateListDrawable();
        s.setBackground(b);
        b.setState(new int[0]);
        s.pendingStateUpdate = v::invalidate;
        // Code 4 should drop the pending update and copy the view's current drawable state onto
        // its background drawable.
        new TaskRunner(4, s).run();
        assertTrue(s.pendingStateUpdate == null && Arrays.equals(s.getDrawableState(), b.getState()));
    }

    @Test
    public void runnerFastScrollerHide() {
        // Covers animation states 0, 1 and 2, with a fresh controller for each.
        for (int st = 0; st < 3; st++) {
            var f = new FastScrollController();
            var va = f.showHideAnimator;
            int[] n = {0};
            va.addListener(new AnimatorListenerAdapter() {
                public void onAnimationCancel(Animator x) {
                    n[0]++;
                }
            });
            va.start();
            // Only state 1 leaves the animator running, which checks that a running animation is
            // cancelled exactly once.
            if (st != 1) va.end();
            f.animationState = st;
            new TaskRunner(5, f).run();
            // State 0 is left alone: state stays 0, no cancel, not running. States 1 and 2 switch
            // to 3 and start the animator, cancelling first only when it was running.
            assertEquals(List.of(st == 0 ? 0 : 3, st == 1 ? 1 : 0, st > 0), List.of(f.animationState, n[0], va.isRunning()));
            idle(600);
            // After 600 ms the animator has settled: state 0 keeps the ended value 1, while the
            // others reach 0.
            assertEquals(st == 0 ? 1f : 0f, va.getAnimatedValue());
        }
    }

    @Test
    public void runnerOverflowMenu() {
        var t = new Toolbar(a);
        show(t);
        // Code 10 on a toolbar with no menu view, and code -1 on one with a menu view but no
        // presenter, must both return without throwing.
        new TaskRunner(10, t).run();
        t.a = new ActionMenuView(a);
        new TaskRunner(-1, t).run();
        var p = t.a.t = new OverflowMenuPresenter(a, new MenuModel("T", "x"), t);
        new TaskRunner(10, t).run();
        // Once a presenter exists, code 10 opens its overflow popup, and a second showOverflowMenu
        // returns false while that popup is showing.
        assertTrue(p.popupHelper.isShowing() && !p.showOverflowMenu());
    }

    /**
     * Shadow that records the italic argument of the three-argument Typeface.create, then defers
     * to Robolectric's legacy typeface handling.
     */
    @Implements(Typeface.class)
    public static class TypefaceArgs extends ShadowLegacyTypeface {
        static boolean italic;

        @Implementation
        protected static Typeface create(Typeface f, int weight, boolean i) {
            italic = i;
            return ShadowLegacyTypeface.create(f, weight, i);
        }
    }

    @Test
    @Config(shadows = TypefaceArgs.class)
    public void applyFont() {
        var h = new TextHelper();
        var tv = new TextView(a);
        var r = new WeakReference<>(tv);
        // Weight 700 with style 2, which is Typeface.ITALIC, applied to a text view held only
        // weakly.
        var w = new TypefaceApplier(h, 700, 2, r);
        w.applyFont(SERIF);
        // Without asyncFontPending the call is expected to change nothing.
        assertNull(h.fontTypeface);
        h.asyncFontPending = true;
        w.applyFont(SERIF);
        // With the flag set, the stored typeface has weight 700, was created italic, and is put on
        // the view at once.
        assertTrue(shadowOf(h.fontTypeface).getFontDescription().getStyle() == 700 && TypefaceArgs.italic && tv.getTypeface() == h.fontTypeface);
        // Once attached and with weight -1, MONOSPACE is expected to be stored unchanged but not
        // yet shown; after dispatchOnMain and a looper pass, both read DEFAULT.
        show(tv);
        var d = new TypefaceApplier(h, -1, 2, r);
        d.applyFont(MONOSPACE);
        assertTrue(h.fontTypeface == MONOSPACE && tv.getTypeface() != MONOSPACE);
        d.dispatchOnMain();
        idle(0);
        assertTrue(h.fontTypeface == DEFAULT && tv.getTypeface() == DEFAULT);
    }

    @Test
    public void platformHelpers() throws Exception {
        var b = new MediaDescription.Builder();
        Uri u = Uri.parse("m:1");
        // Round-trips a URI through the builder helpers.
        MediaDescriptionUtil.setUri(b, u);
        assertEquals(u, MediaDescriptionUtil.getUri(b.build()));
        assertEquals(Color.WHITE, PlatformHelper.resolveColor(a.getResources(), android.R.color.white));
        var drm = new MediaDrm(new UUID(0, 0));
        PlatformHelper.setExpirationListener(drm, new DrmExpirationListener());
        PlatformHelper.setKeyStatusListener(drm, new DrmKeyStatusListener());
        // Reads MediaDrm's private listener map by reflection to check that both setters
        // registered, under keys 201 and 202.
        var f = MediaDrm.class.getDeclaredField("mListenerMap");
        f.setAccessible(true);
        assertEquals(Set.of(201, 202), ((Map<?, ?>) f.get(drm)).keySet());
        drm.close();
    }
}
