/* Stand-in for Google Mobile Ads, which no registry serves: a Google native ad, whose texts
 * name its ad unit id. */
package c.c.b.a.a.t;

public class j {
    private final String adUnitId;

    public j(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Headline " + adUnitId;
    }

    public String getBody() {
        return "Body of " + adUnitId;
    }

    /** Receives a loaded native ad. */
    public interface a_2 {
        void a(j ad);
    }
}
