package unnamed

object Dispatcher {
    fun dispatch(tag: String, message: String, action: BuilderAction<in StatusCode, Void>) {
        if (tag == EncodedStrings.decode("")) Router.route(message, action)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
