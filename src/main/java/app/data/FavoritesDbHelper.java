/*
 * Keeps favorites in one SQLite table, TABLE_FAV, whose single text column favquotes holds the
 * model's image URL. addFavToDB inserts a row and isFavorite counts matching rows. Each method
 * opens the writable database for its own call and closes it after its statement.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.FavoriteQuoteModel;

public class FavoritesDbHelper extends SQLiteOpenHelper {
    public FavoritesDbHelper(Context context) {
        super(context, "FavDatabase", null, 1);
    }

    /**
     * Returns how many rows equal the argument, so a stored value gives 1 or more and an absent
     * one 0; a null argument is matched as the text "null", and an exception inside the try
     * returns 0 unless the count was already read.
     */
    public int isFavorite(String favoriteQuote) {
        SQLiteDatabase db = getWritableDatabase();
        int recordCount = 0;
        try {
            Cursor res = db.rawQuery("SELECT * FROM TABLE_FAV WHERE favquotes= ?",
                    new String[]{String.valueOf(favoriteQuote)});
            recordCount = res.getCount();
            res.close();
            db.close();
        } catch (Exception e) {
        }
        return recordCount;
    }

    /**
     * Stores the model's URL as one row of TABLE_FAV.
     */
    public void addFavToDB(FavoriteQuoteModel favoriteQuote) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT INTO TABLE_FAV (favquotes) VALUES (?)", new Object[]{favoriteQuote.getImgurl()});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TABLE_FAV(favquotes TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops every stored favorite and recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS TABLE_FAV");
        db.execSQL("CREATE TABLE TABLE_FAV(favquotes TEXT )");
    }
}
