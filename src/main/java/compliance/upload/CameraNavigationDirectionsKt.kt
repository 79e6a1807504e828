package compliance.upload

import com.dorvelor.mobile.comercios.features.landing.setting.compliance.ConfigCameraModel

/**
 * Opens the camera with [dataInitCamera]; the photo comes back as a fragment result under
 * [keyRequest].
 */
fun CameraNavigationDirections.Companion.goToCamera(
    dataInitCamera: ConfigCameraModel,
    keyRequest: String
): androidx.navigation.NavDirections = CameraNavigationDirections.GoToCameraDirections(dataInitCamera, keyRequest)

/**
 * Opens the proof upload screen for the document type [dataOrigin].
 */
fun ComplianceNavigationDirections.Companion.goToUploadProof(
    dataOrigin: com.dorvelor.mobile.comercios.features.landing.setting.compliance.ComplianceViewType
): androidx.navigation.NavDirections =
    ComplianceNavigationDirections.GoToComplianceUploadRegistrationProofFragment(dataOrigin)
