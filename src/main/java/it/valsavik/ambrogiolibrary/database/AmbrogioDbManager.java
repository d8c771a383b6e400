package it.valsavik.ambrogiolibrary.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import it.valsavik.ambrogiolibrary.database.model.Installation_DAO;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;
import it.valsavik.ambrogiolibrary.database.model.UserRegistration_DAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds the rows the database tasks write (one table and its values each) and writes them.
 */
public final class AmbrogioDbManager {

    private AmbrogioDbManager() {
    }

    /**
     * A row to be written to table.
     */
    public static final class Row {
        final String table;
        final ContentValues values;

        Row(String table, ContentValues values) {
            this.table = table;
            this.values = values;
        }
    }

    /**
     * Throws on a failed insert, so the caller's transaction is rolled back.
     */
    public static long insert(SQLiteDatabase db, Row row) {
        return db.insertOrThrow(row.table, null, row.values);
    }

    public static long insert_or_replace(SQLiteDatabase db, Row row) {
        return db.insertWithOnConflict(row.table, null, row.values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * A new record, stamped now, not yet synchronised (sync_id 0).
     */
    public static Row buildRecordId(String recordId) {
        ContentValues cv = new ContentValues();
        cv.put("record_id", recordId);
        cv.put("record_timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        cv.put("sync_id", 0);
        return new Row("record", cv);
    }

    public static Row buildGarageRecord(String recordId, Robot_DAO robot) {
        ContentValues cv = new ContentValues();
        cv.put("record_id", recordId);
        cv.put("robot_id", robot.getRobotId());
        cv.put("robot_board_serial", robot.getBoardSerial());
        cv.put("robot_program_id", robot.getProgramId());
        cv.put("robot_action", robot.getAction());
        return new Row("garage", cv);
    }

    /**
     * A garage row for the robot with the action "delete".
     */
    public static Row buildDeleteFromGarage(String recordId, Robot_DAO robot) {
        Row row = buildGarageRecord(recordId, robot);
        row.values.put("robot_action", "delete");
        return row;
    }

    public static Row buildAttributeRow(String recordId, String robotId, String name, String value) {
        ContentValues cv = new ContentValues();
        cv.put("record_id", recordId);
        cv.put("robot_id", robotId);
        cv.put("attribute_name", name);
        cv.put("attribute_value", value);
        return new Row("attributes", cv);
    }

    public static Row buildBluetoothRecord(String recordId, String name, String address, String label, String auth, String action) {
        ContentValues cv = new ContentValues();
        cv.put("record_id", recordId);
        cv.put("bt_name", name);
        cv.put("bt_address", address);
        cv.put("bt_label", label);
        cv.put("bt_auth", auth);
        cv.put("bt_action", action);
        return new Row("bluetooth", cv);
    }

    public static Row buildRegistrationRecord(String recordId, UserRegistration_DAO user) {
        ContentValues cv = new ContentValues();
        cv.put("record_id", recordId);
        cv.put("user_name", user.name);
        cv.put("user_email", user.email);
        cv.put("user_phone", user.phone);
        cv.put("user_address", user.address);
        cv.put("user_city", user.city);
        cv.put("user_country", user.country);
        return new Row("registration", cv);
    }

    /**
     * The installation of robotId, not yet synchronised (updated 0). The installation table has no
     * record column, so recordId is not stored.
     */
    public static Row buildAddInstallation(String recordId, String robotId, Installation_DAO installation) {
        ContentValues cv = new ContentValues();
        cv.put("robot_id", robotId);
        cv.put("installation_lawdimension", installation.lawnDimension);
        cv.put("installation_borderwirelenght", installation.borderWireLength);
        cv.put("installation_borderwireimpedence", installation.borderWireImpedance);
        cv.put("installation_borderwireinsulationtoground", installation.borderWireInsulationToGround);
        cv.put("installation_maximumdistancewiretowire", installation.maximumDistanceWireToWire);
        cv.put("installation_transmissionpower", installation.transmissionPower);
        cv.put("installation_installedaccessories", installation.installedAccessories);
        cv.put("installation_robotsinstallednearby1", installation.robotsInstalledNearby1);
        cv.put("installation_robotsinstallednearby2", installation.robotsInstalledNearby2);
        cv.put("installation_robotsinstallednearby3", installation.robotsInstalledNearby3);
        cv.put("installation_robotsinstallednearby4", installation.robotsInstalledNearby4);
        cv.put("installation_latitude", installation.latitude);
        cv.put("installation_longitude", installation.longitude);
        cv.put("updated", 0);
        return new Row("installation", cv);
    }
}
