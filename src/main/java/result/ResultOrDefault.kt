package result

import app.domain.result.ApiResult

/**
 * The data of a successful [ApiResult] (the Any-typed DashboardApi calls return one), or [default]
 * for a failure or any other value.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.resultOrDefault(default: T): T =
    if (this is ApiResult.Success<*>) data as T else default
