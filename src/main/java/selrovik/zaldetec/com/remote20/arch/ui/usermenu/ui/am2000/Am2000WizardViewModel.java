/*
 * Runs the wizard's configuration round trip for an AM2000 mower over Bluetooth. It connects a
 * BtClient to the stored mower's address and reads the configuration on the background executor
 * into a menu model. It then folds the wizard's schedule, area and language choices into that
 * model and writes the saved bytes back. Progress goes out as status codes through postStatus.
 * Calls must come in order: connect, then a successful readConfiguration to set menu, then
 * updateConfigWithWizard and writeConfiguration. The nested Factory builds the view model from the
 * repository, executor and application.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigsAreaDefs;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000Controller;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.WizardViewModel;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

public class Am2000WizardViewModel extends WizardViewModel<Am2000Controller> {

    /**
     * Set only by a successful read on the executor thread and null before it;
     * updateConfigWithWizard uses it without a null check, so it must follow a completed read.
     */
    IMenuAm2000 menu;

    public Am2000WizardViewModel(@NonNull Application application, ExecutorService executorService, GarageRepo garageRepository) {
        super(application, executorService, garageRepository);
    }

    @Override
    public void connectWith(String address) {
        // Any current connection is dropped before a new attempt.
        disconnectClient();

        // The address argument is ignored; the address comes from the current mower, and with no
        // mower or no address nothing connects and no status is posted.
        MowerFb mower = getLiveMower().getValue();
        if (mower == null || mower.getBtAddress() == null)
            return;

        // An existing client object is reused; a new one is built only when none is held.
        if(mClient == null)
            mClient = new BtClient(getApplication(), mower.getBtAddress(), null);
        mClient.addConnectionListener(this);
        mClient.connect();
    }

    @Override
    protected void initController() {
        mController = new Am2000Controller();
    }

    @Override
    public void readConfiguration() {

        // The mower is captured on the calling thread before the task is queued, so the task uses
        // that snapshot.
        MowerFb mower = getLiveMower().getValue();
        btExecutor.execute(() -> {

            // When checkReady fails the task returns without posting any status.
            if(!checkReady()) {
                return;
            }

            postStatus(BaseMenuViewmodel.Status.READING.getCode());

            if(mController.readConfiguration()) {

                // The menu model is built from the program id plus the version and raw config the
                // controller has just read.
                menu = MenuManager.getMenuImpl(getApplication(), mower.getProgramId(), mController.getConfigVersion(), mController.getConfig());

                postStatus(BaseMenuViewmodel.Status.READ_COMPLETED.getCode());
            }
            else {
                postStatus(BaseMenuViewmodel.Status.READ_ERROR.getCode());
                // A failed read also closes the connection.
                disconnect();
            }
        });
    }

    @Override
    public void writeConfiguration() {

        btExecutor.execute(() -> {
            if(!checkReady()) {
                return;
            }

            postStatus(BaseMenuViewmodel.Status.WRITING.getCode());

            // A null menu, a null buffer from save or a failed controller write all fall through
            // to the disconnect and WRITE_ERROR below.
            if(menu != null) {

                byte[] buffer = menu.save();
                if(buffer != null) {

                    if(mController.writeConfiguration(buffer)) {
                        // The link is closed before WRITE_COMPLETED is posted.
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

        short version = menu.getConfig().getVersion();
        // A version of zero leaves the configuration untouched.
        if(version == 0)
            return;

        ConfigsAreaDefs.ConfigAreaL30 area;

        ConfigDefs.ScheduleL30 schedule = (ConfigDefs.ScheduleL30)menu.getConfig().getConfig().get("schedule");
        ConfigDefs.ScheduleItem scheduleValue = schedule.getValue();

        // Wizard times are minutes and fromSeconds takes seconds; a start of 480 with a 240-minute
        // duration gives 28800 s and a stop of 43200 s.
        int minstart = startTime1.getValue().intValue();
        scheduleValue.getStartTime(0).fromSeconds(minstart * 60);
        scheduleValue.getStopTime(0).fromSeconds((minstart + workingDuration) * 60);      // set values

        minstart = startTime2.getValue().intValue();
        scheduleValue.getStartTime(1).fromSeconds((minstart * 60));

        // A second start of zero gives a stop of zero instead of start plus duration.
        if(minstart == 0)
            scheduleValue.getStopTime(1).fromSeconds(0);
        else
            scheduleValue.getStopTime(1).fromSeconds((minstart + workingDuration) * 60);

        scheduleValue.setWeek(workingDays.getValue().byteValue());
        scheduleValue.setCleanMask(cleanDays.getValue().byteValue());

        schedule.setValue(scheduleValue);

        int primaryMeters = mArea1Meters.getValue().intValue();
        // The value from getPercentage is scaled by ten, so 30 becomes 300.
        int primaryPercentage = getPercentage(1) * 10;
        // The direction stored is the inverse of the wizard's flag.
        boolean primaryDirection = !mArea1Direction.getValue().booleanValue();

        // The primary area is stored under the key with index 0 and the secondary under index 1.
        String name = String.format("Secondary Area %d", 0);

        area = new ConfigsAreaDefs.ConfigAreaL30(
                version,
                0,
                (short)primaryMeters,
                primaryPercentage,
                primaryDirection,
                false
        );

        int secondaryMeters = mArea2Meters.getValue().intValue();
        int secondaryPercentage = (getPercentage(2) * 10);
        boolean secondaryDirection = !mArea2Direction.getValue().booleanValue();

        String name2 = String.format("Secondary Area %d", 1);

        ConfigsAreaDefs.ConfigAreaL30 area2 = new ConfigsAreaDefs.ConfigAreaL30(
                version,
                1,
                (short)secondaryMeters,
                secondaryPercentage,
                secondaryDirection,
                false
        );

        menu.getConfig().getConfig().put(name, area);
        menu.getConfig().getConfig().put(name2, area2);

        // The language entry must already exist as a ByteItem; it takes the wizard's language as a
        // byte.
        ConfigDefs.ByteItem language = (ConfigDefs.ByteItem)menu.getConfig().getConfig().get("language");
        language.setValue(mLanguage.getValue().byteValue());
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
            if (modelClass.getCanonicalName().equals(Am2000WizardViewModel.class.getCanonicalName()))
                //noinspection unchecked
                return (T) new Am2000WizardViewModel(application, btExecutor, garageRepository);

            return super.create(modelClass);
        }


    }
}
