/*
 * Holds one of several unrelated jobs in a single class, where each constructor fills the five
 * untyped slots (owner, handle, listener, cache, extra) in its own layout and records a kind code.
 * Every other method assumes the layout of one particular constructor and casts the slots to the
 * types it expects, so a method called on an instance built for another kind fails with a
 * ClassCastException or NullPointerException. The jobs include a message-log database access
 * object, a serializer registry kept in maps, a web message listener that backs measurement
 * sessions, a cached file reader and a tabs messaging session. The overridden j and r methods
 * handle success and failure results, and they pick their branch from kind.
 */
package app.ads2

import adsapi.AdsLog
import adsapi.ReasonWrapper
import adsclient.ClientConfig
import adsclient.ErrorInfo
import adsclient.ReasonBinder
import adsclient.ReasonBinderStub
import adslog.Logger
import adsruntime.AdsRuntime
import android.app.PendingIntent
import android.content.ComponentName
import android.os.Bundle
import android.os.CancellationSignal
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.q_2
import com.google.android.gms.internal.ads.Af
import com.google.android.gms.internal.ads.Bf
import com.google.android.gms.internal.ads.Bj
import com.google.android.gms.internal.ads.Bt
import com.google.android.gms.internal.ads.C7_2
import com.google.android.gms.internal.ads.D5_2
import com.google.android.gms.internal.ads.Df
import com.google.android.gms.internal.ads.Dt
import com.google.android.gms.internal.ads.Ft
import com.google.android.gms.internal.ads.Fu
import com.google.android.gms.internal.ads.G7
import com.google.android.gms.internal.ads.G8
import com.google.android.gms.internal.ads.Gt
import com.google.android.gms.internal.ads.Gu
import com.google.android.gms.internal.ads.J8
import com.google.android.gms.internal.ads.Jf
import com.google.android.gms.internal.ads.Jp
import com.google.android.gms.internal.ads.Jv
import com.google.android.gms.internal.ads.Jy
import com.google.android.gms.internal.ads.K8
import com.google.android.gms.internal.ads.L8
import com.google.android.gms.internal.ads.Oi
import com.google.android.gms.internal.ads.Op
import com.google.android.gms.internal.ads.Pf
import com.google.android.gms.internal.ads.Ph
import com.google.android.gms.internal.ads.Sh
import com.google.android.gms.internal.ads.Vs
import com.google.android.gms.internal.ads.Z4_2
import com.google.android.gms.internal.ads.Zr
import com.google.android.gms.internal.ads.av
import com.google.android.gms.internal.ads.bj
import com.google.android.gms.internal.ads.c8
import com.google.android.gms.internal.ads.d2_2
import com.google.android.gms.internal.ads.gi
import com.google.android.gms.internal.ads.hg
import com.google.android.gms.internal.ads.jh
import com.google.android.gms.internal.ads.mj
import com.google.android.gms.internal.ads.n9
import com.google.android.gms.internal.ads.os
import com.google.android.gms.internal.ads.ou
import com.google.android.gms.internal.ads.p6_2
import com.google.android.gms.internal.ads.pd
import com.google.android.gms.internal.ads.qs
import com.google.android.gms.internal.ads.rs
import com.google.android.gms.internal.ads.ru
import com.google.android.gms.internal.ads.su
import com.google.android.gms.internal.ads.tm
import com.google.android.gms.internal.ads.tu
import com.google.android.gms.internal.ads.uu
import com.google.android.gms.internal.ads.uv
import com.google.android.gms.internal.ads.vp
import com.google.android.gms.internal.ads.wD
import com.google.android.gms.internal.ads.wd
import com.google.android.gms.internal.ads.wu
import com.google.android.gms.internal.ads.xh
import com.google.android.gms.internal.ads.xu
import com.google.android.gms.internal.ads.yD
import com.google.android.gms.internal.ads.yu
import coroutines.Resumable
import customtabs.TabsService
import customtabs.TabsServiceProxy
import database.CoroutineQueries
import database.Database
import database.SqlQuery
import dbadapters.StatementFactory
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.SourceType
import dynamic.WrappedObject
import featurecheck.FeatureCheck
import functions.Callback1
import holder.ValueHolder
import ioutil.Streams
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.KSerializer
import messaging.MessageListenerAdapter
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import reflect.TypeRef
import serialmodules.DuplicateSerializerException
import signals.QueryResult
import signals.SignalGenerator
import snapshot.PendingAction
import tabs.TabsCallback
import webcompat.WebViewBridge
import webfeature.Feature
import webfeature.FeatureRegistry
import weakref.WeakRef

/**
 * Shared holder whose five slots mean different things depending on [kind].
 */
class PaywallStyles : Jy, Ph {
    /**
     * Fixed at construction and read only by j and r to choose a branch. Kinds 1 and 8 come only
     * from the two generic constructors, which take the code as an argument.
     */
    @JvmField
    val kind: Int

    /**
     * Set exactly once by each constructor. sendCommand synchronizes on it, and the kind 13
     * constructor gives it a fresh private Object, so no outside code can hold that lock.
     */
    @JvmField
    val owner: Any?

    @JvmField
    var handle: Any? = null

    /**
     * Under kind 10 this holds a WeakRef to the web view, so the view can still be garbage
     * collected. Under kind 5 it holds the icon wrapper, or null.
     */
    @JvmField
    var listener: Any? = null

    /**
     * Under kind 11 this is the data file that readBytes opens. Under kind 10 it is the map from
     * session id to session.
     */
    @JvmField
    var cache: Any? = null

    /**
     * Under kind 11, null means the file has not been read yet, or that the last read failed.
     * Under kind 13 it is the optional session PendingIntent that sendCommand attaches.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Kind 4 gets five empty HashMaps, and registerPolymorphicSerializer relies on handle and
     * cache being maps that it can fill lazily.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                owner = HashMap<Any?, Any?>()
                handle = HashMap<Any?, Any?>()
                listener = HashMap<Any?, Any?>()
                cache = HashMap<Any?, Any?>()
                extra = HashMap<Any?, Any?>()
            }

            else -> {
                // Any kind value other than 4 reaches this branch and gets five ten-element int
                // arrays, all set to zero.
                owner = IntArray(10)
                handle = IntArray(10)
                listener = IntArray(10)
                cache = IntArray(10)
                extra = IntArray(10)
            }
        }
    }

    /**
     * The three LinkedHashSets keep insertion order and hold pending elements for addIfAbsent. The
     * PendingAction in extra is the object handed to the owner callback when the first element
     * arrives.
     */
    constructor(owner: q_2) {
        kind = 3
        this.owner = owner
        handle = LinkedHashSet<Any?>()
        listener = LinkedHashSet<Any?>()
        cache = LinkedHashSet<Any?>()
        extra = PendingAction(this, 19)
    }

    /**
     * extra starts as null, so sendCommand sends without a session id until one is stored in
     * extra.
     */
    constructor(service: TabsService, callback: TabsCallback, componentName: ComponentName) {
        kind = 13
        owner = Any()
        handle = service
        listener = callback
        cache = componentName
        extra = null
    }

    /**
     * dataFile is stored in cache and spareFile in listener, which is not the order of the
     * parameters. readBytes opens cache, so swapping these assignments would read the wrong file.
     */
    constructor(settings: D5_2, directory: File, dataFile: File, spareFile: File) {
        kind = 11
        owner = settings
        handle = directory
        listener = spareFile
        cache = dataFile
    }

    /**
     * Each remote call sits in its own try block. A RemoteException from one of them is logged and
     * skips only that piece: images, reasons, icon or the final step.
     */
    constructor(nativeAd: n9) {
        kind = 5
        handle = ArrayList<Any?>()
        cache = MultiPurpose(21)
        extra = ArrayList<Any?>()
        owner = nativeAd
        var icon: L8? = null
        try {
            val images = nativeAd.u()
            if (images != null) {
                for (o in images) {
                    // queryLocalInterface returns an implementation that lives in the same process
                    // when one exists. Otherwise the raw binder is wrapped in J8. Entries that are
                    // not binders are skipped.
                    val image: K8? = if (o is IBinder) {
                        val ii: IInterface? =
                            o.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage")
                        if (ii is K8) ii else J8(o)
                    } else {
                        null
                    }
                    if (image != null) {
                        (handle as ArrayList<Any?>).add(L8(image))
                    }
                }
            }
        } catch (e: RemoteException) {
            Logger.logException("", e)
        }
        try {
            // owner was assigned above, so it can already be cast here.
            val reasons = (owner as n9).y()
            if (reasons != null) {
                for (o in reasons) {
                    val reason: ReasonBinder? = if (o is IBinder) {
                        ReasonBinderStub.asInterface(o)
                    } else {
                        null
                    }
                    if (reason != null) {
                        (extra as ArrayList<Any?>).add(ReasonWrapper(reason))
                    }
                }
            }
        } catch (e: RemoteException) {
            Logger.logException("", e)
        }
        try {
            val iconImage: K8? = (owner as n9).k()
            if (iconImage != null) {
                icon = L8(iconImage)
            }
        } catch (e: RemoteException) {
            Logger.logException("", e)
        }
        // Assigned after the try block, so listener stays null when k() threw or returned null.
        listener = icon
        try {
            if ((owner as n9).e() != null) {
                G8((owner as n9).e(), 0)
            }
        } catch (e: RemoteException) {
            Logger.logException("", e)
        }
    }

    /**
     * Only owner is set here. g and h later store the settings and request that d() reads from
     * handle and listener.
     */
    constructor(executorSource: Bf) {
        kind = 6
        owner = executorSource
    }

    /**
     * The order matters. The sessions map and the obstruction holder exist before the activation
     * check, and the check throws IllegalStateException before any web view state is touched.
     */
    constructor(partner: yu, webView: WebView) {
        kind = 10
        val sessions = HashMap<Any?, Any?>()
        cache = sessions
        extra = Gu()
        if (!ru.b.q) {
            throw IllegalStateException("Method called before OM SDK activation")
        }
        owner = partner
        handle = webView
        // At construction listener is still null, so this comparison is true. The loop runs over
        // the still-empty sessions map, and the weak reference is then stored.
        val current = listener as WeakRef?
        if ((if (current == null) null else current.get() as View?) !== webView) {
            for (session in sessions.values as Collection<tu>) {
                session.b(webView)
            }
            listener = WeakRef(webView)
        }
        // Both feature checks must pass before registration. Otherwise
        // UnsupportedOperationException is thrown and no listener is added.
        if (!FeatureCheck.isSupported("WEB_MESSAGE_LISTENER")) {
            throw UnsupportedOperationException("The JavaScriptSessionService cannot be supported in this WebView version.")
        }
        val feature: Feature = FeatureRegistry.messageListener
        if (!feature.isSupported()) {
            throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
        }
        (WebViewBridge.getProvider(handle as WebView).value as WebViewProviderBoundaryInterface)
            .removeWebMessageListener("omidJsSessionService")
        val messageCallback = Jv(this, 26)
        val target = handle as WebView
        // The only origin rule is "*", so messages from pages of any origin reach the callback.
        val origins = HashSet(Arrays.asList(*arrayOf("*")))
        if (!feature.isSupported()) {
            throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
        }
        val provider: ValueHolder = WebViewBridge.getProvider(target)
        val rules = origins.toTypedArray()
        // The callback is handed over through a ValueHolder, and the adapter wraps that holder,
        // not the callback itself.
        val callbackHolder = ValueHolder()
        callbackHolder.value = messageCallback
        val adapter = MessageListenerAdapter(callbackHolder, 0)
        (provider.value as WebViewProviderBoundaryInterface).addWebMessageListener("omidJsSessionService", rules, adapter)
    }

    /**
     * Generic layout that takes extra first and kind last. Kinds 1 and 8, which j and r handle,
     * are built through this constructor or the next one.
     */
    constructor(extra: Any?, owner: Any?, handle: Any?, listener: Any?, cache: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.handle = handle
        this.listener = listener
        this.cache = cache
        this.extra = extra
    }

    /**
     * Same as the constructor above, but the slots are given in field order.
     */
    constructor(owner: Any?, handle: Any?, listener: Any?, cache: Any?, extra: Any?, kind: Int, direct: Boolean) {
        this.kind = kind
        this.owner = owner
        this.handle = handle
        this.listener = listener
        this.cache = cache
        this.extra = extra
    }

    /**
     * Kind 0 is the database access object. owner is the Database that getMessageById queries, and
     * the adapter, updater and two statement factories are each created with this database.
     */
    constructor(db: Database) {
        kind = 0
        owner = db
        handle = EntityAdapter(this, db, 0)
        listener = EntityUpdater(this, db)
        cache = StatementFactory(db, 20)
        extra = StatementFactory(db, 21)
    }

    /**
     * Returns this so calls can be chained, for example g(settings).h(request).d(). d() casts both
     * slots, so both must be set first.
     */
    override fun g(settings: os): Ph = this.apply { handle = settings }

    override fun h(request: Zr): Ph = this.apply { listener = request }

    /**
     * Kind 13. The PendingIntent is added under the session-id key only when it is present, so an
     * instance without a session sends an empty Bundle.
     */
    fun sendCommand(s: String) {
        val bundle = Bundle()
        val sessionId = extra as PendingIntent?
        if (sessionId != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId)
        }
        // Holding the private lock makes concurrent sendCommand calls go out one at a time. A
        // RemoteException ends the call silently, and the caller gets no signal that sending
        // failed.
        synchronized(owner!!) {
            try {
                (handle as TabsServiceProxy).sendMessage(listener as TabsCallback, s, bundle)
            } catch (e: RemoteException) {
                return
            }
        }
    }

    /**
     * Success callback. For kind 1 the slots are owner and handle (used to create the tracker),
     * the pd callback in listener, the Bt in cache and the SignalGenerator in extra. Kind 8 and
     * all other kinds pass the result to owner as Op and then record it on either a tracker or a
     * sink.
     */
    override fun j(o: Any?) {
        when (kind) {
            1 -> {
                val signals = o as QueryResult?
                val wrapper = handle as wd
                val ft: Ft? = SignalGenerator.createTracker(owner as WrappedObject, wrapper)
                val generator = extra as SignalGenerator
                val generating: AtomicBoolean = generator.generating
                val clientInfoKey: String = generator.clientInfoKey
                val counterKey: String = generator.counterKey
                // The generating flag is set before the config check, so it ends up true even on
                // the disabled path.
                generating.set(true)
                val flag: C7_2 = G7.l7
                val booleanValue = ClientConfig.instance.flags.a(flag) as Boolean
                val callback = listener as pd?
                val y = cache as Bt
                // The disabled path returns before the try block, so the finally below does not
                // cover it. The tracker is flushed here only when c8.e.q() is true and a tracker
                // exists.
                if (!booleanValue) {
                    if (callback != null) {
                        try {
                            callback.E("QueryInfo generation has been disabled.")
                        } catch (e: RemoteException) {
                            Logger.logError("QueryInfo generation has been disabled." + e.toString())
                        }
                    }
                    if (!(c8.e.q() as Boolean) || ft == null) {
                        return
                    }
                    y.C("QueryInfo generation has been disabled.")
                    y.g(false)
                    ft.a(y)
                    ft.h()
                } else {
                    try {
                        // A null result is not an error. The callback receives three nulls, and
                        // the builder is marked with g(true).
                        if (signals != null) {
                            val query = signals.query
                            // A non-empty overrideJson wins. For example, if overrideJson is ""
                            // then requestJson is parsed. The return inside the catch still runs
                            // the finally, so the failure recorded on y is flushed.
                            val json: JSONObject = try {
                                if (!TextUtils.isEmpty(signals.overrideJson)) JSONObject(signals.overrideJson)
                                else JSONObject(signals.requestJson)
                            } catch (e: JSONException) {
                                Logger.logWarning("Failed to create JSON object from the request string.")
                                // A RemoteException thrown by this callback is caught by the outer
                                // catch, which records it on y a second time.
                                callback?.E("Internal error for request JSON: " + e.toString())
                                y.f(e)
                                y.g(false)
                                AdsRuntime.instance.reporter.h("SignalGeneratorImpl.generateSignals.onSuccess", e)
                                return
                            }
                            // optString with an empty default rejects both a missing request_id
                            // and an empty one.
                            if (TextUtils.isEmpty(json.optString("request_id", ""))) {
                                Logger.logWarning("The request ID is empty in request JSON.")
                                callback?.E("Internal error: request ID is empty in request JSON.")
                                y.C("Request ID empty")
                                y.g(false)
                                return
                            }
                            val extras: Bundle? = signals.extras
                            // The counter is added only when extras exists and getInt returns the
                            // -1 default. For example, extras without the key receive
                            // counter.get(), while an existing value is kept.
                            if (
                                generator.attachCounter &&
                                extras != null &&
                                extras.getInt(counterKey, -1) == -1
                            ) {
                                extras.putInt(counterKey, generator.counter.get())
                            }
                            if (
                                generator.attachClientInfo &&
                                extras != null &&
                                TextUtils.isEmpty(extras.getString(clientInfoKey))
                            ) {
                                // The client info string is built at most once per generator while
                                // it stays non-empty, and later calls reuse the cached value.
                                if (TextUtils.isEmpty(generator.clientInfo)) {
                                    generator.clientInfo = AdsRuntime.instance.utils.x(
                                        generator.context,
                                        generator.versionInfo.p,
                                    )
                                }
                                extras.putString(clientInfoKey, generator.clientInfo)
                            }
                            // The same override-first choice as in parsing, so the string sent is
                            // the one that passed the JSON and request-id checks.
                            callback?.E1(
                                query,
                                if (!TextUtils.isEmpty(signals.overrideJson)) {
                                    signals.overrideJson
                                } else {
                                    signals.requestJson
                                },
                                extras,
                            )
                            y.g(true)
                            return
                        }
                        callback?.E1(null, null, null)
                        y.g(true)
                    } catch (e: RemoteException) {
                        y.f(e)
                        y.g(false)
                        Logger.logException("", e)
                        AdsRuntime.instance.reporter.h("SignalGeneratorImpl.generateSignals.onSuccess", e)
                    } finally {
                        // The trace is flushed on every exit of the enabled path.
                        if ((c8.e.q() as Boolean) && ft != null) {
                            ft.a(y)
                            ft.h()
                        }
                    }
                }
            }

            // Kind 8 success. Everything runs under the loader's lock: the Jp is copied into the
            // options, the result is passed to owner, and a tm task is queued on the executor
            // obtained from loader.q.
            8 -> {
                val loader = extra as p6_2
                val result = o as jh
                synchronized(loader) {
                    val p1: vp = result.g.p
                    val jp: Jp = (loader.w as Vs).w as Jp
                    (p1.q as Oi).q = jp
                    (owner as Op).j(result)
                    (loader.q as Bf).a().execute(tm(this, 5))
                    // When c8.c.q() is true and a tracker is present, the builder is handed to the
                    // tracker. Otherwise the builder records the values, and the object built by
                    // m() goes to the sink in loader.x.
                    if ((c8.c.q() as Boolean) && handle != null) {
                        val tracker = handle as Ft
                        tracker.g(result.a.b)
                        tracker.e(result.f.p)
                        val builder = listener as Bt
                        builder.g(true)
                        tracker.a(builder)
                        tracker.h()
                    } else {
                        val sink = loader.x as Gt
                        val builder = listener as Bt
                        builder.d(result.a.b)
                        builder.I(result.f.p)
                        builder.g(true)
                        sink.b(builder.m())
                    }
                }
            }

            else -> {
                val result: jh = o as Bj
                // All other kinds lock the rs in extra and clear its C field before anything else.
                synchronized(extra as rs) {
                    (extra as rs).C = null
                    val flag: C7_2 = G7.N7
                    val config = ClientConfig.instance
                    // The N7 flag is read here and again below. It gates both the copying of
                    // options and the queuing of the two qs tasks, which share one instance and
                    // differ in their second argument.
                    if (config.flags.a(flag) as Boolean) {
                        val p1: vp = result.g.p
                        val loader = extra as rs
                        val jp: Jp = loader.x
                        val options = p1.q as Oi
                        options.q = jp
                        options.y = loader.y
                    }
                    (owner as Op).j(result)
                    if (config.flags.a(flag) as Boolean) {
                        (extra as rs).q.execute(qs(this, 0))
                        (extra as rs).q.execute(qs(this, 1))
                    }
                    if ((c8.c.q() as Boolean) && handle != null) {
                        val tracker = handle as Ft
                        tracker.g(result.a.b)
                        tracker.e(result.f.p)
                        val builder = listener as Bt
                        builder.g(true)
                        tracker.a(builder)
                        tracker.h()
                    } else {
                        val sink: Gt = (extra as rs).A
                        val builder = listener as Bt
                        builder.d(result.a.b)
                        builder.I(result.f.p)
                        builder.g(true)
                        sink.b(builder.m())
                    }
                }
            }
        }
    }

    /**
     * Kind 3. A duplicate element changes nothing, because add returns false. Otherwise the three
     * sets are summed: for example, with all three empty, adding one element gives a total of 1,
     * so owner is invoked with the PendingAction. A second addition gives 2 and schedules nothing.
     */
    fun addIfAbsent(
        set: MutableSet<Any?>,
        element: Any?,
    ) {
        if (set.add(element)) {
            val size = (handle as LinkedHashSet<*>).size
            val total = (listener as LinkedHashSet<*>).size + size
            // Only the first pending change schedules the action.
            if ((cache as LinkedHashSet<*>).size + total == 1) {
                val action = extra as PendingAction
                (owner as Callback1).invoke(action)
            }
        }
    }

    /**
     * Kind 6. av.P is called on cache and extra with their expected classes before the casts. The
     * Df is assembled from the executor source in owner, fresh mj(14) and Z4_2(25, false) objects,
     * and the component, settings and request taken from the slots.
     */
    override fun d(): Df {
        av.P(cache as bj?, bj::class.java)
        av.P(extra as Sh?, Sh::class.java)
        val config = mj(14)
        val component = cache as bj
        val sh = extra as Sh
        val options = Z4_2(25, false)
        val settings = handle as os
        val request = listener as Zr
        val executorSource = owner as Bf
        return Df(executorSource, config, component, sh, options, settings, request)
    }

    /** Reads the data file once, caches its bytes and returns a copy, or null when reading failed. */
    fun readBytes(): ByteArray? {
        // Kind 11. extra stays null until a read succeeds, so after a failure the next call tries
        // again.
        if (extra == null) {
            val file = cache as File
            var bytes: ByteArray? = null
            var stream: FileInputStream? = null
            try {
                val input = FileInputStream(file)
                stream = input
                val chunks = ArrayList<wD>()
                // Buffers start at 256 bytes and double up to 8192. For a 1000-byte file, the
                // reads are 256, 512 and then 232 bytes into a 1024-byte buffer. The next
                // 2048-byte buffer gets 0 bytes, so its chunk is null and the chunks are joined.
                var capacity = 256
                while (true) {
                    val buffer = ByteArray(capacity)
                    var offset = 0
                    // Each buffer is filled completely unless end of file comes first, so a short
                    // read never leaves a partial chunk before the end.
                    while (offset < capacity) {
                        val read: Int = input.read(buffer, offset, capacity - offset)
                        if (read == -1) {
                            break
                        }
                        offset += read
                    }
                    val chunk: wD? = if (offset == 0) null else yD.x(buffer, 0, offset)
                    if (chunk == null) {
                        bytes = yD.w(chunks).d()
                        break
                    }
                    chunks.add(chunk)
                    capacity = Math.min(capacity + capacity, 8192)
                }
                // A failure while closing after a successful read is ignored, and the bytes read
                // are still cached.
                try {
                    input.close()
                } catch (e: IOException) {
                }
            } catch (e: IOException) {
                Streams.closeQuietly(stream)
                bytes = null
            } catch (e: Throwable) {
                Streams.closeQuietly(stream)
                throw e
            }
            extra = bytes
        }
        val cached = extra as ByteArray? ?: return null
        // A copy is returned, so callers cannot change the cached bytes.
        return Arrays.copyOf(cached, cached.size)
    }

    /**
     * Failure callback, dispatched on the same kinds as j. For kind 1, the q7 flag chooses which
     * reporter method records the exception, and a tracker is created anew from owner and handle.
     */
    override fun r(e1: Throwable) {
        when (kind) {
            1 -> {
                val message: String? = e1.message
                val flag: C7_2 = G7.q7
                if (ClientConfig.instance.flags.a(flag) as Boolean) {
                    AdsRuntime.instance.reporter.g("SignalGeneratorImpl.generateSignals", e1)
                } else {
                    AdsRuntime.instance.reporter.h("SignalGeneratorImpl.generateSignals", e1)
                }
                val ft: Ft? = SignalGenerator.createTracker(owner as WrappedObject, handle as wd)
                if ((c8.e.q() as Boolean) && ft != null) {
                    val builder = cache as Bt
                    builder.f(e1)
                    builder.g(false)
                    ft.a(builder)
                    ft.h()
                }
                val callback = listener as pd?
                if (callback != null) {
                    try {
                        // The message gets an "Internal error. " prefix unless it is exactly the
                        // unsupported-format text. For example, "timeout" becomes "Internal error.
                        // timeout", and a null message becomes "Internal error. null".
                        callback.E(
                            if (!"Unknown format is no longer supported.".equals(message)) {
                                "Internal error. " + message
                            } else {
                                message
                            },
                        )
                    } catch (e: RemoteException) {
                        Logger.logException("", e)
                    }
                }
            }

            // Kind 8 failure. The ErrorInfo comes from ru.u, using a value from the Af in cache.
            // It is passed to gi.b0, an hg task is queued, the code is given to ou.D and owner.a()
            // is called before the trace is recorded.
            8 -> {
                val flag: C7_2 = G7.u5
                if (ClientConfig.instance.flags.a(flag) as Boolean) {
                    AdsLog.debug("Native ad failed to load", e1)
                }
                val ad = cache as Af
                val error: ErrorInfo = ru.u(e1, (ad.m0.f() as xh).l)
                (ad.i0.f() as gi).b0(error)
                val loader = extra as p6_2
                (loader.q as Bf).a().execute(hg(this, 10, error))
                ou.D(error.errorCode, "NativeAdLoader.onFailure", e1)
                (owner as Op).a()
                val booleanValue = c8.c.q() as Boolean
                val builder = listener as Bt
                // When c8.c.q() is true but no tracker exists, control falls through to the sink
                // path below. The return is there only to skip that path.
                if (booleanValue) {
                    val tracker = handle as Ft?
                    if (tracker != null) {
                        tracker.c(error)
                        builder.f(e1)
                        builder.g(false)
                        tracker.a(builder)
                        tracker.h()
                        return
                    }
                }
                // On this path the builder also records the ErrorInfo through l, which the tracker
                // path does not do, and the built object is passed to the loader's sink.
                builder.l(error)
                builder.f(e1)
                builder.g(false)
                val trace: Dt = builder.m()
                (loader.x as Gt).b(trace)
            }

            else -> {
                val flag: C7_2 = G7.u5
                val config = ClientConfig.instance
                if (config.flags.a(flag) as Boolean) {
                    AdsLog.debug("Interstitial ad failed to load", e1)
                }
                // The error is computed before taking the rs lock. Everything after that runs
                // under the lock, starting with clearing C.
                val error: ErrorInfo = ru.u(e1, ((cache as Jf).C0.f() as xh).l)
                synchronized(extra as rs) {
                    (extra as rs).C = null
                    ((cache as Jf).p0.f() as gi).b0(error)
                    val listenerFlag: C7_2 = G7.N7
                    // The Pf and hg tasks are queued only while the N7 flag is on, mirroring the
                    // qs tasks queued on success.
                    if (config.flags.a(listenerFlag) as Boolean) {
                        (extra as rs).q.execute(Pf(this, 14, error))
                        (extra as rs).q.execute(hg(this, 12, error))
                    }
                    ou.D(error.errorCode, "InterstitialAdLoader.onFailure", e1)
                    (owner as Op).a()
                    if ((c8.c.q() as Boolean) && handle != null) {
                        val tracker = handle as Ft
                        tracker.c(error)
                        val builder = listener as Bt
                        builder.f(e1)
                        builder.g(false)
                        tracker.a(builder)
                        tracker.h()
                    } else {
                        val sink: Gt = (extra as rs).A
                        val builder = listener as Bt
                        builder.l(error)
                        builder.f(e1)
                        builder.g(false)
                        sink.b(builder.m())
                    }
                }
            }
        }
    }

    /**
     * Kind 0. The id is bound to the single placeholder, and the query runs through
     * CoroutineQueries with a fresh CancellationSignal and the given continuation. Whatever that
     * call returns is passed back unchanged.
     */
    fun getMessageById(
        id: Long,
        continuation: Resumable,
    ): Any? {
        val statement = SqlQuery.acquire(1, "SELECT * FROM message_log WHERE id = ?")
        statement.bindLong(1, id)
        val signal = CancellationSignal()
        val callable = QueryCallable(this, statement, 3)
        return CoroutineQueries.execute(owner as Database, signal, callable, continuation)
    }

    /**
     * These helpers convert between the enums and the exact upper-case strings stored in the
     * database. Matching is case-sensitive, so "sent" throws IllegalArgumentException. Each parse
     * function and its matching toString function invert each other for the four listed constants.
     */
    companion object {
        @JvmStatic
        fun parseLogStatus(dao: PaywallStyles, s: String): LogStatus =
            when (s) {
                "SKIPPED" -> {
                    LogStatus.SKIPPED
                }

                "SENT" -> {
                    LogStatus.SENT
                }

                "PENDING" -> {
                    LogStatus.PENDING
                }

                "FAILED" -> {
                    LogStatus.FAILED
                }

                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: $s")
                }
            }

        @JvmStatic
        fun sourceTypeToString(dao: PaywallStyles, type: SourceType): String =
            when (type) {
                SourceType.SMS -> {
                    "SMS"
                }

                SourceType.NOTIFICATION -> {
                    "NOTIFICATION"
                }

                SourceType.CALL -> {
                    "CALL"
                }

                SourceType.ALERT -> {
                    "ALERT"
                }

                else -> {
                    // Any SourceType constant other than the four listed reaches this throw.
                    throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $type")
                }
            }

        @JvmStatic
        fun parseSourceType(dao: PaywallStyles, s: String): SourceType =
            when (s) {
                "NOTIFICATION" -> {
                    SourceType.NOTIFICATION
                }

                "SMS" -> {
                    SourceType.SMS
                }

                "CALL" -> {
                    SourceType.CALL
                }

                "ALERT" -> {
                    SourceType.ALERT
                }

                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: $s")
                }
            }

        @JvmStatic
        fun logStatusToString(status: LogStatus): String =
            when (status) {
                LogStatus.PENDING -> {
                    "PENDING"
                }

                LogStatus.SENT -> {
                    "SENT"
                }

                LogStatus.FAILED -> {
                    "FAILED"
                }

                LogStatus.SKIPPED -> {
                    "SKIPPED"
                }

                else -> {
                    throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $status")
                }
            }

        /** Creates a JavaScript-defined measurement session for [sessionId] and starts it. */
        @JvmStatic
        fun startOmidSession(
            service: PaywallStyles,
            sessionId: String,
        ) {
            // Kind 10. Every context field is set to the JavaScript-defined variant, and the ad
            // context is built from the partner and web view stored by the constructor.
            val context = uv.a(uu.DEFINED_BY_JAVASCRIPT, wu.DEFINED_BY_JAVASCRIPT, xu.JAVASCRIPT, xu.JAVASCRIPT, false)
            val partner = service.owner as yu
            val webView = service.handle as WebView
            val adContext = d2_2(partner, webView, null, null, su.HTML)
            val session = tu(context, adContext, sessionId)
            (service.cache as HashMap<Any?, Any?>)[sessionId] = session
            val viewRef = service.listener as WeakRef?
            session.b(if (viewRef == null) null else viewRef.get() as View?)
            // Each registered obstruction is added unless session.f is true. Once f is true, the
            // remaining obstructions are skipped one by one rather than breaking out of the loop.
            for (obstruction in (service.extra as Gu).a as ArrayList<Fu>) {
                val view = obstruction.a.get() as View?
                if (session.f) {
                    continue
                }
                session.b.a(view, obstruction.c)
            }
            session.c()
        }

        /**
         * Kind 4. handle maps each base class to a map from concrete class to serializer, and
         * cache maps each base class to a map from serial name to serializer. Both inner maps are
         * created on first use.
         */
        @JvmStatic
        fun registerPolymorphicSerializer(
            builder: PaywallStyles,
            baseClass: TypeRef,
            concreteClass: TypeRef,
            concreteSerializer: KSerializer<*>,
        ) {
            val serialName = concreteSerializer.descriptor.serialName
            val serializersByBase = builder.handle as HashMap<Any?, Any?>
            var classScope = serializersByBase[baseClass]
            if (classScope == null) {
                classScope = HashMap<Any?, Any?>()
                serializersByBase[baseClass] = classScope
            }
            val baseScope = classScope as MutableMap<Any?, Any?>
            val previous = baseScope[concreteClass] as KSerializer<*>?
            val namesByBase = builder.cache as HashMap<Any?, Any?>
            var nameScope = namesByBase[baseClass]
            if (nameScope == null) {
                nameScope = HashMap<Any?, Any?>()
                namesByBase[baseClass] = nameScope
            }
            val namedScope = nameScope as MutableMap<Any?, Any?>
            // Registering an equal serializer again for the same class is allowed. Its old name
            // entry is removed first, so it cannot clash with itself. A different serializer for
            // the same class throws DuplicateSerializerException.
            if (previous != null) {
                if (previous != concreteSerializer) {
                    throw DuplicateSerializerException("Serializer for $concreteClass already registered in the scope of $baseClass")
                }
                namedScope.remove(previous.descriptor.serialName)
            }
            // For example, if A is registered with name "x" under a base class and then B arrives
            // with "x", the name map already holds A, so this throws.
            val clash = namedScope[serialName] as KSerializer<*>?
            if (clash != null) {
                // The class entry whose serializer is the same object as the clashing one is found
                // by identity. If none is found, the message shows null.
                val entry = (serializersByBase[baseClass]!! as Map<*, *>).entries.firstOrNull {
                    it.value === clash
                }
                throw IllegalArgumentException("Multiple polymorphic serializers for base class '$baseClass' have the same serial name '$serialName': '$concreteClass' and '$entry'")
            }
            baseScope[concreteClass] = concreteSerializer
            namedScope[serialName] = concreteSerializer
        }
    }
}
