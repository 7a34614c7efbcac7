/* Stand-in for Google Mobile Ads, which no registry serves: holds the ad client factory. */
package c.c.b.a.e.a;

public class zh2 {
    public static final zh2 j = new zh2();
    public final qh2 b = new qh2();
}
