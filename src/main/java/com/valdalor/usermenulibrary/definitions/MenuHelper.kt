/*
 * Menu helper contract: a Slave encodes and decodes its config, sends it to the robot through a
 * Client and holds an Owner whose saveChanges takes a password; Builder carries that Owner into
 * the build extension.
 */
package com.valdalor.usermenulibrary.definitions

import it.valsavik.ambrogiolibrary.communication.Client

interface MenuHelper {
    class Builder(val owner: Owner)
    interface Slave<C : Any> {
        val config: C
        val owner: Owner
        fun encode(): C
        fun decode(pid: Int): PdbMenu
        fun toRobot(client: Client)
    }

    interface Owner {
        fun saveChanges(password: Short)
    }
}
