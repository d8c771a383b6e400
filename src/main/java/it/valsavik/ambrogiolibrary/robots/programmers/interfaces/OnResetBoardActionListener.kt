/*
 * Callback contract reporting the outcome of a board reset, with each method receiving the robot
 * concerned.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot

interface OnResetBoardActionListener {
    fun onResetPasswordCompleted(robot : BaseRobot<*,*>)
    fun onResetMotherboardCompleted(robot : BaseRobot<*,*>)
    fun onResetFailed(robot: BaseRobot<*,*>)
}
