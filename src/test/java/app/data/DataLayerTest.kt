/*
 * Runs the repositories that Koin provides against a Backend started once for the whole class. The
 * login tests check the session fields stored after a success, and the status codes and missing
 * credential after refused logins. The cache test logs in, fetches the establishments, and reads
 * them back through the DAO.
 */
package app.data

import app.data.dao.EstablishmentQueryDao
import app.data.preferences.SessionStore
import app.domain.repository.AccountRepository
import app.domain.repository.EstablishmentRepository
import app.domain.result.ApiResult
import backend.Backend
import com.dorvelor.mobile.comercios.testing.FakeAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The app's own repositories, as Koin joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start(Backend.DEFAULT_PORT)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /**
     * Installed before each test, before any repository call reaches the session store.
     */
    @Before
    fun keystore() = FakeAndroidKeyStore.install()

    /**
     * Getters resolve from Koin on each access, so every read gets the instance the global
     * container holds at that moment.
     */
    private val account: AccountRepository get() = GlobalContext.get().get()
    private val session: SessionStore get() = GlobalContext.get().get()

    @Test
    fun loggingInStoresTheSessionDecodedFromTheToken() = runBlocking {
        // The user id, CUIT and role are never passed in; the checks below show they come from the
        // login response.
        assertTrue(account.loginWithCredentials("cajero@example.com", "Clave1234") is ApiResult.Success)
        assertEquals("cajero@example.com", session.getEmail())
        assertEquals("u-1002", session.getUserId())
        assertEquals("30712345678", session.getCuit())
        assertEquals("collaborator", session.getRol())
    }

    @Test
    fun refusedLoginsReachTheAppAsItsErrors() = runBlocking {
        // A wrong password and an unknown user both give 401. A blocked user gives 403, with the
        // same number as the errorCode string.
        val wrong = account.loginWithCredentials("comercio@example.com", "otra") as ApiResult.Failure
        assertEquals(401, wrong.error.statusCode)
        val unknown = account.loginWithCredentials("nadie@example.com", "Clave1234") as ApiResult.Failure
        assertEquals(401, unknown.error.statusCode)
        val blocked = account.loginWithCredentials("bloqueado@example.com", "Clave1234") as ApiResult.Failure
        assertEquals(403, blocked.error.statusCode)
        assertEquals("403", blocked.error.errorCode)
        // takeIf counts an empty stored credential as absent, so the check passes for null or an
        // empty value.
        assertEquals(null, session.getCredential()?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun establishmentsAreCachedInRoomAndReadBackByTheDao() = runBlocking {
        // The login result is ignored; the login only sets up the session the fetch uses.
        account.loginWithCredentials("comercio@example.com", "Clave1234")
        val fetched = GlobalContext.get().get<EstablishmentRepository>().fetchLocalEstablishments()
        // If the fetch failed, the cast throws and the test fails.
        assertEquals(listOf("1001", "1002"), (fetched as ApiResult.Success).data.map { it.idEstablishment })

        val dao = GlobalContext.get().get<EstablishmentQueryDao>()
        // sorted() keeps both checks independent of the order rows come back from the database.
        assertEquals(listOf("MASTERCARD", "VISA"), dao.getFirstColumn().sorted())
        assertEquals(listOf("La Espiga Centro", "La Espiga Norte"), dao.replaceAll().map { it.fantasyName }.sorted())
    }
}
