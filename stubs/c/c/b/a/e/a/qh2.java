/* Stand-in for Google Mobile Ads, which no registry serves: the ad client factory. */
package c.c.b.a.e.a;

public class qh2 {
}
