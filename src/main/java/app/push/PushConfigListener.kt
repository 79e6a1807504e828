/*
 * Unregisters push through its owning PushSetup when the SDK reports a configuration error.
 */
package app.push

import com.evdenor.manager.PIOConfigurationListener

class PushConfigListener(val owner: PushSetup) : PIOConfigurationListener {

    override fun onSDKConfigured(e: Exception?) {
        if  (e != null) {
            owner.unregisterPush()
        }
    }
}
