/*
 * Closed set of the permissions the app asks for; value is the request code used when one is
 * requested.
 */
package com.melvalor.core_app.extensions

import androidx.annotation.Keep

@Keep
sealed class RequestPermissions(val value: Int) {

    @Keep
    class WriteExternalStorage : RequestPermissions(0)

    @Keep
    class Camera : RequestPermissions(1)

    @Keep
    class ReadExternalStorage : RequestPermissions(2)
}
