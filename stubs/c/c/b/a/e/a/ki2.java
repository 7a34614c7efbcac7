/* Stand-in for Google Mobile Ads, which no registry serves: the native ad loader's builder. */
package c.c.b.a.e.a;

import android.os.RemoteException;

public class ki2 {
    public final String adUnitId;
    public z4 nativeAdListener;
    public yg2 adListener;

    public ki2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void Z1(z4 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void s3(e2 options) throws RemoteException {
    }

    public void X5(yg2 listener) throws RemoteException {
        adListener = listener;
    }

    /** The loader is this builder as it stands. */
    public ki2 M1() throws RemoteException {
        return this;
    }
}
