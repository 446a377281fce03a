package lc;

import java.util.NoSuchElementException;

@t01(
   bv = {1, 0, 3},
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\t\n\u0002\b\u0003\b\u0003\u0018\u00002\u00020\u0001B\"\u0012\u0006\u0010\u0010\u001a\u00020\u0005\u0012\u0006\u0010\u0011\u001a\u00020\u0005\u0012\u0006\u0010\t\u001a\u00020\u0012\u00f8\u0001\0\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u0010\u0010\u0003\u001a\u00020\u0002H\u0096\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u0015\u0010\u0006\u001a\u00020\u0005H\u0016\u00f8\u0001\0\u00f8\u0001\u0001\u00a2\u0006\u0004\b\u0006\u0010\u0007R\u001c\u0010\t\u001a\u00020\u00058\u0002@\u0002X\u0082\u0004\u00f8\u0001\0\u00f8\u0001\u0001\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\bR\u0016\u0010\u0003\u001a\u00020\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\n\u0010\u000bR\u001c\u0010\r\u001a\u00020\u00058\u0002@\u0002X\u0082\u0004\u00f8\u0001\0\u00f8\u0001\u0001\u00a2\u0006\u0006\n\u0004\b\f\u0010\bR\u001c\u0010\u000f\u001a\u00020\u00058\u0002@\u0002X\u0082\u000e\u00f8\u0001\0\u00f8\u0001\u0001\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\b\u0082\u0002\b\n\u0002\b\u0019\n\u0002\b!\u00a8\u0006\u0015"},
   d2 = {"Llc/ie1;", "Llc/h51;", "", "hasNext", "()Z", "Llc/b21;", "c", "()J", "J", "step", "b", "Z", "a", "finalElement", "d", "next", "first", "last", "", "<init>", "(JJJLlc/hb1;)V", "kotlin-stdlib"},
   k = 1,
   mv = {1, 4, 1}
)
@h01
@k11(
   version = "1.3"
)
public final class ie1 extends h51 {
   private final long a;
   private boolean b;
   private final long c;
   private long d;

   private ie1(long first, long last, long step) {
      this.a = last;
      // Unsigned comparison of the bounds decides whether the range is empty
      int comparison = n21.g(first, last);
      this.b = step > 0L ? comparison <= 0 : comparison >= 0;
      this.c = b21.h(step);
      this.d = this.b ? first : this.a;
   }

   @Override
   public boolean hasNext() {
      return this.b;
   }

   @Override
   public long c() {
      long value = this.d;
      if (value == this.a) {
         if (!this.b) {
            throw new NoSuchElementException();
         }

         this.b = false;
      } else {
         this.d = b21.h(this.c + value);
      }

      return value;
   }

   public ie1(long first, long last, long step, hb1 marker) {
      this(first, last, step);
   }
}
