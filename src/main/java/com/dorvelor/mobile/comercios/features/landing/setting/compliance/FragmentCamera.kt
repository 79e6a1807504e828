/*
 * Shows a front-camera preview under a title and optional body text, takes a photo, and hands it
 * back to the previous screen as a fragment result under a key from the navigation arguments. On
 * view creation it reads the arguments, sets up the text and layout guidelines, then starts the
 * camera if permission is already held and asks for it otherwise. CameraX binds the preview and
 * capture use cases to this fragment's lifecycle. The shutter runs takePicture on a single-thread
 * executor, and returnResult in the companion posts the bitmap and navigates up.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.binding.FragmentCameraBinding
import app.ui2.setStatusBarColor
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.base.BaseFragment
import com.dorvelor.mobile.comercios.R
import compliance.FragmentCameraArgs as CameraFragmentArgs
import compliance.ComplianceViewModel2 as ComplianceViewModel
import compliance.ImageCaptureCallback
import app.ui2.empty
import app.ui2.hideView
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FragmentCamera : BaseFragment<FragmentCameraBinding, BaseActivity<*>>() {

    /**
     * Null until the provider listener in startCamera runs, so a shutter tap before then does
     * nothing because of the safe call.
     */
    private var cameraSession: ImageCapture? = null
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    private val contexto: Context by lazy { requireContext() }
    val getNavController: NavController by lazy { findNavController() }
    /**
     * Reading value throws IllegalStateException when the fragment was opened without arguments.
     */
    private val navArgs: NavArgsLazy<CameraFragmentArgs> = NavArgsLazy(
        CameraFragmentArgs::class,
        {arguments ?: throw IllegalStateException("Fragment $this has null arguments")}
    )
    /**
     * Scoped to the activity, so the state is shared with other screens hosted by the same
     * activity.
     */
    private val viewModel: ComplianceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().getViewModel<ComplianceViewModel>()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSIONS_REQUEST_CODE) {
            // Start the camera when permission is granted, otherwise leave the screen
            if (hasCameraPermission()) {
                startCamera()
            } else {
                getNavController.navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateTitle(String.empty(), false, false)
        val binding: FragmentCameraBinding = binding

        requireContext().setStatusBarColor(requireActivity().window, android.R.color.black)
        val args = navArgs.value
        val camera = args.dataInitCamera

        binding.txvTitle.text = camera.title

        // Documents always hide the body text and move the guidelines; other captures do the same
        // only when body is null.
        if (camera.isDocument) {
            binding.txtBodyInfo.hideView()
            adjustGuidelines()
        } else
            camera.body?.let { binding.txtBodyInfo.text = it } ?: kotlin.run {
                binding.txtBodyInfo.hideView()
                adjustGuidelines()
            }

        // Request camera permissions
        if (hasCameraPermission()) {
            startCamera()
        } else {
            // This is the fragment's own request, so the answer comes back to
            // onRequestPermissionsResult with this request code.
            requestPermissions(cameraPermissions, CAMERA_PERMISSIONS_REQUEST_CODE)
        }

        // The shutter takes the picture; the callback crops it to the frame and hands it back.
        binding.cameraCaptureButton.setOnClickListener { v ->
            cameraSession?.takePicture(cameraExecutor, ImageCaptureCallback(this))
        }

        binding.ivClose.setOnClickListener { v ->
            getNavController.navigateUp()
        }

        // Initialize our background executor
        outputDirectory = getOutputDirectory()
        // Clicks are handled on the main thread after this method returns, so the shutter listener
        // sees the executor already set.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Uses a subfolder, named by a string resource, of the first external media directory and
     * creates it if missing; falls back to internal filesDir when there is no external media
     * directory or the folder does not exist after mkdirs.
     */
    private fun getOutputDirectory(): File {
        val mediaDir =
            contexto.externalMediaDirs.firstOrNull()?.let {
                val dir = File(it, resources.getString(R.string.app_payway)).apply { mkdirs() }
                dir
            }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else contexto.filesDir
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    /**
     * True only when every entry in cameraPermissions is granted; that array holds just CAMERA.
     */
    private fun hasCameraPermission() = cameraPermissions.all {
        ContextCompat.checkSelfPermission(contexto, it) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Percentages are fractions of the parent height; on a 2000px layout the top lands at 260px,
     * the preview top at 300px, the preview bottom at 1680px and the button line at 1720px.
     */
    private fun adjustGuidelines() {
        val binding: FragmentCameraBinding = binding

        binding.guidelineTop.setGuidelinePercent(0.13f)
        binding.guidelineTopPreview.setGuidelinePercent(0.15f)
        binding.guidelineBtn.setGuidelinePercent(0.86f)
        binding.guidelineBtnPreview.setGuidelinePercent(0.84f)
    }

    override fun createBinding(): FragmentCameraBinding =
        FragmentCameraBinding.inflate(layoutInflater)

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(contexto)
        cameraProviderFuture.addListener({
            // Camera provider is now guaranteed to be available
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .build()
            // Always the front camera; nothing in the arguments selects another lens.
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            val binding: FragmentCameraBinding = binding
            preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider())
            cameraSession = ImageCapture.Builder().build()
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()
            // Binding to this fragment's lifecycle makes CameraX open and close the camera as the
            // fragment starts and stops.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, cameraSession)
        }, ContextCompat.getMainExecutor(contexto))
    }

    companion object {

        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

        /**
         * The result is set before navigating up, so a listener registered under keyRequest
         * receives the bitmap under "bitmap_key" once the previous screen is active.
         */
        fun returnResult(camera: FragmentCamera, bitmap: Bitmap) {
            val keyRequest = camera.navArgs.value.keyRequest
            camera.setFragmentResult(keyRequest, bundleOf("bitmap_key" to bitmap))
            camera.getNavController.navigateUp()
        }
    }
}

/**
 * Matched in onRequestPermissionsResult to recognise the answer to the camera request.
 */
private const val CAMERA_PERMISSIONS_REQUEST_CODE = 10
