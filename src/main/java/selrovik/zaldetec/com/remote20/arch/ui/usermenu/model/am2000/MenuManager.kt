/*
 * Routes a program ID to the factory of its product line (Line30, Line200 or DIY) and passes the
 * config version and data through unchanged. Any unmatched ID gives null.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000

import android.content.Context
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef

object MenuManager {

    @JvmStatic
    fun getMenuImpl( context : Context?, programId : Int, configVersion: Int, configData: ByteArray = byteArrayOf()) : IMenuAm2000<*>? {
        // Implementation lookup matches IDs against the ProgramID collections, while getMenuItems
        // below matches literal values and ranges.
        return when(programId){
            in ProgramID.L30MenuIds -> Line30.getMenuImpl(context, configVersion, configData)
            in ProgramID.L200MenuIds -> Line200.getMenuImpl(context, configVersion, configData)
            in ProgramID.DIY_ids -> DIY.getMenuImpl(context, configVersion, configData)
            else -> null
        }
    }

    @JvmStatic
    fun getMenuItems( programId : Int, configVersion: Int) : List<MenuItemDef>? {
        return when(programId){
            // A when branch stops at its first match; for example, ID 117 falls in 115..120 and so
            // gets the Line30 list.
            72, 73, 74, 96, 97, 99, 113, 140, in 115..120, in 233..237 -> Line30.getMenuItems(configVersion)
            in 121..124 -> Line200.getMenuItems(configVersion)
            105, 139 -> DIY.getMenuItems(configVersion)
            else -> null
        }
    }

}
