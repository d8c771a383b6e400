/*
 * Maps a configuration version number to the matching Robot4000 config wrapper. The untyped PDB
 * object is cast to that version's struct type before it is wrapped.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.config.r4000

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.structs.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct

import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig

object Robot4000Config {
    fun getConfig(configVersion: Int, pdb: Any?): GenericConfig.Robot4000Generic<*>? =
        when(configVersion) {
            // Version 2 maps to Config1, which is built from the v2 struct. With as?, a PDB of the
            // wrong type is passed on as null instead of throwing. Versions other than 2 to 5
            // return null.
            2 -> Config1(pdb as? Pdb.PdbStruct ?: null)
            3 -> Config3(pdb as? com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb3.PdbStruct.PdbV3 ?: null)
            4 -> Config4(pdb as? com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.PdbStruct.Pdb ?: null)
            5 -> Config5(pdb as? PdbStruct.Pdb ?: null)
            else -> null
        }
}
