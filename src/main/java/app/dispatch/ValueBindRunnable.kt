package app.dispatch

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.util.Size
import android.view.Surface
import android.view.ViewGroup
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import bridge.CallbackBridge
import bridge.FunctionBridge
import bridge.FutureCallbackBridge
import camera.ImageBundle
import camera.ImageFrame
import camera.Logger
import camera.PreviewSurfaceRequest
import camera.PreviewUseCase
import camera.ProcessingReader
import camera.ProcessorPipeline
import camera.SizedImage
import camera.StillImageCapture
import camera.SurfaceResult
import camera2.DeviceCallbacks
import components.LazyProviderSet
import concurrent.FutureAdapter
import futures.FutureChain
import futures.Futures
import impl.CameraCallback
import impl.CameraHandle
import impl.CameraResult
import impl.ObservableState
import inject.Provider
import ui.binding.KeypadValueKeyBinding
import util.Consumer
import java.util.Collections

/**
 * Runnable whose behaviour is chosen by [kind]; [target] and [value] hold the
 * captured values.
 */
class ValueBindRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val value: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Pushes the session config first, then completes the completer from the future tied
            // to that update's id.
            KIND_MAIN_CHECK_RUNNABLE -> {
                val v = target as SessionController
                val completer = value as FutureAdapter.Completer<Any?>
                val sessionUpdateId = v.updateSessionConfig()
                Futures.propagate(
                    true,
                    FutureAdapter.getFuture(SessionUpdateResolver(v, sessionUpdateId)),
                    completer,
                    androidx.navigation.fragment.b_2.C()
                )
            }
            KIND_LIFTOFF -> {
                val future = target as CameraCallback
                val holder = value as CameraResult
                future.onResult(holder)
            }
            // The surface is released before the texture it was created from.
            KIND_RELEASE_SURFACE_AND_TEXTURE -> {
                val surface = target as Surface
                val surfaceTexture = value as SurfaceTexture
                surface.release()
                surfaceTexture.release()
            }
            // The session leaves both the creating and closing lists under the registry lock
            // before the close callbacks run, so those callbacks already see the registry without
            // it.
            KIND_REMOVE_CALLBACK_DEFERRED -> {
                val v = target as SyncedSession
                val callback = value as SessionHandle
                val registry = v.registry
                synchronized(registry.lock) {
                    registry.creatingSessions.remove(v)
                    registry.closingSessions.remove(v)
                }
                v.onSessionClosed(callback)
                v.stateCallback.onClosed(callback)
            }
            KIND_SCHEDULE_DEFER -> {
                val callback = target as DeviceCallbacks.ExecutorCallback
                val camera = value as CameraDevice
                callback.wrappedCallback.onClosed(camera)
            }
            // The closed flag is read under the lock, but processing runs outside it so a slow
            // post-processor does not hold the lock. The processing flag is cleared and
            // onProcessingFinished runs even when the pipeline is closed or processing throws;
            // such failures are only logged.
            KIND_UPDATE_M_DIRTY_AND_RESET -> {
                val v = target as ProcessorPipeline
                val r = value as ImageFrame
                var tmp = false
                synchronized(v.lock) {
                    tmp = v.closed
                }
                if (!tmp) {
                    val imageSize = Size(
                        r.width(),
                        r.height()
                    )
                    // Uses the first key of the tag bundle as the camera id and its tag as an Int
                    // index. An empty bundle makes next() throw NoSuchElementException.
                    val cameraId = v.imageInfo.tagBundle().keys().iterator().next() as String
                    val cameraIndex = v.imageInfo.tagBundle().tag(cameraId) as Int
                    val captureStage = SizedImage(
                        r,
                        imageSize,
                        v.imageInfo
                    )
                    // The image info is cleared once consumed, so each frame needs fresh info.
                    v.imageInfo = null
                    val config = ImageBundle(
                        Collections.singletonList(cameraIndex),
                        cameraId
                    )
                    config.addImage(captureStage)
                    try {
                        v.postProcessor.process(config)
                    } catch (e: Exception) {
                        Logger.error(
                            "CaptureProcessorPipeline",
                            "Post processing image failed! " + e.message
                        )
                    }
                }
                synchronized(v.lock) {
                    v.processing = false
                }
                v.onProcessingFinished()
            }
            // Fails the capture callback with an ImageCaptureException whose message names the
            // unbound use case.
            KIND_UNREGISTER_BEACON_TASK_RUNNABLE -> {
                val v = target as StillImageCapture
                val callback = value as StillImageCapture.CaptureCallback
                callback.onError(
                    ImageCaptureException(
                        4, "Not bound to a valid Camera [" + v + "]", null
                    )
                )
            }
            KIND_CLEAN_AND_CLOSE_ON_JOB -> {
                val v = target as PreviewUseCase.SurfaceProvider
                val entry = value as PreviewSurfaceRequest
                v.onSurfaceRequested(entry)
            }
            // An unfinished processing future is cancelled with interruption, and the bundle is
            // closed under the lock. The completer, if present, is completed with null only after
            // the lock is released.
            KIND_RELEASE_FUTURE -> {
                val v = target as ProcessingReader
                val completer = value as FutureAdapter.Completer<Any?>?
                synchronized(v.lock) {
                    if (!v.processingFuture.isDone) {
                        v.processingFuture.cancel(true)
                    }
                    v.imageBundle.close()
                }
                completer?.set(null)
            }
            KIND_ACCEPT_TO_LIFECYCLE_STREAM_OR_COMPLETER -> {
                val v = target as Consumer<Any?>
                val surface = value as Surface
                v.accept(SurfaceResult(surface, 4))
            }
            // Does nothing once the adapter is inactive. An error result cancels any pending start
            // and posts IDLE. Closing and released states post IDLE and cancel a started sequence.
            // Opening, open and pending-open start the sequence once, with stateObserver.f
            // preventing a second start until a close clears it.
            KIND_UPDATE_STREAM_STATE -> {
                val adapter = target as ObservableState.ObserverAdapter
                val result = value as ObservableState.Result
                val idle = PreviewView.StreamState.IDLE
                if (adapter.active.get()) {
                    val error = result.error
                    if (error == null) {
                        val observer = adapter.observer
                        if (error != null) {
                            throw IllegalStateException("Result contains an error. Does not contain a value.")
                        }
                        val stateObserver = observer as androidx.camera.view.a_2
                        val state = result.value as CameraHandle.State
                        if (state != CameraHandle.State.CLOSING && state != CameraHandle.State.CLOSED
                            && state != CameraHandle.State.RELEASING && state != CameraHandle.State.RELEASED
                        ) {
                            if ((state == CameraHandle.State.OPENING || state == CameraHandle.State.OPEN
                                        || state == CameraHandle.State.PENDING_OPEN) && !stateObserver.f
                            ) {
                                val cameraInfo = stateObserver.a
                                stateObserver.a(idle)
                                val callbacks = ArrayList<Any?>()
                                val startFuture = Futures.transform(
                                    FutureChain.from(
                                        FutureAdapter.getFuture(CallbackBridge(stateObserver, cameraInfo, callbacks, 0))
                                    ).transformAsync(
                                        FunctionBridge(stateObserver),
                                        androidx.navigation.fragment.b_2.C()
                                    ),
                                    CallbackRelay(stateObserver, 7),
                                    androidx.navigation.fragment.b_2.C()
                                )
                                stateObserver.e = startFuture
                                Futures.addCallback(
                                    startFuture,
                                    FutureCallbackBridge(stateObserver, callbacks, cameraInfo),
                                    androidx.navigation.fragment.b_2.C()
                                )
                                stateObserver.f = true
                            }
                        } else {
                            stateObserver.a(idle)
                            if (stateObserver.f) {
                                stateObserver.f = false
                                val pending = stateObserver.e
                                if (pending != null) {
                                    // cancel(false) does not interrupt a step that is already
                                    // running.
                                    pending.cancel(false)
                                    stateObserver.e = null
                                }
                            }
                        }
                    } else {
                        val stateObserver = adapter.observer as androidx.camera.view.a_2
                        val pending = stateObserver.e
                        if (pending != null) {
                            pending.cancel(false)
                            stateObserver.e = null
                        }
                        stateObserver.a(idle)
                    }
                }
            }
            KIND_STATE_MACHINE_FORWARD -> {
                // Hands the request to the surface provider held by the enclosing preview view.
                val v = target as PreviewView.a
                val params = value as PreviewSurfaceRequest
                v.`this$0`.s.onSurfaceRequested(params)
            }
            // Finishes the job without asking the scheduler to reschedule it.
            KIND_COMPLETE_JOBSERVICE_EXECUTE -> {
                val v = target as JobInfoSchedulerService
                val params = value as JobParameters
                v.jobFinished(params, false)
            }
            // Until the real set exists, providers are queued. Afterwards the provided value is
            // added directly. Both paths lock on v, so a record cannot be lost while the set is
            // being created.
            KIND_NETWORK_PREFERENCE_ADD_NETWORK -> {
                val v = target as LazyProviderSet<Any?>
                val record = value as Provider<Any?>
                synchronized(v) {
                    if (v.actualSet == null) {
                        v.providers.add(record)
                    } else {
                        v.actualSet.add(record.get())
                    }
                }
            }
            else -> {
                // Key size follows the parent width with integer division. A width of 720 gives
                // 240 wide and 120 high.
                val binding = target as KeypadValueKeyBinding
                val parent = value as ViewGroup
                binding.container.layoutParams.height = parent.width / 6
                binding.container.layoutParams.width = parent.width / 3
                binding.container.requestLayout()
            }
        }
    }

    /**
     * Kind values for the dispatch above. Any other value takes the keypad-sizing branch.
     */
    companion object {
        const val KIND_MAIN_CHECK_RUNNABLE = 0
        const val KIND_LIFTOFF = 1
        const val KIND_RELEASE_SURFACE_AND_TEXTURE = 2
        const val KIND_REMOVE_CALLBACK_DEFERRED = 3
        const val KIND_SCHEDULE_DEFER = 4
        const val KIND_UPDATE_M_DIRTY_AND_RESET = 5
        const val KIND_UNREGISTER_BEACON_TASK_RUNNABLE = 6
        const val KIND_CLEAN_AND_CLOSE_ON_JOB = 7
        const val KIND_RELEASE_FUTURE = 8
        const val KIND_ACCEPT_TO_LIFECYCLE_STREAM_OR_COMPLETER = 9
        const val KIND_UPDATE_STREAM_STATE = 10
        const val KIND_STATE_MACHINE_FORWARD = 11
        const val KIND_COMPLETE_JOBSERVICE_EXECUTE = 12
        const val KIND_NETWORK_PREFERENCE_ADD_NETWORK = 13
    }
}
