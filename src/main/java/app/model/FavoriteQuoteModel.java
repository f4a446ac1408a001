/*
 * Holds the image URL of one favorite quote, set and read through plain accessors.
 */
package app.model;

/**
 * One favorite quote image, by URL, as stored in TABLE_FAV.
 */
public class FavoriteQuoteModel {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
