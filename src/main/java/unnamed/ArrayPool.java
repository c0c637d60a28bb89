package unnamed;

public abstract class ArrayPool<T> {
    private final int capacity;
    private int itemSize;
    private int count;

    public ArrayPool(int capacity, Class<T> type) {
        this.capacity = capacity;
    }

    // Sizes the pool: `count` buffers of `size` items each, as many as it can hold.
    public void prefill(int size, RequestContext context, ResponseInfo info) {
        this.itemSize = size;
        this.count = capacity;
    }

    public abstract void release(T object, boolean verify);

    public void clear() {
        this.count = 0;
    }

    public int getItemSize() {
        return itemSize;
    }

    public int getCount() {
        return count;
    }
}
