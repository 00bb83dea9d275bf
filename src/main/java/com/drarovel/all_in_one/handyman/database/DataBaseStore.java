/*
 * Keeps a per-slug SQLite list of chosen services, one row per service id with its count, name,
 * price data, currency and provider, in a table named SERVICE_TABLE_<slug> that the constructor
 * creates if absent. setDataInServiceTable and removeInServiceTable move a row's count up or down
 * by one: the first add inserts the row and a removal from a count of 1 deletes it. Each returns
 * the service's resulting count, mostly by reading it back through getServiceTableCountById.
 * getToatServiceCount sums all counts, getNumberOfServices counts rows, and getDataValue rebuilds
 * every row as a service bean.
 */
package com.drarovel.all_in_one.handyman.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.Nullable;

import com.drarovel.all_in_one.common.DataBaseService;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;

import java.util.ArrayList;
import java.util.List;

public class DataBaseStore extends DataBaseService {

  public static final String COLUMN_SERVICE_NAME = "service_name";
  public static final String COLUMN_PRICE = "service_price";
  public static final String COLUMN_SERVICE_COUNT = "service_count";
  public static final String COLUMN_SERVICE_ID = "service_id";
  public static final String COLUMN_PRICE_TYPE = "price_type";
  public static final String COLUMN_CURRENCY = "currency";
  public static final String COLUMN_SERVICE_SEGMENT_PRICE_ID = "segment_price_id";
  public static final String COLUMN_PROVIDER_ID = "provider_id";
  public static final String HOURLY_CHARGES = "hourly_charges";
  public static final String TABLE_SERVICE = "SERVICE_TABLE";
  /**
   * Has no slug suffix of its own; onUpgrade appends "_" + slug so that only this instance's table
   * is dropped.
   */
  private static final String DELETE_TABLE_SERVICE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_SERVICE;
  List<ModelMultService.DataBean.CellContentsBean> cellContentsBeanList;
  SQLiteDatabase db = null;
  /**
   * Suffix of the table name, concatenated into every statement, so stores built with different
   * slugs keep separate tables in the same database.
   */
  String slug = "";

  public DataBaseStore(@Nullable Context context, String slug) {
    super(context);

    // slug must be set before getWritableDatabase, because that call can run onUpgrade, which
    // builds the table name from slug.
    this.slug = slug;
    db = this.getWritableDatabase();
    // The table is created here rather than in onCreate because its name depends on slug; IF NOT
    // EXISTS makes building another store for the same slug harmless. service_id as primary key
    // allows at most one row per service.
    String CREATE_SERVICE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SERVICE + "_" + slug + "(" +
            COLUMN_SERVICE_ID + " INTEGER PRIMARY KEY," +
            COLUMN_SERVICE_COUNT + " INTEGER," +
            COLUMN_SERVICE_NAME + " TEXT," +
            COLUMN_PRICE + " DOUBLE," +
            COLUMN_CURRENCY + " TEXT," +
            COLUMN_PRICE_TYPE + " TEXT," +
            COLUMN_SERVICE_SEGMENT_PRICE_ID + " INTEGER," +
            HOURLY_CHARGES + " DOUBLE," +
            COLUMN_PROVIDER_ID + " INTEGER"+
            ")";
    db.execSQL(CREATE_SERVICE_TABLE);

  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    super.onCreate(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    super.onUpgrade(db, oldVersion, newVersion);
    // When onUpgrade runs inside the constructor's getWritableDatabase call, the CREATE TABLE
    // statement that follows in the constructor rebuilds the dropped table right away.
    db.execSQL(DELETE_TABLE_SERVICE_ENTRIES + "_" + slug);
    onCreate(db);

  }

  /**
   * Adds one unit of a service. For example, a stored count of 0 inserts a row with count 1, and a
   * count of 2 updates it to 3. pricetype, hourly_charges and currency are used only on that first
   * insert; later adds change only the count.
   */
  public int setDataInServiceTable(ModelServiceList.DataBean.ArrServicesBean serviceList, String pricetype, Double hourly_charges, String currency) {
    Log.e("#####################", currency);
    int quantity = getServiceTableCountById(serviceList.getId());
    if (quantity == 0)
      return insertInServiceTable(quantity + 1, serviceList, pricetype, hourly_charges, currency);
    else
      return updateInServiceTable(serviceList.getId(), quantity + 1);
  }

  public int insertInServiceTable(int count, ModelServiceList.DataBean.ArrServicesBean serviceList, String pricetype, Double hourly_charges, String currency) {
    db = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(COLUMN_SERVICE_ID, serviceList.getId());
    values.put(COLUMN_SERVICE_COUNT, count);
    values.put(COLUMN_SERVICE_NAME, serviceList.getName());
    values.put(COLUMN_CURRENCY, currency);
    values.put(COLUMN_PRICE_TYPE, pricetype);
    // The check is case-insensitive, and a null pricetype throws NullPointerException here. FIXED
    // rows take their price from the service amount and store an empty hourly charge; any other
    // type stores price 0.0 plus the given hourly charge.
    if (pricetype.equalsIgnoreCase("FIXED")) {
      values.put(HOURLY_CHARGES, "");
      values.put(COLUMN_PRICE, Double.valueOf(serviceList.getAmount()));
    } else {
      values.put(HOURLY_CHARGES, hourly_charges);
      values.put(COLUMN_PRICE, 0.0);
    }
    values.put(COLUMN_PROVIDER_ID, serviceList.getProvider_id());
    // A null segment price id is stored as -1, which getDataValue turns back into null.
    values.put(COLUMN_SERVICE_SEGMENT_PRICE_ID , serviceList.getSegment_price_card_detail_id() == null ? -1 : serviceList.getSegment_price_card_detail_id());

    // The result of insert is not checked; reading the count back afterwards gives 1 on success
    // and 0 if no row was written.
    db.insert(TABLE_SERVICE + "_" + slug, null, values);
    return getServiceTableCountById(serviceList.getId());

  }

  /**
   * serviceCount is the caller's current count and is not re-read. For example, 3 updates the row
   * to 2 and returns 2, while 1, or any value below 1, deletes the row and returns 0.
   */
  public int removeInServiceTable(int serviceId, int serviceCount) {
    if (serviceCount > 1)
      return updateInServiceTable(serviceId, serviceCount - 1);
    else
      return deleteInServiceTable(serviceId);

  }

  /**
   * Removes every row of this slug's table but keeps the table itself.
   */
  public void deleteAllDataOfService() {
    db = this.getWritableDatabase();
    db.delete(TABLE_SERVICE + "_" + slug, null, null);
  }

  public int updateInServiceTable(int serviceID, int count) {
    db = this.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(COLUMN_SERVICE_COUNT, count);

    // If no row has this id, nothing changes and the read-back returns 0.
    db.update(TABLE_SERVICE + "_" + slug, values, COLUMN_SERVICE_ID + " = ?", new String[]{String.valueOf(serviceID)});
    return getServiceTableCountById(serviceID);

  }

  public int deleteInServiceTable(int serviceId) {
    db = this.getWritableDatabase();
    db.delete(TABLE_SERVICE + "_" + slug, COLUMN_SERVICE_ID + " = ?", new String[]{String.valueOf(serviceId)});
    // Returns 0 as the new count whether or not a row existed.
    return 0;
  }

  /**
   * Returns the stored count for the id, or 0 when no row exists; the primary key means at most
   * one row can match.
   */
  public int getServiceTableCountById(int serviceId) {
    db = this.getReadableDatabase();
    // serviceId is an int, so it is concatenated straight into the SQL rather than bound as an
    // argument.
    String select_qry = "SELECT * From " + TABLE_SERVICE + "_" + slug + " WHERE " + COLUMN_SERVICE_ID + " = " + serviceId;
    Cursor cursor = db.rawQuery(select_qry, null);
    if (cursor.getCount() == 0) {
      cursor.close();
      return 0;
    } else {
      cursor.moveToFirst();
      Log.e("##############", cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT)) + "");
      int count = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
      cursor.close();
      return count;
    }

  }

  /**
   * Sums the counts over all rows. For example, rows with counts 2 and 3 give 5, where
   * getNumberOfServices would give 2.
   */
  public int getToatServiceCount() {
    db = this.getReadableDatabase();
    int totalCount = 0;
    String select_qry = "SELECT * From " + TABLE_SERVICE + "_" + slug;

    Cursor cursor = db.rawQuery(select_qry, null);
    if (cursor.getCount() == 0) {
      cursor.close();
      return 0;
    } else {
      if (cursor.moveToFirst()) {
        do {
          totalCount = totalCount + cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
        }
        while (cursor.moveToNext());

      }
      cursor.close();
      return totalCount;
    }

  }

  /**
   * Counts rows, which is the number of distinct services, ignoring their quantities.
   */
  public int getNumberOfServices() {
    db = this.getReadableDatabase();
    String select_qry = "SELECT * FROM " + TABLE_SERVICE + "_" + slug;
    Cursor cursor = db.rawQuery(select_qry, null);
    int count = cursor.getCount();
    cursor.close();
    return count;
  }


  /**
   * Maps each row back onto a new ArrServicesBean and returns an empty list when the table has no
   * rows.
   */
  public List<ModelServiceList.DataBean.ArrServicesBean> getDataValue() {
    List<ModelServiceList.DataBean.ArrServicesBean> list = new ArrayList<>();
    String name="";
    double amount=0;
    String currency="";
    String price_type;
    Double hourly_charges;
    int count;
    int service_id;
    int provider_id;
    Integer segment_price_id;
    db = this.getReadableDatabase();
    String qry = "SELECT * FROM "+TABLE_SERVICE +"_"+slug;
    Cursor cursor = db.rawQuery(qry,null);
    if (cursor.getCount() ==0){
      cursor.close();
      return list;
    }
    else {
      if (cursor.moveToFirst()) {
        do {
          ModelServiceList.DataBean.ArrServicesBean bean = new ModelServiceList.DataBean.ArrServicesBean();
          name = cursor.getString(cursor.getColumnIndex(COLUMN_SERVICE_NAME));
            amount = cursor.getDouble(cursor.getColumnIndex(COLUMN_PRICE));
          currency = cursor.getString(cursor.getColumnIndex(COLUMN_CURRENCY));
          price_type = cursor.getString(cursor.getColumnIndex(COLUMN_PRICE_TYPE));
            hourly_charges = cursor.getDouble(cursor.getColumnIndex(HOURLY_CHARGES));
            count = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_COUNT));
            service_id = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_ID));
            segment_price_id = cursor.getInt(cursor.getColumnIndex(COLUMN_SERVICE_SEGMENT_PRICE_ID));
            provider_id = cursor.getInt(cursor.getColumnIndex(COLUMN_PROVIDER_ID));
          bean.setId(service_id);
          bean.setName(name);
          bean.setAmount(amount);
          bean.setCurrency(currency);
          bean.setPrice_type(price_type);
          bean.setCount(count);
          bean.setHourly_charges(hourly_charges);
          // Turns the -1 stored by insertInServiceTable back into a null segment id.
          bean.setSegment_price_card_detail_id(segment_price_id == -1 ? null : segment_price_id);
          bean.setProvider_id(provider_id);
          list.add(bean);
        }
        while (cursor.moveToNext());
      }
    }
    cursor.close();
    return list;
  }
}
