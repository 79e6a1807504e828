/*
 * Launches the fragment's getContent launcher with an ACTION_PICK intent limited to image MIME
 * types.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import android.content.Intent

class PickImageAction(
    private val fragment: ComplianceUpLoadIdFragment
) : () -> Unit {
    override fun invoke() {
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
        }.let { fragment.getContent.launch(it) }
    }
}
