package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Classe generale per la gestione del DB
 */
public class ProfileDbHelper extends SQLiteOpenHelper {
    /**
     * Added to the caller's version when the helper is built, so the stored schema version changes
     * when either number changes. Example: a caller version of 3 opens the database as version 15.
     */
    private static final int DB_VERSION = 12;      //Versione del Database

    /**
     * Single shared helper. ProfileProvider reads it through getInstance, so initialize must run
     * before the provider is created.
     */
    private static ProfileDbHelper instance = null;
    private final String ENABLE_FOREIGN_KEYS = "PRAGMA foreing_keys = ON";

    private ProfileDbHelper(Context context, int version) {
        super(context, "profile", null, version + DB_VERSION);
    }

    /**
     * Only the first call's context and version are used; later calls return the existing instance
     * unchanged.
     */
    public static synchronized ProfileDbHelper initialize(Context context, int version) {
        if( instance == null)
            instance = new ProfileDbHelper(context, version);

        return instance;
    }

    public static synchronized ProfileDbHelper getInstance() {
        return instance;
    }

    @Override
    public void onConfigure (SQLiteDatabase db){
        super.onConfigure(db);
        // Foreign key enforcement is set per connection, so it goes in onConfigure, which runs on
        // every open before onCreate or onUpgrade.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    protected void finalize() throws Throwable { super.finalize(); }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ProfileDatabaseContract.createSchema(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops and rebuilds the whole schema, so every stored row is lost;
        // nothing is migrated.
        if( oldVersion != newVersion ){
            ProfileDatabaseContract.deleteSchema(db);
            ProfileDatabaseContract.createSchema(db);
        }
    }

    /**
     * Delete all table but reconstruct structure
     */
    public void deleteAllTables() {
        // A failing drop is only logged; the schema is still recreated after it.
        try {
            ProfileDatabaseContract.deleteSchema(getWritableDatabase());
        } catch ( Exception e ){
            e.printStackTrace();
        }
        ProfileDatabaseContract.createSchema(getWritableDatabase());
    }

    /**
     * Insert the define values in the table of the database
     * @param table The table into which to insert the row
     * @param nullColumnHack The optional nullColumnHack just in case your values is empty
     * @param values A Map of the column names and the values to insert into the table. The key is the column name and the value is the column value. The value may be null since the method uses reflection to determine the type to insert.
     * @return The row ID of the newly inserted row, or -1 if an error occurred
     */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        // Stays 0 only when no database object is returned; SQLiteDatabase.insert itself returns
        // -1 on error.
        long retValue = 0L;
        SQLiteDatabase db = getWritableDatabase();
        if( db != null)
            retValue = db.insert(table, nullColumnHack, values);

        return retValue;
    }

    /**
     * Delete the row into the table with the given values
     * @param table The table name to delete from
     * @param whereClause The optional WHERE clause to apply when deleting. Passing null will delete all rows.
     * @param whereArgs There may be ?s in whereClause, they will be replaced by values from whereArgs. They will be bound as Strings.
     * @return The number of rows affected if a whereClause is passed in, 0 otherwise. To remove all rows and get a count pass "1" as the whereClause.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        int retValue = 0;
        SQLiteDatabase db = getWritableDatabase();
        if( db != null)
            retValue = db.delete(table, whereClause, whereArgs);

        return retValue;
    }

    /**
     * Update the row into the table with the given values
     * @param table The table to update.
     * @param values A map from column names to new column values. null is a valid value that will be translated to NULL.
     * @param whereClause The optional WHERE clause to apply when updating. Passing null will update all rows.
     * @param whereArgs The arguments for the where statement
     * @return The number of rows affected
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int retValue = 0;
        SQLiteDatabase db = getWritableDatabase();
        if( db != null)
            retValue = db.update(table, values, whereClause, whereArgs);

        return retValue;
    }
}
