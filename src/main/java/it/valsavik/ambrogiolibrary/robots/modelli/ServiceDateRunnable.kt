/*
 * Writes a service date to the robot through PdbHelper and tells the optional listener whether it
 * succeeded.
 */
package it.valsavik.ambrogiolibrary.robots.modelli

import com.zaldetec.valdalor.commons.msToRobot

import it.valsavik.ambrogiolibrary.KillableRunnable
import it.valsavik.ambrogiolibrary.robots.helper.PdbHelper
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener

import java.util.GregorianCalendar

class ServiceDateRunnable(private val year: Int, private val month: Int, private val day: Int, private val robot: Robot4000, private val listener: ServiceDateListener?) : KillableRunnable() {
  override fun run() {
    val c = GregorianCalendar(2000, 0, 1)
    // Year 23, month 4, day 15 becomes 15 April 2023 at local midnight, because Calendar months
    // start at zero.
    c[year + 2000, month - 1] = day

    val ms = c.timeInMillis
    val helper = PdbHelper(robot.mClient)
    val success = helper.setServiceDate((ms).msToRobot())
    if (success)
      listener?.onServiceDateSuccess(year, month, day)
    else listener?.onServiceDateFailed()
  }
}
