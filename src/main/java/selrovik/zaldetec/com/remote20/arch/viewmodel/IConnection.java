/*
 * Connection lifecycle by Bluetooth address (connect, disconnect, retry), with a robot variant
 * adding garage data, board type and program id.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

public interface IConnection {
    void connectWith(String BTAddress);

    void disconnectClient();

    void retryConnection();

    interface IRobotConnection extends IConnection {
        void updateGarageData();
        String getBoardType();
        int getProgramId();
    }
}
