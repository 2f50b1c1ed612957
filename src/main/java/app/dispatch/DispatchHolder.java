/*
 * Wraps one object of many unrelated types in a single class that implements a set of callback,
 * provider and loader interfaces, so each wrapped object can be handed to code expecting one of
 * those interfaces. Each constructor records a kind number and the target. The methods cast target
 * to the type they need, and update, onError and handleResult also switch on kind to pick a
 * behaviour. A holder must only be used through the methods matching its constructor, because any
 * other call fails its cast with ClassCastException. The int constructor builds its own target
 * instead of taking one.
 */
package app.dispatch;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroupOverlay;

import com.google.android.gms.common.api.Status;

import tasks.CompletionSource;

import resource.Resource;

import options.Options;

import bitmap.LazyBitmapDrawableResource;

import transcode.ResourceTranscoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import authapi.AuthCallback;
import authapi.AuthComponent;
import authapi.AuthService;
import authapi.AuthServiceClient;
import authapi.AuthToken;
import authapi.CallbackContext;
import authapi.DefaultSubmitOperation;
import authapi.DispatchOperation;
import authapi.Entity;
import authapi.EntitySpec;
import authapi.PatternMatcher;
import authapi.PendingRequest;
import authapi.PerformOperation;
import authapi.RequestOperation;
import authapi.RequestWrapper;
import authapi.ResultCallback;
import authapi.SplitStrategy;
import authapi.SplittingIterator;
import authapi.SubmitOperation;
import authapi.TaskHandle;
import authapi.TokenExchangeResponse;
import authapi.TokenParser;
import authapi.TokenRequest;
import authapi.TokenRequestOperation;
import authapi.TokenResponse;
import authapi.UserUpdateOperation;

import support.ClxEventReceiver;
import support.StatusConverter;

import common.EntityFactory;
import common.ViewOverlayHost;

import provider.ContentSource;
import provider.ValueLoader;

import user.AuthUser;
import user.UserRequest;

import remote.RemoteCall;

import measurement.AppEventListener;
import measurement.EventLogTask;
import measurement.EventService;

import client.RemoteClient;
import client.ServiceRequest;

import service.RemoteService;
import service.ServiceApi;
import service.ServiceClient;

import request.RequestContext;

import pattern.SeparatorPattern;

import time.Clock;

import priority.Priority;

import keyframe.KeyframeAnimation;
import keyframe.PathKeyframeAnimation;
import keyframe.PointKeyframeAnimation;

import animvalue.Keyframe;

import files.DirectorySet;

import cache.NetworkCacheProvider;

import status.StatusUtils;

import authclient.AuthClient;

import analytics.EventLogger;

import inject.Provider;

import animatable.AnimatableValue;

import filestore.DirectoryProvider;

import settings.Settings;

import settingsparse.SettingsV3Parser;

import collection.CompactMap;

public class DispatchHolder implements ClxEventReceiver, ViewOverlayHost, ResourceTranscoder, Provider, RemoteCall, SplitStrategy, ResultCallback, ValueLoader, AppEventListener, AnimatableValue, DirectoryProvider {
    // Selects which behaviour of the shared methods applies to the wrapped target
    public final int kind;
    /**
     * Never reassigned after construction; each method casts it to the type its kind expects.
     */
    public final Object target;

    // Constructors by kind number
    public DispatchHolder(StatusConverter v) {
        kind = 28;
        target = v;
    }
    public DispatchHolder(ServiceRequest v) {
        kind = 7;
        target = v;
    }
    public DispatchHolder(EventLogger v) {
        kind = 27;
        target = v;
    }
    public DispatchHolder(com.google.android.gms.measurement.internal.d_2 v) {
        kind = 24;
        target = v;
    }
    public DispatchHolder(CallbackContext v) {
        kind = 12;
        target = v;
    }
    public DispatchHolder(RequestOperation v) {
        kind = 15;
        target = v;
    }
    public DispatchHolder(TokenRequestOperation v) {
        kind = 16;
        target = v;
    }
    public DispatchHolder(UserUpdateOperation v) {
        kind = 17;
        target = v;
    }
    public DispatchHolder(SubmitOperation v) {
        kind = 18;
        target = v;
    }
    public DispatchHolder(DispatchOperation v) {
        kind = 19;
        target = v;
    }
    public DispatchHolder(PerformOperation v) {
        kind = 20;
        target = v;
    }
    public DispatchHolder(DefaultSubmitOperation v) {
        kind = 21;
        target = v;
    }
    public DispatchHolder(ContentSource v) {
        kind = 22;
        target = v;
    }
    public DispatchHolder(RequestContext v) {
        kind = 13;
        target = v;
    }
    public DispatchHolder(EventService v) {
        kind = 25;
        target = v;
    }
    public DispatchHolder(EntityFactory v) {
        kind = 9;
        target = v;
    }
    public DispatchHolder(SeparatorPattern v) {
        kind = 8;
        target = v;
    }
    public DispatchHolder(AuthComponent v) {
        kind = 10;
        target = v;
    }
    public DispatchHolder(java.security.interfaces.ECPrivateKey v) {
        kind = 11;
        target = v;
    }
    public DispatchHolder(DirectorySet v) {
        kind = 29;
        target = v;
    }
    public DispatchHolder(ResultCallback v) {
        kind = 14;
        target = v;
    }
    public DispatchHolder(android.view.ViewGroup v) {
        kind = 2;
        // Stores the overlay, not the group, which is why addOverlayView and removeOverlayView
        // cast target to ViewGroupOverlay.
        target = v.getOverlay();
    }
    public DispatchHolder(android.content.res.Resources v) {
        kind = 5;
        target = v;
    }
    public DispatchHolder(List v) {
        kind = 4;
        target = v;
    }
    public DispatchHolder(Provider v) {
        kind = 6;
        target = v;
    }
    public DispatchHolder(CacheProvider v) {
        kind = 0;
        target = v;
    }
    /**
     * Kinds 3, 26 and 23 get a fresh main-thread Handler, an empty Bundle and an empty HashMap.
     * Any other value gets an empty ArrayDeque while kind keeps the given number, even a number
     * that a typed constructor also uses.
     */
    public DispatchHolder(int value) {
        this.kind = value;
        switch (value) {
            case 3 -> {
                Looper mainLooper = Looper.getMainLooper();
                int sdk = Build.VERSION.SDK_INT;
                Handler handler;
                created: {
                    // From API 28 the platform offers createAsync, which gives a Handler on the
                    // main looper whose messages are asynchronous.
                    if (sdk >= 28) {
                        handler = Handler.createAsync(mainLooper);
                    } else {
                        if (sdk >= 17) {
                            // Older releases only expose the async handler through a hidden constructor
                            try {
                                // The boolean argument true asks for asynchronous messages; on
                                // success the labelled break skips the plain-Handler fallback.
                                handler = (Handler) Handler.class
                                        .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                        .newInstance(mainLooper, null, Boolean.TRUE);
                                break created;
                            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                                // Lookup and access failures are only logged, and control falls
                                // through to the plain Handler below.
                                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                            } catch (InvocationTargetException e) {
                                // Exceptions thrown inside the constructor itself are not
                                // swallowed. Unchecked ones are rethrown as they are, and any
                                // checked cause is wrapped in RuntimeException.
                                Throwable cause = e.getCause();
                                if (cause instanceof RuntimeException) {
                                    throw (RuntimeException) cause;
                                }
                                if (cause instanceof Error) {
                                    throw (Error) cause;
                                }
                                throw new RuntimeException(cause);
                            }
                        }
                        // Reached below API 17 or after a logged reflection failure; this handler
                        // posts ordinary synchronous messages.
                        handler = new Handler(mainLooper);
                    }
                }
                target = handler;
            }
            case 26 -> {
                target = new Bundle();
            }
            case 23 -> {
                target = new HashMap();
            }
            default -> {
                target = new ArrayDeque();
            }
        }
    }

    /**
     * Kind 29 accessors return the fields of the wrapped DirectorySet unchanged.
     */
    @Override public File getPrimaryDir() { return ((DirectorySet) target).primaryDir; }
    @Override public File getLogDir() { return ((DirectorySet) target).logDir; }
    @Override public File getCacheDir() { return ((DirectorySet) target).cacheDir; }
    @Override public File getBackupDir() { return ((DirectorySet) target).backupDir; }
    @Override public File getExtraDir() { return ((DirectorySet) target).extraDir; }

    /**
     * Kind 28 picks the parser from settings_version: version 3 goes to SettingsV3Parser, and any
     * other number, such as 2 or 4, goes to SettingsParser. getInt throws JSONException when the
     * key is missing or cannot be read as an int.
     */
    public Settings from(JSONObject json) throws JSONException {
        return (json.getInt("settings_version") != 3 ? new SettingsParser(8) : new SettingsV3Parser(9)).from((StatusConverter) target, json);
    }

    /**
     * Kind 4: only the first keyframe decides. If it is static a point animation is built,
     * otherwise a path animation over the whole list. An empty list throws
     * IndexOutOfBoundsException from get(0).
     */
    @Override
    public KeyframeAnimation<android.graphics.PointF, android.graphics.PointF> createAnimation() {
        if (((List<Keyframe<android.graphics.PointF>>) target).get(0).isStatic()) {
            return (KeyframeAnimation<android.graphics.PointF, android.graphics.PointF>) (KeyframeAnimation) new PointKeyframeAnimation((List) target, 1);
        }
        return new PathKeyframeAnimation((List) target);
    }

    @Override
    public List<Keyframe<android.graphics.PointF>> getKeyframes() {
        return (List<Keyframe<android.graphics.PointF>>) target;
    }

    /**
     * Builds a matcher for input from the wrapped SeparatorPattern and passes it, with ctx and the
     * same input, to a new SplittingIterator.
     */
    @Override
    public Iterator iterator(TaskHandle ctx, CharSequence input) {
        PatternMatcher match = ((SeparatorPattern) target).matcher(input);
        return new SplittingIterator(ctx, input, match);
    }

    /**
     * Stricter than the test in createAnimation: true only for exactly one static keyframe. Two
     * keyframes whose first is static give false here, yet createAnimation still returns a point
     * animation for them.
     */
    @Override
    public boolean isStatic() {
        return ((List<Keyframe<android.graphics.PointF>>) target).size() == 1
                && ((List<Keyframe<android.graphics.PointF>>) target).get(0).isStatic();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(Object u, Object d) {
        // Called with a client as u and a CompletionSource as d, and kind chooses the service
        // call. Kinds 15 to 20 and the default store a TaskHandle pairing the operation with the
        // source, then issue the call with the operation's callbacks. None of those branches
        // completes the source itself. Any kind not listed, including 21, is treated as a
        // DefaultSubmitOperation.
        switch (kind) {
            case 7 -> {
                ServiceRequest outer = (ServiceRequest) target;
                RemoteClient client = (ServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> api = ServiceApi.API;
                ((RemoteService) client.getService()).submit(outer);
                // Kind 7 completes the task with null right after submitting, without waiting for
                // any reply from the service.
                source.task.setResult(null);
            }
            case 15 -> {
                RequestOperation outer = (RequestOperation) target;
                AuthServiceClient remoteService = (AuthServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                // The handle is assigned before the service is invoked, so it is already set by
                // the time the call with outer.callbacks is made.
                outer.handle = new TaskHandle<>(outer, source);
                AuthService service = remoteService.getService();
                service.execute(outer.request, outer.callbacks);
            }
            case 16 -> {
                TokenRequestOperation outer = (TokenRequestOperation) target;
                AuthServiceClient remoteService = (AuthServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                outer.handle = new TaskHandle<>(outer, source);
                AuthService service = remoteService.getService();
                // The current user's token is paired with the pending request in a new
                // TokenRequest; the request object itself is not modified.
                String token = outer.user.getToken();
                PendingRequest request = outer.request;
                service.executeWithToken(new TokenRequest(token, request), outer.callbacks);
            }
            case 17 -> {
                UserUpdateOperation outer = (UserUpdateOperation) target;
                AuthServiceClient remoteService = (AuthServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                outer.handle = new TaskHandle<>(outer, source);
                UserRequest request = outer.request;
                AuthUser user = outer.user;
                // Unlike kind 16, this writes the token into the request and raises tokenSet
                // before wrapping, so the wrapper carries the user's token.
                request.token = user.getToken();
                request.tokenSet = true;
                RequestWrapper wrapper = new RequestWrapper(request);
                remoteService.getService().submit(wrapper, outer.callbacks);
            }
            case 18 -> {
                SubmitOperation outer = (SubmitOperation) target;
                AuthServiceClient remoteService = (AuthServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                outer.handle = new TaskHandle<>(outer, source);
                AuthService service = remoteService.getService();
                service.submit(outer.request, outer.callbacks);
            }
            case 19 -> {
                DispatchOperation outer = (DispatchOperation) target;
                AuthServiceClient remoteService = (AuthServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                outer.handle = new TaskHandle<>(outer, source);
                AuthService service = remoteService.getService();
                service.dispatch(outer.request, outer.callbacks);
            }
            case 20 -> {
                PerformOperation outer = (PerformOperation) target;
                AuthServiceClient remoteService = (AuthServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                outer.handle = new TaskHandle<>(outer, source);
                AuthService service = remoteService.getService();
                service.perform(outer.request, outer.callbacks);
            }
            default -> {
                DefaultSubmitOperation outer = (DefaultSubmitOperation) target;
                AuthServiceClient remoteService = (AuthServiceClient) u;
                CompletionSource source = (CompletionSource) d;
                outer.handle = new TaskHandle<>(outer, source);
                AuthService service = remoteService.getService();
                service.submit(outer.request, outer.callbacks);
            }
        }
    }

    @Override public void addOverlayView(View view) { ((ViewGroupOverlay) target).add(view); }
    @Override public void removeOverlayView(View view) { ((ViewGroupOverlay) target).remove(view); }

    /**
     * Kind 27: each event is logged under the fixed origin clx, with the caller's name and params.
     */
    @Override
    public void logClxEvent(String name, Bundle params) {
        ((EventLogger) target).logEvent("clx", name, params);
    }

    @Override
    public void onError(String message) {
        // Kinds 12 and 13 turn the message into a Status through StatusUtils and report failure on
        // their callback. Other kinds, such as 14, forward the raw message to the wrapped
        // ResultCallback.
        switch (kind) {
            case 12 -> {
                Status status = StatusUtils.toStatus(message);
                ((CallbackContext) target).callback.onFailure(status);
            }
            case 13 -> {
                Status status = StatusUtils.toStatus(message);
                ((AuthCallback) ((RequestContext) target).callback).onFailure(status);
            }
            default -> ((ResultCallback) target).onError(message);
        }
    }

    @Override
    public void handleResult(Object token) {
        // Kind 12 expects a TokenResponse and proceeds only when both the access and refresh
        // tokens are non-empty. For example, a valid accessToken with an empty refreshToken
        // reports failure with the status mapped from the code string instead of building a token.
        switch (kind) {
            case 12 -> {
                TokenResponse resp = (TokenResponse) token;
                if (!TextUtils.isEmpty(resp.accessToken) && !TextUtils.isEmpty(resp.refreshToken)) {
                    long millis = TokenParser.parseExpiration(resp.accessToken);
                    // Expiry is parsed from the access token itself and boxed to Long, and the
                    // token type is the literal Bearer. This holder is passed on as the last
                    // argument to processToken.
                    AuthToken result = new AuthToken(resp.refreshToken, resp.accessToken, Long.valueOf(millis), "Bearer");
                    DispatchHolder self = (DispatchHolder) this;
                    CallbackContext outer = (CallbackContext) self.target;
                    AuthClient.processToken(outer.client, result, null, Boolean.FALSE, outer.callback, self);
                } else {
                    Status status = StatusUtils.toStatus("INTERNAL_SUCCESS_SIGN_OUT");
                    ((CallbackContext) target).callback.onFailure(status);
                }
            }
            case 13 -> {
                // Kind 13 skips the emptiness check that kind 12 makes and builds the token
                // directly from the exchange response.
                TokenExchangeResponse resp = (TokenExchangeResponse) token;
                long millis = TokenParser.parseExpiration(resp.accessToken);
                AuthToken result = new AuthToken(resp.refreshToken, resp.accessToken, Long.valueOf(millis), "Bearer");
                DispatchHolder self = (DispatchHolder) this;
                RequestContext outer = (RequestContext) self.target;
                AuthClient.processToken((AuthClient) outer.client, result, null, Boolean.FALSE, (AuthCallback) outer.callback, self);
            }
            // Other kinds expect an AuthToken and pass it unchanged to the wrapped callback.
            default -> ((ResultCallback) target).handleResult((AuthToken) token);
        }
    }

    @Override
    public void onEvent(String appId, String eventName, Bundle params) {
        // Kind 25: a null or empty appId is reported through the measurement object when one
        // exists, and the event is dropped. Otherwise an EventLogTask holding this holder, the
        // appId and params is posted to the scheduler instead of being logged inline.
        if (TextUtils.isEmpty(appId)) {
            com.google.android.gms.measurement.internal.d_2 logger = ((EventService) target).measurement;
            if (logger != null) {
                logger.d().f.d("AppId not known when logging event", "_err");
            }
            return;
        }
        ((EventService) target).getScheduler().post(new EventLogTask(this, appId, params));
    }

    @Override
    public File getRootDir() {
        return ((DirectorySet) target).rootDir;
    }

    /**
     * Kind 5: the options argument is not used. The bitmap resource is wrapped with the stored
     * Resources through LazyBitmapDrawableResource.obtain.
     */
    @Override public Resource<android.graphics.drawable.BitmapDrawable> toDrawable(Resource<Bitmap> bitmapResource, Options options) {
        return LazyBitmapDrawableResource.obtain((android.content.res.Resources) target, bitmapResource);
    }

    /**
     * Kind 6 takes a Clock from the wrapped provider and builds one ConfigValue per priority.
     * DEFAULT gets b 30000 and c 86400000, HIGHEST gets b 1000 and c 86400000, and VERY_LOW gets
     * 86400000 for both plus the unmetered-network and device-idle flags.
     */
    @Override public Object get() {
        Clock clk = (Clock) ((Provider) target).get();
        HashMap<Priority, com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue> map = new HashMap<>();
        Priority defaultPri = Priority.DEFAULT;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.Builder defaultBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.builder();
        defaultBuilder.b(30000L);
        defaultBuilder.c(86400000L);
        map.put(defaultPri, defaultBuilder.build());
        Priority highestPri = Priority.HIGHEST;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.Builder highestBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.builder();
        highestBuilder.b(1000L);
        highestBuilder.c(86400000L);
        map.put(highestPri, highestBuilder.build());
        Priority veryLowPri = Priority.VERY_LOW;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.Builder veryLowBuilder = com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.ConfigValue.builder();
        veryLowBuilder.b(86400000L);
        veryLowBuilder.c(86400000L);
        Set<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag> flags = Collections.unmodifiableSet(
                new HashSet<com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag>(
                        Arrays.asList(
                                com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag.NETWORK_UNMETERED,
                                com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag.DEVICE_IDLE
                        )));
        // The flags are set by casting to the concrete builder and assigning its field directly,
        // not through a builder method.
        com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue.Builder builder = (com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig_ConfigValue.Builder) veryLowBuilder;
        if (flags == null) throw new NullPointerException("Null flags");
        builder.c = flags;
        map.put(veryLowPri, builder.build());
        if (clk == null) throw new NullPointerException("missing required property: clock");
        // Only three distinct priorities are put in the map. The check passes only while Priority
        // has at most three constants; with a fourth, every call would throw
        // IllegalStateException.
        if (map.keySet().size() < Priority.values().length) throw new IllegalStateException("Not all priorities have been configured");
        new HashMap<>();
        return new com.google.android.datatransport.runtime.scheduling.jobscheduling.AutoValue_SchedulerConfig(clk, map);
    }

    /**
     * Kind 26 writes into the Bundle that the int constructor created; a repeated key replaces the
     * earlier value.
     */
    public void putLongValue(String key, long value) {
        ((Bundle) target).putLong(key, value);
    }

    public void putStringValue(String key, String value) {
        ((Bundle) target).putString(key, value);
    }

    /**
     * Kind 0: the directory lives under the context's cache directory. A plain file already
     * sitting at that path is deleted first, so mkdirs can create a directory there.
     */
    public File getNetworkCacheDir() {
        NetworkCacheProvider repo = (NetworkCacheProvider) (CacheProvider) target;
        File dir = new File(repo.context.getCacheDir(), "lottie_network_cache");
        if (dir.isFile()) dir.delete();
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static String buildCacheFileName(String url, FileExtension fileType, boolean temp) {
        String safeUrl = url.replaceAll("\\W+", "");
        // temp selects the suffix from tempExtension() instead of the plain extension field.
        String ext = temp ? fileType.tempExtension() : fileType.extension;
        return "lottie_cache_" + safeUrl + ext;
    }

    /**
     * Writes under the temp name, copying in 1024-byte chunks until read returns -1. The nested
     * finally blocks close the output and then the input on every path, so this method closes the
     * caller's stream. The temp-named file is returned as is.
     */
    public File writeCacheFile(String url, InputStream in, FileExtension fileType) throws java.io.IOException {
        String filename = buildCacheFileName(url, fileType, true);
        File dir = getNetworkCacheDir();
        File file = new File(dir, filename);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    @Override
    public Object load() {
        ContentSource repo = (ContentSource) target;
        Cursor cursor = repo.resolver.query(repo.uri, ContentSource.PROJECTION, null, null, null);
        if (cursor == null) return java.util.Collections.emptyMap();
        try {
            int count = cursor.getCount();
            if (count == 0) return java.util.Collections.emptyMap();
            Map<String, String> map;
            // Small result sets use the compact map
            if (count <= 256) {
                map = new CompactMap<>(count);
            } else {
                // Sized to count with load factor 1.0, so for example 300 rows fit in a 512-slot
                // table without the map growing.
                map = new HashMap<>(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            // Closed on every path once the query has returned a cursor, including the zero-row
            // case.
            cursor.close();
        }
    }

    /**
     * Kind 9: the same object passes through build, prepare and finish in that order, and the
     * result of finish is cast to Entity.
     */
    public Entity createEntity(EntitySpec spec) {
        Entity created = ((EntityFactory) target).build(spec);
        ((EntityFactory) target).prepare(created);
        return (Entity) ((EntityFactory) target).finish(created);
    }
}
