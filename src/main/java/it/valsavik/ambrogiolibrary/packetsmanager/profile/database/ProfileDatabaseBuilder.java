/*
 * Writes a parsed Profile into the local SQLite database on a background thread, replacing the
 * records that were stored before. buildProfileSqlSchema opens one transaction, clears the tables
 * and then runs one insert helper per profile section; each helper turns that section's objects
 * into ContentValues rows for its own table. The commit or rollback of that transaction is passed
 * through OnDatabaseListener to the caller's OnBuildProfileDatabaseListener. The method returns
 * void, so that listener is the only way the caller learns the result.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Action;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.BootSD;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Documents;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Files;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Firmwares;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Lines;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Links;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Manuals;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Notes;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Profile;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.RobotJson;

public class ProfileDatabaseBuilder extends ProfileQueryHelper {

    // Store Profile records to database
    public static void buildProfileSqlSchema(Profile profile, OnBuildProfileDatabaseListener listener) {
        // Wraps the caller's listener so that SQLite's commit and rollback callbacks become
        // onProfileDatabaseBuilt and onProfileDatabaseBuiltError; a null listener is allowed and
        // simply hears nothing.
        final SQLiteTransactionListener mTransactionListener = new OnDatabaseListener(listener);

        // The build runs on a new thread, so this method returns before any row is written, and
        // the listener callbacks run on that worker thread, not on the caller's thread.
        new Thread(() -> {

            SQLiteDatabase db = ProfileDbHelper.getInstance().getWritableDatabase();
            try {
                // From here on, SQLite commits at endTransaction only if setTransactionSuccessful
                // was reached; otherwise it rolls back, and OnDatabaseListener reports an error.
                db.beginTransactionWithListener(mTransactionListener);

                    // Runs inside the transaction, so a rollback keeps the previous profile's
                    // records.
                    deleteExistingProfileDb();

                    // Inserts run in this fixed order inside the one transaction. db.insert
                    // reports a row that SQLite refuses by returning -1, and the loop carries on.
                    // Only an exception thrown from Java code, such as a NumberFormatException in
                    // the manuals step, skips the commit.
                    insertLinksRecords(db, profile);

                    insertDocumentsRecords(db, profile);

                    insertNotesRecords(db, profile);

                    insertLinesRecords(db, profile);

                    insertModelsRecords(db, profile);

                    insertFirmwaresRecords(db, profile);

                    insertFilesRecords(db, profile);

                    insertManualsRecord(db, profile);

                    insertDependenciesRecords(db, profile);

                    insertBootSdRecords(db, profile);

                    insertActionsRecords(db, profile);

                // Reached only if every step above finished without throwing; this is what makes
                // endTransaction commit rather than roll back.
                db.setTransactionSuccessful();
            }
            catch(Exception e) {
                // The exception is printed and not rethrown. The caller still learns of the
                // failure, because the transaction was not marked successful and onRollback fires.
                e.printStackTrace();
            }
            finally {
                // Runs on both the success and the failure path, so the transaction is always
                // closed and exactly one of onCommit or onRollback is called.
                db.endTransaction();
            }

        }).start();
    }


    /**
     * Delegates to the helper's deleteAllTables, so the tables that are emptied are decided there,
     * not in this class.
     */
    private static void deleteExistingProfileDb() {
        ProfileDbHelper.getInstance().deleteAllTables();
    }


    private static void insertLinksRecords(SQLiteDatabase db, Profile profile) {
            // One row per Links object; an empty list inserts nothing and is not an error.
            for (Links links : profile.getLinks()) {
                ContentValues values = new ContentValues();
                values.put("name", links.getName());
                values.put("image", links.getImage());
                values.put("lang", links.getLang());
                values.put("url", links.getUrl());
                values.put("title", links.getTitle());
                values.put("description", links.getDescription());
                values.put("to_download", links.getToDownload());
                db.insert("links", null, values);
            }
    }


    private static void insertDocumentsRecords(SQLiteDatabase db, Profile profile) {
            for (Documents documents : profile.getDocuments()) {
                ContentValues values = new ContentValues();
                values.put("name", documents.getName());
                values.put("type", documents.getType());
                values.put("lang", documents.getLang());
                values.put("path", documents.getPath());
                values.put("title", documents.getTitle());
                values.put("description", documents.getDescription());
                values.put("date", documents.getDate());
                db.insert("documents", null, values);
            }
    }


    private static void insertNotesRecords(SQLiteDatabase db, Profile profile) {
            for (Notes notes : profile.getNotes()) {
                ContentValues values = new ContentValues();
                values.put("name", notes.getName());
                values.put("lang", notes.getLang());
                values.put("description", notes.getDescription());
                values.put("image", notes.getImage());
                db.insert("notes", null, values);
            }
    }


    private static void insertLinesRecords(SQLiteDatabase db, Profile profile) {
            for (Lines lines : profile.getLines()) {
                ContentValues values = new ContentValues();
                values.put("name", lines.getName());
                values.put("description", lines.getDescription());
                values.put("image", lines.getImage());
                values.put("documents", lines.getDocuments());
                db.insert("lines", null, values);
            }
    }


    private static void insertModelsRecords(SQLiteDatabase db, Profile profile) {
            for (Models models : profile.getModels()) {
                ContentValues values = new ContentValues();
                values.put("modeltype", models.getModelType());
                values.put("programid", models.getProgramId());
                values.put("name", models.getName());
                values.put("line", models.getLine());
                values.put("model", models.getModel());
                values.put("description", models.getDescription());
                values.put("image", models.getImage());
                values.put("documents", models.getDocuments());
                // upgrade is optional. When it is null, upgrade_programid and upgrade_note are
                // left out of the values, so the row takes the table's defaults for those columns.
                if(models.upgrade!=null) {
                    values.put("upgrade_programid", models.upgrade.programId);
                    values.put("upgrade_note", models.upgrade.note);
                }
                db.insert("models", null, values);
            }
    }


    private static void insertFirmwaresRecords(SQLiteDatabase db, Profile profile) {
            // One row per firmware; getfirmwares is used exactly as the Profile model names it.
            for (Firmwares firmwares : profile.getfirmwares()) {
                    ContentValues values = new ContentValues();
                    values.put("programid", firmwares.getProgramId());
                    values.put("name", firmwares.getName());
                    values.put("type", firmwares.getType());
                    values.put("priority", firmwares.getPriority());
                    values.put("path", firmwares.getPath());
                    values.put("boards", firmwares.getBoards());
                    values.put("description", firmwares.getDescription());
                    values.put("actions", firmwares.getActions());
                    values.put("documents", firmwares.getDocuments());
                    values.put("notes", firmwares.getNotes());
                    values.put("isBootSd", firmwares.getIsBootSd());
                    db.insert("firmwares", null, values);
                }
    }


    private static void insertFilesRecords(SQLiteDatabase db, Profile profile) {
            for (Files files : profile.getFiles()) {
                ContentValues values = new ContentValues();
                values.put("path", files.getPath());
                values.put("revision", files.getRevision());
                values.put("config", files.getConfig());
                values.put("md5", files.getMd5());
                db.insert("files", null, values);
            }
    }


    private static void insertBootSdRecords(SQLiteDatabase db, Profile profile) {
            // Writes one row per robot, not per BootSD, repeating the BootSD's path on each row: a
            // BootSD listing three robots gives three rows with the same path and different
            // programid and hardware values.
            for (BootSD bootsd : profile.getBootSDRobots()) {
                for (RobotJson robot : bootsd.getRobots()) {
                    ContentValues values = new ContentValues();
                    values.put("path", bootsd.getPath());
                    values.put("programid", Integer.valueOf(robot.getProgramId()));
                    values.put("hardware", Integer.valueOf(robot.getHardwareId()));
                    values.put("json_file", robot.getName());
                    db.insert("bootsd", null, values);
                }
            }
    }


    private static void insertDependenciesRecords(SQLiteDatabase db, Profile profile) {
            for (Dependencies dependencies : profile.getDependencies()) {
                ContentValues values = new ContentValues();
                values.put("device", dependencies.getDevice());
                values.put("path", dependencies.getPath());
                values.put("revision", dependencies.getRevision());
                values.put("main", dependencies.getMain());
                values.put("programid", dependencies.getProgramId());
                values.put("hardware", dependencies.getHardware());
                db.insert("dependencies", null, values);
            }
    }


    private static void insertManualsRecord(SQLiteDatabase db, Profile profile) {
            for (Manuals manuals : profile.getManuals()) {
                // One manual gives one row per comma-separated program id, with the other columns
                // copied. For example, "5, 7" becomes two rows with programid 5 and 7. Java's
                // split drops trailing empty parts, so "5,7," still gives two rows, but "5,,7"
                // leaves an empty part in the middle.
                String[] programIds = manuals.getProgramIds().split(",");
                for(String id : programIds) {
                    ContentValues values = new ContentValues();
                    // Integer.decode reads a leading 0 as octal, so "012" is stored as 10. Spaces
                    // are trimmed, but an empty string is rejected, so "" throws
                    // NumberFormatException and rolls back the whole build.
                    values.put("programid", Integer.decode(id.trim()));
                    values.put("lang", manuals.getLang());
                    values.put("file", manuals.getFile());
                    values.put("title", manuals.getTitle());
                    values.put("description", manuals.getDescription());
                    values.put("image", manuals.getImage());
                    db.insert("manuals", null, values);
                }
            }
    }


    private static void insertActionsRecords(SQLiteDatabase db, Profile profile) {
            for (Action action : profile.getActions()) {
                ContentValues values = new ContentValues();
                values.put("name", action.getName());
                values.put("lang", action.getLang());
                values.put("description", action.getDescription());
                // With CONFLICT_REPLACE, a row that breaks a uniqueness constraint of the actions
                // table replaces the stored row, so the last of several duplicate actions is kept;
                // without such a constraint every action is inserted.
                db.insertWithOnConflict("actions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
    }


    /**
     * Adapts SQLiteTransactionListener to OnBuildProfileDatabaseListener. It holds only the
     * caller's listener, and there is one instance per build.
     */
    static final class OnDatabaseListener implements SQLiteTransactionListener {

        OnBuildProfileDatabaseListener mListener;

        OnDatabaseListener(OnBuildProfileDatabaseListener listener) {
            mListener = listener;
        }

        /**
         * Nothing is reported at the start; the caller hears only the final outcome.
         */
        @Override
        public void onBegin() {
        }

        @Override
        public void onCommit() {
            // Called by SQLite when the transaction commits, meaning every insert step finished;
            // the null check lets a build run without a listener.
            if(mListener!=null) mListener.onProfileDatabaseBuilt();
        }

        @Override
        public void onRollback() {
            // Called when the transaction rolls back, which happens whenever
            // setTransactionSuccessful was not reached.
            if(mListener!=null) mListener.onProfileDatabaseBuiltError();
        }

    }


    /**
     * Implemented by the caller to learn how a build ended: each transaction that begins ends in
     * exactly one of these two calls, made on the build's worker thread.
     */
    public interface OnBuildProfileDatabaseListener {
        void onProfileDatabaseBuilt();
        void onProfileDatabaseBuiltError();
    }
}
