/*
 * Extends Chunks with access to a sub-chunk by integer index.
 */
package unnamed

public interface ChunkedSource<T> : Chunks<T> {
    public fun chunk(index: Int): Chunks<T>
}
