/* Stand-in for the networking library, which no registry serves: a request's response type. */
package c.b.a;

public enum j {
    STRING,
    BITMAP
}
