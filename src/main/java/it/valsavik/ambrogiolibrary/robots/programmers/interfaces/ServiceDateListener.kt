/*
 * Receives a service date as year, month and day, a failure, or lack of support.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.interfaces

interface ServiceDateListener {
    fun onServiceDateSuccess(year: Int, month: Int, day: Int)
    fun onServiceDateFailed()
    fun onServiceDateNotSupported()
}
