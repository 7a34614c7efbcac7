/* Stand-in for Google Mobile Ads, which no registry serves: native ad options. */
package c.c.b.a.a.t;

import c.c.b.a.a.r;

public class c_2 {
    public final r e;

    public c_2(a_2 builder) {
        this.e = builder.e;
    }

    public static class a_2 {
        public r e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
