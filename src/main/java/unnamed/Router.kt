package unnamed

object Router {
    // The message carries a status code; one that is not a number is not routed
    fun route(message: String, action: BuilderAction<in StatusCode, Void>) {
        val code = message.toIntOrNull() ?: return
        action.run(StatusCode(code))
    }
}
