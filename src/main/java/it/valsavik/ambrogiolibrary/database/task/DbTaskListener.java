/*
 * Callbacks the database tasks call from onPostExecute to report a committed write or a failure.
 */
package it.valsavik.ambrogiolibrary.database.task;

public interface DbTaskListener {

	void onDataSuccess(String uuid, String mac, int type, String attribute_invoked);
	void onDataError(String mac);

}
