/*
 * Keeps fixed-size byte buffers for reuse, in one of two ways chosen once in the constructor:
 * passing them to an external BufferReleaser, or holding them in a bounded queue owned by the
 * pool. Call prefill first to create the initial buffers. After that, release returns only buffers
 * whose length matches the pool's item size. clear empties the internal queue only in queue mode.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.LinkedBlockingQueue;

public class ByteArrayPool
  extends ArrayPool<byte[]>
{
  /**
   * Set only when a releaser is given. Otherwise it stays null and is never read, because
   * recycleMode is then 1.
   */
  public BufferReleaser recycler;
  // 0: buffers go to the releaser, 1: buffers are kept in the queue
  public final int recycleMode;
  /**
   * Bounded to the pool capacity. offer drops a buffer instead of blocking when the queue is full.
   */
  public LinkedBlockingQueue<byte[]> bufferQueue;
  
  public ByteArrayPool(int capacity, @Nullable BufferReleaser releaser)
  {
    super(capacity, byte[].class);
    if (releaser != null)
    {
      this.recycleMode = 0;
      this.recycler = releaser;
    }
    else
    {
      this.recycleMode = 1;
      this.bufferQueue = new LinkedBlockingQueue<>(capacity);
    }
  }
  
  @Override
  public void prefill(int size, @NonNull RequestContext context,
      @NonNull ResponseInfo info)
  {
    super.prefill(size, context, info);
    // Read after super.prefill, so the buffers are sized and counted from whatever the base class
    // holds after prefilling.
    int realSize = getItemSize();
    for (int i = 0; i < getCount(); i++) {
      if (this.recycleMode == 0) {
        this.recycler.recycle(new byte[realSize]);
      } else {
        this.bufferQueue.offer(new byte[realSize]);
      }
    }
  }
  
  @Override
  public void release(@NonNull byte[] object, boolean verify)
  {
    // Rejects the buffer when verify is false or its length differs, for example a 512-byte array
    // in a 1024-byte pool, so the pool holds only one buffer size.
    if ((!verify) || (object.length != getItemSize())) {
      return;
    }
    if (this.recycleMode == 0) {
      this.recycler.recycle(object);
    } else {
      this.bufferQueue.offer(object);
    }
  }
  
  @Override
  public void clear()
  {
    super.clear();
    // Buffers already handed to the releaser are outside the pool and are not reclaimed here.
    if (this.recycleMode == 1) {
      this.bufferQueue.clear();
    }
  }
  
  public static abstract interface BufferReleaser
  {
    public abstract void recycle(@NonNull byte[] buffer);
  }
}
