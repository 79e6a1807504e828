/*
 * Bundles four unrelated callbacks. They apply camera transformation info to a PreviewView,
 * persist and schedule a transport event inside a guarded section, launch an in-app review flow
 * after the review info request finishes, and decide whether fetched remote config gets activated.
 * An instance works only for the interface whose argument types it was built with; any other use
 * fails with ClassCastException.
 */
package ui

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import app.dispatch.CallbackDispatcher
import camera.Logger
import camera.SurfaceRequest
import cameracore.CameraInternal
import playtasks.CompleteListenerEntry
import playtasks.OnPlayTaskCompleteListener
import playtasks.PlayExecutors
import playtasks.PlayTask
import quirk.DeviceQuirks
import quirk.WidePreviewQuirk
import remoteconfig.ActivationContinuation
import remoteconfig.RemoteConfig
import remoteconfigdata.ConfigContainer
import review.ReviewLauncher
import reviewmodel.ReviewInfo
import scheduling.DefaultScheduler
import synchronization.SynchronizationGuard
import tasks.Continuation
import tasks.Task
import tasks.Tasks
import transport.EventInternal
import transport.TransportContext

// Shared callback; each interface method reads its own meaning from the three arguments
class PreviewReviewCallback(val first: Any, val second: Any, val third: Any) :
	SurfaceRequest.TransformationInfoListener, SynchronizationGuard.CriticalSection,
	Continuation, OnPlayTaskCompleteListener {
	override fun onTransformationInfoUpdated(tf: SurfaceRequest.TransformationInfo) {
		val provider = first as PreviewView.SurfaceProviderImpl
		val camera = second as CameraInternal
		val request = third as SurfaceRequest
		Logger.d("PreviewView", "Preview transformation info updated. $tf")
		// A lens facing value of 0 is recorded as a front camera.
		val isFrontCamera = camera.cameraInfoInternal.lensFacing == 0
		val transformation = provider.`this$0`.previewTransform
		val resolution = request.resolution
		Logger.d("PreviewTransform", "Transformation info set: $tf $resolution $isFrontCamera")
		var cropRect = tf.cropRect
		// With the wide preview quirk the crop rect is narrowed to three quarters of its width
		if (DeviceQuirks.quirks.get(WidePreviewQuirk::class.java) != null) {
			val scaled = RectF(cropRect)
			val matrix = Matrix()
			// For example, a crop rect spanning x 0 to 1000 becomes 125 to 875 around its center,
			// and its height is unchanged.
			matrix.setScale(0.75f, 1.0f, cropRect.centerX().toFloat(), cropRect.centerY().toFloat())
			matrix.mapRect(scaled)
			cropRect = Rect()
			scaled.round(cropRect)
		}
		// The surface crop may be the narrowed rect, while the viewport keeps the unmodified crop
		// rect.
		transformation.surfaceCropRect = cropRect
		transformation.viewportRect = tf.cropRect
		transformation.previewRotationDegrees = tf.rotationDegrees
		transformation.targetRotation = tf.targetRotation
		transformation.resolution = resolution
		transformation.isFrontCamera = isFrontCamera
		// Redraws only after every transformation field is set, so the drawing uses the complete
		// update.
		provider.`this$0`.redrawPreview()
	}

	override fun execute(): Any? {
		val scheduler = first as DefaultScheduler
		val transportContext = second as TransportContext?
		val event = third as EventInternal
		// The event is persisted before work is scheduled for the same context, so the scheduled
		// work finds it stored.
		scheduler.eventStore.persist(transportContext, event)
		scheduler.workScheduler.schedule(transportContext, 1)
		return null
	}

	override fun onComplete(task: PlayTask) {
		val manager = first as ReviewLauncher
		val activity = second as FragmentActivity
		val executeBack = third as Function0<*>
		// Every failure path, whether an unsuccessful task or a thrown exception, still invokes
		// executeBack, so the caller always continues.
		try {
			if (task.isSuccessful) {
				val reviewInfo = task.result as ReviewInfo
				val flow = manager.launchReviewFlow(activity, reviewInfo)
				// On success, executeBack is queued to run on the main thread once the review flow
				// task completes.
				flow.listenerQueue.add(
					CompleteListenerEntry(
						PlayExecutors.MAIN_THREAD,
						CallbackDispatcher(executeBack, 15)
					)
				)
				// Notifies right after queuing, so the newly added entry is processed.
				flow.notifyListeners()
			} else {
				executeBack.invoke()
			}
		} catch (e: Exception) {
			Log.v("REVIEW GOOGLE", "Exception from openReview():")
			executeBack.invoke()
		}
	}

	/**
	 * Yields false when the fetch failed or produced no container, or when the fetch time matches
	 * the activated one. Otherwise it stores the fetched container and continues with activation.
	 * If the activated task failed, activation goes ahead without the comparison. A null fetched
	 * or activated task throws NullPointerException.
	 */
	override fun then(task: Task?): Task? {
		val remoteConfig = first as RemoteConfig
		val fetchedTask = second as Task?
		val activatedTask = third as Task?
		return if (fetchedTask!!.isSuccessful && fetchedTask.result != null) {
			val fetchedContainer = fetchedTask.result as ConfigContainer
			// Only activate when the fetched configs differ from the activated ones
			if (activatedTask!!.isSuccessful) {
				val activatedContainer = activatedTask.result as ConfigContainer?
				if (activatedContainer != null && fetchedContainer.fetchTime == activatedContainer.fetchTime) {
					Tasks.forResult(false)
				} else remoteConfig.activatedConfigsCache.put(fetchedContainer)
					.continueWith(remoteConfig.executor, ActivationContinuation(remoteConfig))
			} else {
				remoteConfig.activatedConfigsCache.put(fetchedContainer)
					.continueWith(remoteConfig.executor, ActivationContinuation(remoteConfig))
			}
		} else {
			Tasks.forResult(false)
		}
	}
}
