/*
 * Defines the SQLite schema for a profile database entirely as string constants: shared column
 * names, a CREATE TABLE and CREATE INDEX statement per table, and projection maps that rename
 * joined columns. createSchema and deleteSchema run every table's statements inside one
 * transaction, so the batch either fully applies or is rolled back. The nested table classes read
 * each other's TABLE_NAME constants to build foreign keys, slash-joined paths and qualified column
 * names. ModelsTb's maps give columns from firmwares, lines, files and dependencies prefixed
 * aliases so one joined cursor can carry same-named columns without clashes.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so the class is used without creating an instance.
 */
public class ProfileDatabaseContract {

    /**
     * Not final, so any code can reassign this value at runtime.
     */
    public static String AUTHORITY = ".profile";

    /**
     * Common default columns for sqlite tables.
     */
    public interface BaseTable extends BaseColumns {
        /**
         * Equals BaseColumns._ID, which is "_id"; the CREATE statements below declare their own
         * `id` or other key columns.
         */
        String ROWID = BaseColumns._ID;
    }

    /**
     * SOURCE retention means the annotation is discarded at compile time; only its two constant
     * strings, which are implicitly public static final, remain usable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FirmwareAction {
        String update = "update";
        String update_motherboard = "update motherboard";
    }

    /**
     * Column names shared by several tables; renaming one changes the SQL text for newly created
     * schemas, while tables already on disk keep the old name until the schema is dropped and
     * recreated.
     */
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String LANG = "lang";
    public static final String DESCRIPTION = "description";

    public static final String BOARDS = "boards";

    public static final String ACTIONS = "actions";

    public static final String DATE = "date";

    public static final String IMAGE = "image";

    public static final String ISBOOTSD = "isBootSd";

    public static final String NOTES = "notes";

    public static final String PRIORITY = "priority";
    public static final String PROGRAMID = "programid";
    public static final String PATH = "path";
    public static final String URL = "url";
    public static final String TO_DOWNLOAD = "to_download";

    public static final String FILE = "file";

    /**
     * Lower-case here, but ModelsTb.CREATE spells the column `upgrade_programId`; SQLite matches
     * column names case-insensitively, so both refer to the same column.
     */
    public static final String UPGRADE_PROGRAMID = "upgrade_programid";
    public static final String UPGRADE_NOTE = "upgrade_note";

    public static final String TITLE = "title";
    public static final String CHANGEIDS = "changeids";
    public static final String DOCUMENTS = "documents";
    public static final String MODEL = "model";
    public static final String MODELTYPE = "modeltype";

    public static final String LINE = "line";

    public static final String DEVICE = "device";
    public static final String MAIN = "main";
    public static final String REVISION = "revision";
    public static final String CONFIG = "config";

    public static final String PROGRAMIDS = "programids";

    public static final String HARDWARE = "hardware";

    public static final String JSON_FILE = "json_file";
    public static final String MD5 = "md5";

    /**
     * Creates all tables and indexes in a single transaction; failures are only logged.
     */
    public static void createSchema(SQLiteDatabase database) {
        // If any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
        // everything back, so no table or index from this batch survives.
        try {
            database.beginTransaction();
            // No IF NOT EXISTS: on a database that already has the notes table, this first
            // statement fails and the whole batch is rolled back, leaving the schema unchanged.
            database.execSQL(NotesTb.CREATE);
            database.execSQL(NotesTb.CREATE_INDEX);
            database.execSQL(LinksTb.CREATE);
            database.execSQL(LinksTb.CREATE_INDEX);
            database.execSQL(DocumentsTb.CREATE);
            database.execSQL(DocumentsTb.CREATE_INDEX);
            database.execSQL(LinesTb.CREATE);
            database.execSQL(LinesTb.CREATE_INDEX);
            database.execSQL(ModelsTb.CREATE);
            database.execSQL(ModelsTb.CREATE_INDEX);
            database.execSQL(FirmwaresTb.CREATE);
            database.execSQL(FirmwaresTb.CREATE_INDEX);
            database.execSQL(FilesTb.CREATE);
            database.execSQL(FilesTb.CREATE_INDEX);
            database.execSQL(ManualsTb.CREATE);
            database.execSQL(ManualsTb.CREATE_INDEX);
            database.execSQL(DependenciesTb.CREATE);
            database.execSQL(DependenciesTb.CREATE_INDEX);
            database.execSQL(ActionsTb.CREATE);
            database.execSQL(ActionsTb.CREATE_INDEX);
            database.execSQL(BootSDTb.CREATE);
            database.execSQL(BootSDTb.CREATE_INDEX);
            // Marks the transaction for commit; endTransaction in the finally block then commits
            // instead of rolling back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is only printed, so the caller cannot tell whether the schema was
            // created.
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Drops all indexes and tables in a single transaction; failures are only logged.
     */
    public static void deleteSchema(SQLiteDatabase database) {
        try {
            database.beginTransaction();
            // Each index is dropped before its table, and IF EXISTS lets a partly missing schema
            // still have the remaining objects dropped instead of aborting the transaction.
            database.execSQL("DROP INDEX IF EXISTS " + ActionsTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + ActionsTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + DependenciesTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + DependenciesTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + ManualsTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + ManualsTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + FilesTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + FilesTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + FirmwaresTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + FirmwaresTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + ModelsTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + ModelsTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + LinesTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + LinesTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + DocumentsTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + DocumentsTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + LinksTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + LinksTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + NotesTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + NotesTb.TABLE_NAME);
            database.execSQL("DROP INDEX IF EXISTS " + BootSDTb.INDEX_NAME);
            database.execSQL("DROP TABLE IF EXISTS " + BootSDTb.TABLE_NAME);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Models table plus the aliases, path strings and projection maps used when models are queried
     * together with lines, firmwares, files and dependencies.
     */
    public static class ModelsTb implements BaseTable {
        public static final String TABLE_NAME = "models";

        /**
         * Table column alias
         */
        public static final String MODEL_NAME = MODEL + "_" + NAME;
        /**
         * Aliases follow the pattern model + "_" + column, e.g. MODEL + "_" + DESCRIPTION gives
         * "model_description", keeping them distinct from same-named columns of joined tables.
         */
        public static final String MODEL_DESCRIPTION = MODEL + "_" + DESCRIPTION;
        public static final String MODEL_LINE = MODEL + "_" + LINE;
        public static final String MODEL_PROGRAMID = MODEL + "_" + PROGRAMID;
        public static final String MODEL_IMAGE = MODEL + "_" + IMAGE;

        public static final String MODEL_DOCUMENTS = MODEL + "_" + DOCUMENTS;
        public static final String MODEL_MODELTYPE = MODEL + "_" + MODELTYPE;

        /**
         * All eleven columns of the table in CREATE order; the array is not final, so callers can
         * replace its elements.
         */
        public static String[] PROJECTIONS = {PROGRAMID, MODELTYPE, NAME, DESCRIPTION, IMAGE, MODEL, DOCUMENTS, LINE, CHANGEIDS, UPGRADE_PROGRAMID, UPGRADE_NOTE};

        /**
         * Slash-joined paths, e.g. "models/firmwares" and "models/firmwares/programid"; they are
         * built from the table name constants, so renaming a table changes these too.
         */
        public static final String FIRMWARES = TABLE_NAME + "/" + FirmwaresTb.TABLE_NAME;
        public static final String FIRMWARES_ID = FIRMWARES + "/" + PROGRAMID;

        public static final String LINES = TABLE_NAME + "/" + LinesTb.TABLE_NAME;

        /**
         * Aliases under the "firmware_" prefix name firmwares columns in joined results, e.g.
         * "firmware_notes".
         */
        public static final String FIRMWARE_NOTES = "firmware_" + NOTES;

        public static final String FIRMWARE_BOARDS = "firmware_" + BOARDS;

        /**
         * Spelled out rather than built from ISBOOTSD, so it is all lower case while the column it
         * aliases is "isBootSd".
         */
        public static final String FIRMWARE_ISBOOTSD = "firmware_isbootsd";

        public static final String FIRMWARE_ACTIONS = "firmware_" + ACTIONS;
        public static final String FIRMWARE_PRIORITY = "firmware_" + PRIORITY;

        public static final String MAIN_PATH = MAIN + "_" + PATH;
        public static final String MAIN_REVISION = MAIN + "_" + REVISION;
        public static final String MAIN_CONFIG = MAIN + "_" + CONFIG;

        /**
         * Positions matter: getLineProjectionsMap reads elements 1 to 4 as aliases, so reordering
         * this array changes which alias each lines column receives.
         */
        public static final String LINE_PROJECTIONS[] = {PROGRAMID, "line_" + NAME, "line_" + DESCRIPTION, "line_" + IMAGE, "firmware_count"};

        /**
         * Qualified with the firmwares table name so it can be used in a join; SQLite reads "beta"
         * as a string literal when no column has that name, and the trailing space lets more SQL
         * be appended directly.
         */
        public static final String AVOID_BETA = FirmwaresTb.TABLE_NAME + "." + TYPE + " != \"beta\" ";
        /**
         * Unique over (line, programid), so the same pair can appear only once, and lookups of
         * models by line can use this index.
         */
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_line_programid";
        public static final String CREATE_INDEX = "CREATE UNIQUE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + LINE + "`, `" + PROGRAMID + "`)";
        /**
         * The line column references lines.name; SQLite requires that parent column to be unique,
         * which LinesTb.CREATE_INDEX provides. NO ACTION means changing or deleting a line does
         * not touch its models.
         */
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`" + PROGRAMID + "` INTEGER, " +
                "`" + MODELTYPE + "` TEXT NOT NULL, " +
                "`" + NAME + "` TEXT, " +
                "`" + DESCRIPTION + "` TEXT, " +
                "`" + IMAGE + "` TEXT, " +
                "`" + MODEL + "` TEXT, " +
                "`" + DOCUMENTS + "` TEXT, " +
                "`" + LINE + "` TEXT, " +
                "`" + CHANGEIDS + "` TEXT, " +
                "`upgrade_programId` INTEGER, " +
                "`" + UPGRADE_NOTE + "` TEXT, " +
                "PRIMARY KEY(`" + PROGRAMID + "`)" +
                ", FOREIGN KEY(`" + LINE + "`) REFERENCES `" + LinesTb.TABLE_NAME + "`(`" + NAME + "`) ON UPDATE NO ACTION ON DELETE NO ACTION " +
                ")";

        /**
         * More firmware_ aliases plus line_description, which the maps below use for
         * lines.description.
         */
        public static final String FIRMWARE_PATH = "firmware_" + PATH;
        public static final String FIRMWARE_TYPE = "firmware_" + TYPE;
        public static final String FIRMWARE_DESCRIPTION = "firmware_" + DESCRIPTION;
        public static final String FIRMWARE_DOCUMENTS = "firmware_" + DOCUMENTS;
        public static final String LINE_DESCRIPTION = "line_" + DESCRIPTION;

        /**
         * Prefixed with the dependencies table name, e.g. "dependencies_path",
         * "dependencies_revision", "dependencies_device".
         */
        public static final String DEPENDENCIES_PATH = DependenciesTb.TABLE_NAME + "_" + PATH;
        public static final String DEPENDENCIES_REVISION = DependenciesTb.TABLE_NAME + "_" + REVISION;
        public static final String DEPENDENCIES_DEVICE = DependenciesTb.TABLE_NAME + "_" + DEVICE;

        /**
         * Keys are the qualified names a caller asks for, values the select expressions with their
         * aliases. For example, the key "firmwares.path" maps to "firmwares.path as
         * firmware_path".
         */
        static public final Map<String, String> getProjectionsMap() {
            // A new HashMap is built on each call, so a caller can modify its copy without
            // affecting others.
            Map<String, String> projections = new HashMap<String, String>();
            /**
             * Model values
             */
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + MODELTYPE, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + MODELTYPE + " as " + ModelsTb.MODEL_MODELTYPE);
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + PROGRAMID, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + PROGRAMID + " as " + ModelsTb.MODEL_PROGRAMID);
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + NAME, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + NAME + " as " + ModelsTb.MODEL_NAME);
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + DESCRIPTION, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + DESCRIPTION + " as " + ModelsTb.MODEL_DESCRIPTION);
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + IMAGE, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + IMAGE + " as " + ModelsTb.MODEL_IMAGE);
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + LINE, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + LINE + " as " + ModelsTb.MODEL_LINE);
            // The only entry with no alias: the result column stays "model", and no other joined
            // table here has a column of that name.
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + MODEL, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + MODEL);
            projections.put(ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + DOCUMENTS, ProfileDatabaseContract.ModelsTb.TABLE_NAME + "." + DOCUMENTS + " as " + ModelsTb.MODEL_DOCUMENTS);
            /**
             * Line values
             */
            projections.put(ProfileDatabaseContract.LinesTb.TABLE_NAME + "." + DESCRIPTION, ProfileDatabaseContract.LinesTb.TABLE_NAME + "." + DESCRIPTION + " as " + ModelsTb.LINE_DESCRIPTION);
            /**
             * Firmware values
             */
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + TYPE, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + TYPE + " as " + ModelsTb.FIRMWARE_TYPE);
            // For example, "firmwares.priority" becomes "firmwares.priority as firmware_priority".
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + PRIORITY, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + PRIORITY + " as " + ModelsTb.FIRMWARE_PRIORITY);
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + PATH, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + PATH + " as " + ModelsTb.FIRMWARE_PATH);
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + DESCRIPTION, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + DESCRIPTION + " as " + ModelsTb.FIRMWARE_DESCRIPTION);
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + ACTIONS, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + ACTIONS + " as " + ModelsTb.FIRMWARE_ACTIONS);
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + DOCUMENTS, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + DOCUMENTS + " as " + ModelsTb.FIRMWARE_DOCUMENTS);
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + NOTES, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + NOTES + " as " + ModelsTb.FIRMWARE_NOTES);
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + BOARDS, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + BOARDS + " as " + ModelsTb.FIRMWARE_BOARDS);
            projections.put(ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + ISBOOTSD, ProfileDatabaseContract.FirmwaresTb.TABLE_NAME + "." + ISBOOTSD + " as " + ModelsTb.FIRMWARE_ISBOOTSD);

            /**
             * Main file values
             */
            projections.put(ProfileDatabaseContract.FilesTb.TABLE_NAME + "." + PATH, ProfileDatabaseContract.FilesTb.TABLE_NAME + "." + PATH + " as " + ModelsTb.MAIN_PATH);
            // Files columns are aliased with the "main_" prefix, e.g. "files.revision as
            // main_revision".
            projections.put(ProfileDatabaseContract.FilesTb.TABLE_NAME + "." + REVISION, ProfileDatabaseContract.FilesTb.TABLE_NAME + "." + REVISION + " as " + ModelsTb.MAIN_REVISION);
            projections.put(ProfileDatabaseContract.FilesTb.TABLE_NAME + "." + CONFIG, ProfileDatabaseContract.FilesTb.TABLE_NAME + "." + CONFIG + " as " + ModelsTb.MAIN_CONFIG);
            /**
             * File dependencies values
             */
            projections.put(ProfileDatabaseContract.DependenciesTb.TABLE_NAME + "." + PATH, ProfileDatabaseContract.DependenciesTb.TABLE_NAME + "." + PATH + " as " + ModelsTb.DEPENDENCIES_PATH);
            // Dependencies columns get the dependencies_ aliases, so a dependency's path and
            // revision do not overwrite the main file's path and revision in the same row.
            projections.put(ProfileDatabaseContract.DependenciesTb.TABLE_NAME + "." + REVISION, ProfileDatabaseContract.DependenciesTb.TABLE_NAME + "." + REVISION + " as " + ModelsTb.DEPENDENCIES_REVISION);
            projections.put(ProfileDatabaseContract.DependenciesTb.TABLE_NAME + "." + DEVICE, ProfileDatabaseContract.DependenciesTb.TABLE_NAME + "." + DEVICE + " as " + ModelsTb.DEPENDENCIES_DEVICE);

            // Covers model, line description, firmware, main file and dependency columns;
            // changeids and the upgrade columns of models have no entry.
            return projections;
        }

        /**
         * Same model, line and firmware entries as getProjectionsMap, without the files and
         * dependencies entries.
         */
        static public final Map<String, String> getLinesProjectionsMap() {
            Map<String, String> projections = new HashMap<String, String>();
            /**
             * Model values
             */
            projections.put(ModelsTb.TABLE_NAME + "." + MODELTYPE, ModelsTb.TABLE_NAME + "." + MODELTYPE + " as " + ModelsTb.MODEL_MODELTYPE);
            projections.put(ModelsTb.TABLE_NAME + "." + PROGRAMID, ModelsTb.TABLE_NAME + "." + PROGRAMID + " as " + ModelsTb.MODEL_PROGRAMID);
            projections.put(ModelsTb.TABLE_NAME + "." + NAME, ModelsTb.TABLE_NAME + "." + NAME + " as " + ModelsTb.MODEL_NAME);
            projections.put(ModelsTb.TABLE_NAME + "." + DESCRIPTION, ModelsTb.TABLE_NAME + "." + DESCRIPTION + " as " + ModelsTb.MODEL_DESCRIPTION);
            projections.put(ModelsTb.TABLE_NAME + "." + IMAGE, ModelsTb.TABLE_NAME + "." + IMAGE + " as " + ModelsTb.MODEL_IMAGE);
            projections.put(ModelsTb.TABLE_NAME + "." + LINE, ModelsTb.TABLE_NAME + "." + LINE + " as " + ModelsTb.MODEL_LINE);
            projections.put(ModelsTb.TABLE_NAME + "." + MODEL, ModelsTb.TABLE_NAME + "." + MODEL);
            projections.put(ModelsTb.TABLE_NAME + "." + DOCUMENTS, ModelsTb.TABLE_NAME + "." + DOCUMENTS + " as " + ModelsTb.MODEL_DOCUMENTS);
            /**
             * Line values
             */
            projections.put(LinesTb.TABLE_NAME + "." + DESCRIPTION, LinesTb.TABLE_NAME + "." + DESCRIPTION + " as " + ModelsTb.LINE_DESCRIPTION);
            /**
             * Firmware values
             */
            projections.put(FirmwaresTb.TABLE_NAME + "." + TYPE, FirmwaresTb.TABLE_NAME + "." + TYPE + " as " + ModelsTb.FIRMWARE_TYPE);
            projections.put(FirmwaresTb.TABLE_NAME + "." + PRIORITY, FirmwaresTb.TABLE_NAME + "." + PRIORITY + " as " + ModelsTb.FIRMWARE_PRIORITY);
            projections.put(FirmwaresTb.TABLE_NAME + "." + PATH, FirmwaresTb.TABLE_NAME + "." + PATH + " as " + ModelsTb.FIRMWARE_PATH);
            projections.put(FirmwaresTb.TABLE_NAME + "." + DESCRIPTION, FirmwaresTb.TABLE_NAME + "." + DESCRIPTION + " as " + ModelsTb.FIRMWARE_DESCRIPTION);
            projections.put(FirmwaresTb.TABLE_NAME + "." + ACTIONS, FirmwaresTb.TABLE_NAME + "." + ACTIONS + " as " + ModelsTb.FIRMWARE_ACTIONS);
            projections.put(FirmwaresTb.TABLE_NAME + "." + DOCUMENTS, FirmwaresTb.TABLE_NAME + "." + DOCUMENTS + " as " + ModelsTb.FIRMWARE_DOCUMENTS);
            projections.put(FirmwaresTb.TABLE_NAME + "." + NOTES, FirmwaresTb.TABLE_NAME + "." + NOTES + " as " + ModelsTb.FIRMWARE_NOTES);
            projections.put(FirmwaresTb.TABLE_NAME + "." + BOARDS, FirmwaresTb.TABLE_NAME + "." + BOARDS + " as " + ModelsTb.FIRMWARE_BOARDS);
            projections.put(FirmwaresTb.TABLE_NAME + "." + ISBOOTSD, FirmwaresTb.TABLE_NAME + "." + ISBOOTSD + " as " + ModelsTb.FIRMWARE_ISBOOTSD);

            // Returns a new map per call, so callers can add entries freely.
            return projections;
        }

        /**
         * Maps lines columns to the names in LINE_PROJECTIONS, for results with one row per line.
         */
        static public Map<String, String> getLineProjectionsMap() {
            Map<String, String> projections = new HashMap<String, String>();
            /**
             * Model and line values
             */
            projections.put(ModelsTb._ID, ModelsTb._ID);
            // Aliased back to the bare name "programid" rather than a prefixed alias, matching
            // LINE_PROJECTIONS[0].
            projections.put(ModelsTb.TABLE_NAME + "." + PROGRAMID, ModelsTb.TABLE_NAME + "." + PROGRAMID + " as " + PROGRAMID);
            // LINE_PROJECTIONS[1] is "line_name", so this yields "lines.name as line_name".
            projections.put(LinesTb.TABLE_NAME + "." + NAME, LinesTb.TABLE_NAME + "." + NAME + " as " + ModelsTb.LINE_PROJECTIONS[1]);
            projections.put(LinesTb.TABLE_NAME + "." + DESCRIPTION, LinesTb.TABLE_NAME + "." + DESCRIPTION + " as " + ModelsTb.LINE_PROJECTIONS[2]);
            projections.put(LinesTb.TABLE_NAME + "." + IMAGE, LinesTb.TABLE_NAME + "." + IMAGE + " as " + ModelsTb.LINE_PROJECTIONS[3]);
            // _count is not a column of any table created in this class, so the query using this
            // map must produce a column of that name itself; it is then renamed to
            // "firmware_count".
            projections.put("_count", "_count" + " as " + ModelsTb.LINE_PROJECTIONS[4]);
            return projections;
        }

    }

    /**
     * Files table
     */
    public static class FilesTb implements BaseTable {
        /**
         * One row per file path; dependencies.main refers back to this table.
         */
        public static final String TABLE_NAME = "files";

        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + PATH;

        public static final String CREATE_INDEX = "CREATE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + PATH + "`)";

        /**
         * path is the primary key, so each path appears once; inserting an existing path fails
         * under the default conflict handling.
         */
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`" + PATH + "` TEXT, " +
                "`" + REVISION + "` INTEGER, " +
                "`" + CONFIG + "` INTEGER, " +
                "`" + MD5 + "` TEXT, " +
                "PRIMARY KEY(`" + PATH + "`)" +
                ")";
    }

    /**
     * Dependencies table
     */
    public static class DependenciesTb implements BaseTable {
        /**
         * Files each main file depends on, keyed by device, main path and program id.
         */
        public static final String TABLE_NAME = "dependencies";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + DEVICE + "_" + MAIN + "_" + PROGRAMID;
        /**
         * Package-private, unlike the other tables' statements, so only code in this package can
         * read this statement and CREATE directly.
         */
        static final String CREATE_INDEX = "CREATE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + DEVICE + "`, `" + MAIN + "`, `" + PROGRAMID + "`)";
        /**
         * ON DELETE CASCADE: deleting a files row removes every dependency whose main equals that
         * path, but only while the connection has SQLite foreign key enforcement turned on.
         */
        static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + PATH + "` TEXT NOT NULL, " +
                "`" + DEVICE + "` TEXT NOT NULL, " +
                "`" + MAIN + "` TEXT NOT NULL, " +
                "`" + REVISION + "` INTEGER, " +
                "`" + HARDWARE + "` INTEGER, " +
                "`" + PROGRAMID + "` INTEGER" +
                ", FOREIGN KEY(`" + MAIN + "`) REFERENCES `" + FilesTb.TABLE_NAME + "`(`" + PATH + "`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                ")";
    }

    /**
     * Boot SD table
     */
    public static class BootSDTb implements BaseTable {
        /**
         * Rows keyed by path, program id and hardware, each carrying JSON_FILE text.
         */
        public static final String TABLE_NAME = "bootsd";
        /**
         * Despite the name, the index below covers (path, programid, hardware), the same columns
         * as the primary key.
         */
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + PROGRAMID + "_" + HARDWARE + "_id";
        static final String CREATE_INDEX = "CREATE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + PATH + "`,`" + PROGRAMID + "`,`" + HARDWARE + "`)";
        /**
         * ON CONFLICT REPLACE: inserting a row whose (path, programid, hardware) already exists
         * deletes the old row and stores the new one instead of failing.
         */
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`" + PATH + "` TEXT NOT NULL, " +
                "`" + PROGRAMID + "` INTEGER, " +
                "`" + HARDWARE + "` INTEGER, " +
                "`" + JSON_FILE + "` TEXT NOT NULL, " +
                "PRIMARY KEY(`" + PATH + "`, `" + PROGRAMID + "`, `" + HARDWARE + "`) ON CONFLICT REPLACE" +
                ")";
    }

    /**
     * Notes table
     */
    public abstract static class NotesTb implements BaseTable {
        /**
         * Abstract, so it cannot be instantiated; it only carries constants.
         */
        public static final String TABLE_NAME = "notes";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + NAME + "_" + LANG;
        /**
         * Unique over (name, lang): at most one note per name and language.
         */
        static final String CREATE_INDEX = "CREATE UNIQUE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + NAME + "`, `" + LANG + "`)";
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + NAME + "` TEXT NOT NULL, " +
                "`" + LANG + "` TEXT NOT NULL, " +
                "`" + DESCRIPTION + "` TEXT, " +
                "`" + IMAGE + "` TEXT" +
                ")";

        /**
         * Every column except the autoincrement id.
         */
        static final String[] PROJECTIONS = {NAME, LANG, DESCRIPTION, IMAGE};

        /**
         * Selection text with one placeholder; the caller passes the language as its selection
         * argument.
         */
        static final String LANG_SELECTION = LANG + " =?";
    }

    /**
     * Actions table
     */
    public static class ActionsTb implements BaseTable {
        /**
         * Localized action descriptions keyed by name and language.
         */
        public static final String TABLE_NAME = "actions";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + NAME + "_" + LANG;
        /**
         * Not unique, unlike notes: the same (name, lang) pair may be stored more than once.
         */
        static final String CREATE_INDEX = "CREATE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + NAME + "`, `" + LANG + "`)";
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + NAME + "` TEXT NOT NULL, " +
                "`" + LANG + "` TEXT NOT NULL, " +
                "`" + DESCRIPTION + "` TEXT" +
                ")";
    }

    /**
     * Manuals table
     */
    public static class ManualsTb implements BaseTable {
        /**
         * Manuals per program id and language, queried joined with models.
         */
        public static final String TABLE_NAME = "manuals";
        /**
         * The same qualified names as the keys of getModelProjectionMap; the literal "models." and
         * "manuals." prefixes must match the two TABLE_NAME values.
         */
        public static final String[] MODEL_PROJECTIONS = {"models." + NAME, "models." + PROGRAMID, "manuals." + LANG, "manuals." + FILE, "manuals." + TITLE, "manuals." + DESCRIPTION, "manuals." + IMAGE};
        /**
         * Inside ManualsTb this MODEL hides the outer MODEL column constant, so here MODEL means
         * "manuals/model", not "model".
         */
        public static final String MODEL = TABLE_NAME + "/model";
        /**
         * Qualified with the models table, so it only works in a query that joins models.
         */
        public static final String SELECTION_BY_PROGRAMID = ModelsTb.TABLE_NAME + "." + PROGRAMID + "=?";
        /**
         * The leading and trailing spaces let the clause be concatenated into SQL directly;
         * grouping gives one row per (model program id, manual language).
         */
        public static final String GROUP_BY_PROGRAMID_AND_LANG = " " + ModelsTb.TABLE_NAME + "." + PROGRAMID + ", " + ManualsTb.TABLE_NAME + "." + LANG + " ";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + PROGRAMID + "_" + LANG;
        /**
         * Unique over (programid, lang); because programid can be NULL and SQLite treats NULLs as
         * distinct, several rows with NULL programid and the same lang are allowed.
         */
        public static final String CREATE_INDEX = "CREATE UNIQUE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + PROGRAMID + "`, `" + LANG + "`)";
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + PROGRAMID + "` INTEGER, " +
                "`" + LANG + "` TEXT NOT NULL, " +
                "`" + FILE + "` TEXT NOT NULL, " +
                "`" + TITLE + "` TEXT, " +
                "`" + DESCRIPTION + "` TEXT, " +
                "`" + IMAGE + "` TEXT" +
                ")";

        /**
         * Each key maps to itself, so requested columns pass through unchanged; a new map is built
         * on each call.
         */
        static public final Map<String, String> getModelProjectionMap() {
            Map<String, String> manualProjections = new HashMap<String, String>();
            manualProjections.put("models." + NAME, "models." + NAME);
            manualProjections.put("models." + PROGRAMID, "models." + PROGRAMID);
            manualProjections.put("manuals." + LANG, "manuals." + LANG);
            manualProjections.put("manuals." + FILE, "manuals." + FILE);
            manualProjections.put("manuals." + TITLE, "manuals." + TITLE);
            manualProjections.put("manuals." + DESCRIPTION, "manuals." + DESCRIPTION);
            manualProjections.put("manuals." + IMAGE, "manuals." + IMAGE);
            return manualProjections;
        }
    }

    /**
     * Lines table
     */
    public static class LinesTb implements BaseTable {
        /**
         * Product lines; models.line references this table's name column.
         */
        public static final String TABLE_NAME = "lines";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + NAME;
        /**
         * Unique over name, which lets models.line reference lines.name as a foreign key parent.
         */
        public static final String CREATE_INDEX = "CREATE UNIQUE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + NAME + "`)";
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + NAME + "` TEXT, " +
                "`" + DESCRIPTION + "` TEXT, " +
                "`" + IMAGE + "` TEXT, " +
                "`" + DOCUMENTS + "` TEXT" +
                ")";
    }

    /**
     * Documents table
     */
    public static class DocumentsTb implements BaseTable {
        /**
         * Localized documents keyed by name, type and language.
         */
        public static final String TABLE_NAME = "documents";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + NAME + "_" + TYPE + "_" + LANG;
        /**
         * Unique over (name, type, lang): one document per name, type and language.
         */
        public static final String CREATE_INDEX = "CREATE UNIQUE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + NAME + "`, `" + TYPE + "`, `" + LANG + "`)";
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + NAME + "` TEXT NOT NULL, " +
                "`" + TYPE + "` TEXT NOT NULL, " +
                "`" + LANG + "` TEXT NOT NULL, " +
                "`" + PATH + "` TEXT, " +
                "`" + TITLE + "` TEXT, " +
                "`" + DESCRIPTION + "` TEXT, " +
                "`" + DATE + "` TEXT" +
                ")";
        /**
         * Every column except id, in CREATE order.
         */
        public static final String[] PROJECTIONS = {NAME, TYPE, LANG, PATH, TITLE, DESCRIPTION, DATE};
        /**
         * One placeholder; the caller supplies the language as its selection argument.
         */
        public static final String SELECT_BY_LANG = LANG + " =? ";
    }

    /**
     * Links table
     */
    public static class LinksTb implements BaseTable {
        /**
         * Localized links keyed by name and language.
         */
        public static final String TABLE_NAME = "links";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + NAME + "_" + LANG;
        /**
         * Unique over (name, lang): one link per name and language.
         */
        public static final String CREATE_INDEX = "CREATE UNIQUE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + NAME + "`, `" + LANG + "`)";
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + NAME + "` TEXT NOT NULL, " +
                "`" + IMAGE + "` TEXT NOT NULL, " +
                "`" + LANG + "` TEXT NOT NULL, " +
                "`" + URL + "` TEXT, " +
                "`" + TITLE + "` TEXT, " +
                "`" + DESCRIPTION + "` TEXT, " +
                "`" + TO_DOWNLOAD + "` INTEGER" +
                ")";
        /**
         * Omits id and to_download, so cursors built from it do not carry the download flag.
         */
        public static final String[] PROJECTIONS = {NAME, IMAGE, LANG, URL, TITLE, DESCRIPTION};
        public static final String SELECT_BY_LANG = LANG + " =? ";
    }

    /**
     * Firmwares table
     */
    public static class FirmwaresTb implements BaseTable {
        /**
         * Firmware entries per model program id.
         */
        public static final String TABLE_NAME = "firmwares";
        public static final String INDEX_NAME = "index_" + TABLE_NAME + "_" + PROGRAMID + "_" + TYPE + "_" + PATH;
        /**
         * Unique over (programid, type, path): a model can list the same path under different
         * types, but not twice under one type.
         */
        public static final String CREATE_INDEX = "CREATE UNIQUE INDEX `" + INDEX_NAME + "` ON `" + TABLE_NAME + "` (`" + PROGRAMID + "`, `" + TYPE + "`, `" + PATH + "`)";
        /**
         * Deleting a model removes its firmwares through ON DELETE CASCADE when foreign key
         * enforcement is on; isBootSd defaults to 0 when an insert leaves it out.
         */
        public static final String CREATE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`" + PROGRAMID + "` INTEGER, " +
                "`" + NAME + "` TEXT, " +
                "`" + TYPE + "` TEXT NOT NULL, " +
                "`" + PRIORITY + "` TEXT NOT NULL, " +
                "`" + PATH + "` TEXT NOT NULL, " +
                "`" + BOARDS + "` TEXT, " +
                "`" + DESCRIPTION + "` TEXT, " +
                "`" + ACTIONS + "` TEXT, " +
                "`" + DOCUMENTS + "` TEXT, " +
                "`" + NOTES + "` TEXT, " +
                "`" + ISBOOTSD + "` INTEGER DEFAULT 0" +
                ", FOREIGN KEY(`" + PROGRAMID + "`) REFERENCES `" + ModelsTb.TABLE_NAME + "`(`" + PROGRAMID + "`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                ")";
    }

}
