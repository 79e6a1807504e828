/*
 * Sealed outcome type holding either a success value or an ErrorModel.
 */
package app.core.result

import error.ErrorModel

sealed class Result2<out T> {

    class Success<out T>(val value: T) : Result2<T>()

    class Error(val errorModel: ErrorModel) : Result2<Nothing>()
}
