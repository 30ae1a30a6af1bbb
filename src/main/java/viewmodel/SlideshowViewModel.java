/*
 * Exposes one caption, fixed when the object is built, as read-only LiveData, so each active
 * observer receives it at once.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text that SlideshowFragment shows.
 */
public class SlideshowViewModel extends ViewModel {

    private final MutableLiveData<String> text = new MutableLiveData<>("This is the slideshow screen");

    public LiveData<String> getText() {
        return text;
    }
}
