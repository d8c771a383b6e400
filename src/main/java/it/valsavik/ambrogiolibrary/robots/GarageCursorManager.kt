package it.valsavik.ambrogiolibrary.robots

import android.database.Cursor

import it.valsavik.ambrogiolibrary.database.model.Robot_DAO
import it.valsavik.ambrogiolibrary.database.task.DbTaskListener
import it.valsavik.ambrogiolibrary.database.task.MismatchTask
import it.valsavik.ambrogiolibrary.database.task.NewAttributesTask
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard

/**
 * The robots of the garage (rows of the garage table: robot_id, robot_board_serial,
 * robot_program_id) with the one being worked on; what the controllers do to a robot is recorded as
 * its attributes through the database tasks.
 */
class GarageCursorManager(cursor: Cursor?) {
    private val robots = ArrayList<Robot_DAO>()
    private var current: Robot_DAO? = null

    init {
        cursor?.let {
            while (it.moveToNext()) {
                robots.add(Robot_DAO(
                    it.getString(it.getColumnIndexOrThrow("robot_id")),
                    it.getString(it.getColumnIndexOrThrow("robot_board_serial")),
                    it.getInt(it.getColumnIndexOrThrow("robot_program_id"))))
            }
        }
    }

    fun getRobotCount(): Int = robots.size

    fun findRobot(serial: String?): Boolean = robots.any { it.boardSerial == serial }

    fun setCurrentRobot(serial: String?) {
        current = robots.firstOrNull { it.boardSerial == serial }
    }

    fun getCurrentRobot(): Robot_DAO? = current

    /**
     * Whether serial is the motherboard of the robot being worked on.
     */
    fun isSelectedRobot(btAddress: String?, serial: String?): Boolean = current?.boardSerial == serial

    fun mismatchRobotMotherboard(listener: DbTaskListener) {
        current?.let { MismatchTask(listener, it).execute() } ?: listener.onDataError(null)
    }

    fun saveReportData(path: String?, notes: String?, autocheck: Boolean, robot: BaseRobot<*, *>,
                       boards: List<BaseBoard>?, listener: DbTaskListener) {
        NewAttributesTask(listener, robot.asDao(), if (autocheck) "autocheck" else "report", path).execute()
    }

    fun saveConfigurationRestored(listener: DbTaskListener, robot: BaseRobot<*, *>, btAddress: String?) {
        NewAttributesTask(listener, robot.asDao(), "configuration_restored", btAddress).execute()
    }

    fun saveServiceDateData(robot: BaseRobot<*, *>, year: Int, month: Int, day: Int, listener: DbTaskListener) {
        NewAttributesTask(listener, robot.asDao(), "service_date", "%d/%d/%d".format(day, month, year)).execute()
    }

    fun robotUpdateCompleted(listener: DbTaskListener, robot: BaseRobot<*, *>, btAddress: String?) {
        NewAttributesTask(listener, robot.asDao(), "revision", robot.getRevision().toString()).execute()
    }

    private fun BaseRobot<*, *>.asDao(): Robot_DAO {
        val serial = getMotherboardSerial()
        val id = robots.firstOrNull { it.boardSerial == serial }?.robotId ?: serial
        return Robot_DAO(id, serial, getProgramId())
    }
}
