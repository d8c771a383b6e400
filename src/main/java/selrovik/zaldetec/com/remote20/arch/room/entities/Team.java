/*
 * Maps one row of the team table, keyed by its string id; TeamWithMowers matches that id against
 * Mower.teamId.
 */
package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "team")
public class Team {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    public String teamId;

    @ColumnInfo(name = "name")
    public String name;
}
