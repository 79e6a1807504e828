package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel
import navigation.NavigationUtils
import compliance.upload.CameraNavigationDirections

/**
 * Opens the camera with the given title and subtitle; the result comes back under the fragment's
 * result key.
 */
class OpenCameraAction(
    private val fragment: ComplianceUpLoadIdFragment,
    private val cameraTitle: String,
    private val cameraSubtitle: String
) : () -> Unit {
    override fun invoke() {
        NavigationUtils.getNavController(fragment).navigate(
            CameraNavigationDirections.goToCamera(
                ConfigCameraModel(
                    dialogTitle = cameraTitle,
                    dialogMessage = cameraSubtitle,
                    confirmImageIsFace = false
                ),
                fragment.resultKey
            )
        )
    }
}
