/*
 * Runs the wizard's configuration round trip for a DIY mower over Bluetooth. It validates and
 * connects to the stored mower's address, sends the current date, reads the configuration into a
 * menu model, and turns wizard choices into the library's schedule and area structures plus a
 * work-mode byte. The result is written back through the controller. Progress goes out as status
 * codes through postStatus. The menu set by a successful read is required by
 * updateConfigWithWizard and used by writeConfiguration. The nested Factory builds the view model
 * from the repository, executor and application.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.Settings;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.TimeType;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.DIYConfigDefs;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.ConnectionStatus;
import selrovik.zaldetec.com.remote20.arch.viewmodel.DIYController2;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

public class DIYWizardViewModel extends WizardViewModel<DIYController2> {

    /**
     * Set only by a successful read on the executor thread and null before it.
     */
    IMenuAm2000 menu;

    public DIYWizardViewModel(@NonNull Application application, ExecutorService executorService, GarageRepo garageRepository) {
        super(application, executorService, garageRepository);
    }

    @Override
    public void connectWith(String address) {
        disconnectClient();

        MowerFb mower = getLiveMower().getValue();
        if (mower == null || mower.getBtAddress() == null)
            return;

        // A malformed address is reported through the connection status instead of attempting a
        // connection.
        if(!validateBtAddress(mower.getBtAddress())) {
            mConnectionStatus.postValue(ConnectionStatus.INVALID_BT_ADDRESS);
            return;
        }

        if(mClient == null)
            mClient = new BtClient(getApplication(), mower.getBtAddress(), null);
        mClient.addConnectionListener(this);
        mClient.connect();
    }

    @Override
    protected void initController() {
        mController = new DIYController2();
    }

    @Override
    public void readConfiguration() {

        MowerFb mower = getLiveMower().getValue();
        btExecutor.execute(() -> {

            // The controller receives the date from a fresh SetDatetimeModel before each read.
            SetDatetimeModel model = new SetDatetimeModel(null);

            mController.setDate(model.getDate());

            postStatus(BaseMenuViewmodel.Status.READING.getCode());

            if(mController.readConfiguration()) {

                menu = MenuManager.getMenuImpl(getApplication(), mower.getProgramId(), mController.getConfigVersion(), mController.getConfig());

                postStatus(BaseMenuViewmodel.Status.READ_COMPLETED.getCode());
            }
            else {
                // Unlike a failed write, a failed read leaves the connection open.
                postStatus(BaseMenuViewmodel.Status.READ_ERROR.getCode());
            }
        });
    }

    @Override
    public void writeConfiguration() {

        btExecutor.execute(() -> {

            // The WRITING status is posted without a readiness check; a null menu or buffer, or a
            // failed write, ends in disconnect and WRITE_ERROR.
            postStatus(BaseMenuViewmodel.Status.WRITING.getCode());

            if(menu != null) {

                byte[] buffer = menu.save();
                if(buffer != null) {

                    if(mController.writeConfiguration(buffer)) {
                        disconnect();
                        postStatus(BaseMenuViewmodel.Status.WRITE_COMPLETED.getCode());
                        return;
                    }
                }
            }

            disconnect();
            postStatus(BaseMenuViewmodel.Status.WRITE_ERROR.getCode());
        });
    }

    @Override
    public void updateConfigWithWizard() {

        int workingDuration = getDuration();

        try {

            Settings.Schedule schedule = new Settings.Schedule();

            // Minutes are split into hours and minutes: a start of 510 with a duration of 90 gives
            // 8:30 to 10:00.
            int minstart = startTime1.getValue().intValue();
            int stopTime = minstart + workingDuration;
            schedule.startArg.setItem(0, new TimeType(minstart/60, minstart%60, 0));
            schedule.stopArg.setItem(0, new TimeType(stopTime/60, stopTime%60, 0));      // set values

            minstart = startTime2.getValue().intValue();
            stopTime = minstart + workingDuration;

            int stopHour;
            int stopMinutes;

            // second slot stop is cleared when its start hour is zero
            if(minstart/60 == 0) {
                stopHour = 0;
                stopMinutes = 0;
            }
            else {
                stopHour = stopTime/60;
                stopMinutes= stopTime%60;
            }

            schedule.startArg.setItem(1, new TimeType(minstart/60, minstart%60, 0));
            schedule.stopArg.setItem(1, new TimeType(stopHour, stopMinutes, 0));

            // Only the low eight bits of each day mask are kept.
            schedule.workWeekMaskArg = (byte) (workingDays.getValue() & 0x00FF);
            schedule.borderCutWeekMaskArg = (byte) (cleanDays.getValue() & 0x00FF);

            ((DIYConfigDefs.ScheduleItem) menu.getConfig().getConfig().get("schedule")).setValue(schedule);

            int primaryMeters = mArea1Meters.getValue().intValue();
            int primaryPercentage = getPercentage(1) * 10;
            // A true flag maps to 0 and a false one to 1.
            int primaryDirection = mArea1Direction.getValue() ? 0 : 1;

            // The keys config_area_0 and config_area_1 must already exist in the configuration,
            // since the code reads and casts them without a check.
            String name = String.format("config_area_%d", 0);

            Settings.Area areaPrimary = new Settings.Area(
                    primaryMeters,
                    (byte) primaryPercentage,
                    (byte) primaryDirection
            );

            int secondaryMeters = mArea2Meters.getValue().intValue();
            // The stored secondary value is its scaled percentage minus the primary's: with 3 and
            // 8 it becomes 80 minus 30, which is 50.
            int secondaryPercentage = (getPercentage(2) * 10) - primaryPercentage;
            int secondaryDirection = mArea2Direction.getValue() ? 0 : 1;

            String name2 = String.format("config_area_%d", 1);

            Settings.Area areaSecondary = new Settings.Area(
                    secondaryMeters,
                    (byte) secondaryPercentage,
                    (byte) secondaryDirection
            );

            ((DIYConfigDefs.ConfigArea) menu.getConfig().getConfig().get(name)).setValue(areaPrimary);
            ((DIYConfigDefs.ConfigArea) menu.getConfig().getConfig().get(name2)).setValue(areaSecondary);

            ((ConfigDefs.ByteItem) menu.getConfig().getConfig().get("workmode_auto")).setValue(workModeEnabled.getValue() ? (byte)0x01 : (byte)0x00);
        } catch (InstantiationException | IllegalAccessException e) {
            // If either exception is thrown, the trace is printed and the remaining assignments
            // are skipped.
            e.printStackTrace();
        }
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        final GarageRepo garageRepository;
        final ExecutorService btExecutor;
        final Application application;

        public Factory(GarageRepo garageRepository, ExecutorService btExecutor, Application application) {
            super();
            this.garageRepository = garageRepository;
            this.btExecutor = btExecutor;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            // Only this class is built with the stored dependencies; any other class goes to
            // NewInstanceFactory.
            if (modelClass.getCanonicalName().equals(DIYWizardViewModel.class.getCanonicalName()))
                //noinspection unchecked
                return (T) new DIYWizardViewModel(application, btExecutor, garageRepository);

            return super.create(modelClass);
        }
    }

    /**
     * The stored flag sets the workmode_auto byte to 1 or 0 at the next updateConfigWithWizard.
     */
    public void enableWorkmode(boolean state) {
        workModeEnabled.setValue(state);
    }
}
