package unnamed

/** User facts; the install time is the one FeatureSwitch stores. */
object UserInfoProvider {
    fun get(): UserInfoProvider = this

    fun getInstallTime(): Long = FeatureSwitch.getInstallTime()
}
