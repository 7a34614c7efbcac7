/*
 * Holds one listing entry: name is the row title, and link opens on tap.
 */
package app.models;

/**
 * One entry of the "amazon_affiliate" list of the apps-and-offers listing.
 */
public class AmazonAffiliate {
    public String name;
    public String link;
}
