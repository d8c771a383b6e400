/*
 * Contract for starting with an owner, stopping, and switching each atomizer separately.
 */
package selrovik.zaldetec.com.remote20.authenticated.zdefender

interface ZDefender {
    fun start(owner: ZDefenderOwner)
    fun stop()
    fun enableLeftAtomizer(enabled: Boolean)
    fun enableRightAtomizer(enabled: Boolean)
}
