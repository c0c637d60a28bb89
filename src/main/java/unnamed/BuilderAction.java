/*
 * Single-method interface turning an A into a B; a lambda can implement it.
 */
package unnamed;

public interface BuilderAction<A, B> {
    B run(A value);
}
