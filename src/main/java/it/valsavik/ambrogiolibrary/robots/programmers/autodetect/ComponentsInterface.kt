package it.valsavik.ambrogiolibrary.robots.programmers.autodetect

import it.valsavik.ambrogiolibrary.database.model.Component_DAO

/**
 * The components (boards) found on a robot.
 */
interface ComponentsInterface {
    fun getComponents(): Component_DAO?
}
