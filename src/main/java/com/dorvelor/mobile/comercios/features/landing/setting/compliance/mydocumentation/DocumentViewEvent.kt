package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydocumentation

import compliance.DocumentationScreenModel

/**
 * What the user does on the documentation screen, as its view model receives it.
 */
sealed class DocumentViewEvent {
    /** A document row was tapped: its upload screen opens. */
    data class OpenFiles(val item: DocumentationScreenModel) : DocumentViewEvent()
}
