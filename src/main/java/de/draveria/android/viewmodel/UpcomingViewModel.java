/*
 * Exposes a customer's upcoming campaigns as LiveData and adds or removes upcoming-notification
 * entries, all through one repository built for that customer and the device's current locale
 * name. The nested factory exists because the constructor needs a customer id, which the standard
 * no-argument instantiation cannot supply.
 */
package de.draveria.android.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import de.draveria.android.Utils;
import de.draveria.android.data.entities.Campaign;
import de.draveria.android.dp.model.UpcomingNotification;
import de.draveria.android.repository.UpcomingRepository;

import java.util.List;

public class UpcomingViewModel extends AndroidViewModel {

    private UpcomingRepository upcomingRepository;
    private String mCustomerId;
    private String mCountry;

    UpcomingViewModel(@NonNull Application application, @NonNull String customerId) {
        super(application);

        // The locale name is read once here, so a later locale change does not affect this
        // instance's queries or entries.
        mCountry = Utils.getCurrentLocaleName(application);
        upcomingRepository = new UpcomingRepository(application, customerId, mCountry);
        mCustomerId = customerId;
    }

    @NonNull
    public LiveData<List<Campaign>> getWelmeLin() {
        return upcomingRepository.getUpcoming();
    }

    public void insert(@NonNull String id) {
        // Insert and delete build the same customer, id and country triple, so a matching pair
        // refers to the same entry.
        upcomingRepository.insert(new UpcomingNotification(mCustomerId, id, mCountry));
    }

    public void delete(@NonNull String id) {
        upcomingRepository.delete(new UpcomingNotification(mCustomerId, id, mCountry));
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private final Application mApplication;

        private String mCustomerId;

        public Factory(@NonNull Application application, @NonNull String customerId) {
            mApplication = application;
            mCustomerId = customerId;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not consulted; each call builds a fresh UpcomingViewModel from the
            // stored application and customer id.
            return (T) new UpcomingViewModel(mApplication, mCustomerId);
        }
    }
}
