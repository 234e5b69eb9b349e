/*
 * Runs one deferred action, chosen by kind, on two operands that one of the constructors stores.
 * Each constructor fixes a kind from 0 to 27 and a pair of operands, and run switches on kind and
 * casts target and arg back to the types that constructor took. The actions cover several areas:
 * sign-in results, merging player state updates, media metadata events, loading a JavaScript
 * engine, calls over binder interfaces, measurement service work, and chaining asynchronous
 * continuations. The fields are final and are set only in the constructors, so a task holds no
 * state of its own apart from its operands.
 */
package app.dispatch;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbye;

import measurement.AppMetadata;
import measurement.ConditionalProperty;
import measurement.EventRecord;
import measurement.MeasurementApi;
import measurement.MeasurementFlags;
import measurement.MeasurementService;
import measurement.MeasurementServiceClient;
import measurement.ServiceConnectionState;
import measurement.UserPropertyParcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import account.AccountAccessor;
import account.AccountResolution;
import account.BaseClient;
import app.component.AdEvent;
import app.component.AdLoadCallback;
import app.component.AdSession;
import app.component.CompositeCallback;
import app.component.CompositeTimeline;
import app.component.ConsumerPayload;
import app.component.DefaultPageClient;
import app.component.EngineCallback;
import app.component.EngineFuture;
import app.component.EngineMessageHandler;
import app.component.EngineTimeout;
import app.component.ErrorReporter;
import app.component.EventRelay;
import app.component.EventSink;
import app.component.ExoPlayerController;
import app.component.Flag;
import app.component.FlagConfig;
import app.component.Flags;
import app.component.ForwardingFuture;
import app.component.JavascriptEngine;
import app.component.JavascriptEngineLoader;
import app.component.LoadedAd;
import app.component.MediaPlayerView;
import app.component.MediaTimeline;
import app.component.MediaViewEventBridge;
import app.component.MediaViewListener;
import app.component.MessageRelay;
import app.component.PageLoadListener;
import app.component.PlaybackState;
import app.component.PlaybackUpdate;
import app.component.PlayerAdapter;
import app.component.PlayerEngine;
import app.component.PlayerEventHost;
import app.component.PlayerEventListener;
import app.component.ProcessState;
import app.component.RemoteListenerAdapter;
import app.component.RemoteResultListener;
import app.component.RemoteStatusListener;
import app.component.RemoteTaskScheduler;
import app.component.ResultConsumer;
import app.component.ResultHolder;
import app.component.StatusProvider;
import app.component.TrackExtractor;
import app.component.TrackFormat;
import async.AsyncResult;
import async.ContinuationRunner;
import async.ExecutionFailure;
import async.ResultExecutors;
import async.SettableResult;
import async.SuccessContinuationRunner;
import async.SuccessHandler;
import binder.WrappedValue;
import connection.ConnectionStatus;
import content.Payload;
import core.DeferredCallback;
import html.HtmlLoader;
import io.StreamUtils;
import overlay.OverlayLauncher;
import overlay.ScriptUrlLoader;
import results.ResultCallback;
import services.AdServices;
import signin.SignInResponse;
import util.AdLog;
import util.InlineScriptLoader;
import util.MainThread;
import wrapper.BinderWrapper;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}
 * on the objects passed to the constructor.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run. Each constructor sets a different value from 0 to 27, so kind 27
     * is the only value that reaches the default branch.
     */
    public final int kind;
    /**
     * First operand. Its type depends on kind, and run casts it back to the type the matching
     * constructor took, so a constructor's field assignment and the cast in run must change
     * together or a ClassCastException follows.
     */
    public final Object target;
    /**
     * Second operand, cast by run in the same way as target. Several constructors put their first
     * parameter here and their second in target, so parameter order does not show which field
     * holds what.
     */
    public final Object arg;

    /**
     * Kind 9: run launches an overlay from the parcel, passing true as the last argument to
     * OverlayLauncher.launch.
     */
    public DispatchTask(zzbye overlayRequest, AdOverlayInfoParcel parcel) {
        kind = 9;
        target = overlayRequest;
        arg = parcel;
    }

    /**
     * Performs the action for kind and returns. Exceptions that a branch does not catch propagate
     * to whoever runs the task: failed casts, requireNonNull and Preconditions failures, and any
     * Error.
     */
    @Override
    public final void run() {
        // Only kind 1 reads this. It starts true and is cleared when no discontinuity is pending,
        // or when the update lands on the same period at exactly the requested position.
        boolean hasDiscontinuity = true;
        switch (this.kind) {
            case 0:
                // Kind 0: every path that does not throw ends by disconnecting the coordinator's
                // client. This holds whether sign-in failed, account resolution failed, or the
                // accessor was handed to the handler.
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                SignInResponse response = (SignInResponse) this.arg;
                ConnectionStatus status = response.connectionResult;
                if (status.isSuccess()) {
                    AccountResolution resolution = response.resolveAccountResponse;
                    // A successful sign-in must carry an account resolution. If it is missing,
                    // this throws NullPointerException, and the client is not disconnected.
                    Objects.requireNonNull(resolution, "null reference");
                    status = resolution.connectionResult;
                    if (status.isSuccess()) {
                        SignInResultHandler handler = (SignInResultHandler) coordinator.callback;
                        AccountAccessor accessor = resolution.getAccountAccessor();
                        Set<Scope> scopes = coordinator.scopes;
                        // Either value missing counts as a failure even though both statuses
                        // reported success. The handler gets a new ConnectionStatus(4) instead of
                        // the statuses from the response.
                        if (accessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            handler.onSignInFailed(new ConnectionStatus(4));
                        } else {
                            // The accessor and scopes are stored on the handler in either case,
                            // but the remote service is requested right away only when
                            // handler.ready is set.
                            handler.accountAccessor = accessor;
                            handler.scopes = scopes;
                            if (handler.ready) handler.client.getRemoteService(accessor, scopes);
                        }
                    } else {
                        // The resolution's own status is both logged and passed to onSignInFailed,
                        // so the handler sees why resolution failed, not the outer success.
                        String statusText = String.valueOf(status);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), new Exception());
                        ((SignInResultHandler) coordinator.callback).onSignInFailed(status);
                    }
                } else {
                    ((SignInResultHandler) coordinator.callback).onSignInFailed(status);
                }
                ((BaseClient) coordinator.client).disconnect();
                return;
            case 1:
                // Kind 1: merges an update into the engine. Acknowledged operations are subtracted
                // first, and the update is applied only once no operations remain pending.
                PlayerEngine engine = (PlayerEngine) this.arg;
                PlaybackUpdate update = (PlaybackUpdate) this.target;
                // Example: with 3 pending operations and an update acknowledging 2, the count
                // drops to 1 and the method returns without applying state. A later update
                // acknowledging 1 brings it to 0 and is applied.
                engine.pendingOperationCount = engine.pendingOperationCount - update.operationAcks;
                // Discontinuity and play-when-ready reasons are recorded even when the count does
                // not reach zero. The last reason seen is the one reported when the update is
                // finally applied.
                if (update.positionDiscontinuity) {
                    engine.pendingDiscontinuityReason = update.discontinuityReason;
                    engine.hasPendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyReason) {
                    engine.pendingPlayWhenReadyReason = update.playWhenReadyReason;
                }
                if (engine.pendingOperationCount == 0) {
                    MediaTimeline timeline = update.playbackState.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and the masking position to 0.
                    if (!engine.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        engine.maskingWindowIndex = -1;
                        engine.maskingPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is treated as a CompositeTimeline. Its child count
                        // must equal sourceHolders.size(), or checkState throws
                        // IllegalStateException. Child i is assigned to holder i, so their order
                        // must match.
                        List<?> timelines = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        Preconditions.checkState(timelines.size() == engine.sourceHolders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            engine.sourceHolders.get(i).timeline = (MediaTimeline) timelines.get(i);
                        }
                    }
                    // positionUs keeps this initial value unless a discontinuity is actually
                    // reported below.
                    long positionUs = -9223372036854775807L;
                    if (engine.hasPendingDiscontinuity) {
                        // Landing on the same period at exactly the position that was requested
                        // means the move was expected, so no discontinuity is reported for it.
                        if (update.playbackState.periodId.equals(engine.playbackState.periodId) && update.playbackState.positionUs == engine.playbackState.requestedPositionUs) {
                            hasDiscontinuity = false;
                        }
                        if (hasDiscontinuity) {
                            // For an empty timeline or an ad period, the period position is passed
                            // through unchanged. Otherwise toWindowPositionUs converts it against
                            // the new timeline.
                            if (timeline.isEmpty() || update.playbackState.periodId.isAd()) {
                                positionUs = update.playbackState.positionUs;
                            } else {
                                PlaybackState state = update.playbackState;
                                positionUs = state.positionUs;
                                positionUs = engine.toWindowPositionUs(timeline, state.periodId, positionUs);
                            }
                        }
                    } else {
                        hasDiscontinuity = false;
                    }
                    // The pending flag is cleared before updatePlaybackInfo is called, so each
                    // recorded discontinuity is reported at most once.
                    engine.hasPendingDiscontinuity = false;
                    engine.updatePlaybackInfo(update.playbackState, 1, engine.pendingPlayWhenReadyReason, false, hasDiscontinuity, engine.pendingDiscontinuityReason, positionUs, -1);
                    return;
                }
                return;
            case 2:
                // Kind 2: emits audio format metadata. hostReference.get() may return null, and
                // then nothing is sent.
                PlayerEventListener playerListener = ((PlayerAdapter) this.target).listener;
                EventSink sink = (PlayerEventHost) ((ExoPlayerController) playerListener).hostReference.get();
                Flag<Boolean> flag = Flags.metadataEventsEnabled;
                // Three conditions must all hold: the metadata flag is on, a sink exists, and a
                // format was given. Any of the three MIME and codec values may be null and is put
                // in the map as null.
                if (FlagConfig.instance.values.get(flag).booleanValue() && sink != null && ((TrackFormat) this.arg) != null) {
                    HashMap metadata = new HashMap();
                    metadata.put("audioMime", ((TrackFormat) this.arg).containerMimeType);
                    metadata.put("audioSampleMime", ((TrackFormat) this.arg).sampleMimeType);
                    metadata.put("audioCodec", ((TrackFormat) this.arg).codecs);
                    sink.dispatchEvent("onMetadataEvent", metadata);
                    return;
                }
                return;
            // Kind 3: the callback is executed before the track outputs are released. The loop
            // bound is read once, before any output is released.
            case 3:
                ((CompositeCallback) this.arg).execute();
                int outputCount = ((TrackExtractor) this.target).trackOutputs.size();
                for (int i = 0; i < outputCount; i++) {
                    ((TrackExtractor) this.target).trackOutputs.valueAt(i).release();
                }
                return;
            // Kind 4: cancellation is passed in one direction only. If the forwarding future was
            // cancelled, the underlying future is cancelled with interruption; otherwise nothing
            // happens.
            case 4:
                ForwardingFuture forwarding = (ForwardingFuture) this.arg;
                Future future = (Future) this.target;
                if (forwarding.isCancelled()) {
                    future.cancel(true);
                    return;
                }
                return;
            // Kind 5: delivers the stored result to the callback on whichever thread runs this
            // task.
            case 5:
                ((ResultCallback) this.target).onResult(((ResultHolder) this.arg).result);
                return;
            // Kind 6: the script string in target is evaluated in the engine's web view.
            case 6:
                ((JavascriptEngine) this.arg).webView.evaluate((String) this.target);
                return;
            case 7:
                // Kind 7: builds an engine, wires its load and message handlers, starts loading
                // the source, and arms a timeout. If construction throws, the error is logged and
                // reported, and the future is rejected.
                JavascriptEngineLoader loader = (JavascriptEngineLoader) this.arg;
                EngineFuture engineFuture = (EngineFuture) this.target;
                Objects.requireNonNull(loader);
                JavascriptEngine jsEngine;
                try {
                    jsEngine = new JavascriptEngine(loader.context, loader.versionInfo);
                } catch (Throwable th) {
                    AdLog.error("Error creating webview.", th);
                    ProcessState processState = AdServices.instance.processState;
                    ErrorReporter.forContext(processState.context, processState.versionInfo).report(th, "SdkJavascriptFactory.loadJavascriptEngine");
                    engineFuture.reject();
                    return;
                }
                // The page-load listener and the "/jsLoaded" handler are installed before any
                // source is posted, so a load that finishes quickly still finds them in place.
                CompositeCallback loadCallback = new CompositeCallback(loader, engineFuture, jsEngine);
                ((DefaultPageClient) jsEngine.webView.getPageClient()).loadListener = new PageLoadListener(loadCallback);
                EngineCallback loadedCallback = new EngineCallback(loader, engineFuture, jsEngine);
                jsEngine.webView.addHandler("/jsLoaded", new EngineMessageHandler(jsEngine, loadedCallback));
                // The holder is created empty so that reloadCallback can be built with it, and is
                // then filled with that same callback. This lets the callback reach itself through
                // the holder.
                DeferredCallback reloadHolder = new DeferredCallback(4, null);
                EngineCallback reloadCallback = new EngineCallback(loader, jsEngine, reloadHolder);
                reloadHolder.set(reloadCallback);
                jsEngine.webView.addHandler("/requestReload", new EngineMessageHandler(jsEngine, reloadCallback));
                // Source handling is chosen in this order. A name ending in ".js" is wrapped in a
                // minimal page, so "lib.js" becomes a script tag with src="lib.js". Otherwise text
                // starting with "<html>" loads as a page, and anything else loads as inline
                // script. Text that starts with "<html>" but ends with ".js" takes the first
                // branch.
                if (((JavascriptEngineLoader) this.arg).source.endsWith(".js")) {
                    JavascriptEngine.post(new ScriptUrlLoader(jsEngine, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", new Object[]{((JavascriptEngineLoader) this.arg).source})));
                } else if (((JavascriptEngineLoader) this.arg).source.startsWith("<html>")) {
                    JavascriptEngineLoader htmlSourceLoader = (JavascriptEngineLoader) this.arg;
                    JavascriptEngine.post(new HtmlLoader(jsEngine, htmlSourceLoader.source));
                } else {
                    JavascriptEngineLoader scriptSourceLoader = (JavascriptEngineLoader) this.arg;
                    JavascriptEngine.post(new InlineScriptLoader(jsEngine, scriptSourceLoader.source));
                }
                // The timeout is posted to the main thread handler after 60000 ms, that is one
                // minute, whatever the load outcome turns out to be.
                MainThread.handler.postDelayed(new EngineTimeout(loader, engineFuture, jsEngine, 1), (long) 60000);
                return;
            case 8:
                // Kind 8: the payload is wrapped for the binder call. A RemoteException is logged
                // as a warning and not rethrown, so the listener is simply not notified.
                try {
                    ((RemoteResultListener) ((RemoteListenerAdapter) this.target).delegate).onResult(BinderWrapper.wrap((Payload) this.arg));
                    return;
                } catch (RemoteException remoteError) {
                    AdLog.warn("#007 Could not call remote method.", remoteError);
                    return;
                }
            case 9:
                OverlayLauncher overlayLauncher = AdServices.instance.overlayLauncher;
                OverlayLauncher.launch(((zzbye) this.target).a, (AdOverlayInfoParcel) this.arg, true);
                return;
            case 10:
                // Kind 10: reports track metadata for a prepared MediaPlayer when the flag and a
                // sink allow it. The view's listener then gets onPrepared whether or not metadata
                // was sent.
                MediaPlayerView playerView = (MediaPlayerView) this.target;
                MediaPlayer mediaPlayer = (MediaPlayer) this.arg;
                Map<Integer, String> statusNames = MediaPlayerView.statusNames;
                Flag<Boolean> metadataFlag = Flags.metadataEventsEnabled;
                if (FlagConfig.instance.values.get(metadataFlag).booleanValue() && playerView.eventSink != null && mediaPlayer != null) {
                    // getTrackInfo may return null, and then no metadata event is sent.
                    MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        HashMap trackMetadata = new HashMap();
                        int trackCount = trackInfo.length;
                        for (int i = 0; i < trackCount; i++) {
                            MediaPlayer.TrackInfo track = trackInfo[i];
                            if (track != null) {
                                int trackType = track.getTrackType();
                                // In MediaPlayer.TrackInfo, type 1 is video and type 2 is audio.
                                // Other track types are skipped. With several tracks of one type,
                                // later tracks overwrite the earlier keys.
                                if (trackType != 1) {
                                    if (trackType == 2) {
                                        MediaFormat audioFormat = track.getFormat();
                                        if (audioFormat != null) {
                                            if (audioFormat.containsKey("mime")) {
                                                trackMetadata.put("audioMime", audioFormat.getString("mime"));
                                            }
                                            // MediaFormat's "codecs-string" key exists only from
                                            // API level 30, so codec values are reported only on
                                            // those releases.
                                            if (Build.VERSION.SDK_INT >= 30 && audioFormat.containsKey("codecs-string")) {
                                                trackMetadata.put("audioCodec", audioFormat.getString("codecs-string"));
                                            }
                                        }
                                    }
                                } else {
                                    MediaFormat videoFormat = track.getFormat();
                                    if (videoFormat != null) {
                                        if (videoFormat.containsKey("frame-rate")) {
                                            // A MediaFormat can hold "frame-rate" as either a
                                            // float or an integer. getFloat throws
                                            // ClassCastException for an integer, so the value is
                                            // read a second time with getInteger.
                                            try {
                                                trackMetadata.put("frameRate", String.valueOf(videoFormat.getFloat("frame-rate")));
                                            } catch (ClassCastException notFloat) {
                                                trackMetadata.put("frameRate", String.valueOf(videoFormat.getInteger("frame-rate")));
                                            }
                                        }
                                        if (videoFormat.containsKey("bitrate")) {
                                            // The video bitrate is also kept on the view in
                                            // addition to being reported. It is only updated when
                                            // the format contains the key.
                                            Integer bitrate = Integer.valueOf(videoFormat.getInteger("bitrate"));
                                            playerView.bitrate = bitrate;
                                            trackMetadata.put("bitRate", String.valueOf(bitrate));
                                        }
                                        if (videoFormat.containsKey("width") && videoFormat.containsKey("height")) {
                                            int width = videoFormat.getInteger("width");
                                            int height = videoFormat.getInteger("height");
                                            // A capacity of 23 fits two ints of up to 11
                                            // characters each plus "x". For example, 1920 and 1080
                                            // give "1920x1080".
                                            StringBuilder resolution = new StringBuilder(23);
                                            resolution.append(width);
                                            resolution.append("x");
                                            resolution.append(height);
                                            trackMetadata.put("resolution", resolution.toString());
                                        }
                                        if (videoFormat.containsKey("mime")) {
                                            trackMetadata.put("videoMime", videoFormat.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT >= 30 && videoFormat.containsKey("codecs-string")) {
                                            trackMetadata.put("videoCodec", videoFormat.getString("codecs-string"));
                                        }
                                    }
                                }
                            }
                        }
                        // An event is sent only if at least one key was found, so a player whose
                        // formats have none of these keys sends nothing.
                        if (!trackMetadata.isEmpty()) {
                            playerView.eventSink.dispatchEvent("onMetadataEvent", trackMetadata);
                        }
                    }
                }
                MediaViewListener viewListener = ((MediaPlayerView) this.target).listener;
                if (viewListener != null) {
                    ((MediaViewEventBridge) viewListener).onPrepared();
                    return;
                }
                return;
            // Kind 11: the map in target is forwarded to the event sink in arg as an
            // "onGcacheInfoEvent".
            case 11:
                int controllerCount = ExoPlayerController.instanceCount;
                ((EventSink) this.arg).dispatchEvent("onGcacheInfoEvent", (Map) this.target);
                return;
            case 12:
                // Kind 12: the runnable is handed to a remote scheduler. If schedule returns false
                // or throws RemoteException, it runs immediately on the current thread instead.
                RemoteTaskScheduler scheduler = (RemoteTaskScheduler) this.arg;
                Runnable runnable = (Runnable) this.target;
                Objects.requireNonNull(scheduler);
                try {
                    if (!scheduler.service.schedule(new WrappedValue<>(runnable))) {
                        runnable.run();
                        return;
                    }
                    return;
                } catch (RemoteException scheduleError) {
                    runnable.run();
                    return;
                }
            // Kind 13: delivers a loaded ad. Kind 20 performs the same call.
            case 13:
                ((AdLoadCallback) this.arg).onAdLoaded((LoadedAd) this.target);
                return;
            // Kind 14: the payload in target is passed to the consumer in arg.
            case 14:
                ((ResultConsumer) this.arg).consume((ConsumerPayload) this.target);
                return;
            case 15:
                // Kind 15: reads the provider's status and sends it to the listener. A
                // RemoteException is logged with an empty message and not rethrown.
                StatusProvider statusProvider = (StatusProvider) this.arg;
                RemoteStatusListener statusListener = (RemoteStatusListener) this.target;
                try {
                    statusListener.onStatus(statusProvider.getStatus());
                    return;
                } catch (RemoteException statusError) {
                    AdLog.error("", statusError);
                    return;
                }
            // Kind 16: the callback's owner is taken to be an AdSession, and the event goes to
            // that session's listener.
            case 16:
                CompositeCallback sessionCallback = (CompositeCallback) this.arg;
                AdEvent adEvent = (AdEvent) this.target;
                ((AdSession) sessionCallback.owner).listener.onEvent(adEvent);
                return;
            case 17:
                // Kind 17: the constructor stored the stream in arg and the descriptor in target,
                // the reverse of its parameter order.
                InputStream input = (InputStream) this.arg;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.target;
                // Copies the stream into the descriptor and closes both; I/O failures are ignored.
                try (InputStream source = input;
                     OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor)) {
                    // Copies through a 1024-byte buffer. Closing the AutoCloseOutputStream also
                    // closes the descriptor.
                    StreamUtils.copy(source, output, false, 1024);
                } catch (IOException copyError) {
                }
                return;
            // Kinds 18 and 19 evaluate the message string on the relay's receiver. They differ
            // only in the relay type.
            case 18:
                ((MessageRelay) this.arg).receiver.evaluate((String) this.target);
                return;
            case 19:
                ((EventRelay) this.arg).receiver.evaluate((String) this.target);
                return;
            // Kind 20 is identical to kind 13. Only the constructor that was used differs.
            case 20:
                ((AdLoadCallback) this.arg).onAdLoaded((LoadedAd) this.target);
                return;
            // Kind 21: reports the stored exception to the callback as a load failure.
            case 21:
                ((AdLoadCallback) this.arg).onLoadFailed((Exception) this.target);
                return;
            case 22:
                // Kind 22: clears a conditional property described by a Bundle. The thread and
                // initialization checks run before anything else is read.
                MeasurementApi measurementApi = (MeasurementApi) this.target;
                Bundle bundle = (Bundle) this.arg;
                measurementApi.checkOnWorkerThread();
                measurementApi.checkInitialized();
                Objects.requireNonNull(bundle, "null reference");
                String name = bundle.getString("name");
                // checkNotEmpty rejects a null or empty name with IllegalArgumentException, so the
                // property must be named.
                Preconditions.checkNotEmpty(name);
                // When measurement is disabled, the call is logged at verbose level and nothing is
                // cleared.
                if (!measurementApi.runtime.isEnabled()) {
                    measurementApi.runtime.getLogger().verbose.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                UserPropertyParcel property = new UserPropertyParcel(name, 0, null, "");
                EventRecord expiredEvent;
                // If the expired event cannot be built, the method returns silently and the
                // property is left in place.
                try {
                    expiredEvent = measurementApi.runtime.getUtils().createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true, true);
                } catch (IllegalArgumentException invalidEvent) {
                    return;
                }
                // Bundle getters return 0 or false for missing keys. So absent timestamps,
                // timeouts and time-to-live values are passed as 0, and active is passed as false.
                measurementApi.runtime.getServiceClient().clearConditionalProperty(new ConditionalProperty(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent));
                return;
            case 23:
                // Kind 23: looks up a config value for the app and stores it under the reference's
                // monitor. notify sits in finally, so a thread waiting on that monitor is woken
                // even if the lookup throws, which leaves the reference unchanged.
                synchronized (((AtomicReference) this.arg)) {
                    try {
                        ((AtomicReference) this.arg).set(((MeasurementApi) this.target).runtime.config.getValue(((MeasurementApi) this.target).runtime.getAppInfo().getAppId(), MeasurementFlags.configFlag));
                    } finally {
                        ((AtomicReference) this.arg).notify();
                    }
                }
                return;
            case 24:
                // Kind 24: sends an app launch to the connected service. Without a service, the
                // data is dropped and an error is logged.
                MeasurementServiceClient serviceClient = (MeasurementServiceClient) this.target;
                MeasurementService service = serviceClient.service;
                if (service == null) {
                    serviceClient.runtime.getLogger().error.log("Discarding data. Failed to send app launch");
                    return;
                }
                // Steps run in order: launch, flush the data store, send data, then mark the
                // service ready. A RemoteException at any step logs an error and skips the
                // remaining steps.
                try {
                    AppMetadata appMetadata = (AppMetadata) this.arg;
                    Objects.requireNonNull(appMetadata, "null reference");
                    service.onAppLaunch(appMetadata);
                    ((MeasurementServiceClient) this.target).runtime.getDataStore().flush();
                    MeasurementServiceClient launchClient = (MeasurementServiceClient) this.target;
                    launchClient.sendData(service, null, (AppMetadata) this.arg);
                    ((MeasurementServiceClient) this.target).onServiceReady();
                    return;
                } catch (RemoteException launchError) {
                    ((MeasurementServiceClient) this.target).runtime.getLogger().error.logWithArg("Failed to send app launch to the service", launchError);
                    return;
                }
            case 25:
                // Kind 25: records a new service connection while holding the connection state's
                // lock. connecting is cleared in every case.
                synchronized (((ServiceConnectionState) this.target)) {
                    ((ServiceConnectionState) this.target).connecting = false;
                    // If the client is already connected, the new service is ignored. Otherwise
                    // the service is stored first, then onServiceReady and flushQueue run.
                    if (!((ServiceConnectionState) this.target).client.isConnected()) {
                        ((ServiceConnectionState) this.target).client.runtime.getLogger().verbose.log("Connected to service");
                        MeasurementServiceClient connectedClient = ((ServiceConnectionState) this.target).client;
                        MeasurementService connectedService = (MeasurementService) this.arg;
                        connectedClient.checkOnWorkerThread();
                        Objects.requireNonNull(connectedService, "null reference");
                        connectedClient.service = connectedService;
                        connectedClient.onServiceReady();
                        connectedClient.flushQueue();
                    }
                }
                return;
            case 26:
                // Kind 26: runs the continuation on the finished result and chains the result it
                // returns. Any failure is put on resultTask.
                AsyncResult continuationResult;
                try {
                    continuationResult = (AsyncResult) ((ContinuationRunner) this.target).continuation.then((AsyncResult) this.arg);
                } catch (ExecutionFailure failure) {
                    // An ExecutionFailure whose cause is an Exception is unwrapped, so resultTask
                    // gets the cause. Otherwise the ExecutionFailure itself is set.
                    if (failure.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.target).resultTask.setException((Exception) failure.getCause());
                        return;
                    }
                    ((ContinuationRunner) this.target).resultTask.setException(failure);
                    return;
                } catch (Exception continuationError) {
                    ((ContinuationRunner) this.target).resultTask.setException(continuationError);
                    return;
                }
                // A continuation must return a result. Null fails resultTask with a
                // NullPointerException rather than leaving it unset.
                if (continuationResult == null) {
                    ((ContinuationRunner) this.target).resultTask.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The runner listens for success, failure and cancellation on the returned result,
                // on an executor that runs callbacks immediately. This is how the chained outcome
                // reaches the runner.
                continuationResult.addOnSuccessListener(ResultExecutors.immediate, (ContinuationRunner) this.target);
                continuationResult.addOnFailureListener(ResultExecutors.immediate, (ContinuationRunner) this.target);
                continuationResult.addOnCanceledListener(ResultExecutors.immediate, (ContinuationRunner) this.target);
                return;
            // Only kind 27 reaches here: runs the success continuation on the previous result's
            // value and chains what it returns.
            default:
                AsyncResult successResult;
                try {
                    successResult = ((SuccessHandler) ((SuccessContinuationRunner) this.target).continuation).then(((AsyncResult) this.arg).getResult());
                } catch (ExecutionFailure successFailure) {
                    // Unlike kind 26, an unwrapped cause is routed through the runner's onFailure
                    // instead of being set on resultTask directly.
                    if (successFailure.getCause() instanceof Exception) {
                        ((SuccessContinuationRunner) this.target).onFailure((Exception) successFailure.getCause());
                        return;
                    }
                    ((SettableResult) ((SuccessContinuationRunner) this.target).resultTask).setException(successFailure);
                    return;
                } catch (CancellationException cancelled) {
                    ((SettableResult) ((SuccessContinuationRunner) this.target).resultTask).setCanceled();
                    return;
                } catch (Exception successError) {
                    ((SettableResult) ((SuccessContinuationRunner) this.target).resultTask).setException(successError);
                    return;
                }
                if (successResult == null) {
                    ((SettableResult) ((SuccessContinuationRunner) this.target).resultTask).setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // As in kind 26, the runner is registered for all three outcomes of the returned
                // result.
                successResult.addOnSuccessListener(ResultExecutors.immediate, (SuccessContinuationRunner) this.target);
                successResult.addOnFailureListener(ResultExecutors.immediate, (SuccessContinuationRunner) this.target);
                successResult.addOnCanceledListener(ResultExecutors.immediate, (SuccessContinuationRunner) this.target);
                return;
        }
    }

    /**
     * Kind 22: clears the conditional property described by the bundle.
     */
    public DispatchTask(MeasurementApi measurementApi, Bundle bundle) {
        kind = 22;
        target = measurementApi;
        arg = bundle;
    }

    /**
     * Kind 23: fills the reference with a config value and notifies waiters on it.
     */
    public DispatchTask(MeasurementApi measurementApi, AtomicReference reference) {
        kind = 23;
        target = measurementApi;
        arg = reference;
    }

    /**
     * Kind 25: installs the service on the connection state's client.
     */
    public DispatchTask(ServiceConnectionState connectionState, MeasurementService service) {
        kind = 25;
        target = connectionState;
        arg = service;
    }

    /**
     * Kind 24: sends the app launch metadata through the client's service.
     */
    public DispatchTask(MeasurementServiceClient client, AppMetadata appMetadata) {
        kind = 24;
        target = client;
        arg = appMetadata;
    }

    public DispatchTask(InputStream input, ParcelFileDescriptor descriptor) {
        kind = 17;
        this.arg = input;
        target = descriptor;
    }

    /**
     * Kind 26: runs the runner's continuation on a completed result.
     */
    public DispatchTask(ContinuationRunner runner, AsyncResult result) {
        kind = 26;
        target = runner;
        arg = result;
    }

    /**
     * Kind 27: runs the runner's success continuation on a completed result's value.
     */
    public DispatchTask(SuccessContinuationRunner runner, AsyncResult result) {
        kind = 27;
        target = runner;
        arg = result;
    }

    /**
     * Kind 0: applies a sign-in response for the coordinator.
     */
    public DispatchTask(SignInCoordinator coordinator, SignInResponse response) {
        kind = 0;
        target = coordinator;
        arg = response;
    }

    /**
     * Kind 1: the engine goes into arg and the update into target.
     */
    public DispatchTask(PlayerEngine engine, PlaybackUpdate update) {
        kind = 1;
        this.arg = engine;
        target = update;
    }

    public DispatchTask(TrackExtractor extractor, CompositeCallback callback) {
        kind = 3;
        target = extractor;
        arg = callback;
    }

    /**
     * Kind 5: the holder goes into arg and the callback into target.
     */
    public DispatchTask(ResultHolder holder, ResultCallback callback) {
        kind = 5;
        this.arg = holder;
        target = callback;
    }

    public DispatchTask(AdLoadCallback callback, Exception error) {
        kind = 21;
        this.arg = callback;
        target = error;
    }

    public DispatchTask(AdLoadCallback callback, LoadedAd ad) {
        kind = 13;
        this.arg = callback;
        target = ad;
    }

    /**
     * Selects kind 20 instead of 13. Both branches in run make the same onAdLoaded call.
     */
    public DispatchTask(AdLoadCallback callback, LoadedAd ad, androidx.emoji2.text.l_2 ignored) {
        kind = 20;
        this.arg = callback;
        target = ad;
    }

    public DispatchTask(JavascriptEngine engine, String script) {
        kind = 6;
        this.arg = engine;
        target = script;
    }

    /**
     * Kind 7: loads an engine from the loader's source and settles the future.
     */
    public DispatchTask(JavascriptEngineLoader loader, EngineFuture future) {
        kind = 7;
        this.arg = loader;
        target = future;
    }

    public DispatchTask(ForwardingFuture forwarding, Future future) {
        kind = 4;
        this.arg = forwarding;
        target = future;
    }

    public DispatchTask(PlayerAdapter adapter, TrackFormat format) {
        kind = 2;
        target = adapter;
        arg = format;
    }

    public DispatchTask(MediaPlayerView playerView, MediaPlayer player) {
        kind = 10;
        target = playerView;
        arg = player;
    }

    public DispatchTask(PlayerEventHost host, Map event) {
        kind = 11;
        this.arg = host;
        target = event;
    }

    /**
     * Kind 12: schedules the task remotely, falling back to running it in place.
     */
    public DispatchTask(RemoteTaskScheduler scheduler, Runnable task) {
        kind = 12;
        this.arg = scheduler;
        target = task;
    }

    public DispatchTask(RemoteListenerAdapter adapter, Payload payload) {
        kind = 8;
        target = adapter;
        arg = payload;
    }

    public DispatchTask(ResultConsumer consumer, ConsumerPayload payload) {
        kind = 14;
        this.arg = consumer;
        target = payload;
    }

    /**
     * Kind 15: sends the provider's status to the remote listener.
     */
    public DispatchTask(StatusProvider provider, RemoteStatusListener listener) {
        kind = 15;
        this.arg = provider;
        target = listener;
    }

    public DispatchTask(CompositeCallback callback, AdEvent event) {
        kind = 16;
        this.arg = callback;
        target = event;
    }

    public DispatchTask(MessageRelay relay, String message) {
        kind = 18;
        this.arg = relay;
        target = message;
    }

    public DispatchTask(EventRelay relay, String message) {
        kind = 19;
        this.arg = relay;
        target = message;
    }
}
