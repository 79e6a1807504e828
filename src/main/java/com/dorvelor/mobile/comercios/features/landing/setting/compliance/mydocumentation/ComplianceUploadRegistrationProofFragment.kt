/*
 * Drives a compliance screen where the user pages through document slots, adds a file to a slot
 * from a source picker, previews it or deletes it. The slots come from the shared
 * DocumentUploadViewModel. onViewCreated wires the horizontal pager, sets the toolbar and heading
 * text from the navigation origin, and observes four LiveData streams through helper callback
 * classes. It then asks the view model to load documents for that origin. Adapter taps record the
 * slot index in selectedPosition and open the source bottom sheet. The picker launcher, fragment
 * result listeners and permission helper are all set up in onViewCreated, so askPermissions,
 * getContent and these flows work only after it has run.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import utils.isNetworkAvailable
import androidx.navigation.fragment.navArgs
import app.ui2.setStatusBarColor
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ComplianceProofBinding
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.decoration.DotsIndicatorDecoration
import app.dialog.ChooserDialog
import app.dialog.DialogInfo
import app.ui2.setDebouncedClickListener
import app.viewmodel2.fragmentViewModel
import app.viewmodel2.storeViewModel
import com.melvalor.core_app.base.BaseFragment
import com.melvalor.core_app.extensions.PermissionHelper
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceActivity
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
import compliance.ComplianceViewModel2 as ComplianceViewModel
import compliance.DocumentUploadViewModel
import compliance.upload.BitmapResultAction
import compliance.upload.ComplianceUploadRegistrationProofFragmentArgs
import compliance.upload.DeleteImageResultListener
import compliance.upload.DocumentListAdapter
import compliance.upload.ErrorDialogHandler
import compliance.upload.LoadDocumentBottomSheet
import compliance.upload.NavigateUpAction
import compliance.upload.ProofUploadResultHandler
import compliance.upload.RegistrationProofListCallback
import compliance.upload.RegistrationProofPermissionCallback
import compliance.upload.ShowImageDialogAction
import compliance.upload.SourceSelectedAction
import com.melvalor.core_app.extensions.RequestPermissions
import vallador.DispatchingListener
import extensions.safeShow

class ComplianceUploadRegistrationProofFragment :
    BaseFragment<ComplianceProofBinding, ComplianceActivity>() {
    /**
     * Holds the slot list and the loading, message and permission streams; the adapter callbacks,
     * the observers and clearSelection all act on this one instance.
     */
    val documentsViewModel by storeViewModel<DocumentUploadViewModel>()
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var intentLauncher: ActivityResultLauncher<Intent>
    /**
     * A bottom sheet rather than a view model, created once on first use and then shown again for
     * every upload tap and by onUploadClick.
     */
    private val proofViewModel by lazy { LoadDocumentBottomSheet() }
    private val args by navArgs<ComplianceUploadRegistrationProofFragmentArgs>()
    /**
     * Index of the slot last tapped for upload, kept as text because it is also used as a fragment
     * result key in onViewCreated; it starts as "0".
     */
    var selectedPosition: String = DEFAULT_INDEX_PROOF_OF_REGISTRATION.toString()
    private val originArgs by navArgs<ComplianceUploadRegistrationProofFragmentArgs>()
    private val toolbarViewModel by fragmentViewModel<ComplianceViewModel>()

    private lateinit var permissionHelper: PermissionHelper
    var permissionTag = ""
    /**
     * Action the permission helper runs on a grant; askPermissions swaps it before each request,
     * so only the latest request's action runs.
     */
    var onPermissionGranted: () -> Unit = { }

    /**
     * Callbacks in order: upload tap (records the index and opens the source sheet), preview tap
     * (fetches the slot's file and shows it), delete tap (asks for confirmation first).
     */
    val documentAdapter = DocumentListAdapter(
        { title, index ->
            val docTitle = getString(R.string.complience_documentation_doc_title)
            //Guardar index seleccionado
            selectedPosition = index.toString()
            proofViewModel.apply {
                setOnItemSelected(SourceSelectedAction(this@ComplianceUploadRegistrationProofFragment, docTitle))
                safeShow(this@ComplianceUploadRegistrationProofFragment.requireActivity().supportFragmentManager, ComplianceUploadRegistrationProofFragment::class.java.simpleName)
            }
        },
        { index ->
            documentsViewModel.apply {
                // Falls back to fresh empty slots when the list has not loaded yet, so a tap
                // before loading still finds a slot; the index must lie inside the list or this
                // throws.
                val slot = (listSlot.value ?: DocumentUploadViewModel.createEmptySlots())[index]

                getFileFromId(
                    requireContext().isNetworkAvailable(),
                    slot.id,
                    ShowImageDialogAction(slot, this@ComplianceUploadRegistrationProofFragment)
                )
            }
        },
        { index ->
            val options = DialogInfo.Builder()
                .isChooser(true)
                .bodySize(48f)
                .body(getString(R.string.deleteImageSubtitle))
                .title(getString(R.string.deleteImageTitle))
                .btnLeft(getString(R.string.cancel) ?: "")
                .btnRight(getString(R.string.compliance_accept))
                .build()
            // The dialog is shown from the child manager so its result reaches the listener
            // registered just below on the same manager; registering again on each tap replaces
            // the earlier listener for that key, so only the last tapped index is acted on.
            ChooserDialog.newInstance(options).showDialog(this@ComplianceUploadRegistrationProofFragment.childFragmentManager)

            // Set result listener for the response Key
            childFragmentManager.setFragmentResultListener(
                "DialogMessageModelBuilder",
                viewLifecycleOwner,
                DeleteImageResultListener(this@ComplianceUploadRegistrationProofFragment, index)
            )
        },
    )
    /**
     * Stays NONE until onViewCreated copies the navigation origin into it; loadDocuments receives
     * that value.
     */
    var viewType = ComplianceViewType.NONE

    override fun createBinding(): ComplianceProofBinding = ComplianceProofBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status bar colouring is skipped when the fragment is not attached to an activity.
        val parentActivity = activity
        if (parentActivity != null) {
            parentActivity.setStatusBarColor(parentActivity.window, R.color.neutral_bg)
        }

        viewType = args.dataOrigin
        // Snaps the horizontal list so one slot fills the view at a time, pager style, while the
        // dots decoration marks the current slot.
        val snapHelper = PagerSnapHelper()
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        binding.rvDocument.apply {
            adapter = documentAdapter
            layoutManager = linearLayoutManager
            snapHelper.attachToRecyclerView(this)
            addItemDecoration(
                DotsIndicatorDecoration(
                    R.color.primary_bg,
                    R.color.neutral_ic_weak
                )
            )
            addItemDecoration(DividerDecoration(
                DataDecorator
                    .DataDecoratorBuilder()
                    .addMarginEnd(resources.getDimension(R.dimen.dimen_20).toInt())
                    .build()
            ))
        }

        toolbarViewModel.apply {
            // The three known origins each get their own toolbar title; any other origin gets an
            // empty one.
            val text = when (originArgs.dataOrigin) {
                ComplianceViewType.DOCUMENT_CONSTITUTION -> getString(R.string.complience_constitution_toolbar)
                ComplianceViewType.DESIGNATION_AUTHORITIES -> getString(R.string.complience_authorities_toolbar)
                ComplianceViewType.OBLIGATED_PEOPLE -> getString(R.string.complience_inscription_proof_toolbar)
                else -> ""
            }
            updateTitle(text, false, true)
        }

        // Initialize LiveData observers
        documentsViewModel.apply {
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are added anew on each view creation.
            listSlot.observe(viewLifecycleOwner, Observer(RegistrationProofListCallback(this@ComplianceUploadRegistrationProofFragment)))
            loadingLiveData.observe(viewLifecycleOwner, Observer(ErrorDialogHandler(this@ComplianceUploadRegistrationProofFragment)))
            messageLiveData.observe(viewLifecycleOwner, Observer(ProofUploadResultHandler(this@ComplianceUploadRegistrationProofFragment)))
            permissionLiveData.observe(viewLifecycleOwner, Observer(RegistrationProofPermissionCallback(this@ComplianceUploadRegistrationProofFragment)))
        }

        childFragmentManager.setFragmentResultListener("key_dialog", viewLifecycleOwner, DispatchingListener(this, 7))

        // The heading above the slots follows the same three-way origin choice as the toolbar.
        binding.tvStepDNI.text = when (originArgs.dataOrigin) {
            ComplianceViewType.DOCUMENT_CONSTITUTION -> getString(R.string.complience_constitution_doc_title)
            ComplianceViewType.DESIGNATION_AUTHORITIES -> getString(R.string.complience_authorities_doc_title)
            ComplianceViewType.OBLIGATED_PEOPLE -> getString(R.string.complience_inscription_proof_title)
            else -> ""
        }

        binding.btnSave.setDebouncedClickListener(NavigateUpAction(this))

        // Keyed by selectedPosition as it is read here, "0" on a fresh fragment; later upload taps
        // change the field but not this key.
        setFragmentResultListener(selectedPosition, BitmapResultAction(this))

        // Registered before the fragment is started, as the Activity Result API requires;
        // getContent reads this lateinit field, so it throws if used before onViewCreated.
        intentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DispatchingListener(this, 21)::onActivityResult
        )

        // Loading starts only after all four observers are attached; the network flag is read
        // once, at this moment.
        documentsViewModel.loadDocuments(requireContext().isNetworkAvailable(), viewType)

        // A grant calls whatever onPermissionGranted holds when the response arrives; a denial
        // does nothing here.
        permissionHelper = PermissionHelper(
            requireActivity().activityResultRegistry,
            permissionTag
        ) { permissionGranted ->
            if (permissionGranted) {
                onPermissionGranted()
            }
        }
        lifecycle.addObserver(permissionHelper)
    }

    /** The picker launcher (gallery or PDF) under the name the pick actions use. */
    val getContent: ActivityResultLauncher<Intent>
        get() = intentLauncher

    /**
     * Asks for [permissions] under [tag] and runs [onPermissionGranted] once all are granted.
     */
    fun askPermissions(permissions: Array<RequestPermissions>, tag: String, onPermissionGranted: () -> Unit) {
        permissionTag = tag
        this.onPermissionGranted = onPermissionGranted
        // permissionHelper is lateinit, so calling this before onViewCreated throws.
        permissionHelper.requestPermissions(permissions)
    }

    /** Clears the pending result message and any visible snackbar. */
    fun clearSelection() = clearSelection(this)

    /**
     * Offers the sources again (camera, gallery, PDF) for the selected slot, after a file that
     * could not be opened.
     */
    fun onUploadClick() {
        // Resets the last message before the sheet opens again; selectedPosition is left as it is,
        // so the same slot is refilled.
        clearSelection()
        proofViewModel.apply {
            setOnItemSelected(SourceSelectedAction(this@ComplianceUploadRegistrationProofFragment, getString(R.string.complience_documentation_doc_title)))
            safeShow(this@ComplianceUploadRegistrationProofFragment.requireActivity().supportFragmentManager, ComplianceUploadRegistrationProofFragment::class.java.simpleName)
        }
    }

    companion object {
        const val DEFAULT_INDEX_PROOF_OF_REGISTRATION = 0
        fun clearSelection(fragment: ComplianceUploadRegistrationProofFragment) {
            fragment.dismissSnackbar()
            // The pair false to -1 is set synchronously through the value setter, so this must run
            // on the main thread, and the message observer receives it at once.
            fragment.documentsViewModel.messageLiveData.value = false to -1
        }
    }
}
