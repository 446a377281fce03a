package lc;

@t01(
   bv = {1, 0, 3},
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u0006\n\u0002\b\r\n\u0002\u0010\b\n\u0002\b\u000f\b\u00c0\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u001e\u0010\fJ\r\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\r\u0010\u0005\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0004J\r\u0010\u0006\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0004J\r\u0010\u0007\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0007\u0010\u0004J\r\u0010\b\u001a\u00020\u0002\u00a2\u0006\u0004\b\b\u0010\u0004R\u001c\u0010\r\u001a\u00020\u00028\u0006@\u0007X\u0087T\u00a2\u0006\f\n\u0004\b\t\u0010\n\u0012\u0004\b\u000b\u0010\fR\u001c\u0010\u000f\u001a\u00020\u00028\u0006@\u0007X\u0087T\u00a2\u0006\f\n\u0004\b\u0003\u0010\n\u0012\u0004\b\u000e\u0010\fR\u001c\u0010\u0013\u001a\u00020\u00108\u0006@\u0007X\u0087T\u00a2\u0006\f\n\u0004\b\b\u0010\u0011\u0012\u0004\b\u0012\u0010\fR\u001c\u0010\u0015\u001a\u00020\u00028\u0006@\u0007X\u0087T\u00a2\u0006\f\n\u0004\b\u0007\u0010\n\u0012\u0004\b\u0014\u0010\fR\u001c\u0010\u0018\u001a\u00020\u00028\u0006@\u0007X\u0087T\u00a2\u0006\f\n\u0004\b\u0016\u0010\n\u0012\u0004\b\u0017\u0010\fR\u001c\u0010\u001a\u001a\u00020\u00028\u0006@\u0007X\u0087T\u00a2\u0006\f\n\u0004\b\u0005\u0010\n\u0012\u0004\b\u0019\u0010\fR\u001c\u0010\u001d\u001a\u00020\u00108\u0006@\u0007X\u0087T\u00a2\u0006\f\n\u0004\b\u001b\u0010\u0011\u0012\u0004\b\u001c\u0010\f\u00a8\u0006\u001f"},
   d2 = {"Llc/ib1;", "", "", "c", "()D", "a", "i", "e", "g", "d", "D", "getNEGATIVE_INFINITY$annotations", "()V", "NEGATIVE_INFINITY", "getPOSITIVE_INFINITY$annotations", "POSITIVE_INFINITY", "", "I", "getSIZE_BITS$annotations", "SIZE_BITS", "getNaN$annotations", "NaN", "b", "getMAX_VALUE$annotations", "MAX_VALUE", "getMIN_VALUE$annotations", "MIN_VALUE", "f", "getSIZE_BYTES$annotations", "SIZE_BYTES", "<init>", "kotlin-stdlib"},
   k = 1,
   mv = {1, 4, 1}
)
public final class ib1 {
   public static final double a = 5.0E-324D;
   public static final double b = 1.7976931348623157E308D;
   public static final double c = 1.0D / 0.0;
   public static final double d = -1.0D / 0.0;
   public static final double e = 0.0D / 0.0;
   public static final int f = 8;
   public static final int g = 64;
   @xp1
   public static final ib1 h = new ib1();

   private ib1() {
   }

   @k11(
      version = "1.4"
   )
   public static void b() {
   }

   @k11(
      version = "1.4"
   )
   public static void d() {
   }

   @k11(
      version = "1.4"
   )
   public static void f() {
   }

   @k11(
      version = "1.4"
   )
   public static void h() {
   }

   @k11(
      version = "1.4"
   )
   public static void j() {
   }

   @k11(
      version = "1.4"
   )
   public static void k() {
   }

   @k11(
      version = "1.4"
   )
   public static void l() {
   }

   public final double a() {
      return Double.MAX_VALUE;
   }

   public final double c() {
      return Double.MIN_VALUE;
   }

   public final double e() {
      return Double.NEGATIVE_INFINITY;
   }

   public final double g() {
      return Double.NaN;
   }

   public final double i() {
      return Double.POSITIVE_INFINITY;
   }
}
