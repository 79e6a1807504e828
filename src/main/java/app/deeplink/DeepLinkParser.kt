package app.deeplink

import android.content.Intent
import android.net.Uri
import android.util.Log
import analytics.AppsFlyerManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkData
import com.melvalor.core_app.domain.entity.deeplink.DeepLinkStatus

class DeepLinkParser(
    private val appsFlyerManager: AppsFlyerManager
) {
    companion object {
        /**
         * Zero means no intent flags are set.
         */
        const val defaultFlags = 0
    }

    //Un deeplink se compone de lo siguiente:
    //action: la acción del intent
    //data: el link, que puede traer params o target
    /** The deep link the intent carries, as [parse2] reads it; the registration steps call it by this name. */
    fun parse(intent: Intent?): DeepLinkData? = parse2(intent)

    fun parse2(intent: Intent?): DeepLinkData? {
        // Stays null when the intent is null or matches no deep link form below.
        var deepLinkData: DeepLinkData? = null

        if (intent != null) {
            val action = intent.action ?: ""
            val data = intent.data ?: Uri.EMPTY

            // ************** Inicializar AppsFlyer *****************
            //Start SDK
            appsFlyerManager.onCreate()

            // Deep Linking de Firebase
            val instanceId = FirebaseDynamicLinks.getInstance()
            // The result is only logged on failure; success is ignored and never affects the
            // returned value.
            val dynamicLinkTask: Task<PendingDynamicLinkData> = instanceId.getDynamicLink(intent)
            dynamicLinkTask.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                { _: PendingDynamicLinkData? -> }
            )
            dynamicLinkTask.addOnFailureListener {
                Log.e("DeepLinkParser", "Error Firebase Dynamic Link")
            }
            //********************** Fin de Firebase **************

            //Deeplink con params en JSON
            if ((action == Intent.ACTION_VIEW || action == Intent.ACTION_MAIN) && data.toString()
                .contains("params")
            ) {

                // A wrapping "link" parameter is checked first; its inner "params" takes
                // precedence over the outer one.
                val param = data.getQueryParameter("link")
                val request = param?.let { Uri.parse(it) }
                // Falls back to an empty string, which the blank check below turns into a null
                // result.
                val paramsString: String = request?.getQueryParameter("params")
                    ?: data.getQueryParameter("params") ?: ""

                // Malformed JSON makes Gson throw; that case yields a null result.
                if (paramsString.isNotBlank()) {
                    deepLinkData = try {
                        Gson().fromJson(paramsString, DeepLinkData::class.java)
                    } catch (e: JsonParseException) {
                        Log.e("DeepLinkParser", "Invalid deep link params")
                        null
                    }
                }

                return deepLinkData
            }

            //Deeplink con target
            if ((action == Intent.ACTION_VIEW || action == Intent.ACTION_MAIN) && data.toString()
                    .contains(
                        "target"
                    )
            ) {
                val paramUri = data.getQueryParameter("link")
                val param =
                    paramUri?.let { Uri.parse(it) }?.getQueryParameter("target") ?: data.getQueryParameter(
                        "target"
                    ) ?: ""

                // An empty target yields null rather than a link with no targets.
                if(param.isNotEmpty()){
                    deepLinkData = DeepLinkData(screens = listOf(param), tabs = param)
                }

                return deepLinkData
            }

            //Deeplink sin especificación de ruta
            if (action == Intent.ACTION_VIEW) {
                deepLinkData = DeepLinkData(screens = emptyList(), tabs = "", status = DeepLinkStatus.WEB)
                return deepLinkData
            }


        }

        return deepLinkData
    }
}
