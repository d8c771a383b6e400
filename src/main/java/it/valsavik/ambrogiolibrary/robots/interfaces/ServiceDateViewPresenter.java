package it.valsavik.ambrogiolibrary.robots.interfaces;

/**
 * The view of the service date controller.
 */
public interface ServiceDateViewPresenter extends RobotViewPresenter {
    void onServiceDateStart();

    void onServiceDateDone(String recordId, String robotId, int programId, String serialId);

    void onServiceDateFailed();

    void onServiceDateNotSupported();

    void onServiceDatePutRobotInPause();
}
