/*
 * Routes a message to Router only when its tag matches one decoded string.
 */
package unnamed

object Dispatcher {
    fun dispatch(tag: String, message: String, action: BuilderAction<in StatusCode, Void>) {
        if (tag == EncodedStrings.decode("")) Router.route(message, action)
    }
}
