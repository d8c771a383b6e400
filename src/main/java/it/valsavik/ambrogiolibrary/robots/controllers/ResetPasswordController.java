/*
 * Robot controller for the reset-password flow that keeps the inherited handling only for
 * completed detections: onDetectError, onDetectBoardStart and onDetectUnsupportedBoard have empty
 * bodies, so those events reach no view. The view type is a type parameter, so callers can pass
 * any RobotViewPresenter subtype.
 */
package it.valsavik.ambrogiolibrary.robots.controllers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.interfaces.RobotViewPresenter;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

public class ResetPasswordController<T extends RobotViewPresenter> extends RobotController<T> {

    public ResetPasswordController() {
    }

    /**
     * Each constructor forwards its arguments unchanged to the RobotController constructor of the
     * same shape.
     */
    public ResetPasswordController(T view, Client client, GarageCursorManager garageManager) {
        super(view, client, garageManager);
    }

    public ResetPasswordController(T view, Client client, GarageCursorManager garageManager, ProfileDbHelper profileDbHelper) {
        super(view, client, garageManager, profileDbHelper);
    }

    public ResetPasswordController(T view, Client client, GarageCursorManager garageManager, ProfileDbHelper profileDbHelper, String btAddress) {
        super(view, client, garageManager, profileDbHelper, btAddress);
    }

    @Override
    public void onDetectCompleted(List<? extends BaseBoard> detectData) {
        super.onDetectCompleted(detectData);

    }

    @Override
    public void onDetectError(it.valsavik.ambrogiolibrary.robots.programmers.autodetect.OnDetectListener.BoardError errCode) {

    }

    @Override
    public void onDetectBoardStart(BaseBoard boardName) {

    }

    @Override
    public void onDetectUnsupportedBoard() {

    }
}
