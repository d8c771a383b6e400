package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import it.valsavik.ambrogiolibrary.R;

/**
 * Content Provider for profile database
 */
public class ProfileProvider extends ContentProvider {
    private ProfileDbHelper dbHelper;
    /**
     * Static, so all provider instances share it, and configureMatcher adds its patterns again on
     * each onCreate.
     */
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * These codes only need to be distinct; they are the values matcher.match returns for each
     * pattern.
     */
    private static final int DOCUMENTS = 3003;
    private static final int DOCUMENTS_ID = 3004;
    private static final int NOTES = 3005;
    private static final int NOTES_ID = 3006;
    private static final int LINES = 3007;
    private static final int LINES_ID = 3008;
    private static final int MODELS = 3009;
    private static final int MODELS_ID = 3010;
    private static final int FIRMWARES = 3015;
    private static final int FIRMWARES_ID = 3016;
    private static final int FILES = 3017;
    private static final int FILES_ID = 3018;
    private static final int DEPENDENCIES = 3019;
    private static final int DEPENDENCIES_ID = 3020;
    private static final int LINKS = 3021;
    private static final int LINKS_ID = 3022;
    private static final int MANUALS = 3023;
    private static final int MANUALS_ID = 3024;
    private static final int MANUALS_MODEL = 3025;
    private static final int MANUALS_MODEL_ID = 3026;
    private static final int LINES_MODEL = 3027;
    private static final int LINES_MODEL_ID = 3028;
    private static final int FIRMWARES_MODEL = 3029;
    private static final int FIRMWARES_MODEL_ID = 3030;
    private static final int FIRMWARES_PROGRAM_ID = 3031;


    /**
     * Configure the matcher to recognize URIs for this Provider
     */
    public static void configureMatcher(Context context) {
        String auth = getAuthority( context );

        matcher.addURI(auth, "links", LINKS);
        matcher.addURI(auth, "links/#", LINKS_ID);

        matcher.addURI(auth, "documents", DOCUMENTS);
        matcher.addURI(auth, "documents/#", DOCUMENTS_ID);
        matcher.addURI(auth, "notes", NOTES);
        matcher.addURI(auth, "notes/#", NOTES_ID);

        matcher.addURI(auth, "lines", LINES);
        matcher.addURI(auth, "lines/#", LINES_ID);
        matcher.addURI(auth, "models", MODELS);
        matcher.addURI(auth, "models/#", MODELS_ID);
        matcher.addURI(auth, "firmwares", FIRMWARES);
        matcher.addURI(auth, "firmwares/#", FIRMWARES_ID);
        matcher.addURI(auth, "files", FILES);
        matcher.addURI(auth, "files/#", FILES_ID);
        matcher.addURI(auth, "dependencies", DEPENDENCIES);
        matcher.addURI(auth, "dependencies/#", DEPENDENCIES_ID);

        matcher.addURI(auth, "manuals", MANUALS);
        matcher.addURI(auth, "manuals/#", MANUALS_ID);
        matcher.addURI(auth, "manuals/model", MANUALS_MODEL);
        matcher.addURI(auth, "manuals/model/#", MANUALS_MODEL_ID);
        // "lines" and "firmwares" are not numeric, so these literal paths never match the
        // "models/#" pattern.
        matcher.addURI(auth, "models/lines", LINES_MODEL);
        matcher.addURI(auth, "models/lines/#", LINES_MODEL_ID);

        matcher.addURI(auth, "models/firmwares", FIRMWARES_MODEL);
        matcher.addURI(auth, "models/firmwares/#", FIRMWARES_MODEL_ID);

        // "programid" is not numeric, so this path is matched here and not by
        // "models/firmwares/#".
        matcher.addURI(auth, "models/firmwares/programid", FIRMWARES_PROGRAM_ID);
    }

    /**
     * Extract the authority from the configuration of the application
     * @param context used to access the resources of the application
     * @return the authority of the provider
     */
    public static String getAuthority(Context context) {
        // The authority is the appId string followed by the contract suffix; it must match the one
        // declared for the provider.
        return context.getResources().getString(R.string.appId) + ProfileDatabaseContract.AUTHORITY;
    }

    /**
     * Create the Uri
     * @param context used for get the authority from resources
     * @param path fragment of the Uri
     * @return the Uri created
     */
    public static Uri getContentUri(Context context, String path) {
        return Uri.withAppendedPath(Uri.parse("content://" + getAuthority(context)), path);
    }

    /**
     * Create the Uri
     * @param context used for get the authority from resources
     * @param pathFragments fragments of the Uri. First is the path, next others are appended fragments
     * @return the Uri created
     */
    public static Uri getContentUri(Context context, String... pathFragments) {
        // At least one fragment is needed, since pathFragments[0] is read without a length check.
        if(pathFragments == null)
            return null;

        Uri result = getContentUri(context, pathFragments[0]);
        for(int ix = 1; ix < pathFragments.length; ix++){
            result = Uri.withAppendedPath(result, pathFragments[ix]);
        }

        return result;
    }

    @Override
    public boolean onCreate() {
        // Null unless ProfileDbHelper.initialize ran earlier; returning false then marks the
        // provider as failed to start.
        dbHelper = ProfileDbHelper.getInstance();
        configureMatcher(getContext());

        return (dbHelper != null);
    }

    /**
     * Get the group by statement in the URI
     * @param uri of the Provider
     * @return the string group by statement if present, otherwise null
     */
    private String getGroupByFromUri(Uri uri){
        // Only the joined URIs are grouped, which collapses the duplicate rows the joins produce;
        // plain tables get no GROUP BY.
        if( matcher.match(uri) == MANUALS_MODEL || matcher.match(uri) == MANUALS_MODEL_ID )
            return ProfileDatabaseContract.ManualsTb.GROUP_BY_PROGRAMID_AND_LANG;
        else if( matcher.match(uri) == LINES_MODEL || matcher.match(uri) == LINES_MODEL_ID )
            return "models.line";
        else if( matcher.match(uri) == FIRMWARES_MODEL || matcher.match(uri) == FIRMWARES_MODEL_ID )
            return "models.programid";

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // The caller's sortOrder always wins; getSortingFromUri gives null, leaving the database's
        // default order.
        String sorting = sortOrder==null ? getSortingFromUri(uri) : sortOrder;
        String groupBy = getGroupByFromUri(uri);

        //Set the table of the query
        queryBuilder.setTables(getTableFromUri(uri));

        //If present add the id condition to the given selection condition
        String uriSelection = getSelectionByUri( uri );
        // uriSelection starts with a space, so the result reads "(sel) AND _id=42". The
        // parentheses keep an OR in the caller's selection from binding across the id condition.
        if( !uriSelection.isEmpty() )
            selection = ( selection == null ) ? uriSelection : "(" + selection + ") AND" + uriSelection;
        if( matcher.match(uri) == FIRMWARES_MODEL_ID )
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{ uri.getLastPathSegment() });

        //Set the projection match if not used buildUnionQuery
        setProjectionMapByUri(uri, queryBuilder);

        //Execute the query and obtain the cursor
        Cursor cursor = queryBuilder.query(dbHelper.getReadableDatabase(), projection, selection, selectionArgs, groupBy, null, sorting);

        //Register the cursor to notify it that the table was changed
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    /**
     * Set the projection columns map by given Uri
     * @param uri of fragments and query
     * @param queryBuilder that will manage the query
     */
    private void setProjectionMapByUri(Uri uri, SQLiteQueryBuilder queryBuilder) {
        switch (matcher.match(uri)) {
            case MANUALS_MODEL:
            case MANUALS_MODEL_ID:
                queryBuilder.setProjectionMap( ProfileDatabaseContract.ManualsTb.getModelProjectionMap() );
                break;
            case LINES_MODEL:
            case LINES_MODEL_ID:
            case FIRMWARES_MODEL:
            case FIRMWARES_MODEL_ID:
            case FIRMWARES_PROGRAM_ID:
                queryBuilder.setProjectionMap( ProfileDatabaseContract.ModelsTb.getLinesProjectionsMap() );
                break;
        }
    }

    /**
     * Get the table of the database accordingly to the given uri
     * @param uri of the query
     * @return the table name to access
     */
    private String getTableFromUri(Uri uri) {
        switch( matcher.match(uri) ){
            case DOCUMENTS:
            case DOCUMENTS_ID:
                return "documents";
            case NOTES:
            case NOTES_ID:
                return "notes";
            case LINES:
            case LINES_ID:
                return "lines";
            case MODELS:
            case MODELS_ID:
                return "models";
            case FIRMWARES:
            case FIRMWARES_ID:
                return "firmwares";
            case FILES:
            case FILES_ID:
                return "files";
            case DEPENDENCIES:
            case DEPENDENCIES_ID:
                return "dependencies";
            case LINKS:
            case LINKS_ID:
                return "links";
            case MANUALS:
            case MANUALS_ID:
                return "manuals";
            case MANUALS_MODEL:
            case MANUALS_MODEL_ID:
                return "models JOIN manuals on manuals.programid = models.programid ";
            case LINES_MODEL:
            case LINES_MODEL_ID:
            case FIRMWARES_MODEL:
            case FIRMWARES_MODEL_ID:
            case FIRMWARES_PROGRAM_ID:
                // The spaces between fragments keep the SQL keywords and names apart once the
                // pieces are joined.
                return "models JOIN firmwares "
                        + " ON models.programid = firmwares.programid "
                        + " JOIN lines "
                        + "ON lines.name = models.line ";
        }

        throw new SQLException("Unknown content uri: " + uri);
    }

    /**
     * Get the sorting of the database accordingly to the given uri
     * @param uri of the query
     * @return the sorting statement for the query
     */
    private String getSortingFromUri(Uri uri) {
        return null;
    }

    /**
     * Create the condition to apply into where statement accordingly of the uri query
     * @param uri of the query
     * @return the condition to apply
     */
    private String getSelectionByUri(Uri uri) {
        String addedSelection = "";
        //Add the condition if present the id at the last part
        switch( matcher.match(uri) ){
            case DOCUMENTS_ID:
            case NOTES_ID:
            case LINES_ID:
            case MODELS_ID:
            case FIRMWARES_ID:
            case FILES_ID:
            case DEPENDENCIES_ID:
            case MANUALS_ID:
                // The "#" pattern guarantees a numeric last segment. Example: "notes/42" gives "
                // _id=42". The leading space is needed by the concatenation in query.
                addedSelection = " _id=" + uri.getLastPathSegment();
                break;
            case FIRMWARES_MODEL_ID:
                // Three tables are joined here: the id is the model's, which query passes as the
                // last selection argument.
                addedSelection = " models.programid=?";
                break;
        }

        return addedSelection;
    }

    @Override
    public String getType(Uri uri) { return null; }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri retUri = null;
        long id = 0;
        // Without a context nothing is inserted and id stays 0, so the exception below is thrown.
        if( getContext() != null && getContext().getContentResolver() != null ){
            String tableName = getTableFromUri(uri);
            id = dbHelper.insert(tableName, null, values);
            // The helper returns -1 on error and 0 when it gets no database; both count as failure
            // here.
            if (id > 0) {
                //Refresh the cursor if succeed to manage the Uri
                retUri = ContentUris.withAppendedId(uri, id);
                getContext().getContentResolver().notifyChange(retUri, null);
            }
        }

        //Throw exception when failed
        if (id <= 0) {
            throw new SQLException("Failed to add a record into " + uri);
        }

        return retUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int rowsDeleted = 0;
        if( getContext() != null && getContext().getContentResolver() != null ){
            String tableName = getTableFromUri(uri);
            // The caller's selection, plus any id in the URI, filters rows; a null selection with no
            // id deletes every row in the table. The notification is sent even when no row changed.
            String uriSelection = getSelectionByUri( uri );
            if( !uriSelection.isEmpty() )
                selection = ( selection == null ) ? uriSelection : "(" + selection + ") AND" + uriSelection;
            rowsDeleted = dbHelper.delete(tableName, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int rowsUpdated = 0;
        if( getContext() != null && getContext().getContentResolver() != null ){
            String tableName = getTableFromUri(uri);
            // As with delete, the caller's selection and any id in the URI decide which rows change,
            // and a null selection with no id updates all of them.
            String uriSelection = getSelectionByUri( uri );
            if( !uriSelection.isEmpty() )
                selection = ( selection == null ) ? uriSelection : "(" + selection + ") AND" + uriSelection;
            rowsUpdated = dbHelper.update(tableName, values, selection, selectionArgs);
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }
}
