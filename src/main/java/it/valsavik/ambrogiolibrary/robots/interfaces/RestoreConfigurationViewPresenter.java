package it.valsavik.ambrogiolibrary.robots.interfaces;

/**
 * The view of the configuration restore controller.
 */
public interface RestoreConfigurationViewPresenter extends UpdateViewPresenter {
    void onReadyToRestore();

    void onConfigurationRestored();

    void onConfigurationError();

    void onConfigurationRestoreNotSupported();

    void onConfigurationWrongProgramId();
}
