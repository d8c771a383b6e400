package it.valsavik.ambrogiolibrary.robots.programmers.autodetect

import it.valsavik.ambrogiolibrary.database.model.Config_DAO

/**
 * The configuration of a robot as stored in the database.
 */
interface ConfigMapInterface {
    fun getConfigMap(): Config_DAO?
}
