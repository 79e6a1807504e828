/*
 * Wraps each remote call of MerchantRemoteSource so that it runs on Dispatchers.IO and returns a
 * Result2 instead of throwing. Every method follows one path: build a request body from its
 * arguments where needed, call the RemoteService created through ServiceLocator, and wrap the
 * reply in Result2.Success. Any Exception is mapped with toErrorModel into Result2.Error.
 * SessionStore is touched only by the login path in fetchOrderDetail.
 */
package app.query

import network.ApiResponse
import net.quavotia.toErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ServiceLocator
import app.data.preferences.SessionStore
import remote.RemoteService
import app.request.LoginCommerceBody
import app.request.LoginEmailBody
import app.request.NewPasswordBody
import app.request.RecoverPasswordBody
import app.request.UserServiceBody
import app.core.result.Result2
import app.usermodel.LoginEmailModel
import app.usermodel.UserPreferenceModel
import app.usermodel.UserServiceModel

/**
 * Repositorio principal que consulta a remoto (red).
 * Devuelve {@link Result2} para que el llamador maneje Success/Error.
 */
class ServiceRepository(
    private val service: RemoteService = ServiceLocator
        .getClient(false)
        .create(RemoteService::class.java),
    private val preferences: SessionStore
) : MerchantRemoteSource {

    /**
     * The try encloses withContext, so an exception thrown on the IO thread is rethrown here,
     * caught, and turned into Result2.Error for the caller.
     */
    override suspend fun fetchCategories(): Result2<List<UserServiceModel>> = try {
        withContext(Dispatchers.IO) {
            val categories = service.getCategories()
            Result2.Success(categories)
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    /**
     * The product list is returned exactly as the service gives it, with no filtering or mapping.
     */
    override suspend fun fetchProducts(): Result2<List<UserPreferenceModel>> = try {
        withContext(Dispatchers.IO) {
            val productsResponse = service.getProducts()
            Result2.Success(productsResponse)
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    /**
     * The whole ApiResponse is wrapped, so callers must read its contents themselves to see what
     * the server answered.
     */
    override suspend fun updateProduct(product: UserPreferenceModel): Result2<ApiResponse<*>> = try {
        withContext(Dispatchers.IO) {
            val response = service.updateProduct(product)
            Result2.Success(response)
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun fetchOrderDetail(
        email: String,
        password: String
    ): Result2<LoginEmailModel> {
        // Runs before and outside the try, so the stored credential is cleared even when login
        // then fails, and an exception from this call is not turned into Result2.Error.
        preferences.clearCredential()
        return try {
            withContext(Dispatchers.IO) {
                // Email and password travel together in one LoginEmailBody.
                val response = service.login(LoginEmailBody(email, password))
                Result2.Success(response)
            }
        } catch (e: Exception) {
            Result2.Error(e.toErrorModel())
        }
    }

    override suspend fun deleteItem(email: String): Result2<ApiResponse<*>> = try {
        withContext(Dispatchers.IO) {
            // Only the email is sent, inside a RecoverPasswordBody, through the recoverPassword
            // endpoint.
            val response = service.recoverPassword(RecoverPasswordBody(email))
            Result2.Success(response)
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun fetchDetail(cuit: String): Result2<LoginEmailModel> = try {
        withContext(Dispatchers.IO) {
            // Returns the same LoginEmailModel type as the login call.
            val response = service.getDetail(LoginCommerceBody(cuit))
            Result2.Success(response)
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun updateStatus(
        uuid: String,
        password: String
    ): Result2<ApiResponse<*>> = try {
        withContext(Dispatchers.IO) {
            // Pairs the uuid with the new password in a NewPasswordBody.
            val response = service.newPassword(NewPasswordBody(uuid, password))
            Result2.Success(response)
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }

    override suspend fun setEnabled(
        serviceCode: String,
        status: Boolean
    ): Result2<ApiResponse<*>> = try {
        withContext(Dispatchers.IO) {
            // Sends the service code with its boolean status in a single UserServiceBody.
            val response = service.updateUserService(UserServiceBody(serviceCode, status))
            Result2.Success(response)
        }
    } catch (e: Exception) {
        Result2.Error(e.toErrorModel())
    }
}
