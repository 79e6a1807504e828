/*
 * Offers a panel of six buttons, and each one posts a preset dialog description to the activity's
 * CountdownViewModel and then shows a dialog fragment. Every click goes through showDialogCase,
 * which first picks the dialog data by case number and then picks the fragment. Case 6 shows
 * ClientWithoutEstablishmentsDialog, and any other number shows InfoDialogFragment under the
 * "dialogBaseFragment" tag. Posting always happens before the fragment is shown.
 */
package com.dorvelor.mobile.comercios.testcomponents.dialogs

import android.os.Bundle
import app.binding.ButtonPanelBinding
import com.melvalor.core_app.base.BaseActivity
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.IconCloseAction
import com.melvalor.core_app.dialogs.TextDialog
import com.dorvelor.mobile.comercios.R
import common.buildSimpleInfo
import app.dialog.ClientWithoutEstablishmentsDialog
import app.dialog.CountdownViewModel
import app.dialog.InfoDialogFragment
import navigation.buildFlowInfo
import navigation.showFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComponentsDialogsActivity : BaseActivity<ButtonPanelBinding>() {

    companion object {
        private const val defaultValue = 0
    }

    /**
     * Scoped to this activity by Koin; every case posts its dialog data here.
     */
    private val viewModel: CountdownViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // Each button maps to the case with the same ordinal, one through six.
            buttonOne.setOnClickListener {
                showDialogCase(1)
            }

            buttonTwo.setOnClickListener {
                showDialogCase(2)
            }

            buttonThree.setOnClickListener {
                showDialogCase(3)
            }

            buttonFour.setOnClickListener {
                showDialogCase(4)
            }

            buttonFive.setOnClickListener {
                showDialogCase(5)
            }

            buttonSix.setOnClickListener {
                showDialogCase(6)
            }
        }
    }

    override fun createBinding(): ButtonPanelBinding {
        return ButtonPanelBinding.inflate(layoutInflater)
    }

    /**
     * Called from the click listeners. Any Int is accepted, and numbers outside 1 to 6 fall back
     * to simple info.
     */
    fun showDialogCase(case: Int) {
        viewModel.postDialogInfo(
            when (case) {
                1 -> buildSimpleInfo { }
                // Cases 2, 3 and 4 share the close icon, image, title and styles. Only the
                // description text and the outlined button's label differ, and the button listener
                // does nothing.
                2 -> DataDialogInfo(
                    action = IconCloseAction(R.drawable.ic_close_default),
                    image = R.drawable.img_temporal_user,
                    title = TextDialog(
                        text = R.string.login_dialog_temporal_user_title,
                        color = R.color.primary_text,
                        textAppearance = R.style.TextAppearance_text_preset_5
                    ),
                    description = TextDialog(
                        text = R.string.dialog_case2_description,
                        color = R.color.neutral_text,
                        textAppearance = R.style.TextAppearance_text_preset_8
                    ),
                    firstAction = Action(
                        R.string.dialog_case2_button,
                        R.color.neutral_text_inv,
                        textAppearance = R.style.TextAppearance_text_preset_7,
                        buttonStyle = ButtonStyle.OUTLINED,
                        textColor = R.color.primary_text,
                        listener = { }
                    )
                )
                // Same layout as case 2, with the case 3 description and button label. The named
                // arguments appear in a different order, but that does not change the result.
                3 -> DataDialogInfo(
                    action = IconCloseAction(R.drawable.ic_close_default),
                    image = R.drawable.img_temporal_user,
                    title = TextDialog(
                        text = R.string.login_dialog_temporal_user_title,
                        color = R.color.primary_text,
                        textAppearance = R.style.TextAppearance_text_preset_5
                    ),
                    description = TextDialog(
                        text = R.string.dialog_case3_description,
                        color = R.color.neutral_text,
                        textAppearance = R.style.TextAppearance_text_preset_8
                    ),
                    firstAction = Action(
                        R.string.dialog_case3_button,
                        R.color.neutral_text_inv,
                        textColor = R.color.primary_text,
                        textAppearance = R.style.TextAppearance_text_preset_7,
                        buttonStyle = ButtonStyle.OUTLINED,
                        listener = { }
                    )
                )
                // Same layout again, with the case 4 description and button label.
                4 -> DataDialogInfo(
                    action = IconCloseAction(R.drawable.ic_close_default),
                    image = R.drawable.img_temporal_user,
                    title = TextDialog(
                        text = R.string.login_dialog_temporal_user_title,
                        color = R.color.primary_text,
                        textAppearance = R.style.TextAppearance_text_preset_5
                    ),
                    description = TextDialog(
                        text = R.string.dialog_case4_description,
                        color = R.color.neutral_text,
                        textAppearance = R.style.TextAppearance_text_preset_8
                    ),
                    firstAction = Action(
                        R.string.dialog_case4_button,
                        R.color.neutral_text_inv,
                        textColor = R.color.primary_text,
                        textAppearance = R.style.TextAppearance_text_preset_7,
                        buttonStyle = ButtonStyle.OUTLINED,
                        listener = { }
                    )
                )
                // The first callback handed to buildFlowInfo closes this activity; the second and
                // third are empty.
                5 -> buildFlowInfo({ finish() }, { }, { })
                6 -> buildSimpleInfo { }
                else -> buildSimpleInfo { }
            }
        )

        // Case 6 still posts simple info above, but it shows a different dialog under its own tag
        // with an empty last argument. Every other case, including unmatched numbers, shows
        // InfoDialogFragment.
        if (case == 6) {
            val dialog = ClientWithoutEstablishmentsDialog()
            showFragment(dialog, supportFragmentManager, "dialogUserWithoutEstablishmentsFragment", "")
        } else {
            showFragment(
                InfoDialogFragment.newInstance(),
                supportFragmentManager,
                "dialogBaseFragment",
                "Components"
            )
        }
    }
}
