/*
 * Base for robot models that holds the named programmers, a firmware manager, a client and a
 * worker thread. It turns update events into calls on a weakly held RobotListener. Subclasses
 * implement collectData, setupRobot and updateRobot and report through the notify methods. Kernel
 * loading events from the programmers set mKernelType, which marks progress reports as kernel
 * progress.
 */
package it.valsavik.ambrogiolibrary.robots.modelli;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.programmers.FirmwareManager;
import it.valsavik.ambrogiolibrary.robots.programmers.Programmer;
import it.valsavik.ambrogiolibrary.robots.programmers.ProgrammerListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class BaseModel implements ProgrammerListener {

  HashMap<String, Programmer> mProgrammers;
  String mCurrentProgrammer;
  int mProgrammerIndex;
  FirmwareManager mFirmwareManager;
  Thread workingThread;

  Client mClient;

  /**
   * -1 means no kernel is loading. onProgrammerKernelLoading stores the type, and
   * onProgrammerKernelLoaded puts it back to -1.
   */
  int mKernelType = -1;

  protected String[] mSortedProgrammersArray;

  /**
   * Notifications are dropped until it is set, or once the listener is collected.
   */
  private WeakReference<RobotListener> mListener = new WeakReference<RobotListener>(null);

  public void setRobotListener(RobotListener listener) {
    mListener = new WeakReference<RobotListener>(listener);
  }

  /**
   * Interrupts only a live thread that is not already interrupted, and clears the reference in
   * every case.
   */
  protected void killWorkingThread() {
    if (workingThread != null && workingThread.isAlive() && !workingThread.isInterrupted())
      workingThread.interrupt();
    workingThread = null;
  }

  public abstract void collectData();

  public abstract  void setupRobot(HashMap<String, Programmer> prog);

  public abstract void updateRobot();

  /**
   * Returns the array field itself, which is null until a subclass assigns it.
   */
  public String[] getDevicesName(){
    return mSortedProgrammersArray;
  }

  public void notifyRobotUpdated() {
    if (mListener.get() != null)
      mListener.get().onRobotUpdateCompleted();
  }

  /**
   * isKernel is true between a loading and a loaded kernel event. For example, it is true after
   * onProgrammerKernelLoading(2) and false again after onProgrammerKernelLoaded.
   */
  public void notifyRobotUpdateInProgress(String boardName, float progress) {
    if (mListener.get() != null)
      mListener.get().onRobotUpdateInProgress(boardName, mKernelType != -1, progress);
  }

  public void notifyBoardUpdateFailed(String boardName) {
    if (mListener.get() != null)
      mListener.get().onRobotBoardUpdateFailed(boardName);
  }

  public void notifyUpdateFailed(String message) {
    if (mListener.get() != null)
      mListener.get().onRobotUpdateFailed(message);
  }

  public void notifyRobotUpToDate() {
    if (mListener.get() != null)
      mListener.get().onRobotUpToDate();
  }

  public void notifyAutodetectCompleted() {
    if (mListener.get() != null)
      mListener.get().onAutodetectedCompleted();
  }


  public void notifyStepDone(String message) {
    if (mListener.get() != null)
      mListener.get().onRobotStepDone(message);
  }


  @Override
  public void onProgrammerKernelLoaded(int kernelType) {
    mKernelType = -1;
  }

  @Override
  public void onProgrammerKernelLoading(int kernelType) {
    mKernelType = kernelType;
  }


  /**
   * Only a weak reference to the implementer is kept, so the caller of setRobotListener must keep
   * the listener reachable or notifications stop.
   */
  public interface RobotListener {
    void onAutodetectedCompleted();

    void onRobotUpdateCompleted();

    void onRobotUpdateInProgress(String deviceName, boolean isKernel, float progressPercent);

    void onRobotBoardUpdateFailed(String boardName);

    void onRobotStepDone(String stepName);

    void onRobotUpdateFailed(String boardName);

    void onRobotUpToDate();

  }
}
