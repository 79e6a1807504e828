/*
 * Retrofit service with one suspending POST that asks for an email to be resent, returning the raw
 * Response.
 */
package api2

import app.request2.ResendEmailBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MailApi {

    @POST("ms/users/api/v1/mail/resend")
    suspend fun resendEmail(@Body resendEmailBody: ResendEmailBody): Response<*>
}
