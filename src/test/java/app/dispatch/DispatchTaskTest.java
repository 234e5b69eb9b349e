/*
 * Runs DispatchTask, which pairs a target with an argument and acts on them when run, for each
 * kind it supports, the kinds being numbered as in the test names and notes. Each test builds the
 * target and argument, runs the task at once on the test thread, and checks the state or outputs
 * left behind. Many of the later kinds report by adding to the shared seen list, so the order of
 * the runs fixes the order the assertions expect.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.media.*;
import android.os.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

import account.*;
import app.component.*;
import async.*;
import connection.ConnectionStatus;
import measurement.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchTaskTest {
    /**
     * Collects what the callbacks pass on; both otherKinds and the measurement test read it.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Runs one sign-in response with an outer status and a resolution status through a
     * coordinator, then returns the handler for the caller to inspect.
     */
    private static SignInResultHandler signIn(int status, int resolveStatus, AccountAccessor accessor, boolean ready) {
        var client = new BaseClient();
        var handler = new SignInResultHandler(client, ready);
        new DispatchTask(new SignInCoordinator(handler, Set.of(), client), new signin.SignInResponse(
                new ConnectionStatus(status), new AccountResolution(new ConnectionStatus(resolveStatus), accessor))).run();
        // Holds for every outcome here: the client is never left connected.
        assertFalse(client.connected);
        return handler;
    }

    @Test
    public void kind0SignInOutcomes() {
        var account = new AccountAccessor();
        // Both statuses 0, an accessor and a ready handler: the accessor is asked of the client at
        // once.
        assertSame(account, signIn(0, 0, account, true).client.requestedAccessor);
        var waiting = signIn(0, 0, account, false);
        assertNull(waiting.client.requestedAccessor);
        assertSame(account, waiting.accountAccessor); // stored for when it is ready
        // An accessor that is null gives failure code 4 even though both statuses are 0.
        assertEquals(4, signIn(0, 0, null, true).failure.code);
        // A nonzero resolution status becomes the failure code: 8 here.
        assertEquals(8, signIn(0, 8, account, true).failure.code);
        // A nonzero outer status is reported as the failure (7) even when the resolution would
        // succeed.
        assertEquals(7, signIn(7, 0, account, true).failure.code);
    }

    @Test
    public void kind1WaitsForAllAcks() {
        var period = new PlaybackState.PeriodId(1, -1);
        var engine = new PlayerEngine(new PlaybackState(new MediaTimeline(), period, 0, 0));
        engine.sourceHolders.addAll(List.of(new PlayerEngine.SourceHolder(), new PlayerEngine.SourceHolder()));
        // Two operations are pending, and each run of the update acknowledges one.
        engine.pendingOperationCount = 2;
        var update = new PlaybackUpdate(new PlaybackState(new CompositeTimeline(new MediaTimeline(0), new MediaTimeline(5)), period, 7, 0));
        update.operationAcks = 1;
        update.positionDiscontinuity = true;
        new DispatchTask(engine, update).run();
        // After the first run one operation is still pending, so no update is sent; the
        // discontinuity is kept for later.
        assertEquals(1, engine.pendingOperationCount);
        assertTrue(engine.hasPendingDiscontinuity);
        assertEquals(0, engine.updateCount);
        // The second run clears the last pending operation, and the kept discontinuity is still
        // reported though this update has none.
        update.positionDiscontinuity = false;
        new DispatchTask(engine, update).run();
        assertEquals(1, engine.updateCount);
        assertTrue(engine.lastDiscontinuity);
        assertFalse(engine.hasPendingDiscontinuity);
        // 7 in the period plus 5 for the period's start in the window gives 12.
        assertEquals(7 + 5, engine.lastDiscontinuityPositionUs); // period 1 starts at 5 in its window
        // the same period at the requested position 0 (not at the current 7)
        var requested = new PlaybackUpdate(new PlaybackState(update.playbackState.timeline, period, 0, 0));
        // No operations are pending now, so this update is sent at once, and it is sent without a
        // discontinuity.
        requested.positionDiscontinuity = true;
        new DispatchTask(engine, requested).run();
        assertEquals(2, engine.updateCount);
        assertFalse(engine.lastDiscontinuity);
    }

    /**
     * Shadows TrackInfo so that getFormat returns the format the track was constructed with.
     */
    @Implements(MediaPlayer.TrackInfo.class)
    public static class TrackInfoWithFormat { // the host gives audio/video tracks no format
        @RealObject MediaPlayer.TrackInfo real;

        @Implementation protected MediaFormat getFormat() { return ReflectionHelpers.getField(real, "mFormat"); }
    }

    @Test
    @Config(shadows = TrackInfoWithFormat.class)
    public void kinds2And10SendMetadata() {
        // put returns the earlier value (possibly null), which the finally block puts back so
        // later tests see the flag unchanged.
        Boolean before = FlagConfig.instance.values.put(Flags.metadataEventsEnabled, true);
        try {
            var host = new PlayerEventHost();
            // Kind 2 sends the three audio fields of the track format.
            new DispatchTask(new PlayerAdapter(new ExoPlayerController(host)), new TrackFormat("audio/mp4", "audio/raw", "aac")).run();
            var video = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
            video.setInteger("frame-rate", 30);
            // The null first entry adds no parameters; the second entry is a video track of type
            // 1.
            var tracks = new MediaPlayer.TrackInfo[]{null, ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class, from(int.class, 1), from(MediaFormat.class, video))};
            var view = new MediaPlayerView();
            view.eventSink = host;
            view.listener = new MediaViewEventBridge();
            new DispatchTask(view, new MediaPlayer() { public TrackInfo[] getTrackInfo() { return tracks; } }).run();
            // One map per track: the resolution is written as width "x" height, and the frame rate
            // as a string.
            assertEquals(List.of(Map.of("audioMime", "audio/mp4", "audioSampleMime", "audio/raw", "audioCodec", "aac"),
                    Map.of("videoMime", "video/avc", "resolution", "1920x1080", "frameRate", "30")), host.params);
            // Besides sending metadata, the view tells its listener once that it is prepared.
            assertEquals(1, ((MediaViewEventBridge) view.listener).preparedCount);
        } finally {
            FlagConfig.instance.values.put(Flags.metadataEventsEnabled, before);
        }
    }

    @Test
    public void kind7RejectsWhenTheEngineFails() {
        var future = new EngineFuture();
        // Kind 7: a loader built with a null first argument completes the future exceptionally.
        new DispatchTask(new JavascriptEngineLoader(null, "", ""), future).run();
        assertTrue(future.isCompletedExceptionally());
    }

    @Test
    public void otherKinds() throws IOException {
        var context = RuntimeEnvironment.getApplication();
        var extractor = new TrackExtractor();
        extractor.trackOutputs.put(3, new SampleSink());
        // Kind 3 releases the sample sink kept under track 3.
        new DispatchTask(extractor, new CompositeCallback(null, null, null)).run(); // 3
        var forwarding = new ForwardingFuture<>(); var target = new CompletableFuture<>();
        new DispatchTask(forwarding, target).run(); // 4
        // While the forwarding future is not cancelled, running kind 4 leaves the target alone.
        assertFalse(target.isCancelled());
        forwarding.cancel(false);
        // Now that the forwarding future is cancelled, the same task cancels the target.
        new DispatchTask(forwarding, target).run();
        var engine = new JavascriptEngine(context, "v");
        // Kinds 6, 18 and 19 each pass their string to the same web view, which keeps them in run
        // order.
        new DispatchTask(engine, "6").run();
        new DispatchTask(new MessageRelay(engine.webView), "18").run();
        new DispatchTask(new EventRelay(engine.webView), "19").run();
        var parcel = new com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel();
        new DispatchTask(new com.google.android.gms.internal.ads.zzbye(context), parcel).run(); // 9
        assertTrue(target.isCancelled());
        assertTrue(extractor.trackOutputs.get(3).released);
        assertSame(context, parcel.shownIn);
        assertEquals(List.of("6", "18", "19"), engine.webView.scripts);
        // 3000 bytes, to check that the whole stream is copied, not just a first buffer.
        var data = "0123456789".repeat(300).getBytes();
        var file = File.createTempFile("copy", ".bin");
        file.deleteOnExit();
        var descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY);
        // 17; a real close here needs java.io opened
        new DispatchTask(new ByteArrayInputStream(data), new ParcelFileDescriptor(descriptor) { public void close() { } }).run();
        // Kind 17 wrote every byte of the stream to the file behind the descriptor.
        assertArrayEquals(data, java.nio.file.Files.readAllBytes(file.toPath()));

        var loads = new AdLoadCallback() {
            public void onAdLoaded(LoadedAd ad) { seen.add("loaded"); }
            public void onLoadFailed(Exception error) { seen.add(error); }
        };
        // Each of these adds one entry to seen, in the order matched below.
        new DispatchTask(new ResultHolder("5"), seen::add).run();
        new DispatchTask(new RemoteListenerAdapter(w -> seen.add(((binder.WrappedValue<?>) w).value)), (content.Payload) null).run(); // 8
        new DispatchTask(loads, (LoadedAd) null).run(); // 13
        // Kinds 13 and 20 both end in onAdLoaded, while kind 21 passes its exception to
        // onLoadFailed.
        new DispatchTask(loads, null, null).run(); // 20
        new DispatchTask(loads, new IOException()).run(); // 21
        new DispatchTask(seen::add, (ConsumerPayload) null).run(); // 14
        new DispatchTask(() -> null, s -> seen.add("15")).run();
        new DispatchTask(new CompositeCallback(new AdSession(seen::add), null, null), (AdEvent) null).run(); // 16
        // The initializer adds the names list itself, so the printed seen shows the name kind 11
        // appended to it when the task ran.
        new DispatchTask(new PlayerEventHost() {{ seen.add(names); }}, Map.of()).run(); // 11
        assertEquals("[5, null, loaded, loaded, java.io.IOException, null, 15, null, [onGcacheInfoEvent]]", seen.toString());
        seen.clear(); // 12: runs here when the scheduler refuses or fails
        Runnable task = () -> seen.add("ran");
        // A scheduler that accepts the task keeps it; this one adds nothing to seen.
        new DispatchTask(new RemoteTaskScheduler(t -> true), task).run();
        new DispatchTask(new RemoteTaskScheduler(t -> false), task).run();
        // A scheduler that refuses, or one that throws, leaves the task to run here, giving the
        // two "ran" entries.
        new DispatchTask(new RemoteTaskScheduler(t -> { throw new RemoteException(); }), task).run();
        assertEquals(List.of("ran", "ran"), seen);
    }

    @Test
    public void kinds22To25ClearReadConnectAndLaunch() {
        // Kinds 22 to 25 act on one measurement runtime and its service client.
        var runtime = new MeasurementRuntime("id");
        var api = new MeasurementApi(runtime);
        var client = runtime.getServiceClient();
        var bundle = new Bundle();
        bundle.putString("name", "p");
        api.initialized = true;
        for (var event : List.of("-", "e", "e")) { // enabled, disabled, enabled
            bundle.putString("expired_event_name", event);
            new DispatchTask(api, bundle).run();
            // Flips enabled after each run, so the three events run under alternating states.
            runtime.enabled ^= true;
        }
        var value = new java.util.concurrent.atomic.AtomicReference<>();
        runtime.config.overrides.put("id/measurement.config", "v");
        // Kind 23 reads the override stored under "id/measurement.config" into the reference.
        new DispatchTask(api, value).run();
        var app = new AppMetadata("id");
        // No service is connected yet, so nothing reaches seen from this run.
        new DispatchTask(client, app).run(); // no service
        MeasurementService service = seen::add;
        client.queue.add(() -> seen.add(client.ready));
        var state = new ServiceConnectionState(client);
        // Connecting runs the queued task first, which records that the client is now ready.
        new DispatchTask(state, service).run();
        // A second connect with a null service keeps the service set before.
        new DispatchTask(state, null).run(); // already connected
        client.ready = false;
        // With the service connected the metadata is passed to it, and the client is ready again
        // afterwards.
        new DispatchTask(client, app).run();
        assertEquals(List.of(true, app), seen);
        assertEquals(1, client.cleared.size());
        assertEquals("v", value.get());
        assertSame(service, client.service);
        assertTrue(client.ready);
    }

    /**
     * Gives a result already completed with the value.
     */
    private static SettableResult<Object> done(Object value) {
        var result = new SettableResult<>();
        result.setResult(value);
        return result;
    }

    private static Object outcome(SettableResult<Object> r) {
        // Cancellation is checked first, then an exception by its message, then the plain result.
        return r.isCanceled() ? "canceled" : r.getException() != null ? r.getException().getMessage() : r.getResult();
    }

    @Test
    public void kinds26And27FollowTheContinuation() {
        // Continuations that return a completed result, return null, or throw an ExecutionFailure
        // that wraps an IOException.
        ContinuationRunner.Continuation[] continuations = {source -> done(source.getResult() + "!"), source -> null,
                source -> { throw new ExecutionFailure(new IOException("io")); }};
        // The same three cases as success handlers, plus one that throws CancellationException.
        SuccessHandler[] handlers = {value -> done(value + "!"), value -> null, value -> { throw new ExecutionFailure(new IOException("io")); },
                value -> { throw new CancellationException(); }};
        List<Object> outcomes = new ArrayList<>();
        for (var continuation : continuations) {
            var runner = new ContinuationRunner(continuation, new SettableResult<>());
            new DispatchTask(runner, done("in")).run();
            outcomes.add(outcome(runner.resultTask));
        }
        for (var handler : handlers) {
            var runner = new SuccessContinuationRunner(handler, new SettableResult<>());
            new DispatchTask(runner, done("in")).run();
            outcomes.add(outcome(runner.resultTask));
        }
        // A null result becomes the "Continuation returned null" failure, an ExecutionFailure
        // reports its wrapped cause, and CancellationException cancels the result.
        assertEquals(List.of("in!", "Continuation returned null", "io", "in!", "Continuation returned null", "io", "canceled"), outcomes);
    }
}
