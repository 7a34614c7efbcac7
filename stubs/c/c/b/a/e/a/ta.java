/* Stand-in for Google Mobile Ads, which no registry serves: the mediation adapter factory. */
package c.c.b.a.e.a;

public class ta {
}
