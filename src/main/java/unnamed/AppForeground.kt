package unnamed

/** One foreground state for the app: the one AppStateChecker tells. */
object AppForeground {
    fun isForeground(): Boolean = !AppStateChecker.isBackground()
}
