package unnamed

// Uses the default implementations inherited from TypeSystemOperations.
interface TypeSystemContext : TypeSystemOperations
