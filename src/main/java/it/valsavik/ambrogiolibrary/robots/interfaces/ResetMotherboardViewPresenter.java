package it.valsavik.ambrogiolibrary.robots.interfaces;

/**
 * The view of the motherboard reset controller.
 */
public interface ResetMotherboardViewPresenter extends RobotViewPresenter {
    void onResetMotherboardReady();

    void onResetMotherboardStart();

    void onResetMotherboardDone();

    void onResetMotherboardFailed();

    void onResetMotherboardUnavailable();
}
