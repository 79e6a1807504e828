package app.preferences

interface AppPreferences {
    fun getMovementsDisclaimerHideTime(): Long
    fun getMovementsDisclaimerShowTime(): Long
    fun getOnlineDisclaimerShowTime(): Long
    fun getOnlineDisclaimerHideTime(): Long
    fun getCuitValue(cuit: String): Int
    fun isLiquidationFeatureShown(): Boolean
    fun isMovementsFeatureShown(): Boolean
    fun isProjectionFeatureShown(): Boolean
    fun isObfuscateAmounts(): Boolean
    fun setMovementsDisclaimerHideTime(time: Long)
    fun setMovementsDisclaimerShowTime(time: Long)
    fun setOnlineDisclaimerShowTime(time: Long)
    fun setOnlineDisclaimerHideTime(time: Long)
    fun setObfuscateAmounts(obfuscate: Boolean)
    fun saveCuitValue(value: Int, cuit: String)
    fun markLiquidationFeatureShown()
    fun markMovementsFeatureShown()
    fun markDashboardFeatureShown()
    fun markProjectionFeatureShown()
}
