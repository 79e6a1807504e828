/*
 * Runs an action once a single runtime permission is held, asking for it through the request-code
 * permission API from an Activity or a Fragment. askPermissions picks the manifest permission and
 * the rationale text for the given RequestPermissions, then hands off to a shared three-way check.
 * If the permission is already granted, the action runs at once; if a rationale is due, a dialog
 * comes first; otherwise the system request starts directly. When a request is launched the action
 * is not run here; the outcome goes to the host's permission-result callback, with
 * permission.value as the request code.
 */
@file:JvmName("RequestPermissionsKt")

package com.melvalor.core_app.extensions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui2.ActionClickListener

/**
 * Fragment variant; requestFragmentPermission calls requireContext, so the fragment must be
 * attached, and the result reaches the fragment's own onRequestPermissionsResult.
 */
@Keep
fun Fragment.askPermissions(permission: RequestPermissions, performAction: () -> Unit) {
    when (permission) {
        is RequestPermissions.WriteExternalStorage ->
            requestFragmentPermission(
                this,
                permission,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(com.dorvelor.mobile.comercios.R.string.request_permission_storage),
                performAction
            )
        is RequestPermissions.Camera ->
            requestFragmentPermission(
                this,
                permission,
                Manifest.permission.CAMERA,
                getString(com.dorvelor.mobile.comercios.R.string.request_permission_camera),
                performAction
            )
        is RequestPermissions.ReadExternalStorage ->
            requestFragmentPermission(
                this,
                permission,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(com.dorvelor.mobile.comercios.R.string.request_permission_read_storage),
                performAction
            )
    }
}

/**
 * Activity variant; the result reaches the activity's onRequestPermissionsResult under
 * permission.value.
 */
@Keep
fun Activity.askPermissions(permission: RequestPermissions, performAction: () -> Unit) {
    when (permission) {
        is RequestPermissions.WriteExternalStorage ->
            requestActivityPermission(
                this,
                permission,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(com.dorvelor.mobile.comercios.R.string.request_permission_storage),
                performAction
            )
        is RequestPermissions.Camera ->
            requestActivityPermission(
                this,
                permission,
                Manifest.permission.CAMERA,
                getString(com.dorvelor.mobile.comercios.R.string.request_permission_camera),
                performAction
            )
        is RequestPermissions.ReadExternalStorage ->
            requestActivityPermission(
                this,
                permission,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                getString(com.dorvelor.mobile.comercios.R.string.request_permission_read_storage),
                performAction
            )
    }
}

private fun requestActivityPermission(
    activity: Activity,
    permission: RequestPermissions,
    permissionName: String,
    rationaleMessage: String,
    performAction: () -> Unit
) {
    when {
        // Checked first, so a held permission never shows a dialog and performAction runs
        // synchronously.
        ContextCompat.checkSelfPermission(
            activity,
            permissionName
        ) == PackageManager.PERMISSION_GRANTED -> {
            performAction()
        }
        // True when the user denied the permission before without blocking further prompts, so the
        // rationale comes before the system request.
        activity.shouldShowRequestPermissionRationale(
            permissionName
        ) -> {
            // The request lambda is handed to the dialog's positive button; dismissing the dialog
            // any other way runs neither the request nor performAction.
            showRationaleDialog(activity, rationaleMessage) {
                activity.requestPermissions(arrayOf(permissionName), permission.value)
            }
        }
        else -> {
            // Covers a first request and also a permanently denied one, which the system answers
            // with a denial and no prompt.
            activity.requestPermissions(arrayOf(permissionName), permission.value)
        }
    }
}

private fun requestFragmentPermission(
    fragment: Fragment,
    permission: RequestPermissions,
    permissionName: String,
    rationaleMessage: String,
    performAction: () -> Unit
) {
    when {
        ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            permissionName
        ) == PackageManager.PERMISSION_GRANTED -> {
            performAction()
        }
        fragment.shouldShowRequestPermissionRationale(
            permissionName
        ) -> {
            showRationaleDialog(fragment.requireContext(), rationaleMessage) {
                fragment.requestPermissions(arrayOf(permissionName), permission.value)
            }
        }
        else -> {
            fragment.requestPermissions(arrayOf(permissionName), permission.value)
        }
    }
}

/**
 * Builds a titled alert with the given message and only a positive button, whose listener is an
 * ActionClickListener wrapping performAction; there is no negative button.
 */
private fun showRationaleDialog(
    context: Context,
    message: String,
    performAction: () -> Unit
) {
    val builder = AlertDialog.Builder(
        context,
        com.dorvelor.mobile.comercios.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert
    )
    builder.setTitle(com.dorvelor.mobile.comercios.R.string.request_permission_title)
        .setMessage(message)
        .setPositiveButton(
            com.dorvelor.mobile.comercios.R.string.request_permission_positive,
            ActionClickListener(performAction)
        )
        .show()
}
