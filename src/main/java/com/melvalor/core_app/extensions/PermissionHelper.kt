/*
 * Asks for several runtime permissions in one go through the Activity Result API and passes
 * invoker a single flag that is true only if every returned entry was granted. The helper must be
 * added as an observer of a lifecycle, so that onCreate registers the launcher under key. Only
 * after that can requestPermissions map each RequestPermissions to its manifest string and launch
 * the system prompt.
 */
package com.melvalor.core_app.extensions

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionHelper(
    private val registry: ActivityResultRegistry,
    private val key: String,
    val invoker: (Boolean) -> Unit
) : DefaultLifecycleObserver {

    /**
     * Set only in onCreate, so calling requestPermissions before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getContent: ActivityResultLauncher<Array<String>>

    override fun onCreate(owner: LifecycleOwner) {
        getContent = registry.register(
            key,
            owner,
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            val allGranted = permissions.entries.all { it.value }
            invoker(allGranted)
        }
    }

    fun requestPermissions(permission: Array<RequestPermissions>) {
        getContent.launch(permission.map {
            when (it) {
                is RequestPermissions.Camera -> Manifest.permission.CAMERA
                is RequestPermissions.ReadExternalStorage -> Manifest.permission.READ_EXTERNAL_STORAGE
                is RequestPermissions.WriteExternalStorage -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }.toTypedArray())
    }
}
