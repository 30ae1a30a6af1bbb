/*
 * Exposes one fixed string as read-only LiveData, set when the holder is created and never changed
 * here.
 */
package homemodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text that HomeFragment shows.
 */
public class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> text = new MutableLiveData<>("This is the home screen");

    public LiveData<String> getText() {
        return text;
    }
}
