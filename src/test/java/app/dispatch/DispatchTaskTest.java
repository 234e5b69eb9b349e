package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.*;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.zzbye;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

import account.*;
import app.component.*;
import async.*;
import binder.WrappedValue;
import connection.ConnectionStatus;
import measurement.*;
import signin.SignInResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    private static SignInResultHandler signIn(int status, int resolveStatus, AccountAccessor accessor, boolean ready) {
        BaseClient client = new BaseClient();
        SignInResultHandler handler = new SignInResultHandler(client, ready);
        new DispatchTask(new SignInCoordinator(handler, Set.of(new Scope("s")), client), new SignInResponse(
                new ConnectionStatus(status), new AccountResolution(new ConnectionStatus(resolveStatus), accessor))).run();
        assertFalse(client.connected);
        return handler;
    }

    @Test
    public void kind0SignInOutcomes() {
        AccountAccessor account = new AccountAccessor("a");
        assertSame(account, signIn(0, 0, account, true).client.requestedAccessor);
        SignInResultHandler notReady = signIn(0, 0, account, false);
        assertTrue(notReady.accountAccessor == account && notReady.client.requestedAccessor == null && notReady.failure == null);
        assertEquals(4, signIn(0, 0, null, true).failure.code);
        assertEquals(8, signIn(0, 8, account, true).failure.code);
        assertEquals(7, signIn(7, 0, account, true).failure.code);
    }

    @Test
    public void kind1AppliesUpdatesOnceAllOperationsAreAcknowledged() {
        PlaybackState.PeriodId period = new PlaybackState.PeriodId(1, -1);
        PlayerEngine engine = new PlayerEngine(new PlaybackState(new MediaTimeline(), period, 0, 0));
        engine.sourceHolders.addAll(List.of(new PlayerEngine.SourceHolder(), new PlayerEngine.SourceHolder()));
        engine.pendingOperationCount = 2;
        MediaTimeline second = new MediaTimeline(5, 10);
        PlaybackUpdate update = new PlaybackUpdate(new PlaybackState(new CompositeTimeline(new MediaTimeline(0), second), period, 7, 0));
        update.operationAcks = 1;
        update.positionDiscontinuity = true;
        update.discontinuityReason = 2;
        new DispatchTask(engine, update).run();
        assertTrue(engine.pendingOperationCount == 1 && engine.hasPendingDiscontinuity && engine.updateCount == 0);
        update.positionDiscontinuity = false;
        new DispatchTask(engine, update).run();
        assertTrue(engine.updateCount == 1 && engine.lastDiscontinuity && !engine.hasPendingDiscontinuity);
        assertEquals(2, engine.lastDiscontinuityReason);
        assertEquals(7 + 5, engine.lastDiscontinuityPositionUs); // period 1 starts at 5 in its window
        assertSame(second, engine.sourceHolders.get(1).timeline);
    }

    @Implements(MediaPlayer.TrackInfo.class)
    public static class TrackInfoWithFormat {
        @RealObject
        MediaPlayer.TrackInfo real;

        @Implementation
        protected MediaFormat getFormat() {
            return ReflectionHelpers.getField(real, "mFormat");
        }
    }

    private static MediaPlayer.TrackInfo track(int type, MediaFormat format) {
        return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class, ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
    }

    @Test
    @Config(shadows = TrackInfoWithFormat.class)
    public void kinds2And10SendMediaMetadata() {
        FlagConfig.instance.values.put(Flags.metadataEventsEnabled, true);
        PlayerEventHost host = new PlayerEventHost();
        PlayerAdapter adapter = new PlayerAdapter(new ExoPlayerController(host));
        new DispatchTask(adapter, new TrackFormat("audio/mp4", "audio/raw", "mp4a")).run();
        new DispatchTask(adapter, (TrackFormat) null).run();
        assertEquals(Map.of("audioMime", "audio/mp4", "audioSampleMime", "audio/raw", "audioCodec", "mp4a"), host.params.get(0));
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        video.setInteger("frame-rate", 30);
        video.setInteger("bitrate", 2000);
        MediaPlayer.TrackInfo[] tracks = {null, track(2, MediaFormat.createAudioFormat("audio/raw", 8000, 1)), track(1, video)};
        MediaPlayerView view = new MediaPlayerView();
        view.eventSink = host;
        view.listener = new MediaViewEventBridge();
        MediaPlayer player = new MediaPlayer() {
            @Override
            public TrackInfo[] getTrackInfo() {
                return tracks;
            }
        };
        new DispatchTask(view, player).run();
        assertEquals(Map.of("audioMime", "audio/raw", "frameRate", "30", "bitRate", "2000", "resolution", "1920x1080", "videoMime", "video/avc"), host.params.get(1));
        assertEquals(Integer.valueOf(2000), view.bitrate);
        FlagConfig.instance.values.put(Flags.metadataEventsEnabled, false);
        new DispatchTask(view, player).run();
        new DispatchTask(adapter, new TrackFormat("a/b", "c/d", "e")).run();
        assertEquals(2, host.names.size());
        assertEquals(2, ((MediaViewEventBridge) view.listener).preparedCount);
    }

    @Test
    public void forwardingKinds() {
        TrackExtractor extractor = new TrackExtractor();
        extractor.trackOutputs.put(3, new SampleSink());
        CompositeCallback callback = new CompositeCallback(null, null, null);
        new DispatchTask(extractor, callback).run(); // 3
        assertTrue(callback.executions == 1 && extractor.trackOutputs.get(3).released);
        ForwardingFuture<Object> forwarding = new ForwardingFuture<>();
        CompletableFuture<Object> target = new CompletableFuture<>();
        new DispatchTask(forwarding, target).run(); // 4
        assertFalse(target.isCancelled());
        forwarding.cancel(false);
        new DispatchTask(forwarding, target).run();
        assertTrue(target.isCancelled());
        JavascriptEngine engine = new JavascriptEngine(context, "v");
        new DispatchTask(engine, "6").run();
        new DispatchTask(new MessageRelay(engine.webView), "18").run();
        new DispatchTask(new EventRelay(engine.webView), "19").run();
        assertEquals(List.of("6", "18", "19"), engine.webView.scripts);
        AdOverlayInfoParcel parcel = new AdOverlayInfoParcel();
        new DispatchTask(new zzbye(context), parcel).run(); // 9
        assertSame(context, parcel.shownIn);

        content.Payload payload = new content.Payload();
        LoadedAd ad = new LoadedAd();
        Exception error = new Exception();
        ConsumerPayload consumed = new ConsumerPayload();
        ConnectionStatus status = new ConnectionStatus(2);
        AdEvent event = new AdEvent();
        AdLoadCallback loads = new AdLoadCallback() {
            public void onAdLoaded(LoadedAd ad) { seen.add(ad); }
            public void onLoadFailed(Exception error) { seen.add(error); }
        };
        new DispatchTask(new ResultHolder("5"), seen::add).run();
        new DispatchTask(new RemoteListenerAdapter(wrapped -> seen.add(((WrappedValue<?>) wrapped).value)), payload).run(); // 8
        new DispatchTask(new RemoteListenerAdapter(wrapped -> { throw new RemoteException(); }), payload).run();
        new DispatchTask(loads, ad).run(); // 13
        new DispatchTask(loads, ad, null).run(); // 20
        new DispatchTask(loads, error).run(); // 21
        new DispatchTask(seen::add, consumed).run(); // 14
        new DispatchTask(() -> status, seen::add).run(); // 15
        new DispatchTask(() -> status, s -> { throw new RemoteException(); }).run();
        new DispatchTask(new CompositeCallback(new AdSession(seen::add), null, null), event).run(); // 16
        PlayerEventHost host = new PlayerEventHost();
        new DispatchTask(host, Map.of()).run(); // 11
        assertEquals(List.of("5", payload, ad, ad, error, consumed, status, event, "onGcacheInfoEvent"), concat(seen, host.names));

        seen.clear(); // 12: the task runs here when the remote scheduler refuses or fails
        Runnable task = () -> seen.add("ran");
        new DispatchTask(new RemoteTaskScheduler(t -> seen.add(((WrappedValue<?>) t).value)), task).run();
        new DispatchTask(new RemoteTaskScheduler(t -> false), task).run();
        new DispatchTask(new RemoteTaskScheduler(t -> { throw new RemoteException(); }), task).run();
        assertEquals(List.of(task, "ran", "ran"), seen);
    }

    private static List<Object> concat(List<?> a, List<?> b) {
        List<Object> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    /** Runs kind 7 on the source and lets its 60 s timeout pass; returns the engine it made. */
    private JavascriptEngine loadEngine(String source) {
        EngineFuture future = new EngineFuture();
        new DispatchTask(new JavascriptEngineLoader(context, "v", source), future).run();
        shadowOf(Looper.getMainLooper()).idle();
        Message timeout = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        JavascriptEngine engine = ((EngineTimeout) timeout.getCallback()).engine;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(future.isCompletedExceptionally());
        return engine;
    }

    @Test
    public void kind7LoadsTheEngineSource() {
        JavascriptEngine engine = loadEngine("<html>a.js");
        assertEquals("<!DOCTYPE html><html><head><script src=\"<html>a.js\"></script></head><body></body></html>", engine.webView.html);
        assertEquals(Set.of("/jsLoaded", "/requestReload"), engine.webView.handlers.keySet());
        assertEquals("<html><p>", loadEngine("<html><p>").webView.html);
        assertEquals(List.of("go()"), loadEngine("go()").webView.scripts);
        EngineFuture failing = new EngineFuture();
        new DispatchTask(new JavascriptEngineLoader(null, "v", "go()"), failing).run();
        assertTrue(failing.isCompletedExceptionally());
        ProcessState process = services.AdServices.instance.processState;
        assertTrue(ErrorReporter.forContext(process.context, process.versionInfo).reports
                .contains("SdkJavascriptFactory.loadJavascriptEngine: java.lang.NullPointerException: context"));
    }

    @Test
    public void kind17CopiesTheStreamAndClosesBoth() throws IOException {
        byte[] data = new byte[3000];
        new Random(1).nextBytes(data);
        File file = File.createTempFile("copy", ".bin");
        boolean[] closed = {false, false};
        // The descriptor's own close is only recorded: the host's needs java.io opened.
        ParcelFileDescriptor descriptor = new ParcelFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            @Override
            public void close() {
                closed[1] = true;
            }
        };
        new DispatchTask(new ByteArrayInputStream(data) {
            @Override
            public void close() {
                closed[0] = true;
            }
        }, descriptor).run();
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        assertTrue(closed[0] && closed[1]);
    }

    @Test
    public void measurementKinds22To25() {
        MeasurementRuntime runtime = new MeasurementRuntime("app");
        MeasurementApi api = new MeasurementApi(runtime);
        api.initialized = true;
        Bundle bundle = new Bundle();
        bundle.putString("name", "level");
        bundle.putString("expired_event_name", "expired");
        MeasurementServiceClient client = runtime.getServiceClient();
        new DispatchTask(api, bundle).run(); // 22
        ConditionalProperty cleared = client.cleared.get(0);
        assertTrue(cleared.property.name.equals("level") && cleared.expiredEvent.name.equals("expired"));
        bundle.putString("expired_event_name", "9 bad");
        new DispatchTask(api, bundle).run();
        runtime.enabled = false;
        new DispatchTask(api, bundle).run();
        assertEquals(1, client.cleared.size());
        assertEquals(1, runtime.getLogger().verbose.messages.size());
        runtime.config.overrides.put("app/measurement.config", "v1");
        AtomicReference<Object> value = new AtomicReference<>();
        new DispatchTask(api, value).run(); // 23
        assertEquals("v1", value.get());

        AppMetadata metadata = new AppMetadata("app");
        new DispatchTask(client, metadata).run(); // 24, no service: dropped
        List<String> calls = new ArrayList<>();
        MeasurementService service = new MeasurementService() {
            public void onAppLaunch(AppMetadata m) throws RemoteException {
                if (!calls.isEmpty()) throw new RemoteException();
                calls.add("launch");
            }
            public void logEvent(EventRecord e, AppMetadata m) { calls.add(e.name); }
        };
        client.service = service;
        client.pending.add(new EventRecord("app", "queued", null, "app", 1));
        new DispatchTask(client, metadata).run();
        assertTrue(calls.equals(List.of("launch", "queued")) && client.ready && runtime.getDataStore().flushCount == 1);
        client.ready = false;
        new DispatchTask(client, metadata).run();
        assertTrue(!client.ready && runtime.getDataStore().flushCount == 1);
        assertEquals(2, runtime.getLogger().error.messages.size());

        client.service = null;
        client.queue.add(() -> calls.add("flushed"));
        ServiceConnectionState connection = new ServiceConnectionState(client);
        connection.connecting = true;
        new DispatchTask(connection, service).run(); // 25
        assertTrue(!connection.connecting && client.service == service && client.ready && calls.contains("flushed"));
        new DispatchTask(connection, (MeasurementService) null).run();
        assertSame(service, client.service);
    }

    private static SettableResult<Object> done(Object value) {
        SettableResult<Object> result = new SettableResult<>();
        result.setResult(value);
        return result;
    }

    private static SettableResult<Object> kind26(ContinuationRunner.Continuation continuation) {
        ContinuationRunner runner = new ContinuationRunner(continuation, new SettableResult<>());
        new DispatchTask(runner, done("in")).run();
        return runner.resultTask;
    }

    private static SettableResult<Object> kind27(SuccessHandler handler) {
        SuccessContinuationRunner runner = new SuccessContinuationRunner(handler, new SettableResult<>());
        new DispatchTask(runner, done("in")).run();
        return runner.resultTask;
    }

    @Test
    public void kinds26And27CompleteTheirResultFromTheContinuation() {
        IOException io = new IOException();
        assertEquals("in!", kind26(source -> done(source.getResult() + "!")).getResult());
        assertSame(io, kind26(source -> { throw new ExecutionFailure(io); }).getException());
        assertTrue(kind26(source -> { throw new ExecutionFailure(new Error()); }).getException() instanceof ExecutionFailure);
        assertSame(io, kind26(source -> { throw io; }).getException());
        assertEquals("Continuation returned null", kind26(source -> null).getException().getMessage());
        SettableResult<Object> later = new SettableResult<>();
        SettableResult<Object> followed = kind26(source -> later);
        later.setCanceled();
        assertTrue(followed.isCanceled());

        assertEquals("in!", kind27(value -> done(value + "!")).getResult());
        assertSame(io, kind27(value -> { throw new ExecutionFailure(io); }).getException());
        assertTrue(kind27(value -> { throw new CancellationException(); }).isCanceled());
        assertSame(io, kind27(value -> { throw io; }).getException());
        assertEquals("Continuation returned null", kind27(value -> null).getException().getMessage());
    }
}
