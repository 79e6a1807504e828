package com.dorvelor.mobile.comercios.features.landing.setting.compliance.mydata

import com.melvalor.core_app.helper.LiveDataEvent

/**
 * A request to edit the compliance data, made from the toolbar's "edit my data" item.
 */
class ComplianceDataEdit(val request: LiveDataEvent<Unit>)
