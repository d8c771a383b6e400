package selrovik.zaldetec.com.remote20.arch.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import selrovik.zaldetec.com.remote20.arch.room.entities.ConnectInfo;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

/**
 * The local garage table; GarageDao_Impl holds the queries.
 */
@Dao
public interface GarageDao {
    void insertMowers(List<Mower> mowers);

    void insertMowers(Mower... mowers);

    void deleteMowers(List<Mower> mowers);

    void deleteMowers(Mower... mowers);

    void updateMowers(List<Mower> mowers);

    void updateMowers(Mower... mowers);

    List<Mower> getRobots();

    LiveData<List<Mower>> loadMowers();

    LiveData<List<Mower>> loadMowers(String... ids);

    List<Mower> getMowers();

    LiveData<Mower> loadMower(String id);

    LiveData<Mower> loadMowerWithBtAddress(String btAddress);

    Mower loadMowerWithBoardSerial(String boardSerial);

    Mower loadMowerByFactorySerial(String factorySerial);

    Mower loadMowerById(String id);

    LiveData<ConnectInfo> loadConnectInfo(String id);

    LiveData<List<ConnectInfo>> loadConnectInfo(String... ids);

    List<ConnectInfo> loadAllConnectInfo();

    Mower getRobot(String id);

    Mower findMowerByImei(String... imei_address_list);

    Mower findMowerByImei(String imei_address);

    void deleteMower(String... ids);
}
