/*
 * Holds a start/stop time pair counted in seconds and prints it as zero-padded hours and minutes.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.l60v2020

data class Cycle(var start: Int, var stop: Int) {

    override fun toString(): String {
        // For example, 30600 gives 08:30; leftover seconds are dropped.
        val startH = start / 3600
        val startM = (start % 3600) / 60
        val stopH = stop / 3600
        val stopM = (stop % 3600) / 60

        return "%02d:%02d - %02d:%02d".format(startH, startM, stopH, stopM)
    }
}
