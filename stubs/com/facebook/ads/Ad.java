/* Stand-in for the Audience Network SDK, which no registry serves: a plain ad. */
package com.facebook.ads;

public interface Ad {
}
