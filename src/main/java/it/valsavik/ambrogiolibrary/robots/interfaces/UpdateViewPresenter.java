package it.valsavik.ambrogiolibrary.robots.interfaces;

/**
 * The view of the update controllers.
 */
public interface UpdateViewPresenter extends RobotViewPresenter {
    void onReadyToUpdate(String boardName, int programId);

    void onRobotConfigUsupported();

    void onRobotBatteryLow();

    void onRobotUpdateStarted();

    void onRobotUpdateDone(String version, String desc, int programId, String name);

    void onRobotUpdateFailed();
}
