package unnamed

/** The ad switch set in the app's configuration (AppConfig.Builder.setAdEnabled). */
object AdSwitch {
    fun getValue(): Boolean = AppInitializer.config?.isAdEnabled ?: false
}
