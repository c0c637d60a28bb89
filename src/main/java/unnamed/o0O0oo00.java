package unnamed;

// Resource decoder: turns a source into a resource, if it handles the source.
public interface o0O0oo00<T, Z> {
    g0<Z> o0oOOo(T source, int width, int height, O0OO options);

    boolean oOOooOoo(T source, O0OO options);
}
