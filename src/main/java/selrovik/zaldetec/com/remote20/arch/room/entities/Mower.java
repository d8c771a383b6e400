/*
 * Maps one row of the garage table. The teamId index serves the DAO's IN lookup by team, and
 * robot_id is both the primary key and a unique index. ConnectInfo is embedded, so its imei and
 * connect_enabled columns sit directly in the garage table. The utility methods classify the mower
 * by matching programId against ProgramID id lists.
 */
package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.util.Date;

@Entity(tableName = "garage",
        indices = {@Index(value = {"teamId"}), @Index(value = {"robot_id"}, unique = true)})
public class Mower {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "robot_id")
    public String robot_id;

    @ColumnInfo(name = "timestamp")
    public Date timestamp;

    @ColumnInfo(name = "bluetooth_address")
    public String btAddress;

    @ColumnInfo(name = "board_serial")
    public String boardSerial;

    @ColumnInfo(name = "factory_serial")
    public String factorySerial;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "program_id")
    public int programId;

    @ColumnInfo(name = "revision")
    public int revision;

    @ColumnInfo(name = "password")
    public String password;

    @ColumnInfo(name = "notifications")
    public int notifications;

    @ColumnInfo(name = "flags")
    public int flags;

    @ColumnInfo(name = "teamId")
    public String teamId;

    @ColumnInfo(name = "teamLeader")
    public int teamLeader;

    // A new Mower starts with a non-null ConnectInfo, but a database read can replace it with null
    // when both embedded columns are null.
    @Embedded
    public ConnectInfo connectInfo = new ConnectInfo();

    /********** UTILITY **************/

    public boolean supportRemoteDisplay() {
        // Only the low 8 bits of programId are compared, e.g. 300 casts to 44. Values that differ
        // by a multiple of 256 therefore match the same lists.
        return ProgramID.contain(ProgramID.ROBOT4000_AMBROGIO_ids, (byte) programId) ||
                ProgramID.contain(ProgramID.ROBOT4000_WIPER_ids, (byte) programId) ||
                        ProgramID.contain(ProgramID.ROBOT4000_KUBOTA_ids, (byte) programId);
    }

    public boolean hasRemoteDisplay() {
        return ProgramID.contain(ProgramID.ROBOT4000_NoDisplay_ids, (byte) programId);
    }

}
