/* Stand-in for Google Mobile Ads, which no registry serves: wraps native ad options. */
package c.c.b.a.e.a;

import c.c.b.a.a.t.c_2;

public class e2 {
    public e2(c_2 options) {
    }
}
