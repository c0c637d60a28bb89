package unnamed;

// Decode options.
public final class O0OO {
}
