/*
 * Sealed base for the menus that Slave.decode returns, each wrapping an ordered item list.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

sealed class PdbMenu(
    val items:List<MenuItem>
) {
}
