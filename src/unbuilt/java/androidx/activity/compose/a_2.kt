/*
 * A single object stands in for many one-method callback interfaces. Each constructor stores a
 * target in b and an integer tag in a. Each interface method casts b to the one type it needs and
 * forwards to it, so a method may only be called on an instance built around that type, or its
 * cast fails. Only g() reads a, using it to choose among four targets.
 */
package androidx.activity.compose

import android.media.Image
import android.os.SystemClock
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.e_2
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.extensions.internal.compat.workaround.CaptureOutputSurfaceForCaptureProcessor
import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track

import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.base.Function
import com.google.common.util.concurrent.ListenableFuture

import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Lambda
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Callback object implementing several single-method interfaces; [a] selects the behavior where needed and [b] holds the target. */
class a_2 : ActivityResultCallback<Any?>, CallbackToFutureAdapter.Resolver<Any?>,
    ImageReaderProxy.OnImageAvailableListener, AsyncFunction<Any?, Any?>, CodepointTransformation, ObserverHandle,
    ReadOnlyProperty<Any?, Any?>, ListenerSet.Event<AnalyticsListener>, BinarySearchSeeker.SeekTimestampConverter,
    Function<Track, Track>, LottieNetworkCacheProvider, SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand {
    /**
     * Tag that g() switches on; the list constructor fixes it at 7 and the function constructor at
     * 5.
     */
    @JvmField
    val a: Int

    /**
     * Target object that each interface method casts to its own expected type.
     */
    @JvmField
    val b: Any?

    constructor(eventTime: AnalyticsListener.EventTime?, list: List<*>?) {
        // The event time is not kept; only the list and tag 7 are stored.
        this.a = 7
        this.b = list
    }

    /**
     * General form where the caller picks the tag: 11, 12 and 13 select distinct g() paths, and
     * any other value takes the work-initializer path.
     */
    constructor(instance: Any?, tag: Int) {
        this.a = tag
        this.b = instance
    }

    constructor(function: Function2<*, *, *>?) {
        this.a = 5
        // Stored as a Lambda so dispose() can cast it back and combine this instance with
        // SnapshotKt.h.
        this.b = function as Lambda<*>?
    }

    override fun a(view: View?): Boolean {
        // Static read kept for its class-initialization side effect.
        BottomSheetDragHandleView.m
        val handleView = b as BottomSheetDragHandleView
        val handled: Boolean
        // Returns false with no change when handleView.k is false; otherwise a target state is
        // picked from behavior.Q and passed to behavior.a.
        if (!handleView.k) {
            handled = false
        } else {
            val behavior: BottomSheetBehavior<*> = handleView.d
            val skipHalfExpanded = behavior.b
            val state = behavior.Q
            // 3, 4 and 6 are the expanded, collapsed and half-expanded sheet states.
            var targetState = 6
            var fallbackState = 3
            // Trace: state 4 gives 3 when skipHalfExpanded is true, else 6; state 3 gives 4 or 6
            // the same way; any other state gives 3, or 4 when handleView.l is false.
            if (state == 4) {
                if (skipHalfExpanded) {
                    targetState = fallbackState
                }
            } else if (state == 3) {
                if (skipHalfExpanded) {
                    targetState = 4
                }
            } else {
                if (!handleView.l) {
                    fallbackState = 4
                }
                targetState = fallbackState
            }
            behavior.a(targetState)
            handled = true
        }
        return handled
    }

    override fun apply(input: Any?): ListenableFuture<Any?>? {
        // The function's return value is used directly as the chained future, so it must be a
        // ListenableFuture or null.
        val function = b as Function1<Any?, Any?>
        return function.invoke(input) as ListenableFuture<Any?>?
    }

    /**
     * The state's value is read on every call, so replacing that value changes which function
     * receives later results.
     */
    override fun b(result: Any?) {
        ((b as MutableState<*>).value as Function1<Any?, Any?>).invoke(result)
    }

    override fun c(timeUs: Long): Long {
        val metadata = b as FlacStreamMetadata
        // Multiplying before dividing keeps sub-second precision: 1,500,000 µs with e = 44100
        // gives 66,150, while dividing first would give 44,100. The result and the bounds 0 and
        // metadata.j - 1 go to Util.k.
        return Util.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun d(completer: CallbackToFutureAdapter.Completer<Any?>?): Any? {
        val observable = b as LiveDataObservable<*>
        // The observable and completer are wrapped in an e_2 with tag 4 and run on
        // CameraXExecutors.d(); the returned string labels the future with the uptime at which the
        // fetch was requested.
        CameraXExecutors.d().execute(e_2(4, observable, completer))
        return "$observable [fetch@${SystemClock.uptimeMillis()}]"
    }

    override fun dispose() {
        val observer = b as Lambda<*>
        // The new value of SnapshotKt.h is computed and stored under the SnapshotKt.c lock, so
        // concurrent updates cannot lose each other's changes.
        synchronized(SnapshotKt.c) {
            SnapshotKt.h = CollectionsKt.s(SnapshotKt.h, observer)
        }
    }

    override fun e(imageReader: ImageReaderProxy) {
        val processor = b as CaptureOutputSurfaceForCaptureProcessor
        val lock = processor.a
        // Holding processor.a makes the check of processor.d and the queueing one step; while d is
        // set, no image is taken from the reader at all.
        synchronized(lock) {
            if (!processor.d) {
                val imageProxy: ImageProxy? = imageReader.i()
                if (imageProxy != null) {
                    val image: Image? = imageProxy.e0()
                    if (image != null) {
                        // When g is set, the image timestamp is overwritten with h before
                        // queueing, unless h is -1.
                        if (processor.g) {
                            val timestamp = processor.h
                            if (timestamp != -1L) {
                                image.timestamp = timestamp
                            }
                        }
                        processor.b.queueInputImage(image)
                    }
                }
            }
        }
    }

    // 8226 is U+2022, the bullet used to mask a codepoint.
    override fun f(codepointIndex: Int, codepoint: Int): Int =
        if (codepointIndex != (b as SecureTextFieldController).a.b.e()) 8226 else codepoint

    override fun g(): Any? {
        // Tags 11 and 12 return their store's result; 13 and every other tag return null after
        // acting.
        when (a) {
            11 -> return (b as ClientHealthMetricsStore).e()
            12 -> return (b as EventStore).n()
            13 -> {
                (b as Uploader).i.a()
                return null
            }
            else -> {
                val initializer = b as WorkInitializer
                // Each TransportContext from initializer.b.I() is passed with 1 to
                // initializer.c.a, one call per context.
                for (context in initializer.b.I() as Iterable<TransportContext>) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    /**
     * The saved value, the owner and the property being read are all forwarded to
     * SavedStateHandleSaverKt.d.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? =
        SavedStateHandleSaverKt.d(b, thisRef, property)

    override fun invoke(listener: AnalyticsListener) {
        // Nothing is done with the listener.
    }

    /**
     * The track comes back unchanged; b is only cast, which still requires it to be a
     * FragmentedMp4Extractor.
     */
    override fun apply(input: Track?): Track? {
        b as FragmentedMp4Extractor
        return input
    }
}
