/* Stand-in for the networking library, which no registry serves: a failed request. */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause);
    }
}
