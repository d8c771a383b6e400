/*
 * Adds a date-and-time action to the DIY view model and publishes its outcome as an integer
 * status. The status starts at IDLE. setTime runs on the executor passed in, reads the current
 * mower from getLiveMower and calls the controller's setDatetime with the mower's password. It
 * then posts SUCCESS or ERROR. The nested Factory builds this view model from a repository, an
 * executor and the application.
 */
package selrovik.zaldetec.com.remote20.arch.ui.datetime;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.DIYController2;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

public class DatetimeViewModel extends DiyViewModel {
    /**
     * Public and mutable, while getTimeStatus offers the same object as read-only LiveData to
     * observers.
     */
    public MutableLiveData<Integer> mTimeStatus;

    public DatetimeViewModel(Application app, ExecutorService btexecutor, GarageRepo<MowerFb> garageRepo) {
        super(app, btexecutor, garageRepo);
        mTimeStatus = new MutableLiveData<>();
        // setValue, unlike postValue, must run on the main thread, so the view model has to be
        // constructed there.
        mTimeStatus.setValue(TimeStatus.IDLE);
    }

    public LiveData<Integer> getTimeStatus() {
        return mTimeStatus;
    }

    public void setTime(long millis) {
        // The controller call runs off the main thread, so the result goes out with postValue; if
        // several results are posted before the main thread handles them, observers see only the
        // last.
        btExecutor.execute(() -> {
            // The mower is read when the task runs, not when setTime is called.
            MowerFb m = getLiveMower().getValue();

            if (mController.setDatetime(m.getPassword(), millis))
                mTimeStatus.postValue(TimeStatus.SUCCESS);
            else
                mTimeStatus.postValue(TimeStatus.ERROR);
        });
    }

    /**
     * Source retention means the IntDef only guides compile-time checks; at runtime the status is
     * a plain int: -1, 1 or 2.
     */
    @IntDef({TimeStatus.IDLE, TimeStatus.SUCCESS, TimeStatus.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeStatus {
        int ERROR = -1;
        int IDLE = 1;
        int SUCCESS = 2;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        final GarageRepo garageRepository;
        @NonNull
        final ExecutorService btExecutor;
        @NonNull
        final Application application;

        public Factory(GarageRepo garageRepo, ExecutorService btExecutor, @NonNull Application app) {
            super();
            this.garageRepository = garageRepo;
            this.btExecutor = btExecutor;
            this.application = app;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only DatetimeViewModel gets the three-argument constructor; any other class falls
            // back to NewInstanceFactory, which needs a no-argument constructor.
            if (modelClass.getCanonicalName().equals(DatetimeViewModel.class.getCanonicalName())) {
                return (T) new DatetimeViewModel(application, btExecutor, garageRepository);
            }
            return super.create(modelClass);
        }
    }
}
