package app.modules

import android.content.Context
import androidx.navigation.fragment.b_2
import co.g_2
import com.bumptech.glide.c_2
import image.LocalDataSource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import zn.a_2

internal object SingleDefinitionGlideBinding : Lambda<LocalDataSource>(2), Function2<g_2, a_2, LocalDataSource> {
    override fun invoke(scope: g_2, params: a_2): LocalDataSource {
        val context: Context = b_2.g(scope)
        // The Glide result is cast with as, so anything other than a LocalDataSource throws
        // ClassCastException here.
        return c_2.c(context).b(context) as LocalDataSource
    }
}
