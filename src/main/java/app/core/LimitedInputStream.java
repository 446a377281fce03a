/*
 * Tracks in remainingLimit how many bytes may still pass since the last mark; it holds
 * Integer.MIN_VALUE while no mark is active. Every read and skip first asks clampToLimit to cut
 * its request to the remaining count. consumeLimit then subtracts what the wrapped stream actually
 * delivered, and reset clears the limit. For example, mark(4) followed by read(buf, 0, 10)
 * requests only 4 bytes, and any later read returns -1 until reset().
 */
package app.core;

import android.support.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * After {@link #mark(int)}, allows at most the mark's read limit of bytes to be read or skipped
 * until {@link #reset()}.
 */
public class LimitedInputStream extends FilterInputStream {
  private static final int MINUS_ONE_SENTINEL = -1;
  private static final int NO_LIMIT = Integer.MIN_VALUE;

  private int remainingLimit = NO_LIMIT;

  public LimitedInputStream(@NonNull InputStream wrapped) {
    super(wrapped);
  }

  private long clampToLimit(long byteCount) {
    // An exhausted limit is reported as -1, which read() passes on as end of stream and skip()
    // turns into 0 bytes skipped.
    if (remainingLimit == 0) {
      return MINUS_ONE_SENTINEL;
    } else if (remainingLimit != NO_LIMIT && byteCount > remainingLimit) {
      byteCount = remainingLimit;
    }
    return byteCount;
  }

  private void consumeLimit(long byteCount) {
    // A -1 result means end of stream and consumed nothing, so it must not lower the limit.
    if (remainingLimit != NO_LIMIT && byteCount != MINUS_ONE_SENTINEL) {
      remainingLimit -= byteCount;
    }
  }

  @Override
  public int available() throws IOException {
    return remainingLimit == NO_LIMIT ? super.available() : Math.min(remainingLimit,
        super.available());
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    remainingLimit = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == MINUS_ONE_SENTINEL) {
      return MINUS_ONE_SENTINEL;
    }
    int result = super.read();
    consumeLimit(1);
    return result;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    remainingLimit = NO_LIMIT;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    byteCount = clampToLimit(byteCount);
    if (byteCount == MINUS_ONE_SENTINEL) {
      return 0;
    }
    long result = super.skip(byteCount);
    consumeLimit(result);
    return result;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    byteCount = (int) clampToLimit(byteCount);
    if (byteCount == MINUS_ONE_SENTINEL) {
      return MINUS_ONE_SENTINEL;
    }
    int result = super.read(buffer, byteOffset, byteCount);
    consumeLimit(result);
    return result;
  }
}
