package it.valsavik.ambrogiolibrary.robots.interfaces;

/**
 * The view of the report controller.
 */
public interface ReportViewPresenter extends RobotViewPresenter {
    void onReportEmptyGarage();

    void onReportNeedsUserData();

    void onReportStart();

    void onReportAutocheckNotSupported();

    void onRobotReportCompleted(String reportUri, String serial, int programId, String isAutocheck);

    void onRobotReporFailed(String isAutoCheck);
}
