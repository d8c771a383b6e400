package it.valsavik.ambrogiolibrary.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Schema of the garage database at the helper's current version: every table is keyed by the
 * record it was written under (record), the robots by record and robot id (garage).
 */
public final class AmbrogioSqlContract {

    private AmbrogioSqlContract() {
    }

    public static final class RecordTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS record(record_id TEXT  PRIMARY KEY  NOT NULL, record_timestamp TEXT, client_instance TEXT, client_profile TEXT, client_version TEXT, computer_name TEXT, computer_user TEXT, computer_os TEXT, sync_id INTEGER  )";
    }

    public static final class GarageTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS garage(record_id TEXT NOT NULL, robot_id TEXT NOT NULL, robot_board_serial TEXT, robot_program_id INTEGER, robot_action TEXT,  FOREIGN KEY (record_id)  REFERENCES record (record_id),  PRIMARY KEY  (record_id, robot_id))";
    }

    public static final class AttributesTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS attributes (record_id TEXT NOT NULL, robot_id TEXT NOT NULL, attribute_name TEXT NOT NULL, attribute_value TEXT,  FOREIGN KEY (record_id, robot_id)  REFERENCES garage (record_id, robot_id),  PRIMARY KEY  (record_id,robot_id,attribute_name))";
    }

    public static final class ConfigurationTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS configuration (record_id TEXT NOT NULL, configuration_name TEXT NOT NULL, configuration_version INTEGER, configuration_value TEXT,  FOREIGN KEY (record_id)  REFERENCES record (record_id))";
    }

    public static final class ComponentTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS component (record_id TEXT NOT NULL, component_type TEXT, component_board TEXT, component_programid INTEGER, component_serial TEXT, component_version TEXT,  FOREIGN KEY (record_id)  REFERENCES record (record_id))";
    }

    public static final class BluetoothTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS bluetooth (record_id TEXT NOT NULL, bt_name TEXT, bt_address TEXT, bt_label TEXT, bt_auth TEXT, bt_action TEXT,  FOREIGN KEY (record_id)  REFERENCES record (record_id),  PRIMARY KEY (record_id))";
    }

    public static final class RegistrationTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS registration (record_id TEXT NOT NULL, user_name TEXT, user_email TEXT, user_phone TEXT, user_address TEXT, user_city TEXT, user_country TEXT,  FOREIGN KEY (record_id)  REFERENCES record (record_id),  PRIMARY KEY (record_id))";
    }

    public static final class TestTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS test (record_id TEXT NOT NULL, robot_id TEXT, test_testerserial TEXT, test_id TEXT NOT NULL, test_testid TEXT, test_rma TEXT, test_result TEXT, operator TEXT, notes TEXT,  FOREIGN KEY (record_id)  REFERENCES record (record_id)  PRIMARY KEY ( record_id));";
    }

    public static final class InstallationTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS installation (robot_id TEXT NOT NULL, installation_lawdimension TEXT, installation_borderwirelenght TEXT, installation_borderwireimpedence TEXT, installation_borderwireinsulationtoground TEXT, installation_maximumdistancewiretowire TEXT, installation_transmissionpower TEXT, installation_installedaccessories TEXT, installation_robotsinstallednearby1 TEXT, installation_robotsinstallednearby2 TEXT, installation_robotsinstallednearby3 TEXT, installation_robotsinstallednearby4 TEXT, installation_latitude TEXT, installation_longitude TEXT, updated INTEGER DEFAULT 0,  PRIMARY KEY  (robot_id) ON CONFLICT REPLACE )";
    }

    public static final class CustomerTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS customer (robot_id TEXT NOT NULL, customer_name TEXT, customer_phone TEXT, customer_address TEXT, customer_city TEXT, customer_country TEXT, customer_email TEXT, updated INTEGER DEFAULT 0,  PRIMARY KEY  (robot_id) ON CONFLICT REPLACE )";
    }

    public static final class ReportTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS report(record_id TEXT NOT NULL, report_robot_date TEXT, report_robot_time TEXT, report_operator TEXT, report_note TEXT, report_type TEXT, report_robot_battery INTEGER DEFAULT 0,  FOREIGN KEY (record_id)  REFERENCES record (record_id),  PRIMARY KEY  (record_id))";
    }

    public static final class BatteryLogTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS batterylog(record_id TEXT NOT NULL, battery_timestamp INTEGER, battery_id INTEGER, battery_value INTEGER,  FOREIGN KEY (record_id)  REFERENCES record (record_id) )";
    }

    public static final class ErrorLogTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS errorlog(record_id TEXT NOT NULL, error_timestamp INTEGER, error_id INTEGER, error_device TEXT, error_count INTEGER,  FOREIGN KEY (record_id)  REFERENCES record (record_id) )";
    }

    public static final class AliasTable {
        public static final String CREATE = " CREATE TABLE IF NOT EXISTS alias_table( left_robot_id TEXT NOT NULL, right_robot_id TEXT NOT NULL, CONSTRAINT unique_pair  UNIQUE(left_robot_id, right_robot_id)  ON CONFLICT REPLACE) ";
    }

    private static final String[] TABLES = {
            RecordTable.CREATE, GarageTable.CREATE, AttributesTable.CREATE, ConfigurationTable.CREATE,
            ComponentTable.CREATE, BluetoothTable.CREATE, RegistrationTable.CREATE, TestTable.CREATE,
            InstallationTable.CREATE, CustomerTable.CREATE, ReportTable.CREATE, BatteryLogTable.CREATE,
            ErrorLogTable.CREATE, AliasTable.CREATE
    };

    private static final String[] TABLE_NAMES = {
            "alias_table", "errorlog", "batterylog", "report", "customer", "installation", "test",
            "registration", "bluetooth", "component", "configuration", "attributes", "garage", "record"
    };

    /**
     * The failures of the AM4000 robots, as SyslogNotificationParser.getErrorLogsRecords reads them.
     */
    private static final String ERROR_COMBINED_VIEW = "am4000_error_combined";

    public static void onCreateDbSchema(SQLiteDatabase db) {
        for (String create : TABLES) {
            db.execSQL(create);
        }
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `config_index` ON `configuration` (`record_id` ,`configuration_name` )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `garage_index` ON `garage` (`record_id` ,`robot_id` )");
        SyslogDbContract.createAllTables(db);
        createAllViews(db);
    }

    public static void onDeleteDbSchema(SQLiteDatabase db) {
        deleteAllViews(db);
        SyslogDbContract.deleteAllTables(db);
        for (String table : TABLE_NAMES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    public static void createAllViews(SQLiteDatabase db) {
        db.execSQL("CREATE VIEW IF NOT EXISTS " + ERROR_COMBINED_VIEW
                + " AS SELECT record_id, progress_id, timestamp_, error_code_ FROM syslog_failure");
    }

    public static void deleteAllViews(SQLiteDatabase db) {
        db.execSQL("DROP VIEW IF EXISTS " + ERROR_COMBINED_VIEW);
    }
}
