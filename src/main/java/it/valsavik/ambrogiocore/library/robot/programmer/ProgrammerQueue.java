package it.valsavik.ambrogiocore.library.robot.programmer;

import android.util.Log;

import it.valsavik.ambrogiocore.library.robot.programmer.ui.ProgrammerListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runs the programmers one at a time. It is the delegate of each of them, so the next step starts
 * only when the running programmer reports completion, not-found or an error. Step -1 is the
 * optional init programmer.
 */
public class ProgrammerQueue implements Programmer.ProgrammerDelegate, ProgrammerListAdapter.OnStepActivationChangedListener {

    private static final String TAG = "QUEUE";
    private boolean working;
    private boolean stopRequest;
    private int step;
    /**
     * This is the list of component to be updated
     *
     */
    private List<Programmer> queue;

    private List<Integer> skipStep;
    private List<Integer> errorStep;

    private ProgrammerQueueDelegate delegate;

    //Init programmer
    private Programmer initProgrammer;

    private List<Integer> retryes;

    //**** constructor

    public ProgrammerQueue(List<Programmer> programmers) {
        this.queue = programmers;
        this.delegate = null;

        this.working = false;
        this.stopRequest = false;
        this.step = 0;
        this.initProgrammer = null;
        this.skipStep = new ArrayList<Integer>();
        this.errorStep = new ArrayList<Integer>();

        // Every programmer reports to this queue. Setting another delegate on one later detaches
        // it from the queue.
        for (Programmer program : programmers) {
            program.setDelegate(this);
        }

    }

    public interface ProgrammerQueueDelegate {
        void programmerQueueStepStart(int step);

        void programmerQueuePartialProgress(float percent);

        void programmerQueueStepWriting();

        void programmerQueueStepDone(int step);

        void programmerQueueStepComponentNotFound(int step);

        void programmerQueueStepFail(int step, String type);

        void programmerQueueCompleted();

        void programmerQueueStopped();
    }

    public void setDelegate(ProgrammerQueueDelegate delegate) {
        this.delegate = delegate;
    }

    public void setInitProgrammer(Programmer programmer) {
        this.initProgrammer = programmer;
        // A null programmer throws here.
        initProgrammer.setDelegate(this);
    }

    public int count() {
        return this.queue.size();
    }

    /**
     * All steps are enabled unless listed in skipStep.
     */
    public boolean getStepActivationState(int step) {
        return !this.skipStep.contains(step);
    }

    public void resetStepErrors() {
        this.errorStep.clear();
    }


    public boolean isStepError(int step) {
        return this.errorStep.contains(step);
    }

    public boolean hasStepErrors() {
        return this.errorStep.size() > 0;
    }

    public List<String> getErrorsLabel() {
        List<String> labels = new ArrayList<String>();

        for (Integer id : this.errorStep) {
            // Ids outside the queue, such as -1 for an init failure, yield no label.
            if (id >= 0 && id < this.queue.size()) {
                Programmer p = this.queue.get(id);
                labels.add(p.getLabel());
            }
        }

        return labels;
    }

    public String getLabelForError(int error) {

        String label = "unknown";
        for (Integer id : this.errorStep) {
            if (error == id) {
                label = this.queue.get(id).getLabel();
                break;
            }
        }

        return label;
    }

    public void setStepError(int step) {
        if (!this.errorStep.contains(step)) {
            this.errorStep.add(step);
        }
    }

    public void unsetStepError(int step) {
        if (this.errorStep.contains(step)) {
            // The Integer cast selects remove(Object), removing the value rather than the element
            // at that index.
            this.errorStep.remove((Integer) step);
        }
    }

    public Programmer objectAtIndex(int index) {
        return this.queue.get(index);
    }


    public void start() {
        // -1 makes the first stepDone move to step 0. The init programmer runs while step is -1.
        this.step = -1;
        this.stopRequest = false;
        this.resetStepErrors();
        if (this.initProgrammer != null) {
            this.initProgrammer.update(this.initProgrammer.setup);
        } else {
            this.stepDone();
        }

        this.working = true;
    }

    public void stop() {
        // The request only takes effect in stepDone before an enabled step starts. The running
        // step still finishes.
        if (this.working) this.stopRequest = true;
        this.step = 0;
    }

    private void completed() {
        if (this.delegate != null) this.delegate.programmerQueueCompleted();
        this.working = false;
    }


    private void stepDone() {
        // A stop request is checked only before an enabled step. If every remaining step is
        // disabled, the queue completes even when stopped.
        this.step++;

        // An empty queue completes on the first stepDone.
        if (this.step == this.queue.size()) {
            this.completed();
        } else if (!this.getStepActivationState(this.step)) {
            // The recursion depth equals the number of consecutive disabled steps.
            this.stepDone();
        } else if (this.stopRequest) {
            if (this.delegate != null) this.delegate.programmerQueueStopped();
            this.stopRequest = false;
            this.working = false;
        } else {
            if (this.delegate != null) this.delegate.programmerQueueStepStart(this.step);
            Programmer programmer = this.objectAtIndex(this.step);
            programmer.update(programmer.setup);
        }
    }


    @Override
    public void programmerReceivedVersion(Map<String, Object> version) {

    }

    @Override
    public void programmerProgress(float f) {
        if (this.delegate != null) this.delegate.programmerQueuePartialProgress(f);
    }

    @Override
    public void programmerWriting() {
        Log.d(TAG, "Writing");
        if (this.delegate != null) this.delegate.programmerQueueStepWriting();
    }

    @Override
    public void programmerUploadCompleted() {
        Log.d(TAG, "Completed");
        if (this.delegate != null) this.delegate.programmerQueueStepDone(this.step);
        // A success clears any error recorded for this step in an earlier run.
        this.unsetStepError(this.step);
        this.stepDone();
    }

    @Override
    public void programmerComponentNotFound() {
        Log.d(TAG, "Component not found");
        if (this.delegate != null) this.delegate.programmerQueueStepComponentNotFound(this.step);
        this.stepDone();
    }

    @Override
    public void programmerUploadError() {
        Log.d(TAG, "Upload Error");
        this.setStepError(this.step);
        if (this.delegate != null) this.delegate.programmerQueueStepFail(this.step, "Program failed");
        // A failure of the init programmer ends the whole queue with completed, and no step runs.
        if (this.step == -1) {
            this.completed();
        } else {
            this.stepDone();
        }
    }

    @Override
    public void programmerConnectionError() {
        Log.d(TAG, "Connection Error");
        this.setStepError(this.step);
        if (this.delegate != null) this.delegate.programmerQueueStepFail(this.step, "Communication error");
        if (this.step == -1) {
            this.completed();
        } else {
            this.stepDone();
        }
    }

    @Override
    public void programmerEraseError() {
        Log.d(TAG, "Erase Error");
        this.setStepError(this.step);
        if (this.delegate != null) this.delegate.programmerQueueStepFail(this.step, "Erase error");
        if (this.step == -1) {
            this.completed();
        } else {
            this.stepDone();
        }
    }

    @Override
    public void programmerVersionError() {
        Log.d(TAG, "Version Error");
        this.setStepError(this.step);
        if (this.delegate != null) this.delegate.programmerQueueStepFail(this.step, "Version error");
        if (this.step == -1) {
            this.completed();
        } else {
            this.stepDone();
        }
    }

    @Override
    public void stepEnabled(int step) {
        // The guard keeps skipStep free of duplicates, so one enable undoes any number of
        // disables.
        if (!this.getStepActivationState(step)) {
            this.skipStep.remove((Integer) step);
        }
    }

    @Override
    public void stepDisabled(int step) {
        if (this.getStepActivationState(step)) {
            this.skipStep.add(step);
        }
    }
}
