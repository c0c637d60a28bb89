package unnamed;

// A decoded resource.
public interface g0<Z> {
    Z get();
}
