/*
 * Checks two shared dialogs under Robolectric inside an AppCompatActivity that is built for each
 * test: TemplateDialog made from DialogContent, and InfoDialogFragment bound to a DataDialogInfo.
 * Each test shows its dialog through the activity's support fragment manager and drains the main
 * looper so the fragment's view exists. It then reads views by id and taps a button. The template
 * test learns which button closed the dialog from the fragment result under "key_dialog". The info
 * test starts Koin itself with a silent tracker and CountdownViewModel, and tearDown stops Koin so
 * that context never carries into later tests.
 */
package app.dialog

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.GoogleAnalyticsEvent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorvelor.mobile.comercios.R
import com.melvalor.core_app.dialogs.Action
import com.melvalor.core_app.dialogs.BaseDialog
import com.melvalor.core_app.dialogs.ButtonStyle
import com.melvalor.core_app.dialogs.DataDialogInfo
import com.melvalor.core_app.dialogs.TextDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The shared dialogs draw what their content says, with their own layouts, inside a real activity.
 */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the test starts its own Koin modules, not the app's.
@Config(application = android.app.Application::class)
class BaseDialogsTest {

    /**
     * setup() drives the activity to resumed when the test instance is created. JUnit makes a new
     * instance for every test, so each test gets its own activity and fragment manager.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Runs after both tests, including the template test, which never starts Koin.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task queued on the paused main looper without moving the clock, so fragment
     * transactions and view creation finish before the views are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun templateDialogShowsItsContentInTheStateViewAndReportsTheButton() {
        // Only the title, description and primary text are set. The secondary button and the link
        // stay unset, and the GONE checks below rely on that.
        val content = DialogContent.DialogGenericBuilder(
            titleText = "No pudimos guardar",
            descriptionText = "Intentá de nuevo en unos minutos",
            btnPrimary = "Reintentar",
        ).build()
        // Stays null unless the dialog posts a result, so the final assertion also fails when
        // nothing is sent.
        var result: Int? = null
        // The listener is bound to the resumed activity's lifecycle, so a result set under the
        // same key reaches it right away.
        activity.supportFragmentManager.setFragmentResultListener("key_dialog", activity) { _, bundle ->
            result = bundle.getInt(BaseDialog.DIALOG_RESULT)
        }

        val dialog = TemplateDialog.newInstance(content)
        // The show is a fragment transaction, and it only runs when the looper is drained by
        // idle().
        dialog.showDialog(activity.supportFragmentManager)
        idle()

        // requireView throws if the dialog's view was never created, which would mean the show had
        // not completed.
        val state = dialog.requireView()
        assertEquals("No pudimos guardar", state.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Intentá de nuevo en unos minutos", state.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertEquals("Reintentar", state.findViewById<TextView>(R.id.btnPrimary).text.toString())
        // No secondary text and no link in the content: both stay hidden.
        assertEquals(View.GONE, state.findViewById<View>(R.id.btnSecondary).visibility)
        assertEquals(View.GONE, state.findViewById<View>(R.id.btnLink).visibility)

        // The buttons ignore taps in the first 600 ms of the clock, so time moves on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The tap comes after a second of fake time, so the 600 ms guard no longer drops it.
        state.findViewById<View>(R.id.btnPrimary).performClick()
        idle()
        // The primary button reports BUTTON_POSITIVE as its result.
        assertEquals(BaseDialog.BUTTON_POSITIVE, result)
        // The same tap also dismissed the dialog, and the idle ran that removal.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun infoDialogShowsItsTextsAndOnlyTheGivenButton() {
        // InfoDialogFragment resolves the tracker and the view model through Koin, so both are
        // registered before the dialog is shown.
        startKoin {
            modules(module {
                single<AnalyticsTracker> { SilentTracker }
                viewModel { CountdownViewModel(get()) }
            })
        }
        // Starts non-null so that a null after the tap proves the listener ran and passed null,
        // rather than never running.
        var clicked: String? = "not clicked"
        val info = DataDialogInfo(
            title = TextDialog(
                textString = "Cuenta bloqueada",
                textColor = R.color.neutral_text_strong,
                textAppearance = R.style.TextAppearance_text_preset_5_bold
            ),
            content = TextDialog(
                textString = "Comunicate con tu administrador",
                textColor = R.color.neutral_text,
                textAppearance = R.style.TextAppearance_text_preset_8
            ),
            positiveAction = Action(
                textAction = R.string.dialog_understood,
                textColor = R.color.white,
                styleButton = ButtonStyle.CONTAINER,
                onClickListener = { clicked = it }
            )
        )

        // Shown under a plain tag. Binding waits for the idle because bindDialogInfo writes into
        // the binding created with the view.
        val dialog = InfoDialogFragment()
        dialog.show(activity.supportFragmentManager, "info")
        idle()
        dialog.bindDialogInfo(info)

        // binding is read only after show and idle, once the view has been inflated.
        with(dialog.binding) {
            assertEquals("Cuenta bloqueada", infoTitle.text.toString())
            assertEquals("Comunicate con tu administrador", infoContent.text.toString())
            // The info has no subtitle and no negative action, so those views stay gone.
            assertEquals(View.GONE, infoSubtitle.visibility)
            assertEquals(View.GONE, negativeButton.visibility)
            assertEquals(View.VISIBLE, positiveButton.visibility)
            assertEquals(activity.getString(R.string.dialog_understood), positiveButton.text.toString())
            positiveButton.performClick()
        }
        // The positive action runs with no text.
        assertNull(clicked)
    }

    /**
     * An AnalyticsTracker whose methods all return Unit and record nothing.
     */
    private object SilentTracker : AnalyticsTracker {
        override fun setUserId(userId: String) = Unit
        override fun logGoogleAnalytics(googleAnalytics: GoogleAnalyticsEvent) = Unit
        @Deprecated("Please used new method logGoogleAnalytics")
        override fun logEvent(analytics: AnalyticsEvent) = Unit
    }
}
