package selrovik.zaldetec.com.remote20.arch.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.room.entities.TeamWithMowers;

/**
 * The teams with their garage rows; TeamWithMowersDao_Impl holds the queries.
 */
@Dao
public interface TeamWithMowersDao {
    List<TeamWithMowers> getTeams();

    LiveData<List<TeamWithMowers>> loadTeams();
}
