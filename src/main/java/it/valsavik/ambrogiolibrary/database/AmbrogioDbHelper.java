/*
 * Keeps one SQLite database for the app: a single shared helper opens it, builds the schema on a
 * fresh file and migrates older files, step by step, to schema version 41. Opening a connection
 * through getWritableDatabase, getReadableDatabase or forceUpgrade makes SQLiteOpenHelper call
 * onConfigure and then either onCreate or onUpgrade. onUpgrade drops the views and runs, in
 * ascending order, each toVersionN step whose guard is above the stored version. It then recreates
 * the views and notifies the optional listener. The steps share tableExists, columnExists and
 * createTable, and each step wraps its own work in a transaction. insert, delete and update pass
 * straight through to the writable connection for callers of the OnAmbrogioDb.Database interface.
 */
package it.valsavik.ambrogiolibrary.database;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import it.valsavik.ambrogiolibrary.Config;

import timber.log.Timber;

/**
 * One instance per process is kept in instance. Whichever of initialize or the getInstance
 * overloads runs first decides the Context and listener it keeps for good.
 */
public class AmbrogioDbHelper extends SQLiteOpenHelper implements OnAmbrogioDb.Database {

    public final String ENABLE_FOREIGN_KEYS = "PRAGMA foreing_keys = ON";

    /**
     * Tag under which each migration step logs its name through Timber.
     */
    private static final String TAG = "AmbrogioDbHelper";

    /**
     * Receives onAmbrogioDbUpdated after each upgrade. It is non-null only when initialize was the
     * first factory call; otherwise upgrades notify nobody.
     */
    private final OnAmbrogioDb.Client mListener;

    /**
     * Shared helper, created lazily under the class lock by the first factory call and never
     * replaced afterwards.
     */
    private static AmbrogioDbHelper instance;

    private AmbrogioDbHelper(Context context, OnAmbrogioDb.Client listener) {
        // File name and schema version. On the first open SQLiteOpenHelper compares 41 with the
        // version stored in the file, calling onCreate for a new file and onUpgrade for a lower
        // one, so raising this number is what starts a migration. Passing null uses the default
        // cursor factory.
        super(context, "ambrogioDb", null, 41);
        mListener = listener;
    }

    /**
     * Only the first call creates the helper with this listener. On a later call, or after any
     * getInstance call, the existing instance comes back and the listener argument is ignored.
     */
    public static synchronized AmbrogioDbHelper initialize(Application application, OnAmbrogioDb.Client listener) {
        if (instance == null) {
            instance = new AmbrogioDbHelper(application, listener);
        }
        return instance;
    }

    /**
     * When no helper exists yet, Config.getInstance() is used as the Context and no listener is
     * set. After that, the same instance is returned on every call.
     */
    public static synchronized AmbrogioDbHelper getInstance() {
        if (instance == null) {
            instance = new AmbrogioDbHelper(Config.getInstance(), null);
        }
        return instance;
    }

    /**
     * The given Context is used only if this call is the one that creates the instance; no
     * listener is ever attached here.
     */
    public static synchronized AmbrogioDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AmbrogioDbHelper(context, null);
        }
        return instance;
    }

    /**
     * Runs only on a file with no schema yet. It builds the current schema directly, so none of
     * the toVersionN steps run on a new install.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        AmbrogioSqlContract.onCreateDbSchema(db);
    }

    /**
     * Runs on every connection before onCreate or onUpgrade. Foreign keys are therefore enforced
     * during the migration copies as well: an INSERT that copies a row whose referenced parent row
     * is missing fails and sends that table to its recovery branch.
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * Delegates to the contract. The caller supplies the connection and any transaction around it.
     */
    public void deleteAllTables(SQLiteDatabase db) {
        AmbrogioSqlContract.onDeleteDbSchema(db);
    }

    /**
     * Same schema builder that onCreate uses, exposed for callers that drop and rebuild everything
     * on an open connection.
     */
    public void createAllTables(SQLiteDatabase db) {
        AmbrogioSqlContract.onCreateDbSchema(db);
    }

    /**
     * Overridden only to add synchronized. Opening, and any onCreate or onUpgrade it triggers, is
     * serialized on this instance's monitor, which is shared with getReadableDatabase and
     * onUpgrade.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    /**
     * SQLiteOpenHelper calls this inside its own transaction, which also stores the new version.
     * Each step below opens a nested transaction, and a nested transaction that ends without
     * setTransactionSuccessful makes the outer one roll back, version included.
     */
    @Override
    public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // views are dropped before the table migrations and recreated afterwards
        if (oldVersion != newVersion) {
            AmbrogioSqlContract.deleteAllViews(db);
        }
        // Every guard tests only the old version, so steps add up. For a file at 30 this runs
        // toVersion31 (guard 32), toVersion18 again (guard 33), toVersion34, toVersion35 and
        // toVersion37. Files at 37 to 40 only get their views dropped and rebuilt.
        if (oldVersion < 15) {
            toVersion15(db);
        }

        // Both conditions reduce to oldVersion < 17, so files at 15 and 16 also rebuild
        // installation here.
        if ((oldVersion < 16) || (oldVersion < 17)) {
            toVersion16(db);
        }
        if (oldVersion < 18) {
            toVersion18(db);
        }
        if (oldVersion < 25) {
            toVersion25(db);
        }
        if (oldVersion < 27) {
            toVersion27(db);
        }
        if (oldVersion < 28) {
            toVersion28(db);
        }
        if (oldVersion < 29) {
            toVersion29(db);
        }
        if (oldVersion < 30) {
            toVersion30(db);
        }
        // The guard is 32, so files at both 30 and 31 go through the installation updated-column
        // check.
        if (oldVersion < 32) {
            toVersion31(db);
        }
        // toVersion18 runs a second time for files below 33. It checks for the battery column
        // first, so on a second run an existing report table is left as it is.
        if (oldVersion < 33) {
            toVersion18(db);
        }
        if (oldVersion < 34) {
            toVersion34(db);
        }
        if (oldVersion < 35) {
            toVersion35(db);
        }
        if (oldVersion < 37) {
            toVersion37(db);
        }
        if (oldVersion != newVersion) {
            AmbrogioSqlContract.createAllViews(db);
        }
        // Called after the views are back. With no listener the upgrade finishes without any
        // notification.
        if (mListener != null) {
            mListener.onAmbrogioDbUpdated();
        }
    }

    private void toVersion15(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion15");

        // Each of the four table rebuilds has its own catch, so a failure in one replaces only
        // that table, empty, and the step goes on. The record and sync statements at the end have
        // no inner catch: a failure there skips setTransactionSuccessful and the step's work is
        // rolled back.
        try {
            db.beginTransaction();
            try {
                if (tableExists(db, "attributes")) {
                    // The rebuild pattern used throughout is: create a temp table with the target
                    // schema, copy the rows, drop the old table, rename the copy. SELECT * maps
                    // columns by position, so the old table must have exactly four columns.
                    // Otherwise the INSERT throws and the catch below substitutes an empty table.
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS  %s (record_id TEXT NOT NULL, robot_id TEXT NOT NULL, attribute_name TEXT NOT NULL, attribute_value TEXT,  FOREIGN KEY (record_id, robot_id)  REFERENCES garage (record_id, robot_id),  PRIMARY KEY  (record_id,robot_id,attribute_name))", "attributes_temp"));
                    db.execSQL("INSERT INTO attributes_temp SELECT * FROM attributes");
                    db.execSQL(" DROP TABLE IF EXISTS attributes");
                    db.execSQL("ALTER TABLE attributes_temp RENAME TO attributes");
                } else {
                    createTable(db, AmbrogioSqlContract.AttributesTable.CREATE);
                }
            } catch (Exception me) {
                me.printStackTrace();
                // Recovery discards this table's rows. Both the old table and any half-built temp
                // table are dropped, and the contract's current definition is created in their
                // place.
                db.execSQL(" DROP TABLE IF EXISTS attributes");
                db.execSQL(" DROP TABLE IF EXISTS  attributes_temp");
                db.execSQL(AmbrogioSqlContract.AttributesTable.CREATE);
            }
            try {
                if (tableExists(db, "test")) {
                    // Same positional copy, so the old test table must have exactly nine columns
                    // for its rows to survive.
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS  %s  (record_id TEXT NOT NULL, robot_id TEXT, test_testerserial TEXT, test_id TEXT NOT NULL, test_testid TEXT, test_rma TEXT, test_result TEXT, operator TEXT, notes TEXT,  FOREIGN KEY (record_id)  REFERENCES record (record_id)  PRIMARY KEY ( record_id));", "test_temp"));
                    db.execSQL("INSERT INTO test_temp SELECT * FROM test");
                    db.execSQL(" DROP TABLE IF EXISTS test");
                    db.execSQL("ALTER TABLE test_temp RENAME TO test");
                } else {
                    createTable(db, AmbrogioSqlContract.TestTable.CREATE);
                }
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS test");
                db.execSQL(" DROP TABLE IF EXISTS  test_temp");
                db.execSQL(AmbrogioSqlContract.TestTable.CREATE);
            }
            try {
                if (tableExists(db, "installation")) {
                    // The target has fourteen columns, robot_id plus thirteen installation fields.
                    // ON CONFLICT REPLACE on the key means a later row with the same robot_id
                    // overwrites the earlier one instead of failing.
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS  %s (robot_id TEXT NOT NULL, installation_lawdimension TEXT, installation_borderwirelenght TEXT, installation_borderwireimpedence TEXT, installation_borderwireinsulationtoground TEXT, installation_maximumdistancewiretowire TEXT, installation_transmissionpower TEXT, installation_installedaccessories TEXT, installation_robotsinstallednearby1 TEXT, installation_robotsinstallednearby2 TEXT, installation_robotsinstallednearby3 TEXT, installation_robotsinstallednearby4 TEXT, installation_latitude TEXT, installation_longitude TEXT,  PRIMARY KEY  (robot_id) ON CONFLICT REPLACE )", "installation_temp"));
                    db.execSQL("INSERT INTO installation_temp SELECT * FROM installation");
                    db.execSQL(" DROP TABLE IF EXISTS installation");
                    db.execSQL("ALTER TABLE installation_temp RENAME TO installation");
                } else {
                    createTable(db, AmbrogioSqlContract.InstallationTable.CREATE);
                }
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS installation");
                db.execSQL(" DROP TABLE IF EXISTS  installation_temp");
                db.execSQL(AmbrogioSqlContract.InstallationTable.CREATE);
            }
            try {
                if (tableExists(db, "customer")) {
                    // Eight columns, including updated with default 0. The old customer table must
                    // already have eight columns in this order for SELECT * to copy it.
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS  %s (robot_id TEXT NOT NULL, customer_name TEXT, customer_phone TEXT, customer_address TEXT, customer_city TEXT, customer_country TEXT, customer_email TEXT, updated INTEGER DEFAULT 0,  PRIMARY KEY  (robot_id) ON CONFLICT REPLACE )", "customer_temp"));
                    db.execSQL("INSERT INTO customer_temp SELECT * FROM customer");
                    db.execSQL(" DROP TABLE IF EXISTS customer");
                    db.execSQL("ALTER TABLE customer_temp RENAME TO customer");
                } else {
                    createTable(db, AmbrogioSqlContract.CustomerTable.CREATE);
                }
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS customer");
                db.execSQL(" DROP TABLE IF EXISTS  customer_temp");
                db.execSQL(AmbrogioSqlContract.CustomerTable.CREATE);
            }
            // The record table is altered in place rather than rebuilt, so its rows and any
            // references to it stay intact.
            if (tableExists(db, "record")) {
                // ADD without a default leaves sync_id NULL on existing rows, which is why the
                // next statement backfills 0.
                db.execSQL(" ALTER TABLE record ADD sync_id INTEGER ");
                db.execSQL(" UPDATE record SET sync_id=0  WHERE sync_id IS NULL ");
            } else {
                // Inline fallback definition that already includes sync_id, so no backfill is
                // needed on this branch.
                createTable(db, " CREATE TABLE IF NOT EXISTS record(record_id TEXT  PRIMARY KEY  NOT NULL, record_timestamp TEXT, client_instance TEXT, client_profile TEXT, client_version TEXT, computer_name TEXT, computer_user TEXT, computer_os TEXT, sync_id INTEGER  )");
            }
            // IF EXISTS turns this into a no-op on files that never had a sync table.
            db.execSQL("DROP TABLE IF EXISTS sync");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion16(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion16");

        try {
            db.beginTransaction();

            // Repeats toVersion15's installation rebuild with the same fourteen-column schema.
            if (tableExists(db, "installation")) {
                db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS  %s (robot_id TEXT NOT NULL, installation_lawdimension TEXT, installation_borderwirelenght TEXT, installation_borderwireimpedence TEXT, installation_borderwireinsulationtoground TEXT, installation_maximumdistancewiretowire TEXT, installation_transmissionpower TEXT, installation_installedaccessories TEXT, installation_robotsinstallednearby1 TEXT, installation_robotsinstallednearby2 TEXT, installation_robotsinstallednearby3 TEXT, installation_robotsinstallednearby4 TEXT, installation_latitude TEXT, installation_longitude TEXT,  PRIMARY KEY  (robot_id) ON CONFLICT REPLACE )", "installation_temp"));
                db.execSQL("INSERT INTO installation_temp SELECT * FROM installation");
                db.execSQL(" DROP TABLE IF EXISTS installation");
                db.execSQL("ALTER TABLE installation_temp RENAME TO installation");
            } else {
                createTable(db, AmbrogioSqlContract.InstallationTable.CREATE);
            }
            db.setTransactionSuccessful();
        } catch (Exception me) {
            me.printStackTrace();
            db.execSQL(" DROP TABLE IF EXISTS installation");
            db.execSQL(" DROP TABLE IF EXISTS  installation_temp");
            db.execSQL(AmbrogioSqlContract.InstallationTable.CREATE);
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion18(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion18");

        try {
            db.beginTransaction();

            // When report exists, the battery column is added in place. ALTER ... ADD COLUMN keeps
            // existing rows, which read 0 through DEFAULT(0). Because the column is checked first,
            // a repeat run makes no change.
            if (tableExists(db, "report")) {
                if (!columnExists(db, "report", "report_robot_battery")) {
                    db.execSQL("ALTER TABLE report ADD COLUMN report_robot_battery INTEGER DEFAULT(0)");
                } else {
                    Timber.tag(TAG).d("VERSION18 COLUMN EXISTS");
                }
            } else {
                Timber.tag(TAG).d("VERSION18 RECREATED!");
                // The fallback definition already carries report_robot_battery, so a freshly
                // created report table needs no ALTER.
                createTable(db, " CREATE TABLE IF NOT EXISTS report"
                            + "(record_id TEXT NOT NULL, "
                            + "report_robot_date TEXT, "
                            + "report_robot_time TEXT, "
                            + "report_operator TEXT, "
                            + "report_note TEXT, "
                            + "report_type TEXT, "
                            + "report_robot_battery INTEGER DEFAULT 0, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id), "
                            + " PRIMARY KEY  (record_id))");
            }

            db.setTransactionSuccessful();
        } catch (Exception me) {
            me.printStackTrace();
            // On failure report is dropped and recreated with the full definition, losing its
            // rows.
            db.execSQL(" DROP TABLE IF EXISTS report");
            createTable(db, " CREATE TABLE IF NOT EXISTS report"
                    + "(record_id TEXT NOT NULL, "
                    + "report_robot_date TEXT, "
                    + "report_robot_time TEXT, "
                    + "report_operator TEXT, "
                    + "report_note TEXT, "
                    + "report_type TEXT, "
                    + "report_robot_battery INTEGER DEFAULT 0, "
                    + " FOREIGN KEY (record_id) "
                    + " REFERENCES record (record_id), "
                    + " PRIMARY KEY  (record_id))");
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion25(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion25");

        try {
            db.beginTransaction();

            try {
                if (tableExists(db, "batterylog")) {
                    // batterylog has no primary key, so duplicate rows copy across unchanged. The
                    // old table needs exactly four columns for SELECT * to line up.
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS %s"
                            + "(record_id TEXT NOT NULL, "
                            + "battery_timestamp INTEGER, "
                            + "battery_id INTEGER, "
                            + "battery_value INTEGER, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id) "
                            + ")", "batterylog_temp"));
                    db.execSQL("INSERT INTO batterylog_temp SELECT * FROM batterylog");
                    db.execSQL(" DROP TABLE IF EXISTS batterylog");
                    db.execSQL("ALTER TABLE batterylog_temp RENAME TO batterylog");
                } else {
                    createTable(db, AmbrogioSqlContract.BatteryLogTable.CREATE);
                }
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS batterylog");
                db.execSQL(" DROP TABLE IF EXISTS  batterylog_temp");
                db.execSQL(AmbrogioSqlContract.BatteryLogTable.CREATE);
            }

            try {
                if (tableExists(db, "errorlog")) {
                    // Five columns, with no primary key, copied by position like batterylog.
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS %s"
                            + "(record_id TEXT NOT NULL, "
                            + "error_timestamp INTEGER, "
                            + "error_id INTEGER, "
                            + "error_device TEXT, "
                            + "error_count INTEGER, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id) "
                            + ")", "errorlog_temp"));
                    db.execSQL("INSERT INTO errorlog_temp SELECT * FROM errorlog");
                    db.execSQL(" DROP TABLE IF EXISTS errorlog");
                    db.execSQL("ALTER TABLE errorlog_temp RENAME TO errorlog");
                } else {
                    createTable(db, AmbrogioSqlContract.ErrorLogTable.CREATE);
                }
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS errorlog");
                db.execSQL(" DROP TABLE IF EXISTS  errorlog_temp");
                db.execSQL(AmbrogioSqlContract.ErrorLogTable.CREATE);
            }

            try {
                if (tableExists(db, "customer")) {
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS  %s (robot_id TEXT NOT NULL, customer_name TEXT, customer_phone TEXT, customer_address TEXT, customer_city TEXT, customer_country TEXT, customer_email TEXT, updated INTEGER DEFAULT 0,  PRIMARY KEY  (robot_id) ON CONFLICT REPLACE )", "customer_temp"));
                    // An explicit column list replaces SELECT * because the new table has the
                    // extra updated column. Every copied row gets 1, while rows inserted later
                    // default to 0.
                    db.execSQL("INSERT INTO customer_temp SELECT robot_id, customer_name, customer_phone, customer_address, customer_city, customer_country, customer_email, 1 FROM customer");
                    db.execSQL(" DROP TABLE IF EXISTS customer");
                    db.execSQL("ALTER TABLE customer_temp RENAME TO customer");
                } else {
                    createTable(db, AmbrogioSqlContract.CustomerTable.CREATE);
                }
                // Backfills 0 only where updated is NULL. Rows copied above already hold 1 and are
                // left alone.
                db.execSQL(" UPDATE customer SET updated=0 WHERE updated IS NULL ");
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS customer");
                db.execSQL(" DROP TABLE IF EXISTS  customer_temp");
                db.execSQL(AmbrogioSqlContract.CustomerTable.CREATE);
            }

            try {
                if (tableExists(db, "installation")) {
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS  %s (robot_id TEXT NOT NULL, installation_lawdimension TEXT, installation_borderwirelenght TEXT, installation_borderwireimpedence TEXT, installation_borderwireinsulationtoground TEXT, installation_maximumdistancewiretowire TEXT, installation_transmissionpower TEXT, installation_installedaccessories TEXT, installation_robotsinstallednearby1 TEXT, installation_robotsinstallednearby2 TEXT, installation_robotsinstallednearby3 TEXT, installation_robotsinstallednearby4 TEXT, installation_latitude TEXT, installation_longitude TEXT, updated INTEGER DEFAULT 0,  PRIMARY KEY  (robot_id) ON CONFLICT REPLACE )", "installation_temp"));
                    // Fifteen target columns: the fourteen old installation columns by name, then
                    // 1 for updated on every copied row.
                    db.execSQL("INSERT INTO installation_temp SELECT robot_id, installation_lawdimension, installation_borderwirelenght, installation_borderwireimpedence, installation_borderwireinsulationtoground, installation_maximumdistancewiretowire, installation_transmissionpower, installation_installedaccessories, installation_robotsinstallednearby1, installation_robotsinstallednearby2, installation_robotsinstallednearby3, installation_robotsinstallednearby4, installation_latitude, installation_longitude, 1 FROM installation");
                    db.execSQL(" DROP TABLE IF EXISTS installation");
                    db.execSQL("ALTER TABLE installation_temp RENAME TO installation");
                } else {
                    createTable(db, AmbrogioSqlContract.InstallationTable.CREATE);
                }
                db.execSQL(" UPDATE installation SET updated=0 WHERE updated IS NULL ");
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS installation");
                db.execSQL(" DROP TABLE IF EXISTS  installation_temp");
                db.execSQL(AmbrogioSqlContract.InstallationTable.CREATE);
            }
            // Existing alias pairs are thrown away; the table is rebuilt and reseeded from garage
            // below.
            if (tableExists(db, "alias_table")) {
                db.execSQL(" DROP TABLE IF EXISTS alias_table");
            }
            // UNIQUE ... ON CONFLICT REPLACE makes a repeated pair overwrite the stored one
            // instead of failing. The seeding join below compares its select-list aliases in
            // WHERE, which SQLite accepts. For garage robot ids A, A, B, the DISTINCT result is
            // (A,A) and (B,B).
            createTable(db, " CREATE TABLE IF NOT EXISTS alias_table"
                    + "( left_robot_id TEXT NOT NULL, "
                    + "right_robot_id TEXT NOT NULL, "
                    + "CONSTRAINT unique_pair "
                    + " UNIQUE(left_robot_id, right_robot_id) "
                    + " ON CONFLICT REPLACE) ");
            // every robot is initially an alias of itself
            db.execSQL(" INSERT INTO alias_table"
                    + " SELECT DISTINCT g1.robot_id as left_id, g2.robot_id as right_id "
                    + " FROM garage g1, garage g2 "
                    + " WHERE left_id = right_id ");
            // IF NOT EXISTS keeps an existing test_dealers_data table and its rows here. The key
            // (record_id, test_dealers_test) allows one result per test per record.
            createTable(db, " CREATE TABLE IF NOT EXISTS test_dealers_data("
                    + " record_id TEXT NOT NULL,"
                    + " test_dealers_test TEXT NOT NULL ,"
                    + " test_dealers_result TEXT NOT NULL, "
                    + " FOREIGN KEY ( record_id) "
                    + " REFERENCES record(record_id), "
                    + " PRIMARY KEY ( record_id, test_dealers_test))");
            // Sets sync_id to 0 on every record row, with no condition.
            db.execSQL(" UPDATE record SET sync_id=0");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion27(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion27");

        try {
            db.beginTransaction();

            try {
                // Same positional batterylog copy as in toVersion25, repeated for files that
                // skipped that step's guard or come from 25 or 26.
                if (tableExists(db, "batterylog")) {
                    db.execSQL(String.format(" CREATE TABLE IF NOT EXISTS %s"
                            + "(record_id TEXT NOT NULL, "
                            + "battery_timestamp INTEGER, "
                            + "battery_id INTEGER, "
                            + "battery_value INTEGER, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id) "
                            + ")", "batterylog_temp"));
                    db.execSQL("INSERT INTO batterylog_temp SELECT * FROM batterylog");
                    db.execSQL(" DROP TABLE IF EXISTS batterylog");
                    db.execSQL("ALTER TABLE batterylog_temp RENAME TO batterylog");
                } else {
                    createTable(db, AmbrogioSqlContract.BatteryLogTable.CREATE);
                }
            } catch (Exception me) {
                me.printStackTrace();
                db.execSQL(" DROP TABLE IF EXISTS batterylog");
                db.execSQL(" DROP TABLE IF EXISTS  batterylog_temp");
                db.execSQL(AmbrogioSqlContract.BatteryLogTable.CREATE);
            }
            // From here the test tables are dropped and recreated without checking their contents,
            // so all their rows are discarded. Only batterylog above keeps its data.
            db.execSQL(" DROP TABLE IF EXISTS test");
            db.execSQL(AmbrogioSqlContract.TestTable.CREATE);
            db.execSQL(" DROP TABLE IF EXISTS test_motor");
            // Keyed on record_id alone, so each record holds at most one motor test header.
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_motor("
                            + "record_id TEXT NOT NULL, "
                            + "test_motor_type TEXT, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id), "
                            + " PRIMARY KEY  (record_id))");
            db.execSQL(" DROP TABLE IF EXISTS test_motor_data");
            // The key (record_id, test_motor_time) allows one sample per time value per record. A
            // second sample at the same time fails on insert.
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_motor_data("
                            + "record_id TEXT NOT NULL, "
                            + "test_motor_time INT NOT NULL, "
                            + "test_motor_pwm INT, "
                            + "test_motor_rpm INT, "
                            + "test_motor_current INT, "
                            + "test_motor_temperature INT, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id), "
                            + " PRIMARY KEY  (record_id, test_motor_time ))");
            db.execSQL(" DROP TABLE IF EXISTS test_battery");
            // One battery test summary per record, enforced by the record_id key.
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_battery("
                            + "record_id TEXT NOT NULL, "
                            + "test_battery_capacity INT, "
                            + "test_battery_endpoint INT, "
                            + "test_battery_compensation INT, "
                            + "test_battery_dissipation INT, "
                            + "test_battery_charger_current_max INT, "
                            + "test_battery_nominal INT, "
                            + "test_battery_off INT, "
                            + "test_battery_laod INT, "
                            + "test_battery_noload INT, "
                            + "test_battery_initvoltage INT, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id), "
                            + " PRIMARY KEY  (record_id))");
            db.execSQL(" DROP TABLE IF EXISTS test_battery_data");
            // One voltage and current sample per time value per record. Voltage is NOT NULL, while
            // current may be missing.
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_battery_data("
                            + "record_id TEXT NOT NULL, "
                            + "test_battery_time INT NOT NULL, "
                            + "test_battery_voltage INT NOT NULL, "
                            + "test_battery_current INT, "
                            + " FOREIGN KEY (record_id) "
                            + " REFERENCES record (record_id), "
                            + " PRIMARY KEY  (record_id, test_battery_time))");
            db.execSQL(" DROP TABLE IF EXISTS test_dealers_data");
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_dealers_data("
                            + " record_id TEXT NOT NULL,"
                            + " test_dealers_test TEXT NOT NULL ,"
                            + " test_dealers_result TEXT NOT NULL, "
                            + " FOREIGN KEY ( record_id) "
                            + " REFERENCES record(record_id), "
                            + " PRIMARY KEY ( record_id, test_dealers_test))");
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion28(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion28");
        try {
            db.beginTransaction();
            // The condition selects every row whose sync_id is not already 0, so afterwards all
            // rows hold 0. For example, values 0, 5 and NULL all end as 0.
            db.execSQL(" UPDATE record " +
                    " SET sync_id = 0 " +
                    " WHERE record.sync_id !=0 or record.sync_id is null");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion29(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion29");
        try {
            db.beginTransaction();
            db.rawQuery("SELECT * FROM component " +
                    " WHERE component.component_type IN(\"am4000\", " +
                    " \"am2000\", \"am3000\", \"am50\", \"nautilus\")" +
                    " AND " +
                    " component.component_board IS NULL", null).close();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    // looks the column up in the table's PRAGMA table_info rows
    private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean exists = false;
        try {
            // The table name is formatted into the SQL text; the callers here pass the fixed names
            // report and installation.
            cursor = db.rawQuery(String.format("PRAGMA table_info(%s)", tableName), null);
            if ((cursor != null) && (cursor.getCount() > 0)) {
                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    // contentEquals compares characters exactly, so this match is case-sensitive
                    // even though SQLite treats column names case-insensitively.
                    if (name.contentEquals(columnName)) {
                        exists = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return exists;
    }


    private void toVersion30(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion30");
        try {
            db.beginTransaction();
            // alias_table is created and seeded only when missing, so existing pairs are kept.
            // toVersion25, by contrast, always drops and rebuilds it.
            if (!tableExists(db, "alias_table")) {
                createTable(db, " CREATE TABLE IF NOT EXISTS alias_table"
                        + "( left_robot_id TEXT NOT NULL, "
                        + "right_robot_id TEXT NOT NULL, "
                        + "CONSTRAINT unique_pair "
                        + " UNIQUE(left_robot_id, right_robot_id) "
                        + " ON CONFLICT REPLACE) ");
                db.execSQL(" INSERT INTO alias_table"
                        + " SELECT DISTINCT g1.robot_id as left_id, g2.robot_id as right_id "
                        + " FROM garage g1, garage g2 "
                        + " WHERE left_id = right_id ");
            }
            // Renames the board value AM4000 to AM4000/V4 on matching components. In SQLite, ==
            // means the same as =.
            db.execSQL(" UPDATE component "
                    + " SET component_board = 'AM4000/V4' "
                    + " WHERE component_board == 'AM4000' ");
            // Recreates the five test tables exactly as toVersion27 does, so any test rows stored
            // at versions 27 to 29 are discarded.
            db.execSQL(" DROP TABLE IF EXISTS test");
            db.execSQL(AmbrogioSqlContract.TestTable.CREATE);
            db.execSQL(" DROP TABLE IF EXISTS test_motor");
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_motor("
                    + "record_id TEXT NOT NULL, "
                    + "test_motor_type TEXT, "
                    + " FOREIGN KEY (record_id) "
                    + " REFERENCES record (record_id), "
                    + " PRIMARY KEY  (record_id))");
            db.execSQL(" DROP TABLE IF EXISTS test_motor_data");
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_motor_data("
                    + "record_id TEXT NOT NULL, "
                    + "test_motor_time INT NOT NULL, "
                    + "test_motor_pwm INT, "
                    + "test_motor_rpm INT, "
                    + "test_motor_current INT, "
                    + "test_motor_temperature INT, "
                    + " FOREIGN KEY (record_id) "
                    + " REFERENCES record (record_id), "
                    + " PRIMARY KEY  (record_id, test_motor_time ))");
            db.execSQL(" DROP TABLE IF EXISTS test_battery");
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_battery("
                    + "record_id TEXT NOT NULL, "
                    + "test_battery_capacity INT, "
                    + "test_battery_endpoint INT, "
                    + "test_battery_compensation INT, "
                    + "test_battery_dissipation INT, "
                    + "test_battery_charger_current_max INT, "
                    + "test_battery_nominal INT, "
                    + "test_battery_off INT, "
                    + "test_battery_laod INT, "
                    + "test_battery_noload INT, "
                    + "test_battery_initvoltage INT, "
                    + " FOREIGN KEY (record_id) "
                    + " REFERENCES record (record_id), "
                    + " PRIMARY KEY  (record_id))");
            db.execSQL(" DROP TABLE IF EXISTS test_battery_data");
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_battery_data("
                    + "record_id TEXT NOT NULL, "
                    + "test_battery_time INT NOT NULL, "
                    + "test_battery_voltage INT NOT NULL, "
                    + "test_battery_current INT, "
                    + " FOREIGN KEY (record_id) "
                    + " REFERENCES record (record_id), "
                    + " PRIMARY KEY  (record_id, test_battery_time))");
            db.execSQL(" DROP TABLE IF EXISTS test_dealers_data");
            db.execSQL(" CREATE TABLE IF NOT EXISTS test_dealers_data("
                    + " record_id TEXT NOT NULL,"
                    + " test_dealers_test TEXT NOT NULL ,"
                    + " test_dealers_result TEXT NOT NULL, "
                    + " FOREIGN KEY ( record_id) "
                    + " REFERENCES record(record_id), "
                    + " PRIMARY KEY ( record_id, test_dealers_test))");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion31(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion31");
        try {
            db.beginTransaction();
            // The column is added only if toVersion25's rebuild did not already create it; ADD
            // with DEFAULT 0 gives existing rows 0.
            if (!columnExists(db, "installation", "updated")) {
                db.execSQL(" ALTER TABLE installation ADD updated INTEGER DEFAULT 0 ");
                db.execSQL(" UPDATE installation SET updated=0 WHERE updated IS NULL ");
            }
            db.setTransactionSuccessful();
        } catch (Exception me) {
            me.printStackTrace();
            // If the ALTER fails, installation is dropped and recreated from the contract, losing
            // its rows.
            db.execSQL(" DROP TABLE IF EXISTS installation");
            db.execSQL(AmbrogioSqlContract.InstallationTable.CREATE);
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion34(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion34");
        try {
            db.beginTransaction();
            // Table creation is delegated to SyslogDbContract, running inside this step's
            // transaction.
            SyslogDbContract.createAllTables(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion35(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion35");
        try {
            db.beginTransaction();

            // Neither index uses IF NOT EXISTS. If either index exists already, or existing rows
            // hold duplicate key pairs, creation throws, and the indexes from that one on are left
            // out.
            db.execSQL("CREATE UNIQUE INDEX `config_index` ON `configuration` (`record_id` ,`configuration_name` )");
            db.execSQL("CREATE UNIQUE INDEX `garage_index` ON `garage` (`record_id` ,`robot_id` )");

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Ended unmarked, this step would roll back the whole upgrade with its version, to fail
            // again on each open while the listener is told of an upgrade.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private void toVersion37(SQLiteDatabase db) {
        Timber.tag(TAG).d("toVersion37");
        try {
            db.beginTransaction();
            // Renames stored settings from enable_smart_coverage to disable_smart_coverage and
            // leaves their values as they are. With config_index from toVersion35 in place, a
            // record that holds both names makes the UPDATE hit the unique key, and the step ends
            // without being marked successful.
            db.execSQL("UPDATE configuration " +
                    " SET configuration_name = \"disable_smart_coverage\" " +
                    " WHERE configuration_name = \"enable_smart_coverage\" ");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Each call fetches the writable connection, which may create or upgrade the file first. It
     * returns SQLiteDatabase.insert's row id, which is -1 when the insert fails, and 0 only if no
     * connection came back.
     */
    public long insert(String table, String nullColumnHack, ContentValues contentValues) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            return db.insert(table, nullColumnHack, contentValues);
        }
        return 0;
    }

    /**
     * Returns the number of rows removed; a null selection deletes every row of the table.
     */
    public int delete(String table, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            return db.delete(table, selection, selectionArgs);
        }
        return 0;
    }

    /**
     * Returns the number of rows changed; a null selection applies contentValues to every row.
     */
    public int update(String table, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            return db.update(table, contentValues, selection, selectionArgs);
        }
        return 0;
    }

    /**
     * Looks the name up in sqlite_master, limited to type 'table', so a view with that name counts
     * as absent. The bound name is compared exactly. Unlike columnExists, any exception reaches
     * the caller and lands in that step's catch.
     */
    private boolean tableExists(SQLiteDatabase sqliteDatabase, String tableName) {
        Cursor cursor = null;
        try {
            cursor = sqliteDatabase.rawQuery("SELECT * FROM sqlite_master WHERE name =? and type='table'", new String[]{tableName});
            if ((cursor != null) && (cursor.getCount() > 0)) {
                return true;
            } else {
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Logs the statement at debug level and then runs it. A failure propagates to the calling
     * step's catch.
     */
    private void createTable(SQLiteDatabase sqliteDatabase, String sql) {
        Timber.tag(TAG).d("SQL %s", sql);
        sqliteDatabase.execSQL(sql);
    }

    /**
     * Opening the writable connection is enough: SQLiteOpenHelper runs onCreate or onUpgrade when
     * the stored version differs from 41. The returned connection is not kept.
     */
    @Override
    public void forceUpgrade() {
        getWritableDatabase();
    }
}
