/*
 * Launches the fragment's getContent launcher with an ACTION_GET_CONTENT intent limited to PDF
 * files.
 */
package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import android.content.Intent

class PickPdfAction(
    private val fragment: ComplianceUpLoadIdFragment
) : () -> Unit {
    override fun invoke() {
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf"
        }.let { fragment.getContent.launch(it) }
    }
}
