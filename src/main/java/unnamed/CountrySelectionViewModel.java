/*
 * View model of the country and language screen, holding five LiveData values. The constructor
 * registers a save callback that feeds savedSettings and seeds countryItems once from the session
 * and the country list. updateSettings writes the language into the given settings object, then
 * publishes that same object as both the selected and the shown settings, and sets enabled.
 * select, notifyChanged, onContinueClick and a language pick from the dialog all end in a save
 * through the use case. Touches on the language fields open a dialog only when the chosen country
 * has at least two languages. findActivity unwraps the view's context to reach the Activity that
 * is recreated or navigated from.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cynovia.loyaltyapp.mauritius.R;
import com.cynovia.loyaltyapp.mauritius.model.CountryItems;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.model.LanguageDetails;

import java.util.List;

/**
 * The country and language screen (LanguageSelectionActivity): the countries offered, the country
 * and language chosen, saving the choice, and Continue to the login screen.
 */
public class CountrySelectionViewModel extends ViewModel {
    private final CountrySelectionUseCase useCase;
    private final MutableLiveData<CountryItems> countryItems = new MutableLiveData<>();
    private final MutableLiveData<CountrySettings> selectedSettings = new MutableLiveData<>();
    private final MutableLiveData<CountrySettings> countrySettings = new MutableLiveData<>();
    private final MutableLiveData<CountrySettings> savedSettings = new MutableLiveData<>();
    /**
     * Starts false, so Continue stays disabled until updateSettings receives a non-null language.
     */
    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);

    /**
     * Set on the country and language fields: a tap opens the choice of the chosen country's
     * languages instead of the keyboard.
     */
    public final View.OnTouchListener touchListener = this::onFieldTouched;

    public CountrySelectionViewModel(CountrySelectionUseCase useCase) {
        this.useCase = useCase;
        // postValue may be called from any thread; if several saves are posted before the main
        // thread runs, observers see only the last one.
        useCase.setCallback(savedSettings::postValue);
        // Set once here and never reloaded, so the list keeps the session's settings from when
        // this view model was made.
        countryItems.setValue(new CountryItems(useCase.getCountrySettings(), new CountryListProvider().getCountryList()));
    }

    /**
     * The countries offered and the settings saved so far (null before the first choice).
     */
    public LiveData<CountryItems> getCountryItems() {
        return countryItems;
    }

    /**
     * The settings chosen on this screen, not saved yet.
     */
    public LiveData<CountrySettings> getSelectedSettingsLiveData() {
        return selectedSettings;
    }

    /**
     * The settings the screen shows (the language field's description).
     */
    public MutableLiveData<CountrySettings> getCountrySettings() {
        return countrySettings;
    }

    /**
     * Whether Continue may be used: true once a country and language are chosen.
     */
    public MutableLiveData<Boolean> getEnabled() {
        return enabled;
    }

    /**
     * Each settings saved, as LoginDataHelper reports it.
     */
    public LiveData<CountrySettings> getPrimaryLiveData() {
        return savedSettings;
    }

    /**
     * The same object as getEnabled, handed out as read-only LiveData; getTertiaryLiveData
     * likewise returns the countrySettings object.
     */
    public LiveData<Boolean> getSecondaryLiveData() {
        return enabled;
    }

    public LiveData<CountrySettings> getTertiaryLiveData() {
        return countrySettings;
    }

    /**
     * Chooses the country with this language, without saving it.
     */
    public void updateSettings(CountrySettings settings, LanguageDetails language) {
        // A null settings object is ignored, but a null language is accepted: it clears the chosen
        // language and sets enabled to false.
        if (settings == null) {
            return;
        }
        // The passed object itself is changed, so every holder of it, such as a row of the country
        // list, sees the new language too.
        settings.getCountryDetails().setSelectedLanguage(language);
        selectedSettings.setValue(settings);
        countrySettings.setValue(settings);
        enabled.setValue(language != null);
    }

    /**
     * Chooses the country with this language and saves it at once (the country list's rows).
     */
    public void select(CountrySettings settings, LanguageDetails language) {
        updateSettings(settings, language);
        // Saved after updateSettings, so the saved object already carries the chosen language.
        useCase.saveCountrySettings(settings);
    }

    /**
     * Saves the chosen settings and marks the country and language as switched, so that the home
     * screen rebuilds itself for them.
     */
    public void notifyChanged() {
        CountrySettings settings = selectedSettings.getValue();
        // With nothing chosen yet, nothing is saved and the switch is not marked.
        if (settings != null) {
            useCase.saveCountrySettings(settings);
            // Both flags are marked true whether or not the country or language actually differs
            // from before.
            useCase.updateCountrySwitch(true, true);
        }
    }

    /**
     * Continue: the chosen settings are kept and the login screen opens.
     */
    public void onContinueClick(View view) {
        // The activity is looked up first; when the view's context does not lead to an Activity,
        // nothing is saved and no screen opens.
        Activity activity = findActivity(view.getContext());
        if (activity == null) {
            return;
        }
        if (selectedSettings.getValue() != null) {
            useCase.saveCountrySettings(selectedSettings.getValue());
        }
        NavigationHelper.navigateWithPush(activity, "");
    }

    private boolean onFieldTouched(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            chooseLanguage(view);
        }
        // Down and move events are consumed too, so the field never takes focus and only the
        // lifting finger of a tap acts.
        return true;
    }

    private void chooseLanguage(View view) {
        CountrySettings settings = selectedSettings.getValue();
        // A country with a single language, or none, opens no dialog, so there is nothing to
        // change.
        if (settings == null || settings.getCountryDetails().getLanguages().size() < 2) {
            return;
        }
        List<LanguageDetails> languages = settings.getCountryDetails().getLanguages();
        String[] names = new String[languages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = languages.get(i).getLanguageName();
        }
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.selectLanguage)
                .setItems(names, (dialog, which) -> {
                    // which is an index into names, which is built in the same order as languages,
                    // so it picks the matching language.
                    updateSettings(settings, languages.get(which));
                    notifyChanged();
                    // The screen is rebuilt so that it shows in the new language.
                    Activity activity = findActivity(view.getContext());
                    if (activity != null) {
                        // Recreating reloads resources in the new locale; the view model outlives
                        // the recreation, so the chosen settings remain.
                        activity.recreate();
                    }
                })
                .show();
    }

    private static Activity findActivity(Context context) {
        // Walks the chain of wrappers: a themed wrapper around an Activity yields the Activity,
        // while the application context yields null, because its base context is not a
        // ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
