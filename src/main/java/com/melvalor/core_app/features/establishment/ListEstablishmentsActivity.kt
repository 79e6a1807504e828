/*
 * Hosts the establishments navigation graph and picks its start arguments from the launching
 * intent.
 */
package com.melvalor.core_app.features.establishment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import ui.binding.FrameBinding

class ListEstablishmentsActivity : BaseActivity<FrameBinding>() {

    override fun createBinding(): FrameBinding {
        return FrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a NavHostFragment in the layout, this returns early and the screen shows no
        // graph.
        val navHost =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)?.navController
                        ?: return
        navHost.setGraph(
                R.navigation.establishments,
                if (intent.hasExtra("bundleInput")) {
                    intent.getBundleExtra("bundleInput")?.let {
                        bundleOf(
                                "updateScreen" to it.get("updateScreen"),
                                "establishments" to it.getIntArray("establishments")
                        )
                    }
                } else bundleOf("updateScreen" to intent.extras?.get("updateScreen"))
        )
    }
}
