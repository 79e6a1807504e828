/*
 * Shows a single-button screen whose button only closes this activity, returning to whatever lies
 * beneath it in the back stack.
 */
package com.dorvelor.mobile.comercios.features.root

import android.os.Bundle
import app.binding.SingleButtonBinding
import com.melvalor.core_app.base.BaseActivity

class RootCheckActivity : BaseActivity<SingleButtonBinding>() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.btnGoToAccountLevel.setOnClickListener { finish() }
    }

    override fun createBinding(): SingleButtonBinding {
        return SingleButtonBinding.inflate(layoutInflater)
    }
}
