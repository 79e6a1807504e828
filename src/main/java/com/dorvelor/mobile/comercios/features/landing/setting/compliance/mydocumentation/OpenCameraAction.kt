/*
 * Navigates from the ID upload fragment to the camera screen, handing it a ConfigCameraModel built
 * from the constructor's title and subtitle with isDocument set to true, together with the
 * fragment's resultKey.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import compliance.upload.goToCamera
import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel
import androidx.navigation.fragment.findNavController
import compliance.upload.CameraNavigationDirections

class OpenCameraAction(
    private val fragment: ComplianceUpLoadIdFragment,
    private val cameraTitle: String,
    private val cameraSubtitle: String
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(
            CameraNavigationDirections.goToCamera(
                ConfigCameraModel(
                    title = cameraTitle,
                    body = cameraSubtitle,
                    isDocument = true
                ),
                fragment.resultKey
            )
        )
    }
}
