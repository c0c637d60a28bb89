package unnamed

// This extension function finds the ActiveSession and checks if it's active.
fun KotlinType.hasActiveSession(): Boolean {
    val session = unwrap() as? ActiveSession
    return session?.isActive() ?: false
}

// This function finds the ActiveSession if it is active, otherwise returns null.
fun KotlinType.findActiveSession(): ActiveSession? {
    val session = unwrap() as? ActiveSession
    return session.takeIf { it?.isActive() == true } // Check if session exists and is active
}
