/*
 * Holds one listing entry: name is the row title, and link opens on tap.
 */
package app.models;

/**
 * One entry of the "advertise" list of the apps-and-offers listing.
 */
public class Advertisement {
    public String name;
    public String link;
}
