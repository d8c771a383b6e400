/*
 * Runs read-only lookups against the SQLite profile database that ProfileDbHelper opens: models,
 * dependency rows, firmware records with their dependencies, boot-SD json file names, localized
 * notes, and the program IDs that match a board. Each firmware lookup joins firmwares with files,
 * models, dependencies and a second alias of files, so it returns one row per dependency.
 * buildFromCursor then takes the firmware fields from the first row and turns each row into a
 * Dependencies entry. Cursors read inside a method are closed in a finally block, and errors there
 * become a null result. Methods that return a Cursor leave closing it to the caller.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import it.valsavik.ambrogiolibrary.database.Firmware_DAO;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models;

import java.util.Locale;

/**
 * Supports executing basic queries on the profile database
 */
public class ProfileQueryHelper
{
	/**
	 * Fills the format string with a comma separated list of {@code numPlaceholder} "?" placeholders
	 * (at least one)
	 */
	public static String buildSelection(String placeholder, int numPlaceholder)
	{
		// Always starts with one placeholder, so zero or a negative count still yields "?". For a
		// count of 3 the loop appends twice (the pre-decrement gives 2, then 1, then stops at 0),
		// giving "?,?,?".
		String selection = "?";
		while (--numPlaceholder > 0)
		{
			selection += ",?";
		}
		// The format string must hold one %s, so "id IN (%s)" with a count of 3 becomes "id IN
		// (?,?,?)". Any other % sign in it is read as a format directive.
		return String.format(placeholder, selection);
	}

	/**
	 * Queries the content of the {@code DEPENDENCIES_TABLE} table
	 *
	 * @param dbHelper   database manager used to query data
	 * @param mainPackId pack ID of the firmware paired with the required dependencies
	 * @return a cursor pointing the set of dependencies found
	 */
	public static Cursor getDependencies(ProfileDbHelper dbHelper, String... mainPackId)
	{
		// There is a single "?", so mainPackId is expected to carry exactly one value, matched
		// against the dependency's main firmware path.
		String selection = "main =? ";
		Cursor dependenciesCursor = null;
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		queryBuilder.setTables("dependencies");
		String[] projection = {"_id", "device", "path"};

		// The cursor is returned open, and the caller owns it and must close it.
		dependenciesCursor = queryBuilder.query(dbHelper.getReadableDatabase(), projection, selection, mainPackId,
				null, null, null);
		// Calling getCount() makes the cursor run the query now. Its value is discarded.
		dependenciesCursor.getCount();
		// Positions the cursor on the first row so callers can read at once; with no rows there is
		// no current row.
		dependenciesCursor.moveToFirst();
		return dependenciesCursor;
	}

	public static Cursor getDefaultDependenciesByProgramid(ProfileDbHelper dbHelper, int programId)
	{
		// Dependencies are looked up only for the main firmware whose type is "default".
		return getDependenciesByProgramid(dbHelper,programId, "default");
	}

	/**
	 * Queries the content of the {@code DEPENDENCIES_TABLE} table
	 *
	 * @param dbHelper   database manager used to query data
	 * @param programId programId of the firmware paired with the required dependencies
	 * @param type      type of the main firmware
	 * @return a cursor pointing the set of dependencies found
	 */
	public static Cursor getDependenciesByProgramid(ProfileDbHelper dbHelper, int programId,String type)
	{
		// The JOIN keeps only dependencies whose main path belongs to a firmware of the given
		// type. Its "?" comes before the WHERE "?", so the arguments must be ordered type, then
		// programId.
		String selection = "SELECT dependencies.* " +
				"FROM dependencies " +
				"JOIN firmwares ON dependencies.main = firmwares.path AND firmwares.type=? " +
				"WHERE dependencies.programid=?";

		Cursor dependenciesCursor = dbHelper.getReadableDatabase().rawQuery(selection, new String[]{type, String.valueOf(programId)});

		// As in getDependencies, the count forces execution and the cursor is left on the first
		// row. The caller must close it.
		if (dependenciesCursor != null)
		{
			dependenciesCursor.getCount();
			dependenciesCursor.moveToFirst();
		}

		return dependenciesCursor;
	}

	/**
	 * Queries the content of the {@code MODELS_TABLE} table
	 *
	 * @param dbHelper  database manager used to query data
	 * @param programId programId of the desired model
	 * @return a {@code Models} object initialized with the model read
	 */
	public static synchronized Models getMowerInfo(ProfileDbHelper dbHelper, int programId)
	{
		// Stays null when no model row exists or the query throws, so callers must handle a null
		// result.
		Models mowerInfo = null;
		Cursor modelCursor = null;
		String selection = "programid=?";

		try
		{
			SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
			queryBuilder.setTables("models");

			modelCursor = queryBuilder.query(dbHelper.getReadableDatabase(), ProfileDatabaseContract.ModelsTb.PROJECTIONS, selection, new
					String[]{String.valueOf(programId)}, null, null, null);
			modelCursor.getCount();
			modelCursor.moveToFirst();
			// When several rows share the program ID, only the first is read.
			if (modelCursor.getCount() > 0)
			{
				mowerInfo = new Models();
				mowerInfo.setModel(modelCursor.getString(modelCursor.getColumnIndex("model")));
				mowerInfo.setDescription(modelCursor.getString(modelCursor.getColumnIndex("description")));
				mowerInfo.setName(modelCursor.getString(modelCursor.getColumnIndex("name")));
				mowerInfo.setModelType(modelCursor.getString(modelCursor.getColumnIndex("modeltype")));
				// The program ID comes from the argument, not from a column.
				mowerInfo.setProgramId(programId);
				mowerInfo.setImage(modelCursor.getString(modelCursor.getColumnIndex("image")));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (modelCursor != null)
				modelCursor.close();
		}

		return mowerInfo;
	}

	/**
	 * Expects the row layout of the firmware join queries below: firmware and model columns repeat
	 * on every row, and the dependency columns change per row. Returns null for a null or empty
	 * cursor.
	 */
	private static Firmware_DAO buildFromCursor(Cursor cursor)
	{
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();

			// The firmware fields come from the first row only. The actions column is split on
			// commas, so "a,b" becomes {"a", "b"}.
			Firmware_DAO f = new Firmware_DAO(
					cursor.getString(cursor.getColumnIndex("model_image")),
					cursor.getString(cursor.getColumnIndex("model_line")),
					cursor.getString(cursor.getColumnIndex("modeltype")),
					cursor.getString(cursor.getColumnIndex("model_name")),
					cursor.getString(cursor.getColumnIndex("path")),
					cursor.getString(cursor.getColumnIndex("type")),
					cursor.getString(cursor.getColumnIndex("name")),
					cursor.getString(cursor.getColumnIndex("description")),
					cursor.getString(cursor.getColumnIndex("boards")),
					cursor.getInt(cursor.getColumnIndex("config")),
					cursor.getInt(cursor.getColumnIndex("revision")),
					cursor.getString(cursor.getColumnIndex("priority")),
					cursor.getString(cursor.getColumnIndex("actions")).split(",")
			);

			// one row per dependency of the firmware
			do
			{
				int modelProgramId = cursor.getInt(cursor.getColumnIndex("model_programid"));
				cursor.getInt(cursor.getColumnIndex("dependencies_revision"));

				String device = cursor.getString(cursor.getColumnIndex("device"));

				Dependencies dep = new Dependencies();
				dep.setDevice(device);
				dep.setPath(cursor.getString(cursor.getColumnIndex("dependencies_path")));
				dep.setRevision(cursor.getInt(cursor.getColumnIndex("dependencies_revision")));
				dep.setHardware(cursor.getInt(cursor.getColumnIndex("dependencies_hardware")));

				int depProgramId = cursor.getInt(cursor.getColumnIndex("dependencies_programid"));

				// A dependency is kept when its programid is 0, meaning it applies to any program,
				// or when it equals the model's. For model 4464, rows with 0 or 4464 are kept and
				// any other value is dropped. Kept entries always carry the model's ID, even when
				// 0 was stored.
				if (depProgramId == 0 || depProgramId == modelProgramId)
				{
					dep.setProgramId(modelProgramId);
					f.addDependencies(dep);
				}
				// Advancing past the last row ends the do-while loop. The first row was already
				// positioned by moveToFirst, so it is included.
				cursor.moveToNext();
			}
			while (!cursor.isAfterLast());

			return f;
		}
		return null;
	}

	public static synchronized Firmware_DAO getMainFirmware(ProfileDbHelper dbHelper, int programId)
	{
		Firmware_DAO mainFirmware = null;
		Cursor mainFirmWareCursor = null;

		// Keeps only the low 16 bits, so 70000 (0x11170) is looked up as 4464 (0x1170).
		programId = programId & 0xffff;

		try
		{
			// Inner joins require a files row and a models row for the firmware. The LEFT JOINs
			// keep a firmware that has no dependencies, and the depfiles alias supplies each
			// dependency's own file revision.
			String sql = "SELECT " +
					"firmwares.*, " +
					"files.revision as revision, files.config as config, models.image as model_image, models.changeids as model_changeids, models.description as model_description, models.documents as model_documents, models.line as model_line, models.model, models.modeltype, models.name as model_name, models.programid as model_programid, models.upgrade_note, models.upgrade_programId, " +
					"dependencies.device, dependencies.path as dependencies_path, dependencies.programid as dependencies_programid, " +
					"depfiles.revision as dependencies_revision, dependencies.hardware as dependencies_hardware " +
					"FROM firmwares " +
					"JOIN files ON files.path = firmwares.path " +
					"JOIN models ON models.programid = firmwares.programid " +
					"LEFT JOIN dependencies ON dependencies.main = firmwares.path " +
					"LEFT JOIN files AS depfiles ON depfiles.path = dependencies.path " +
					"WHERE firmwares.type = ? AND firmwares.programid = ?";

			// The arguments follow the "?" order: type "default", then the masked program ID.
			mainFirmWareCursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{"default", String.valueOf
					(programId)});
			mainFirmware = buildFromCursor(mainFirmWareCursor);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Closing happens after buildFromCursor has copied every value into the DAO.
			if (mainFirmWareCursor != null)
				mainFirmWareCursor.close();
		}

		return mainFirmware;
	}

	public static synchronized Firmware_DAO getMainFirmware(ProfileDbHelper dbHelper, int programId, String
			boardId)
	{
		Firmware_DAO mainFirmware = null;
		Cursor mainFirmWareCursor = null;

		// Only the low 16 bits of the program ID are matched, as in the other overload, so
		// 0x12345 is looked up as 0x2345.
		programId = programId & 0xffff;

		try
		{
			// Adds a substring match on the boards column, so a boardId of "A1" matches boards
			// "A1,B2" and also "A10".
			String sql = "SELECT " +
					"firmwares.*, " +
					"files.revision as revision, files.config as config, models.image as model_image, models.changeids as model_changeids, models.description as model_description, models.documents as model_documents, models.line as model_line, models.model, models.modeltype, models.name as model_name, models.programid as model_programid, models.upgrade_note, models.upgrade_programId, " +
					"dependencies.device, dependencies.path as dependencies_path, f2.revision as dependencies_revision, dependencies.programid as dependencies_programid, dependencies.hardware as dependencies_hardware " +
					"FROM firmwares " +
					"JOIN files ON files.path = firmwares.path " +
					"JOIN models ON models.programid = firmwares.programid " +
					"LEFT JOIN dependencies ON dependencies.main = firmwares.path " +
					"LEFT JOIN files f2 ON dependencies.path = f2.path " +
					"WHERE firmwares.type = ? AND firmwares.programid = ? AND firmwares.boards LIKE (?)";

			// The boardId is wrapped in % wildcards, so any % or _ inside it also acts as a
			// wildcard.
			mainFirmWareCursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{"default", String.valueOf
					(programId), "%" + boardId + "%"});
			mainFirmware = buildFromCursor(mainFirmWareCursor);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (mainFirmWareCursor != null)
				mainFirmWareCursor.close();
		}

		return mainFirmware;
	}

	/**
	 * With a pack ID, the record is looked up by firmware path alone and programId is not used.
	 * Only a null pack ID uses the program ID.
	 */
	public static synchronized Firmware_DAO getFirmware(ProfileDbHelper dbHelper, int programId, String
			packId)
	{
		// without a pack ID fall back to the main firmware of the program
		if (packId == null)
			return getMainFirmware(dbHelper, programId);

		String sql = "SELECT " +
				"firmwares.*, " +
				"files.revision as revision, files.config as config, models.image as model_image, models.changeids as model_changeids, models.description as model_description, models.documents as model_documents, models.line as model_line, models.model, models.modeltype, models.name as model_name, models.programid as model_programid, models.upgrade_note, models.upgrade_programId, " +
				"dependencies.device, dependencies.path as dependencies_path, dependencies.programid as dependencies_programid, dependencies.hardware as dependencies_hardware, f2.revision as dependencies_revision " +

				" FROM firmwares " +
				"JOIN files ON files.path = firmwares.path " +
				"JOIN models ON models.programid = firmwares.programid " +
				"LEFT JOIN dependencies ON dependencies.main = firmwares.path " +
				"LEFT JOIN files f2 ON f2.path = dependencies.path " +
				"WHERE firmwares.path = ?";

		// Delegates to the private overload, which runs the query, builds the result and closes
		// the cursor.
		return getFirmware(dbHelper, sql, new String[]{packId});
	}

	/**
	 * Not synchronized itself, but every caller shown is synchronized. Exceptions are printed and
	 * give a null result.
	 */
	private static Firmware_DAO getFirmware(ProfileDbHelper dbHelper, String sql, String[] selectionArgs)
	{
		Firmware_DAO firmware = null;
		Cursor firmwareCursor = null;

		try
		{
			firmwareCursor = dbHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
			firmware = buildFromCursor(firmwareCursor);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (firmwareCursor != null)
				firmwareCursor.close();
		}

		return firmware;
	}

	/**
	 * Reads one column from the first row. Returns null for a null or empty cursor.
	 */
	private static String getStringFromCursor(String colName, Cursor cursor)
	{
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndex(colName));
		}
		return null;
	}

	public static synchronized String getBootSDJsonFileForProgramId(ProfileDbHelper dbHelper, String packId, int
			programId, int hardwareRevision)
	{
		Cursor cursor = null;
		try
		{
			// The program ID and hardware revision are bound as text, and a row must match all
			// three values.
			String[] argsSelection = new String[]{packId, String.valueOf(programId), String.valueOf
					(hardwareRevision)};
			cursor = dbHelper.getReadableDatabase().rawQuery("SELECT json_file" +
					" FROM bootsd"
					+ " WHERE path = ?" +
					" AND programid = ?" +
					" AND hardware = ?"
				,
					argsSelection);

			// The string is read before the finally block closes the cursor, so the value returned
			// is already copied out.
			return getStringFromCursor("json_file", cursor);

		}
		catch (Exception e)
		{
			// Any failure returns null without logging, which looks the same as finding no row.
			return null;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
	}
	/**
	 * Queries the firmware record from {@code FIRMWARES_TABLE}. It is the default firmware associated with the given
	 * programId
	 *
	 * @param dbHelper  manager to query data from
	 * @return the queried firmware or {@code null} if not found. See
	 * {@link #buildFromCursor(Cursor)}
	 */
	public static synchronized Firmware_DAO getDefaultFirmwareForProgramId(ProfileDbHelper dbHelper, int programId)
	{
		// Unlike getMainFirmware, the program ID is not masked. The inner JOINs on dependencies
		// and their files mean a firmware with no matching dependency gives no rows and a null
		// result. Dependency rows are limited in SQL to program 0 or the firmware's own program.
		String sql = "SELECT " +
				"firmwares.*, " +
				"files.revision as revision, files.config as config, models.image as model_image, models.changeids as model_changeids, models.description as model_description, models.documents as model_documents, models.line as model_line, models.model, models.modeltype, models.name as model_name, models.programid as model_programid, models.upgrade_note, models.upgrade_programId, " +
				"dependencies.device, dependencies.path as dependencies_path, dependencies.programid as dependencies_programid, dependencies.hardware as dependencies_hardware, f2.revision as dependencies_revision " +

				" FROM firmwares " +
				"JOIN files ON files.path = firmwares.path " +
				"JOIN models ON models.programid = firmwares.programid " +
				"JOIN dependencies ON dependencies.main = firmwares.path AND dependencies.programid IN (firmwares" +
				".programid, 0) " +
				"JOIN files f2 ON f2.path = dependencies.path " +
				"WHERE firmwares.type = \"default\" AND firmwares.programid = ? ";

		return getFirmware(dbHelper, sql, new String[]{String.valueOf(programId)});
	}
	/**
	 * Queries the specified firmware from {@code FIRMWARES_TABLE}. It is the firmware associated with the given
	 * programId
	 *
	 * @param dbHelper manager to query data from
	 * @return the queried firmware or {@code null} if not found. See
	 * {@link #buildFromCursor(Cursor)}
	 */
	public static synchronized Firmware_DAO getFirmwareForProgramId(ProfileDbHelper dbHelper, int programId, String
			packId)
	{
		// without a pack ID fall back to the main firmware of the program
		if (packId == null)
			return getMainFirmware(dbHelper, programId);

		// Matches both path and program ID, and uses the same inner joins, so a firmware without
		// qualifying dependencies returns null.
		String sql = "SELECT " +
				"firmwares.*, " +
				"files.revision as revision, files.config as config, models.image as model_image, models.changeids as model_changeids, models.description as model_description, models.documents as model_documents, models.line as model_line, models.model, models.modeltype, models.name as model_name, models.programid as model_programid, models.upgrade_note, models.upgrade_programId, " +
				"dependencies.device, dependencies.path as dependencies_path, dependencies.programid as dependencies_programid, dependencies.hardware as dependencies_hardware," +
				"f2.revision as dependencies_revision " +

				" FROM firmwares " +
				"JOIN files ON files.path = firmwares.path " +
				"JOIN models ON models.programid = firmwares.programid " +
				"JOIN dependencies ON dependencies.main = firmwares.path AND dependencies.programid IN (0, " +
				"firmwares.programid)" +
				"JOIN files f2 ON f2.path = dependencies.path " +
				"WHERE firmwares.path = ? AND firmwares.programid = ? ";

		// The arguments are ordered as the "?" marks appear: pack path first, then program ID.
		return getFirmware(dbHelper, sql, new String[]{packId, String.valueOf(programId)});
	}

	/**
	 * Returns an open cursor that has not been moved. The caller must position and close it.
	 */
	public static Cursor getNotes(ProfileDbHelper dbHelper, String[] name)
	{
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		queryBuilder.setTables("notes");

		StringBuilder selection = new StringBuilder();

		// Adds one "?" per name, so {"a", "b"} gives "name IN (?,?) AND lang =?".
		selection.append("name").append(" IN (");
		for (int i = 0; i < name.length; i++)
		{
			if (i < name.length - 1)
			{
				selection.append("?,");
			}
			else
			{
				selection.append("?");
			}
		}

		selection.append(")").append(" AND ").append("lang =?");

		// Notes are filtered by the device's current default language in lower case, for example
		// "it".
		String locale = Locale.getDefault().getLanguage().toLowerCase();

		// The names fill the first slots and the language fills the last, matching the order of
		// the placeholders.
		String[] selectionArgs = new String[name.length + 1];

		int count = 0;

		for (String val : name)
		{
			selectionArgs[count++] = val;
		}

		selectionArgs[count] = locale;

		return queryBuilder.query(dbHelper.getReadableDatabase(), ProfileDatabaseContract.NotesTb.PROJECTIONS,
				selection.toString(), selectionArgs, null, null, null);
	}

	/**
	 * Takes an already opened SQLiteDatabase instead of a ProfileDbHelper.
	 */
	public static synchronized int[] getMowersCompatibleWithBoardType(SQLiteDatabase database, String boardSearchedType)
	{
		int[] result = null;
		Cursor cursor = null;
		try
		{
			// DISTINCT applies to all four columns, so a program can appear more than once when
			// its rows differ in modeltype, name or boards. The boards match is a substring LIKE.
			String sql = "SELECT DISTINCT models.programid as model_programid,  " +
					"models.modeltype, models.name,  " +
					"firmwares.boards " +
					"FROM models " +
					"JOIN files ON files.path = firmwares.path  " +
					"JOIN  firmwares  ON models.programid = firmwares.programid  " +
					"JOIN dependencies ON dependencies.main = firmwares.path  " +
					"WHERE boards LIKE (?) ";

			cursor = database.rawQuery(sql, new String[]{"%" + boardSearchedType + "%"});

			// The result stays null when nothing matches or the query throws, and is never an
			// empty array.
			if (cursor != null && cursor.getCount() > 0)
			{
				cursor.moveToFirst();

				int counter = 0;

				// Sized to the row count, so every row fills one slot in order.
				result = new int[cursor.getCount()];

				while (!cursor.isAfterLast())
				{
					result[counter++] = cursor.getInt(cursor.getColumnIndex("model_programid"));
					cursor.moveToNext();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}

		return result;
	}
}
