/*
 * Drives a service-date change on a detected robot. setServiceDate stores the target date, and
 * onDetectCompleted matches the detected motherboard against the garage. setupController then
 * builds the robot's service-date runnable with this controller as its listener. A success from
 * the robot saves the date through the garage manager, whose database callbacks end in a done or
 * failed notice to the view. In mStatus, -1 stops detection handling, 1 marks a prepared runnable,
 * and another detection while at 1 moves it to 2.
 */
package it.valsavik.ambrogiolibrary.robots.controllers;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.database.model.Robot_DAO;
import it.valsavik.ambrogiolibrary.database.task.DbTaskListener;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.GarageCursorManager;
import it.valsavik.ambrogiolibrary.robots.interfaces.ServiceDateViewPresenter;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.ServiceDateListener;

import java.util.List;

public class ServiceDateController extends RobotController<ServiceDateViewPresenter> implements DbTaskListener, ServiceDateListener {

  /**
   * Target date, written only by setServiceDate and 0 until it is called; setupController and
   * onServiceDateSuccess both read it.
   */
  private int mDay;
  private int mMonth;

  private int mYear;
  private boolean mAutocheck;

  public ServiceDateController() {
    super();
  }

  /**
   * Crea un controller capace di:
   * Autodetectare un robot.
   * Cambiare la data di service.
   *
   * @param presenter           Webview ui
   * @param clientConfiguration per connettere l'apk al pc
   * @param garageCursorManager manager del garage db
   */
  public ServiceDateController(ServiceDateViewPresenter presenter, Client clientConfiguration, GarageCursorManager garageCursorManager) {
    super(presenter, clientConfiguration, garageCursorManager);
    mStatus = 0;
  }

  public ServiceDateController(ServiceDateViewPresenter presenter, Client clientConfiguration, GarageCursorManager garageCursorManager, ProfileDbHelper profileDbHelper) {
    super(presenter, clientConfiguration, garageCursorManager);
    setProfileDbHelper(profileDbHelper);
  }

  public ServiceDateController(ServiceDateViewPresenter presenter, Client clientConfiguration, GarageCursorManager garageCursorManager, ProfileDbHelper profileDbHelper,String BTaddress) {
    this(presenter, clientConfiguration, garageCursorManager,profileDbHelper);
    setCurrentBtAddress(BTaddress);
  }

  /**
   * Call this before setupController or setupAndExecute, because the runnable is built from these
   * values at setup time; later changes only affect what onServiceDateSuccess saves.
   */
  public void setServiceDate(int year, int month, int day) {

    this.mDay = day;
    this.mMonth = month;
    this.mYear = year;
  }


  @Override
  public void onDetectCompleted(List<? extends BaseBoard> detectData) {
    super.onDetectCompleted(detectData);

    // This check runs before the status check, so it reports even when mStatus is -1, and it
    // returns without storing detectData.
    if (ProgramID.contain(ProgramID.ROBOT4000_IDS, (byte) mLastSeenRobot.getProgramId()) && mLastSeenRobot.isVirgin()) {
      notifyRobot4000Virgin();
      return;
    }

    if (mStatus == -1)
      return;


    mLastDetectedBoards = detectData;

    // Status 1 means setupController already built a runnable, so a repeated detection only
    // advances to 2 and skips the garage lookup.
    if (mStatus == 1)
      mStatus = 2;
    else {

      if (!mGarageManager.findRobot(mLastSeenRobot.getMotherboardSerial()))
        notifyNewRobot();
      else {

        Robot_DAO robot = mGarageManager.getCurrentRobot();

        // A selected garage robot with a different serial is reported as a mismatch, and the
        // detected serial then becomes the current selection.
        if (robot != null && !robot.getBoardSerial().contentEquals(mLastSeenRobot.getMotherboardSerial())) {
          //Nel garage c'è un robot differente. errore
          notifyRobotMismatch();
          mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
        }
        else if (robot != null && isSameMotherboard(robot)) {

          //Cambio data
          setupAndExecute();

        }
        // This check also runs after the branches above. With no garage selection, the detected
        // robot is selected and the runnable is prepared, but nothing is executed here.
        if (robot == null) {
          //Nessun robot selezionato nel garage
          mGarageManager.setCurrentRobot(mLastSeenRobot.getMotherboardSerial());
          setupController();
          notifyGarageSelection();
        }

      }

    }


  }

  /**
   * Each notify helper calls the view directly when one is attached. Otherwise it stores a lambda
   * in mPendingAction, replacing any earlier one, and that lambda reads mView when it runs.
   */
  private void notifyServiceDateStarted() {
    if (mView != null) {
      mView.onServiceDateStart();
    } else
      mPendingAction = () -> mView.onServiceDateStart();
  }

  private void notifyServiceDateDone(String recordId, String robotId, int pId, String serialId) {
    if (mView != null) {
      mView.onServiceDateDone(recordId, robotId, pId, serialId);
    } else
      mPendingAction = () -> mView.onServiceDateDone(recordId, robotId, pId, serialId);
  }

  private void notifyServiceDateFailed() {
    if (mView != null) {
      mView.onServiceDateFailed();
    } else
      mPendingAction = () -> mView.onServiceDateFailed();
  }

  private void notifyServiceDateNotSupported() {
    if (mView != null) {
      mView.onServiceDateNotSupported();
    } else
      mPendingAction = () -> mView.onServiceDateNotSupported();
  }

  private void notifyNeedRobotInPause() {
    if (mView != null) {
      mView.onServiceDatePutRobotInPause();
    } else
      mPendingAction = () -> mView.onServiceDatePutRobotInPause();
  }

  @Override
  public void onDetectUnsupportedBoard() {

  }

  @Override
  public void onDetectBoardStart(BaseBoard board) {
    // Unlike the notify helpers, board starts are dropped rather than deferred when no view is
    // attached.
    if (mView != null) {
      mView.onRobotBoard(board);
    }
  }

  /**
   * Needs mLastSeenRobot from a detection and the date from setServiceDate. It sets status 1
   * before building the runnable, which setupAndExecute still checks for null.
   */
  public void setupController() {

    mLastSeenRobot.enableReport(true);
    mStatus = 1;
    mRunnable = mLastSeenRobot.serviceDateRunnuble(mYear, mMonth, mDay, this);
    notifyServiceDateStarted();

  }

  /**
   * Metodo di utilità per riempire la webview con settaggi di default del servizio
   * e eseguire subito il cambio data in caso questi settaggi siano già presenti
   * Se la data non è supportata lo notifica alla ui.
   */
  public void setupAndExecute() {

    setupController();

    // Example: a robot whose config map has service_date.year and whose runnable is non-null
    // executes at once. If its program id is in the L75, L50 or L200 lists, the view is instead
    // asked to pause the robot and execute is not called.
    if (mRunnable != null && mLastSeenRobot.getConfigMap().get("service_date.year") != null) {
      //Se esiste l'anno di w_solo allora esiste la data runnable (mRunnable)
      if (ProgramID.contain(ProgramID.L75_ids, (byte) mLastSeenRobot.getProgramId()) || ProgramID.contain(ProgramID.L50_ids, (byte) mLastSeenRobot.getProgramId()) || ProgramID.contain(ProgramID.L200_ids, (byte) mLastSeenRobot.getProgramId())) {
        notifyNeedRobotInPause();
      }
      else
        execute();

    }
    else
      notifyServiceDateNotSupported();

  }

  /**
   * Metodo eseguito dopo il salvataggio del robot nel DB
   *
   * @param recordId l'id del record salvato
   */
  @Override
  public void onDataSuccess(String recordId, String robotId, int pId, String serialId) {
    // Reached through the listener given to saveServiceDateData once the record is stored.
    notifyServiceDateDone(recordId, robotId, pId, serialId);
  }

  /**
   * Chiamato in caso di errore di salvataggio del robot nel DB
   */
  @Override
  public void onDataError(String recordId) {
    notifyServiceDateFailed();
  }

  @Override
  public void onServiceDateSuccess(int year, int month, int day) {
    // Saves the fields set by setServiceDate; the year, month and day arguments are not read. The
    // outcome returns through onDataSuccess or onDataError.
    mGarageManager.saveServiceDateData(mLastSeenRobot, mYear, mMonth, mDay,this);
  }

  @Override
  public void onServiceDateFailed() {
    notifyServiceDateFailed();
  }

  @Override
  public void onServiceDateNotSupported() {
    notifyServiceDateNotSupported();
  }
}
