/*
 * Plain JUnit tests, run without Robolectric, for the package's media event dispatch, extractor
 * and track helpers, factory supplier, reflection key, executor and lifecycle logic. Several build
 * an EventDispatcher or TaskRunner whose integer code chooses the action taken on the object
 * passed with it. The tests then check the effect through public fields or through a recording
 * proxy.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.media3.common.*;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.StandInPlayer;
import androidx.media3.exoplayer.analytics.*;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class PlainPiecesTest {
    @Test
    public void eventDispatch() {
        // Holds the argument array of the last listener call, filled by the proxy below.
        Object[][] got = {null};
        var l = (AnalyticsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {AnalyticsListener.class}, (p, m, a) -> {
                    got[0] = a;
                    return null;
                });
        var t = new AnalyticsListener.EventTime();
        var tp = new TrackSelectionParameters(Map.of(), Set.of());
        Object[] v = {tp, new PlaybackParameters(1), new Player.Commands(), tp, new AudioAttributes(), new Metadata(),
                new Tracks(List.of()), List.of(), new DeviceInfo(), new VideoSize(1, 2), new CueGroup(), tp};
        // Each code from -1 to 10 must deliver its value v[k + 1] to the listener as the call's
        // second argument.
        for (int k = -1; k < 11; k++) {
            new EventDispatcher(t, k, v[k + 1]).invoke(l);
            assertSame(v[k + 1], got[0][1]);
        }
        // Invoking on an object that is not an AnalyticsListener fails with a cast error.
        assertThrows(ClassCastException.class, () -> new EventDispatcher(t, 0, v[1]).invoke("x"));
        var player = new StandInPlayer();
        var fs = new FlagSet();
        // Code 5 with a collector and a player passes the player itself, plus an Events wrapping
        // the same FlagSet.
        new EventDispatcher(new DefaultAnalyticsCollector(), 5, player).invoke(l, fs);
        assertTrue(got[0][0] == player && ((AnalyticsListener.Events) got[0][1]).flags == fs);
    }

    @Test
    public void extractorsAndTracks() {
        var f = new Format(null, null, null, null, 0, 0, 0);
        // Code 0 over a subtitle parser factory: both createExtractors overloads put a subtitle
        // extractor holding f first.
        var e = new EventDispatcher(new DefaultSubtitleParserFactory(), 0, f);
        for (var x : List.of(e.createExtractors(), e.createExtractors(null, Map.of())))
            assertSame(f, ((DefaultSubtitleParserFactory.SubtitleExtractor) x[0]).format);
        var g = new TrackGroup(f, f, f);
        int h = DefaultTrackSelector.FORMAT_HANDLED;
        // An int array with code 12 and a language string with code 3 must give the same result.
        for (Object o : new Object[] {new int[0], "en"}) {
            List<DefaultTrackSelector.TrackInfo> i = new EventDispatcher(new DefaultTrackSelector.Parameters(),
                    o instanceof String ? 3 : 12, o).create(2, g, new int[] {h, 0, h});
            assertTrue(i.size() == 2 && i.get(1).trackIndex == 2 && i.get(1).trackGroup == g);
        }
    }

    @Test
    public void smallPieces() throws Exception {
        var fac = new MediaSource.Factory() {};
        // For codes -1 to 3 the supplier returns the factory it was given.
        for (int k = -1; k < 4; k++) assertSame(fac, new PlayerFactorySupplier(fac, k).get());
        MethodKey k = new MethodKey(0, String.class.getMethod("isEmpty")), same = new MethodKey(0, List.class.getMethod("isEmpty"));
        // Keys from String.isEmpty and List.isEmpty must be equal with equal hashes. A different
        // code, a different method name, or a bare Method must not equal them.
        assertTrue(k.equals(same) && k.hashCode() == same.hashCode() && !k.equals(new MethodKey(1, k.method))
                && !k.equals(new MethodKey(0, String.class.getMethod("length"))) && !k.equals(k.method));
        Set<Thread> ts = ConcurrentHashMap.newKeySet();
        var done = new CountDownLatch(2);
        // A fresh executor for each task; each task must run on its own thread, never the test
        // thread, within five seconds.
        for (int i = 0; i < 2; i++) new ThreadPerTaskExecutor().execute(() -> {
            ts.add(Thread.currentThread());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS) && ts.size() == 2 && !ts.contains(Thread.currentThread()));
        assertEquals(0, Constants.DEFAULT_FLAG);
    }

    @Test
    public void runnerLifecycleAndGrid() {
        var u = new StateUpdater();
        new TaskRunner(6, u).run();
        LifecycleEvent p = LifecycleEvent.ON_PAUSE, s = LifecycleEvent.ON_STOP;
        // Expected events: started 1 gives pause only; no started or resumed gives pause then
        // stop; one resumed gives nothing; with the pause already sent, only stop.
        assertEquals(List.of(true, List.of(p), List.of(p, s), List.of(), List.of(s)),
                List.of(u.state, lc(0, 1, false), lc(0, 0, false), lc(1, 0, false), lc(1, 0, true)));
        var g = new StaggeredGridLayoutManager();
        // The span ends 4 and 5 differ, and code 9 is expected to flag gaps.
        g.spanEnds = new int[] {4, 5};
        new TaskRunner(9, g).run();
        assertTrue(g.hasGaps);
    }

    /**
     * Builds a tracker from the given resumed count, started count and pause flag, then runs code
     * 8. It checks that stopSent matches whether ON_STOP was dispatched and returns the dispatched
     * events in order.
     */
    static List<LifecycleEvent> lc(int r, int s, boolean p) {
        var t = new ProcessLifecycleTracker();
        t.resumedCount = r;
        t.startedCount = s;
        t.pauseSent = p;
        new TaskRunner(8, t).run();
        assertEquals(t.registry.events.contains(LifecycleEvent.ON_STOP), t.stopSent);
        return t.registry.events;
    }
}
