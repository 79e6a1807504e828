package network

import retrofit2.Response

/**
 * Envelope of a Retrofit call whose caller reads the status itself (isSuccessful, code, body,
 * errorBody): the services that return it do not throw on a non-2xx reply.
 */
typealias ApiResponse<T> = Response<T>
