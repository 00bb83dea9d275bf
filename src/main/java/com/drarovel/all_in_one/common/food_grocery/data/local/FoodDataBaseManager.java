/*
 * Keeps each service's cart in SQLite and announces count changes. Every public method first goes
 * through table, which creates the named table if needed, so callers never create tables
 * themselves. addProducts and removeInServiceTable write a row and then post the product's new
 * count to product. getProductCountById and getProducts read the counts back.
 */
package com.drarovel.all_in_one.common.food_grocery.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The local carts: one table per service, named by its callers (TABLE_FOR_ and the service's
 * slug), one row per product with its count. Every change is posted to product.
 */
public class FoodDataBaseManager extends SQLiteOpenHelper {

    /** A product's count after a change. */
    public static class Product {
        public int id;
        public int count;

        Product(int id, int count) {
            this.id = id;
            this.count = count;
        }
    }

    /**
     * Holds only the latest change, so an observer that starts late sees just the last product
     * touched. setValue throws off the main thread, so both writers must run there.
     */
    public final MutableLiveData<Product> product = new MutableLiveData<>();

    public FoodDataBaseManager(Context context) {
        super(context, "food_grocery_cart.db", null, 1);
    }

    /**
     * No tables are made here: the schema lives in table, which runs on every access.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each call runs CREATE TABLE IF NOT EXISTS, so the first use of a new name creates an empty
     * table. The name goes into the SQL unquoted and must be a plain identifier.
     */
    private SQLiteDatabase table(String table) {
        SQLiteDatabase db = getWritableDatabase();
        // id is INTEGER PRIMARY KEY, which is the rowid, so a table holds at most one row per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY, product_id INTEGER, title TEXT,"
                + " image TEXT, price TEXT, currency TEXT, count INTEGER, business_segment_id INTEGER, variant TEXT, options TEXT)");
        return db;
    }

    public int getProductCountById(int id, String table) {
        try (Cursor cursor = table(table).rawQuery("SELECT count FROM " + table + " WHERE id = ?", new String[]{"" + id})) {
            // An id with no row reads as 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** Stores the product with count as its new quantity. */
    public void addProducts(int id, int productId, String title, String image, String price, String currency, int count,
                            int businessSegmentId, String table, String variant, String options) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("product_id", productId);
        values.put("title", title);
        values.put("image", image);
        values.put("price", price);
        values.put("currency", currency);
        values.put("count", count);
        values.put("business_segment_id", businessSegmentId);
        values.put("variant", variant);
        values.put("options", options);
        // CONFLICT_REPLACE deletes any row with this id before inserting, so all columns are
        // overwritten. For example, storing id 7 with count 3 over a row with count 1 leaves one
        // row with count 3.
        table(table).insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        product.setValue(new Product(id, count));
    }

    /** Takes one off the count the caller holds; at zero the product leaves the cart. */
    public void removeInServiceTable(int id, int count, int businessSegmentId, String table) {
        SQLiteDatabase db = table(table);
        // This uses the caller's count, not the stored one: count 3 stores 2, while count 1 or 0
        // deletes the row.
        if (count - 1 <= 0) {
            db.delete(table, "id = ?", new String[]{"" + id});
        } else {
            ContentValues values = new ContentValues();
            values.put("count", count - 1);
            db.update(table, values, "id = ?", new String[]{"" + id});
        }
        // The clamp keeps the posted count at 0 or above: a count of 1 or 0 posts 0, and a count
        // of 3 posts 2.
        product.setValue(new Product(id, Math.max(count - 1, 0)));
    }

    /** The products in a cart with their counts. */
    public List<Product> getProducts(String table) {
        List<Product> products = new ArrayList<>();
        // Only id and count are read back; the other columns stay in the table.
        try (Cursor cursor = table(table).rawQuery("SELECT id, count FROM " + table, null)) {
            while (cursor.moveToNext()) {
                products.add(new Product(cursor.getInt(0), cursor.getInt(1)));
            }
        }
        return products;
    }
}
