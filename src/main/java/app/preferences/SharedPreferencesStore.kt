package app.preferences

import android.content.Context

class SharedPreferencesStore(context: Context) : AppPreferences {
    /**
     * Holds disclaimer times, feature markers and cuit values; MODE_PRIVATE limits the file to
     * this app.
     */
    private val homePrefs = context.getSharedPreferences(
        HOME_PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )
    private val userPrefs = context.getSharedPreferences(
        USER_PREFERENCES_NAME,
        Context.MODE_PRIVATE
    )

    /**
     * -1 marks a time never stored, so callers can tell it from a stored time as long as they
     * never store -1 themselves.
     */
    override fun getMovementsDisclaimerHideTime(): Long =
        homePrefs.getLong(MOVEMENTS_DISCLAIMER_HIDE, -1)

    override fun setMovementsDisclaimerHideTime(time: Long) {
        homePrefs.edit().putLong(MOVEMENTS_DISCLAIMER_HIDE, time).apply()
    }

    override fun getMovementsDisclaimerShowTime(): Long =
        homePrefs.getLong(MOVEMENTS_DISCLAIMER_SHOW, -1)

    override fun setMovementsDisclaimerShowTime(time: Long) {
        homePrefs.edit().putLong(MOVEMENTS_DISCLAIMER_SHOW, time).apply()
    }

    override fun getOnlineDisclaimerShowTime(): Long =
        homePrefs.getLong(ONLINE_DISCLAIMER_SHOW, -1)

    override fun getOnlineDisclaimerHideTime(): Long =
        homePrefs.getLong(ONLINE_DISCLAIMER_HIDE, -1)

    override fun setOnlineDisclaimerShowTime(time: Long) {
        homePrefs.edit().putLong(ONLINE_DISCLAIMER_SHOW, time).apply()
    }

    override fun setOnlineDisclaimerHideTime(time: Long) {
        homePrefs.edit().putLong(ONLINE_DISCLAIMER_HIDE, time).apply()
    }

    /**
     * The cuit string itself is the key, in the same file as the fixed keys below; an unseen cuit
     * reads as 0.
     */
    override fun getCuitValue(cuit: String): Int =
        homePrefs.getInt(cuit, 0)

    override fun isLiquidationFeatureShown(): Boolean =
        homePrefs.getBoolean(LIQUIDATION_FEATURE_KEY, false)

    override fun isMovementsFeatureShown(): Boolean =
        homePrefs.getBoolean(MOVEMENTS_FEATURE_KEY, false)

    /**
     * Defaults to true, so a user who never made a choice sees amounts hidden.
     */
    override fun isObfuscateAmounts(): Boolean =
        userPrefs.getBoolean(OBFUSCATE_AMOUNTS_KEY, true)

    override fun isProjectionFeatureShown(): Boolean =
        homePrefs.getBoolean(FEATURE_PROJECTION, false)

    override fun setObfuscateAmounts(obfuscate: Boolean) {
        userPrefs.edit().putBoolean(OBFUSCATE_AMOUNTS_KEY, obfuscate).apply()
    }

    /**
     * Saving again for the same cuit replaces the earlier value.
     */
    override fun saveCuitValue(value: Int, cuit: String) {
        homePrefs.edit().putInt(cuit, value).apply()
    }

    override fun markLiquidationFeatureShown() {
        homePrefs.edit().putBoolean(LIQUIDATION_FEATURE_KEY, true).apply()
    }

    override fun markMovementsFeatureShown() {
        homePrefs.edit().putBoolean(MOVEMENTS_FEATURE_KEY, true).apply()
    }

    override fun markDashboardFeatureShown() {
        homePrefs.edit().putBoolean(FEATURE_DASHBOARD, true).apply()
    }


    override fun markProjectionFeatureShown() {
        homePrefs.edit().putBoolean(FEATURE_PROJECTION, true).apply()

    }

    /**
     * Key and file names; changing any of them leaves values stored under the old name unread.
     */
    private companion object {
        const val HOME_PREFERENCES_NAME = "com.dorvelor.mobile.comercios.home"
        const val MOVEMENTS_DISCLAIMER_HIDE = "com.melvalor.home.features.movements.disclaimer.hide"
        const val MOVEMENTS_DISCLAIMER_SHOW = "com.melvalor.home.features.movements.disclaimer.show"
        const val ONLINE_DISCLAIMER_SHOW = "com.melvalor.home.features.movements.online.disclaimer.show"
        const val ONLINE_DISCLAIMER_HIDE = "com.melvalor.home.features.movements.online.disclaimer.hide"
        const val LIQUIDATION_FEATURE_KEY = "com.melvalor.home.features.liquidation"
        const val MOVEMENTS_FEATURE_KEY = "com.melvalor.home.features.movements"
        const val FEATURE_DASHBOARD = "com.melvalor.home.features.dashboard"
        const val FEATURE_PROJECTION = "com.melvalor.home.features.projection"
        const val USER_PREFERENCES_NAME = "com.dorvelor.mobile.comercios.user"
        const val OBFUSCATE_AMOUNTS_KEY = "com.dorvelor.mobile.comercios.user.obfuscate"
    }
}
