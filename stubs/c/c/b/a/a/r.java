/* Stand-in for Google Mobile Ads, which no registry serves: video options. */
package c.c.b.a.a;

public class r {
    public final boolean a;

    public r(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
