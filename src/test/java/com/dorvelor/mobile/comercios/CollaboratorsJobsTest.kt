package com.dorvelor.mobile.comercios

import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvelor.mobile.comercios.features.collaborators.CollaboratorsActivity
import com.dorvelor.mobile.comercios.testing.Jobs
import com.dorvelor.mobile.comercios.testing.Screen
import app.dialog.InfoDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.melvalor.core_app.features.establishment.ListEstablishmentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Managing collaborators from the home's settings tab (admins only) through the program's
 * screens: CollaboratorsActivity (navigation/collaborators.xml) with its list, the invitation's two
 * steps with the establishment picker (ListEstablishmentsActivity, navigation/establishments.xml),
 * the success screen and a collaborator's detail; on the backend stand-in (CollaboratorRoutes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class CollaboratorsJobsTest : SettingsJobs() {

    private lateinit var screen: CollaboratorsActivity

    private fun step(): String = context.resources.getResourceEntryName(
        (screen.supportFragmentManager.findFragmentById(R.id.nvf_collaborators) as NavHostFragment)
            .navController.currentDestination!!.id
    )

    /** Logs the admin in and opens the collaborators from the settings tab; waits for the list. */
    private fun openCollaborators(): RecyclerView {
        logIn("comercio@example.com")
        openSettingsTab()
        screen = opened("Colaboradores")
        return idleUntil { screen.findViewById<RecyclerView>(R.id.rvMovements)?.takeIf { it.childCount == 2 } }
    }

    /** Waits past the debounce of the flow's buttons, then taps [view]. */
    private fun press(view: View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        Jobs.idle()
    }

    /** Opens the establishment picker of step two and picks [names] in it; the picker's answer comes back to step two. */
    /** From the list, "+" and step one filled in with a valid e-mail, up to step two. */
    private fun inviteUpToStepTwo(name: String, lastname: String, mail: String) {
        screen.findViewById<Toolbar>(R.id.tblCollaborators).menu.performIdentifierAction(R.id.imenu_add_collaborator, 0)
        idleUntil { step().takeIf { it == "collaboratorRegistrationStepOne" } }
        screen.findViewById<EditText>(R.id.nameEditText).setText(name)
        screen.findViewById<EditText>(R.id.lastnameEditText).setText(lastname)
        screen.findViewById<EditText>(R.id.mailEditText).setText(mail)
        press(screen.findViewById(R.id.acceptButton))
        idleUntil({ "no step two: ${step()}" }) { step().takeIf { it == "collaboratorsRegisterStepTwo" } }
    }

    private fun pickEstablishments(vararg names: String) {
        press(screen.findViewById(R.id.tvEstablishments))
        val request = shadowOf(screen).nextStartedActivity
        assertEquals(ListEstablishmentsActivity::class.java.name, request?.component?.className)
        val picker = Robolectric.buildActivity(ListEstablishmentsActivity::class.java, request).setup().get()
        // Both of the CUIT's establishments are listed.
        idleUntil({ "no establishments: ${Screen.texts(picker)}" }) {
            Screen.texts(picker).takeIf { it.containsAll(listOf("La Espiga Centro", "La Espiga Norte")) }
        }
        names.forEach { tap(picker, it) }
        picker.findViewById<Toolbar>(R.id.tblEstablishments).menu.performIdentifierAction(R.id.apply_filters, 0)
        idleUntil({ "the picker stays: ${Screen.texts(picker)}" }) { picker.takeIf { it.isFinishing } }
        shadowOf(screen).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        Jobs.idle()
    }

    @Test
    fun inviteACollaboratorWithRolePermissionAndEstablishments() {
        openCollaborators()
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf("Carla Cajera", "Nicolás Nuevo")))
        screen.findViewById<Toolbar>(R.id.tblCollaborators).menu.performIdentifierAction(R.id.imenu_add_collaborator, 0)
        idleUntil { step().takeIf { it == "collaboratorRegistrationStepOne" } }

        // Step one: with the e-mail left empty (or not an e-mail) the invitation can't go on.
        val accept = screen.findViewById<View>(R.id.acceptButton)
        screen.findViewById<EditText>(R.id.nameEditText).setText("Ana")
        screen.findViewById<EditText>(R.id.lastnameEditText).setText("Paz")
        assertFalse(accept.isEnabled)
        screen.findViewById<EditText>(R.id.mailEditText).setText("ana@")
        assertFalse(accept.isEnabled)
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.textInputLayoutMail).error)
        screen.findViewById<EditText>(R.id.mailEditText).setText("ana@example.com")
        assertTrue(accept.isEnabled)
        press(accept)
        idleUntil { step().takeIf { it == "collaboratorsRegisterStepTwo" } }

        // Step two: an operator who sells, in the two establishments picked in the list.
        val add = screen.findViewById<View>(R.id.acceptButton)
        press(screen.findViewById(R.id.chipOperator))
        press(screen.findViewById(R.id.chipPermissionSale))
        assertFalse(add.isEnabled)
        pickEstablishments("La Espiga Centro", "La Espiga Norte")
        assertTrue(Screen.texts(screen).toString(), add.isEnabled)
        press(add)
        idleUntil({ "no success: ${step()} ${Screen.texts(screen)}" }) { step().takeIf { it == "collaboratorSuccess" } }
        assertTrue(Screen.texts(screen).toString(), "ana@example.com" in Screen.texts(screen))

        // The stand-in keeps the invitation, pending, with what was chosen.
        val ana = backend.store.first("collaborators") { it["email"].asString == "ana@example.com" }
        assertEquals(listOf("OPERATOR", "SALES", "PENDING", "[\"1001\",\"1002\"]"),
            listOf(ana["role"].asString, ana["permission"].asString, ana["state"].asString, ana["establishments"].toString()))

        // Back in the list, a second invitation goes through both steps again: an administrator in one establishment.
        press(screen.findViewById(R.id.btnSuccess))
        idleUntil { step().takeIf { it == "collaboratorsListFragment" } }
        inviteUpToStepTwo("Bruno", "Sosa", "bruno.sosa@example.com")
        press(screen.findViewById(R.id.chipAdministrator))
        // "Todos" is checked for the administrator; tapping it again keeps it so.
        val all = screen.findViewById<Chip>(R.id.chipPermissionFull)
        press(all)
        assertTrue(all.isChecked)
        pickEstablishments("La Espiga Norte")
        assertEquals("collaboratorsRegisterStepTwo", step())
        press(screen.findViewById(R.id.acceptButton))
        idleUntil({ "no success: ${step()} ${Screen.texts(screen)}" }) { step().takeIf { it == "collaboratorSuccess" } }
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).any { it.startsWith("¡Listo! Invitamos a Bruno") })
        val bruno = idleUntil { backend.store.first("collaborators") { it["email"].asString == "bruno.sosa@example.com" } }
        assertEquals(listOf("ADMINISTRATOR", "ALL", "[\"1002\"]"),
            listOf(bruno["role"].asString, bruno["permission"].asString, bruno["establishments"].toString()))
    }

    @Test
    fun theListLoadsItsNextPageAtItsEnd() {
        // 40 more collaborators beside the seed's two: a page holds 40.
        val first = backend.store.first("collaborators") { it.get("id").asString == "c-1" }
        repeat(40) { backend.store.insert("collaborators", first.deepCopy().apply { addProperty("id", "c-x$it"); addProperty("email", "caja$it@example.com") }) }
        logIn("comercio@example.com")
        openSettingsTab()
        screen = opened("Colaboradores")
        val list = idleUntil { screen.findViewById<RecyclerView>(R.id.rvMovements)?.takeIf { it.adapter?.itemCount == 40 } }
        list.scrollToPosition(39)
        idleUntil({ "no next page: ${list.adapter?.itemCount}" }) { list.takeIf { it.adapter?.itemCount == 42 } }
    }

    @Test
    fun thePickersSearchListsOnlyTheMatchingEstablishments() {
        openCollaborators()
        inviteUpToStepTwo("Ana", "Paz", "ana@example.com")
        press(screen.findViewById(R.id.tvEstablishments))
        val picker = Robolectric.buildActivity(ListEstablishmentsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        idleUntil({ "no establishments: ${Screen.texts(picker)}" }) {
            Screen.texts(picker).takeIf { it.containsAll(listOf("La Espiga Centro", "La Espiga Norte")) }
        }
        // Three letters or more search by name: only the matching establishment stays listed.
        picker.findViewById<EditText>(R.id.tiEstablishmentsSearch).setText("Norte")
        idleUntil({ "not narrowed to Norte: ${Screen.texts(picker)}" }) {
            Screen.texts(picker).takeIf { "La Espiga Norte" in it && "La Espiga Centro" !in it }
        }
    }

    @Test
    fun aCollaboratorsDetailResendsTheInvitationAndDeletesTheCollaborator() {
        openCollaborators()
        tap(screen, "Nicolás Nuevo")
        // The list hands the detail only the id (c-2): the detail loads the rest.
        val name = idleUntil({ "no detail: ${step()} ${Screen.texts(screen)}" }) {
            screen.findViewById<TextView>(R.id.tvCollaboratorName)?.takeIf { step() == "collaboratorDetailFragment" && it.text.isNotEmpty() }
        }
        assertTrue(Screen.texts(screen).toString(), name.text.startsWith("Nicolás"))
        // The detail is shown: the name and the delete button are on screen.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(listOf(name.text.toString(), "Eliminar colaborador")))
        // Resend the invitation: the stand-in counts the mail.
        press(screen.findViewById(R.id.tvResendMail))
        idleUntil({ "not resent: ${Screen.texts(screen)}" }) {
            backend.store.first("collaborators") { it["email"].asString == "nuevo@example.com" }["resent"].asInt.takeIf { it == 1 }
        }

        // Eliminar asks first. A rotation re-creates the question without its content: it closes, and Eliminar asks again.
        fun question() = (screen.supportFragmentManager.findFragmentById(R.id.nvf_collaborators) as NavHostFragment)
            .childFragmentManager.findFragmentByTag("dialogBaseFragment") as? InfoDialogFragment
        press(screen.findViewById(R.id.btnDelete))
        idleUntil { question() }
        openedController.recreate()
        screen = openedController.get() as CollaboratorsActivity
        idleUntil({ "the re-created question stays: ${Screen.texts(screen)}" }) {
            screen.findViewById<TextView>(R.id.tvCollaboratorName)?.takeIf { question() == null && it.text.startsWith("Nicolás") }
        }
        // Accepting deletes him on the stand-in and goes back to the list without him.
        press(screen.findViewById(R.id.btnDelete))
        val dialog = idleUntil { question() }
        assertTrue(dialog.binding.infoTitle.text.toString(), dialog.binding.infoTitle.text.startsWith("¿Eliminar a Nicolás"))
        press(dialog.binding.positiveButton)
        idleUntil({ "not deleted: ${step()} ${Screen.texts(screen)}" }) {
            screen.findViewById<RecyclerView>(R.id.rvMovements)?.takeIf { step() == "collaboratorsListFragment" && it.childCount == 1 }
        }
        assertEquals(listOf(false, true), listOf("Nicolás Nuevo", "Carla Cajera").map { it in Screen.texts(screen) })
        assertEquals(null, backend.store.first("collaborators") { it["email"].asString == "nuevo@example.com" })
        // The delete's snackbar reloads the list: its first page replaces the rows shown, none repeated.
        backend.store.insert("collaborators", backend.store.first("collaborators") { it["id"].asString == "c-1" }.deepCopy().apply {
            addProperty("id", "c-9"); addProperty("email", "bruno@example.com"); addProperty("name", "Bruno"); addProperty("lastname", "Báez")
        })
        tap(screen, "Cerrar")
        val list = idleUntil({ "not reloaded: ${Screen.texts(screen)}" }) {
            screen.findViewById<RecyclerView>(R.id.rvMovements).takeIf { "Bruno Báez" in Screen.texts(screen) }
        }
        assertEquals(2, list.adapter?.itemCount)
    }
}
