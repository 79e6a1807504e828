/*
 * Demonstrates shared UI pieces on one screen. A list is backed by PaymentActionAdapter and given
 * a bottom-margin divider. A floating button toggles the adapter's enabled state, and one button
 * opens ComponentsDialogsActivity. Another button posts simple info to the activity's
 * CountdownViewModel and then shows InfoDialogFragment.
 */
package com.dorvelor.mobile.comercios.testcomponents

import android.content.Intent
import android.os.Bundle
import app.binding.ActionListBinding
import com.melvalor.core_app.base.BaseActivity
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.testcomponents.dialogs.ComponentsDialogsActivity
import app.decoration.DataDecorator
import app.decoration.DividerDecoration
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment
import navigation.showFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pribenor.PaymentActionAdapter
import app.ui2.showView
import common.buildSimpleInfo

class ComponentsActivity : BaseActivity<ActionListBinding>() {

    companion object {
        private const val defaultValue = 0
    }

    private val viewModel: CountdownViewModel by viewModel()

    /**
     * Value handed to the adapter on the next fab tap; it is flipped after each tap.
     */
    var isEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = PaymentActionAdapter { }

        binding.list.also {
            it.showView()
            it.adapter = adapter

            // getDimension returns pixels as a float and toInt truncates, so 20.7 px becomes a 20
            // px bottom margin.
            val data = DataDecorator.Builder()
                .addMarginBottom(it.resources.getDimension(R.dimen.dimen_20).toInt())
                .build()

            it.addItemDecoration(DividerDecoration(data))
        }

        // Passes the current flag and then inverts it, so the first tap sends true, the second
        // false and the third true again.
        binding.fab.setOnClickListener { adapter.updateIsEnabled(isEnabled).also { isEnabled = !isEnabled } }

        binding.firstButton.setOnClickListener {
            startActivity(Intent(this, ComponentsDialogsActivity::class.java))
        }

        binding.secondButton.setOnClickListener {
            // The info is posted before the dialog fragment is added.
            viewModel.postDialogInfo(buildSimpleInfo { })

            showFragment(
                InfoDialogFragment.newInstance(),
                supportFragmentManager,
                "dialogBaseFragment",
                "Components"
            )
        }
    }

    override fun createBinding(): ActionListBinding {
        return ActionListBinding.inflate(layoutInflater)
    }
}
