/*
 * Contracts linking a menu Owner, which saves changes under a Short password, to typed Slave
 * helpers that send, encode and decode configurations; Builder carries the Owner into factories.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import it.valsavik.ambrogiolibrary.communication.Client

interface MenuHelper {
    interface Owner {
        fun saveChanges(password: Short)
    }

    interface Slave<T> {
        val owner: Owner
        val config: T
        fun toRobot(client: Client)
        fun encode(): T
        fun decode(pid: Int): PdbMenu
    }

    class Builder(val owner: Owner)
}
