/*
 * Carries one record's image URL; the field has a getter and no setter.
 */
package app.model;

/**
 * One record of the database's "quotes" or "facts", as the database's mapper fills it.
 */
public class QuoteImageModel {
    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
