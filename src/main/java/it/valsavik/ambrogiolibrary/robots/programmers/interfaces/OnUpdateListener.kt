/*
 * Callback contract reporting update outcomes; only the two completion callbacks receive the robot
 * that was updated.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot

interface OnUpdateListener {
    fun onUpdateConfigNotSupported()
    fun onUpdateFailed()
    fun onUpdateCompletedWithErrors(robot: BaseRobot<*,*>)
    fun onUpdateCompleted(robot: BaseRobot<*,*>)
}
