package analytics

import android.content.Context
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerManager(private val context: Context) {
  val tag = AppsFlyerManager::class.java.canonicalName
  val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

  /**
   * Shared by every logEvent call; results are only logged, never retried.
   */
  val listener = object : AppsFlyerRequestListener {

    override fun onSuccess() {
      Log.d(tag, "Event sent successfully to AF")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
      Log.e(tag, "Event failed to be sent:\n" +
          " code: $errorCode, description: $errorDesc" )
    }

  }
  /**
   * The user id is checked before init so that a first run without one holds events until
   * setUserId supplies it.
   */
  init {
    val appUserId = AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID)
    if(appUserId.isNullOrEmpty()) {
      // No customer user id stored yet: hold events until one is set
      appsFlyer.waitForCustomerUserId(true)
      appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, context.applicationContext)
    } else {
      appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, context.applicationContext)
    }
  }

  /**
   * Starts the SDK: reports the app launch and reads the link attribution.
   */
  fun onCreate() {
    appsFlyer.start(context.applicationContext)
  }
}
