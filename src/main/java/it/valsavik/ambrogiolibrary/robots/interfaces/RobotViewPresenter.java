package it.valsavik.ambrogiolibrary.robots.interfaces;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

/**
 * The view of a robot controller: what robot detection tells it.
 */
public interface RobotViewPresenter {
    void onRobotDetectStart();

    void onRobotBoard(BaseBoard board);

    void onRobotDetectError();

    void onNewRobotFound();

    void onUnknownRobotFound(int programId);

    void onRobotMismatch();

    void onRobotGarageSelection();

    void onRobot4000Virgin(int programId, String motherboardType);
}
