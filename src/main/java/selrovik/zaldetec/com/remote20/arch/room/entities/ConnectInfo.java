/*
 * Embedded into each garage row, holding the imei and connect_enabled columns; invalidOrDisable
 * reports a missing or empty imei, or a disabled connection.
 */
package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.room.ColumnInfo;

public class ConnectInfo {
    @ColumnInfo(name = "imei")
    public String imeiAddress;

    @ColumnInfo(name = "connect_enabled")
    public boolean enabled; // 0 == false, 1 == true

    public boolean invalidOrDisable(){
        return imeiAddress == null || imeiAddress.isEmpty() || !enabled;
    }
}
