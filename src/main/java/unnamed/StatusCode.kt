/*
 * Wraps an integer code with value equality: two instances are equal exactly when their codes
 * match, and the hash is the code itself.
 */
package unnamed

class StatusCode(@JvmField val code: Int) {
    fun code(): Int {
        return code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusCode) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return StringDecoder.decode("") + code + ")"
    }
}
