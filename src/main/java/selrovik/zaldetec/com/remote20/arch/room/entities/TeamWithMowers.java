/*
 * Pairs a Team with the mowers whose teamId equals its id, as filled by the DAO's relation query.
 */
package selrovik.zaldetec.com.remote20.arch.room.entities;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class TeamWithMowers {
    @Embedded
    public Team team;

    @Relation(parentColumn = "id", entityColumn = "teamId")
    public List<Mower> mowers;

}
