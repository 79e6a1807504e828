package app.dispatch

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MenuItem
import android.view.Surface
import android.view.ViewGroup
import androidx.navigation.NavController
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.melvalor.core_app.extensions.ChipState
import com.melvalor.home.di.dashboard.LandingActivity
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.collaborators.newcollaborator.CollaboratorsRegistrationStepTwoFragment
import analytics.AnalyticsEvent
import arch.Mapper
import app.binding.FragmentBinding
import bridge.CallbackBridge
import camera.CameraRuntime
import camera.CaptureBundles
import camera.Logger
import camera.RuntimeInitTask
import camera.StillImageCapture
import camera.TakePictureCallback
import chips.styleChip
import concurrent.FutureAdapter
import app.analytics.events.DashboardEvents
import app.analytics.events.DashboardEvents.BottomMenuTab
import futures.FutureChain
import futures.Futures
import futures.ImmediateFuture
import impl.CaptureBundle
import inject.Deferred
import inject.Provider
import mapping.ResultMapper
import navbar.NavigationBar
import navui.MenuNavigation
import pattern.PatternInput
import persistence.EventStore
import persistence.PersistedEvent
import persistence.StoredEvent
import quirks.CaptureQuirk
import quirks.DeviceQuirks
import transport.EventContext
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Callback object for several callback interfaces. Where a method serves more
 * than one callback, [kind] selects the behaviour; [target] and [arg] hold the
 * captured values.
 */
class CallbackHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : FutureAdapter.Resolver<Any?>,
    Mapper<Any?, Any?>,
    EventStore.Operation<Any?, Any?>,
    Deferred.DeferredHandler<Any?>,
    NavigationBar.OnItemSelectedListener,
    ChipGroup.OnCheckedChangeListener {

    /**
     * Bottom navigation listener: target is the LandingActivity and arg its NavController. The
     * selection result is whatever MenuNavigation returns for the item, and tracking has no effect
     * on it.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as LandingActivity
        val navController = arg as NavController
        val viewModel = activity.viewModel
        // The view model's items and selection are cleared on every tab tap, before navigating, so
        // the next destination never starts from the previous tab's list or selected item.
        viewModel.items.clear()
        viewModel.selectedItem = null
        val event = when (item.itemId) {
            R.id.main_home -> DashboardEvents.create(BottomMenuTab.DETAILS_INIT)
            R.id.home_balance -> DashboardEvents.create(BottomMenuTab.DETAILS_WELMENIA)
            R.id.home_transfer -> DashboardEvents.create(BottomMenuTab.DETAILS_MOVEMENTS)
            R.id.settings -> DashboardEvents.create(BottomMenuTab.DETAILS_OPTIONS)
            else -> null
        }
        // Only the four listed menu ids send an analytics event. Any other id still navigates,
        // just without tracking.
        if (event != null) {
            activity.tracker.track(event.toAnalyticsEvent(), null)
        }
        return MenuNavigation.onDestinationSelected(item, navController)
    }

    /**
     * Fans one provider out to two handlers, target first and then arg. If the first handler
     * throws, the second is never called.
     */
    override fun handle(provider: Provider<Any?>) {
        val wrapper = target as Deferred.DeferredHandler<Any?>
        val other = arg as Deferred.DeferredHandler<Any?>
        wrapper.handle(provider)
        other.handle(provider)
    }

    /**
     * Each kind hooks the completer to a different asynchronous source and returns a label that
     * describes the resulting future. Any kind not listed takes the surface branch at the end.
     */
    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): String {
        return when (kind) {
            KIND_SUBMIT_STILL_CAPTURE -> {
                val o = arg as androidx.camera.core.impl.c_2.a_2
                o.b(CaptureCompleterCallback(completer))
                "submitStillCapture"
            }
            // Initialization runs on the runtime's own executor, not the caller's thread. The
            // start stamp uses elapsedRealtime, so later timing is measured from this call and is
            // unaffected by wall-clock changes.
            KIND_CAMERA_X -> {
                val v = target as CameraRuntime
                val context = arg as Context
                val executorService: Executor = v.executor
                val startMs = SystemClock.elapsedRealtime()
                executorService.execute(RuntimeInitTask(v, context, executorService, completer, startMs))
                "CameraX initInternal"
            }
            // The image listener is registered before any request is submitted, so a frame that
            // arrives early still finds a listener to complete the future.
            KIND_TAKE_PICTURE_INTERNAL -> {
                val v = target as StillImageCapture
                val request = arg as StillImageCapture.CaptureRequest
                v.imageReader.setOnImageAvailableListener(
                    ImageAvailableRelay(completer, 1),
                    androidx.navigation.fragment.b_2.h0()
                )
                // The flash mode is latched only when none is stored yet. Later calls keep the
                // first value, and the check and set happen under the same lock so two callers
                // cannot both store one.
                synchronized(v.lockedFlashMode) {
                    if (v.lockedFlashMode.get() == null) {
                        v.lockedFlashMode.set(v.flashMode())
                    }
                }
                Logger.debug("ImageCapture", "issueTakePicture")
                val sessionConfigs = ArrayList<Any?>()
                // Either a failed future for an unsupported bundle, or the submitted capture requests.
                val resultListFuture = run buildRequests@{
                    val captureStages: CaptureBundle
                    val postviewStageIdOrKey: String?
                    if (v.processingReader != null) {
                        captureStages = v.resolveCaptureBundle(CaptureBundles.singleDefault())
                        if (v.captureProcessor == null
                            && (captureStages as CaptureBundles.DefaultBundle).captureStages.size > 1
                        ) {
                            val iae = IllegalArgumentException(
                                "No CaptureProcessor can be found to process the images captured for multiple CaptureStages."
                            )
                            return@buildRequests ImmediateFuture.Failed<Any?>(iae)
                        }
                        if ((captureStages as CaptureBundles.DefaultBundle).captureStages.size > v.maxCaptureStages) {
                            val iae = IllegalArgumentException(
                                "ImageCapture has CaptureStages > Max CaptureStage size"
                            )
                            return@buildRequests ImmediateFuture.Failed<Any?>(iae)
                        }
                        v.processingReader.setCaptureBundle(captureStages)
                        val imageCaptureOption = v.processingReader
                        val ioExecutor = androidx.navigation.fragment.b_2.C()
                        val captureConfigs = CallbackRelay(request, 5)
                        // The executor and error callback are assigned together under the reader's
                        // lock, so the reader never observes one of them set without the other.
                        synchronized(imageCaptureOption.lock) {
                            imageCaptureOption.postProcessExecutor = ioExecutor
                            imageCaptureOption.errorCallback = captureConfigs
                        }
                        postviewStageIdOrKey = v.processingReader.tagBundleKey
                    } else {
                        captureStages = v.resolveCaptureBundle(CaptureBundles.singleDefault())
                        if ((captureStages as CaptureBundles.DefaultBundle).captureStages.size > 1) {
                            val iae = IllegalArgumentException(
                                "ImageCapture have no CaptureProcess set with CaptureBundle size > 1."
                            )
                            return@buildRequests ImmediateFuture.Failed<Any?>(iae)
                        }
                        postviewStageIdOrKey = null
                    }
                    // Builds one capture request per stage, each copied from the shared template
                    // and targeting the capture surface.
                    for (captureStage in (captureStages as CaptureBundles.DefaultBundle).captureStages) {
                        val builder = androidx.camera.core.impl.c_2.a_2()
                        val template = v.captureConfig
                        builder.c = template.c
                        builder.c(template.b)
                        builder.a(Collections.unmodifiableList(v.sessionConfigBuilder.callbacks))
                        val paramsList = v.captureSurface
                        builder.a.add(paramsList)
                        // Rotation and quality options are added only for format 256. Rotation is
                        // also skipped when DeviceQuirks lists CaptureQuirk, while quality is
                        // always set for that format.
                        if (v.imageFormat() == 256) {
                            val supported = DeviceQuirks.all.get(CaptureQuirk::class.java) == null
                            if (supported) {
                                builder.b.F(
                                    androidx.camera.core.impl.c_2.h,
                                    request.rotation
                                )
                            }
                            builder.b.F(
                                androidx.camera.core.impl.c_2.i,
                                request.quality
                            )
                        }
                        builder.c(captureStage.a().b)
                        // When the reader defines a tag key, every request carries that key with
                        // value 0 in its tag bundle.
                        if (postviewStageIdOrKey != null) {
                            captureStage.getId()
                            builder.f.a.put(postviewStageIdOrKey, 0)
                        }
                        builder.b(v.sessionCallback)
                        sessionConfigs.add(builder.d())
                    }
                    // All requests go out in a single submission with the current capture mode and
                    // flash type. The result is then mapped through ResultMapper.
                    val cf = v.cameraControl().submitCaptureRequests(v.captureMode, v.flashType, sessionConfigs)
                    Futures.transform(
                        cf,
                        ResultMapper(2),
                        androidx.navigation.fragment.b_2.C()
                    )
                }
                // A failed future from the checks above and a submitted one both reach the same
                // callback, which runs on the use case's callback executor.
                Futures.addCallback(
                    resultListFuture,
                    TakePictureCallback(v, completer),
                    v.callbackExecutor
                )
                // Cancelling the completer's future is forwarded to the request future. A
                // completer without a cancellation future skips this.
                val cancelTask = TaskRelay(resultListFuture, 6)
                val ioExecutor = androidx.navigation.fragment.b_2.C()
                val callback = completer.cancellationFuture
                callback?.addListener(cancelTask, ioExecutor)
                "takePictureInternal"
            }
            // The completer is parked in the reference for whoever completes it later. The label
            // appends "-Surface", so "preview" gives "preview-Surface" and a null name gives
            // "null-Surface".
            KIND_READER_CREATION_CALLBACK -> {
                val v = target as AtomicReference<Any?>
                val name = arg as String?
                v.set(completer)
                name + "-Surface"
            }
            KIND_INIT_INTERNAL -> {
                val v = target as androidx.camera.lifecycle.d_2
                val parent = arg as CameraRuntime
                synchronized(v.a) {
                    Futures.addCallback(
                        FutureChain.from(v.c)
                            .transformAsync(
                                androidx.camera.lifecycle.b_2(parent),
                                androidx.navigation.fragment.b_2.C()
                            ),
                        androidx.camera.lifecycle.c_2(parent, completer),
                        androidx.navigation.fragment.b_2.C()
                    )
                    "ProcessCameraProvider-initializeCameraX"
                }
            }
            else -> {
                // The completer receives whatever result provideSurface reports for this surface.
                val v = target as androidx.camera.view.e
                val surface = arg as Surface
                Logger.debug("TextureViewImpl", "Surface set on Preview.")
                v.h.provideSurface(
                    surface,
                    androidx.navigation.fragment.b_2.C()
                ) { result -> completer.set(result) }
                "provideSurface[request=" + v.h + " surface=" + surface + "]"
            }
        }
    }

    /**
     * For the event-store kind, loads at most loadBatchSize events for one transport context, then
     * attaches their metadata rows. The returned list keeps the query order.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            KIND_APPLY_NEW_PATTERN -> {
                val proto = input as PatternInput
                proto.assign(null)
                throw NullPointerException()
            }
            else -> {
                val v = target as EventStore
                val categoryTree = arg as EventContext
                val db = input as SQLiteDatabase
                val eventsBuilder = ArrayList<Any?>()
                val contextId = EventStore.getTransportContextId(db, categoryTree)
                // When no context id is stored, no events are loaded, but the metadata query below
                // still runs with an empty id list.
                if (contextId != null) {
                    EventStore.tryWithCursor(
                        db.query(
                            "events",
                            arrayOf(
                                "_id", "transport_name", "timestamp_ms", "uptime_ms",
                                "payload_encoding", "payload", "code", "inline"
                            ),
                            "context_id = ?",
                            arrayOf(contextId.toString()),
                            null,
                            null,
                            null,
                            v.config.loadBatchSize().toString()
                        ),
                        CallbackBridge(
                            v,
                            eventsBuilder,
                            categoryTree
                        )
                    )
                }
                val map = HashMap<Any?, Any?>()
                // Builds the id list with commas only between entries. For example, ids 4, 7 and 9
                // give "event_id IN (4,7,9)".
                val queryBuilder = StringBuilder("event_id IN (")
                for (i in eventsBuilder.indices) {
                    queryBuilder.append((eventsBuilder[i] as PersistedEvent).id())
                    if (i < eventsBuilder.size - 1) {
                        queryBuilder.append(',')
                    }
                }
                queryBuilder.append(')')
                EventStore.tryWithCursor(
                    db.query(
                        "event_metadata",
                        arrayOf("event_id", "name", "value"),
                        queryBuilder.toString(),
                        null,
                        null,
                        null,
                        null
                    ),
                    CallbackRelay(map, 12)
                )
                // Events without metadata stay as loaded. Any others are replaced in place by a
                // rebuilt event carrying all of their metadata entries.
                val iterator = eventsBuilder.listIterator()
                while (iterator.hasNext()) {
                    val existing = iterator.next() as PersistedEvent
                    if (!map.containsKey(existing.id())) {
                        continue
                    }
                    val metadata = existing.event().toBuilder()
                    for (entry in map[existing.id()] as Set<EventStore.Metadata>) {
                        metadata.addMetadata(entry.key, entry.value)
                    }
                    iterator.set(StoredEvent(existing.id(), existing.transportContext(), metadata.build()))
                }
                eventsBuilder
            }
        }
    }

    /**
     * Chip group listener: target is the registration fragment and arg its binding. Only the full
     * and sale permission chips send a tap event, but every change restyles the group and marks a
     * permission as selected.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val fragment = target as CollaboratorsRegistrationStepTwoFragment
        val binding = arg as FragmentBinding
        when (checkedId) {
            R.id.chipPermissionFull -> fragment.viewModel.trackEvent(
                AnalyticsEvent.Custom(
                    "tap_action",
                    mapOf(
                        "screen" to "agregar_permisos_colaborador",
                        "section" to "colaboradores",
                        "details" to "colaboradores_tap_permisos_todos"
                    )
                ),
                null
            )
            R.id.chipPermissionSale -> fragment.viewModel.trackEvent(
                AnalyticsEvent.Custom(
                    "tap_action",
                    mapOf(
                        "screen" to "agregar_permisos_colaborador",
                        "section" to "colaboradores",
                        "details" to "colaboradores_tap_permisos_venta"
                    )
                ),
                null
            )
        }
        val chipGroup: ViewGroup = binding.chipGroupPermission

        val childLen = chipGroup.childCount

        // Reset every enabled chip before marking the checked one.
        for (i in 1..childLen) {
            val view = chipGroup.getChildAt(i - 1)
            val chip = view as Chip
            if (chip.isEnabled) {
                styleChip(chip, ChipState.UNSELECTED, fragment.requireContext())
            }
        }

        // The checked chip is styled only after the reset, so it ends up selected even though the
        // loop above reset it.
        styleChip(
            group.findViewById<Chip>(checkedId),
            ChipState.SELECTED,
            fragment.requireContext()
        )

        // This handler sets the flag to true and never back to false.
        fragment.viewModel.permissionSelected.setValue(true)
    }

    /**
     * Kind values for the dispatch above. 5 has no constant here and falls to the else branches.
     */
    companion object {
        const val KIND_SUBMIT_STILL_CAPTURE = 0
        const val KIND_CAMERA_X = 1
        const val KIND_TAKE_PICTURE_INTERNAL = 2
        const val KIND_READER_CREATION_CALLBACK = 3
        const val KIND_INIT_INTERNAL = 4
        const val KIND_APPLY_NEW_PATTERN = 6
    }
}
