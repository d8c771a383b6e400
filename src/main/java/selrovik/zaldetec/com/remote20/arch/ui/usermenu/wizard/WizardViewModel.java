/*
 * Runs a step-by-step mower setup wizard. It keeps the current step and each user choice in
 * LiveData: language, three area sizes, per-area direction and meters, working-day and clean-day
 * masks, and two cycle start times. next and prev move between steps, skipping steps that depend
 * on the table and on the single/multi-area choice. A table chosen by update from the live mower's
 * program id supplies the size and meter limits, default start times, cycle counts, durations and
 * charge time. update must therefore run before any method that reads timeTable, and subclasses
 * provide updateConfigWithWizard.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

import timber.log.Timber;

public abstract class WizardViewModel<T extends RemoteController.Slave<?>> extends BaseMenuViewmodel<T> {

    /**
     * The step values are in order, because next and prev move to the adjacent step with ++ and
     * --.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WizardStatus{
        int IDLE          =  0;
        int LANGUAGE      =  1;
        int GARDEN_TYPE   =  2;
        int SINGLE_AREA   =  3;
        int MULTI_AREA    =  4;
        int WORKING_DAYS  =  5;
        int TIME_SETUP    =  6;
        int COMPLETED     =  7;
    }

    /**
     * The views read these steps through getAreaStep and getMetersStep, so a change here also
     * changes the picker increments.
     */
    static final int AREA_STEP = 50;
    static final int METERS_STEP = 5;

    protected MutableLiveData<Integer> wizardStatus = new MutableLiveData<>();
    protected MutableLiveData<Integer> mLanguage = new MutableLiveData<>();
    /**
     * This has no value until setSingleArea or setMultiArea runs, and next or prev unbox it at the
     * garden type and working days steps.
     */
    protected MutableLiveData<Boolean> mMultiArea = new MutableLiveData<>();
    protected MutableLiveData<Integer> mMainAreaSize = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea1Size = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mArea1Direction = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea1Meters = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea2Size = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mArea2Direction = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea2Meters = new MutableLiveData<>();
    /**
     * Both are 7-bit masks with one bit per day; getDayCount counts only bits 0 to 6.
     */
    protected MutableLiveData<Integer> workingDays = new MutableLiveData<>();
    protected MutableLiveData<Integer> cleanDays = new MutableLiveData<>();
    protected MutableLiveData<Integer> startTime1 = new MutableLiveData<>();
    protected MutableLiveData<Integer> startTime2 = new MutableLiveData<>();
    protected MutableLiveData<Boolean> workModeEnabled = new MutableLiveData<>();


    protected WizardTables.WizardTable timeTable;

    /**
     * Looks up the number of cycles for the summed area of all three zones and the count of set
     * working-day bits.
     */
    public int getCycleTimeCount(){
        int totalSize = mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue();
        int dayCount = getDayCount(workingDays.getValue());
        return timeTable.getCycleCountForDimension(totalSize, dayCount);
    }

    /**
     * Each cycle lasts this long in checkCollisions and checkOverlaps, and the value changes
     * whenever the areas or working days change.
     */
    public int getDuration(){
        return  timeTable.getCycleDurationForDimension(getTotGardenArea(), getDayCount(workingDays.getValue()));
    }

    /**
     * By default the main area is one step (50), all seven days are working days, and the clean
     * mask sets two bits (1 and 4), which passes validateCleanDays. The start times stay unset
     * until setupCycles runs.
     */
    public WizardViewModel(Application application, ExecutorService btExecutor, GarageRepo<MowerFb> garageRepository) {
        super(application, btExecutor, garageRepository);

        mLanguage.setValue(0);
        mMainAreaSize.setValue(50);
        mArea1Size.setValue(0);
        mArea1Meters.setValue(0);
        mArea1Direction.setValue(false);
        mArea2Size.setValue(0);
        mArea2Meters.setValue(0);
        mArea2Direction.setValue(false);
        workingDays.setValue(0b1111111);
        cleanDays.setValue(0b0010010);
        workModeEnabled.setValue(true);

        setWizardStatus(WizardStatus.IDLE);

    }

    void setWizardStatus(@WizardStatus int status){
        wizardStatus.setValue(status);
    }

    void postWizardStatus(int status){
        wizardStatus.postValue(status);
    }

    public LiveData<Integer> getWizardStatus() { return wizardStatus; }

    public void update(){
        timeTable = WizardTables.getTable(getLiveMower().getValue().getProgramId());
    }

    /**
     * Example path with a language table and multi-area: IDLE, then LANGUAGE, GARDEN_TYPE,
     * MULTI_AREA (after setupAreas), WORKING_DAYS, TIME_SETUP (after setupCycles), then COMPLETED.
     * A single-area choice goes GARDEN_TYPE, then SINGLE_AREA, then straight to WORKING_DAYS.
     */
    public void next(){
        int status = wizardStatus.getValue();

        if (status == WizardStatus.TIME_SETUP){
            // The connection is requested before the step moves on to COMPLETED.
            connectWith(getLiveMower().getValue().getBtAddress());
        }

        if (status == WizardStatus.IDLE && !timeTable.hasLanguages())
            setWizardStatus(WizardStatus.GARDEN_TYPE);
        else if (status == WizardStatus.GARDEN_TYPE && mMultiArea.getValue()) {
            setupAreas();
            setWizardStatus(WizardStatus.MULTI_AREA);
        } else if (status == WizardStatus.SINGLE_AREA)
            setWizardStatus(WizardStatus.WORKING_DAYS);
        else {
            if (status == WizardStatus.WORKING_DAYS)
                setupCycles();
            setWizardStatus(++status);
        }
    }

    /**
     * prev mirrors the skips in next. GARDEN_TYPE returns to IDLE when there is no language step,
     * MULTI_AREA returns to GARDEN_TYPE past SINGLE_AREA, and WORKING_DAYS returns to whichever
     * area step was chosen.
     */
    public void prev(){
        int status = wizardStatus.getValue();
        if (status == WizardStatus.IDLE)
            return;

        if (status == WizardStatus.GARDEN_TYPE && !timeTable.hasLanguages())
                setWizardStatus(WizardStatus.IDLE);
        else if (status == WizardStatus.MULTI_AREA)
            setWizardStatus(WizardStatus.GARDEN_TYPE);
        else if (status == WizardStatus.WORKING_DAYS)
            setWizardStatus((!mMultiArea.getValue()) ? WizardStatus.SINGLE_AREA : WizardStatus.MULTI_AREA);
        else
            setWizardStatus(--status);

    }

    public abstract void updateConfigWithWizard();

    public LiveData<Integer> getLanguage() {
        return mLanguage;
    }

    /**
     * Zeroing the extra areas means totals and limits count only the main area. The direction
     * flags are left unchanged.
     */
    public void setSingleArea() {
        mMultiArea.setValue(false);
        mArea1Size.setValue(0);
        mArea1Meters.setValue(0);
        mArea2Size.setValue(0);
        mArea2Meters.setValue(0);
    }

    /**
     * Giving area 1 a starting size can push the total over the table maximum; setupAreas trims it
     * when next leaves GARDEN_TYPE.
     */
    public void setMultiArea() {
        mMultiArea.setValue(true);
        mArea1Size.setValue(50);
        mArea1Meters.setValue(5);
    }

    public LiveData<Integer> getAreaSize(int area) {
        // Any index other than 1 or 2 selects the main area.
        return (area == 1) ? mArea1Size : (area == 2) ? mArea2Size : mMainAreaSize;
    }

    /**
     * A step is added whenever any capacity is left. Example: max 300 with sizes 200+50+0 leaves
     * 50, so one more step reaches 300, and the next call finds 0 left and changes nothing.
     */
    public void increaseArea(int area) {
        int val;
        int max = timeTable.getMaxGargenSize();
        int left = max - (mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue());

        if (area == 1) {
            val = mArea1Size.getValue();
            if (left > 0) mArea1Size.setValue(val + AREA_STEP);
        } else if (area == 2) {
            val = mArea2Size.getValue();
            if (left > 0) mArea2Size.setValue(val + AREA_STEP);
        } else {
            val = mMainAreaSize.getValue();
            if (left > 0) mMainAreaSize.setValue(val + AREA_STEP);
        }
    }

    /**
     * Returns the capacity left for the whole garden, not a limit for one area.
     */
    public int getAreaMax() {
        int max = timeTable.getMaxGargenSize();
        int left = max - (mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue());
        return left;
    }

    public int getAreaMin() {
        return 0;
    }


    public int getMetersMax() {
      return timeTable.getMetersLimit();
    }

    public int getMetersMin() {
        return 0;
    }

    /**
     * The extra areas, and the main area in multi-area mode, can go down to 0. In single-area mode
     * the main area never goes below one step: 100 becomes 50, but 50 stays 50.
     */
    public void decreaseArea(int area) {
        int val;
        if (area == 1) {
            val = mArea1Size.getValue();
            if (val > 0) mArea1Size.setValue(val - AREA_STEP);
        } else if (area == 2) {
            val = mArea2Size.getValue();
            if (val > 0) mArea2Size.setValue(val - AREA_STEP);
        } else {
            val = mMainAreaSize.getValue();
            if (mMultiArea.getValue()) {
                if (val > 0) mMainAreaSize.setValue(val - AREA_STEP);
            } else {
                val -= AREA_STEP;
                if (val > 0)
                  mMainAreaSize.setValue(val);
            }
        }
    }


    public int getAreaCount() {
       return timeTable.getAreaCount();
    }

    public void setLanguage(int lang) {
        mLanguage.setValue(lang);
    }


    public static int getAreaStep() {
        return AREA_STEP;
    }

    public static int getMetersStep() { return METERS_STEP; }


    /**
     * Any area other than 1 is treated as area 2, and a step is added while the value is below the
     * table limit.
     */
    public void incAreaMeters(int area) {
        int limit = timeTable.getMetersLimit();
        int val;

        if (area == 1) {
            val = mArea1Meters.getValue();
            if (val < limit) mArea1Meters.setValue(val + METERS_STEP);
        } else {
            val = mArea2Meters.getValue();
            if (val < limit) mArea2Meters.setValue(val + METERS_STEP);
        }
    }

    public void decAreaMeters(int area) {
        int limit = timeTable.getMetersLimit();
        int val;

        if (area == 1) {
            val = mArea1Meters.getValue();
            if (val > 0) mArea1Meters.setValue(val - METERS_STEP);
        } else {
            val = mArea2Meters.getValue();
            if (val > 0) mArea2Meters.setValue(val - METERS_STEP);
        }
    }

    public void setAreaClockwise(int area, boolean dir) {
        if (area == 1)
            mArea1Direction.setValue(dir);
        else
            mArea2Direction.setValue(dir);
    }

    /**
     * Changing the days also replaces both start times with the table defaults for the new day
     * count.
     */
    public void setWorkingDays(int days) {
        workingDays.setValue(days);
        setupCycles();
    }

    /**
     * A null default gives both starts 0; a second start of 0 means the collision and overlap
     * checks ignore the second cycle.
     */
    void setupCycles(){
        int[] times = timeTable.getDefaultTimesForDimension(getTotGardenArea(), getDayCount(workingDays.getValue()));
        if(times != null) {
            startTime1.setValue(times[0]);
            startTime2.setValue(times[1]);
        } else {
            startTime1.setValue(0);
            startTime2.setValue(0);
        }
    }

    /**
     * The excess is taken from the main area first and then from area 2, never from area 1.
     * Example: max 300, main 200, area1 50, area2 100 gives 50 over, so main becomes 150. With
     * main 20 instead, main becomes 0 and area 2 loses 30.
     */
    void setupAreas(){
        int maxSize = timeTable.getMaxGargenSize();
        int curMainSize = mMainAreaSize.getValue();
        int over = getTotGardenArea() - maxSize;
        if(over > 0) {
            int fromMain = Math.min(over, curMainSize);
            mMainAreaSize.setValue(curMainSize - fromMain);
            mArea2Size.setValue(mArea2Size.getValue() - (over - fromMain));
        }
    }

    public void setCleanDays(int days){
        cleanDays.setValue(days);
    }

    /**
     * A minimum of 0 from the table counts as invalid even when days are selected.
     */
    public boolean validateWorkingDays(){
        int workingDayCount = getDayCount(workingDays.getValue());
        int minWorkingDays = timeTable.getMinWorkingDaysForDimension(getTotGardenArea(), workingDayCount);
        return ((workingDayCount >= minWorkingDays) && (minWorkingDays != 0));
    }

    /**
     * Clean days must be a subset of the working days and number at most two. Example: working
     * 0b1111100 and clean 0b0010010 give intersection 0b0010000, which differs from clean, so the
     * check fails.
     */
    public boolean validateCleanDays(){
        int garden =  workingDays.getValue();
        int clean = cleanDays.getValue();
        int intersection = garden & clean;
        Timber.tag("Wizard").d("validate clean -> 0x%02X", intersection);
        int cutAreaWorkingDayCount = getDayCount(clean);
        return cutAreaWorkingDayCount <= 2 && intersection == clean;
    }

    private int getDayCount(int days){
        int dayCount = 0;
        for(int i = 0; i < 7; i++){
            int mask = 1 << i;
            if((mask & days) != 0)
                dayCount++;
        }
        return dayCount;
    }

    public int getTotGardenArea(){
        return mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue();
    }

    /**
     * A start that fails either check is dropped silently, so observers see no change.
     */
    public void updateCycleStart(int cycle, int start) {
        if(checkCollisionsAndOverlaps(cycle, start)){
            if(cycle == 1)
                startTime1.setValue(start);
            else
                startTime2.setValue(start);
        }
    }

    private boolean checkCollisionsAndOverlaps(int cycle, int start){
        return checkCollisions(cycle, start) && checkOverlaps(cycle, start);
    }

    /**
     * Cycle 1 must end before cycle 2 starts (if cycle 2 is set) and before 1440. Cycle 2 must
     * start strictly after cycle 1 ends. Example: duration 120 and start1 480 reject a second
     * start of 600 but accept 601.
     */
    public boolean checkCollisions(int cycle, int start) {
        int duration = getDuration();
        int start2 = start + duration;
        if(cycle == 1) {
            int sec_cycle_start = startTime2.getValue();
            if(sec_cycle_start != 0)
                return start2 < sec_cycle_start && start2 < 1440;
            else
                return start2 < 1440;
        } else {
            int first_cycle_start = startTime1.getValue();
            return first_cycle_start + duration < start && start2 < 1440;
        }
    }

    /**
     * This adds the table's charge time as a required gap. Example: duration 120, start1 480 and
     * charge 60 require a second start of at least 660; a first cycle with no second start always
     * passes.
     */
    public boolean checkOverlaps(int cycle, int start) {
        int duration = getDuration();
        int start2 = start + duration;
        int chargeTime = timeTable.getChargeTime();

        if(cycle == 1) {
            int sec_cycle_start = startTime2.getValue();
            if(sec_cycle_start != 0)
                return start2 + chargeTime <= sec_cycle_start;
            else
                return true;
        } else {
            int first_cycle_start = startTime1.getValue();
            return first_cycle_start + duration + chargeTime <= start;
        }
    }

    /**
     * Gives an area's share of the total in tenths, with indexes other than 1 or 2 meaning the
     * main area. Example: main 150 of 300 gives 1500 / 300 = 5.
     */
    protected int getPercentage(int areaIndex){
        int totSize    = getTotGardenArea();
        double perc    = (areaIndex == 1)  ? Math.ceil(mArea1Size.getValue()*10  / totSize)        :
                         (areaIndex == 2)  ? Math.ceil(mArea2Size.getValue()*10  / totSize)        :
                                             Math.ceil(mMainAreaSize.getValue()*10  / totSize)     ;

        return (int) perc;
    }

}
