/* Stand-in for the networking library, which no registry serves: a request's priority. */
package c.b.a;

public enum i {
    HIGH
}
