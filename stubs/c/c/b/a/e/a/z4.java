/* Stand-in for Google Mobile Ads, which no registry serves: wraps the listener for a loaded
 * native ad. */
package c.c.b.a.e.a;

import c.c.b.a.a.t.j;

public class z4 {
    public final j.a_2 listener;

    public z4(j.a_2 listener) {
        this.listener = listener;
    }
}
