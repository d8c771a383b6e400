package it.valsavik.ambrogiolibrary.robots.controllers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;
import it.valsavik.ambrogiolibrary.database.task.DbTaskListener;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.interfaces.UpdateViewPresenter;
import it.valsavik.ambrogiolibrary.robots.programmers.autodetect.BaseRobot;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import java.util.List;

/**
 * Detects a robot, matches it against the garage and updates it. The saved record is reported
 * through onDataSuccess or onDataError.
 */
public class UpdateController extends UpgradableRobotController<UpdateViewPresenter> implements DbTaskListener {


  public UpdateController() {
    super();
  }

  /**
   * Crea un controller capace di:
   * Autodetectare un robot.
   * Aggiornare software e kernel fino all'ultima versione disponibile.
   * Salvare il robot nel garage.
   *
   * @param presenter           Webview ui
   * @param clientConfiguration per connettere l'apk al pc
   * @param garageCursorManager manager del db del garage
   */
  public UpdateController(UpdateViewPresenter presenter, Client clientConfiguration, GarageCursorManager garageCursorManager) {
    super(presenter, clientConfiguration, garageCursorManager);
    mStatus = 0;
  }

  public UpdateController(UpdateViewPresenter presenter, Client clientConfiguration, GarageCursorManager garageCursorManager, ProfileDbHelper profileDbHelper) {
    super(presenter, clientConfiguration, garageCursorManager);
    setProfileDbHelper(profileDbHelper);
  }

  public UpdateController(UpdateViewPresenter presenter, Client clientConfiguration, GarageCursorManager garageCursorManager, ProfileDbHelper profileDbHelper, String BTaddress) {
    this(presenter,clientConfiguration,garageCursorManager,profileDbHelper);
    setCurrentBtAddress(BTaddress);
  }


  /**
   * On robot autodetection completed.
   * Match the robot against the garage database
   *
   * @param detectData the list of boards in the motherboard
   */
  @Override
  public void onDetectCompleted(List<? extends BaseBoard> detectData) {
    //Robot trovato, associazione con i dati del db
    super.onDetectCompleted(detectData);
    if (mStatus == -1)
      return;


    mLastDetectedBoards = detectData;

    // mStatus 1 is set by readyToUpdate. A detection arriving then moves it to 2 without matching,
    // and isUpdating becomes false.
    if (mStatus == 1)
      mStatus = 2;
    else {
      if (!mGarageManager.findRobot(mLastSeenRobot.getMotherboardSerial()))
        notifyNewRobot();
      else {

        Robot_DAO robot = mGarageManager.getCurrentRobot();

        // The garage switches to the detected robot before the view is notified.
        if (robot != null && !robot.getBoardSerial().contentEquals(mLastSeenRobot.getMotherboardSerial())) {
          //Nel garage c'è un robot differente. errore
          mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
          notifyRobotMismatch();
        }
        else if (robot != null && isSameMotherboard(robot) && isSameProgramId(robot)) {

          readyToUpdate(mLastSeenRobot.getMotherboardType(),robot.getProgramId());


        }

        if (robot == null) {
          //Nessun robot selezionato nel garage
          mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
          notifyGarageSelection();
        }

      }

    }
  }

  /**
   * Expects the garage to have a current robot, since getCurrentRobot() is dereferenced directly.
   */
  public void getRobotData(){
    readyToUpdate(mLastSeenRobot.getMotherboardType(),mGarageManager.getCurrentRobot().getProgramId());
  }

  public boolean isUpdating(){
    return mStatus == 1;
  }


  @Override
  public void onDetectBoardStart(BaseBoard board) {
    if (mView != null) {
      mView.onRobotBoard(board);
    }
  }

  /**
   * Called when robot update completed.
   * @param robot the last seen robot
   */
  @Override
  public void onUpdateCompleted(BaseRobot robot) {
    mGarageManager.robotUpdateCompleted(this, mLastSeenRobot, mCurrentBtAddress);

    //dopo aver salvato il robot nel database, verrà chiamato il metodo onDataSuccess su questo controller
  }

  /**
   * Called when the robot was updated but with errors.
   */
  @Override
  public void onUpdateCompletedWithErrors(BaseRobot robot) {
    // An update with errors is saved the same way as a complete one.
    mGarageManager.robotUpdateCompleted(this, mLastSeenRobot, mCurrentBtAddress);
  }

  /**
   * called when no config is available for the robot (for profiling)
   */
  @Override
  public void onUpdateConfigNotSupported() {
    if (mView != null)
      mView.onRobotConfigUsupported();
  }


  @Override
  public void updateRobotWith(String files, int toLoad) {
    super.updateRobotWith(files, toLoad);

    // A null runnable after super.updateRobotWith means no update could be prepared.
    if (mRunnable != null) {
      notifyUpdateStarted();
    } else
      notifyUpdateFailed();


  }


  /**
   * mStatus is set to 1 even when the view call is deferred.
   */
  public void readyToUpdate(final String boardName, final int programId) {
    mStatus = 1;
    if (mView != null) {
      mView.onReadyToUpdate(boardName,programId);
    } else
      mPendingAction = () -> mView.onReadyToUpdate(boardName,programId);

  }


  /**
   * Metodo eseguito dopo il salvataggio del robot nel DB
   *
   * @param recordId l'id del record salvato
   */
  @Override
  public void onDataSuccess(String recordId, String robotId, int pId, String serialId) {
    notifyUpdateDone(recordId, robotId, pId, serialId);
  }

  /**
   * Chiamato in caso di errore di salvataggio del robot nel DB
   */
  @Override
  public void onDataError(String recordId) {
    notifyUpdateFailed();
  }

}
