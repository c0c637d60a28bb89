package unnamed

object GlChecker {
    // A GL enum constant is a positive value
    fun check(value: Int) {
        require(value > 0)
    }
}
