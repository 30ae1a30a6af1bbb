/*
 * Gives observers a fixed placeholder string; the mutable holder stays private, so nothing outside
 * can post a new value.
 */
package gallerymodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text that GalleryFragment shows.
 */
public class GalleryViewModel extends ViewModel {

    private final MutableLiveData<String> text = new MutableLiveData<>("This is the gallery screen");

    public LiveData<String> getText() {
        return text;
    }
}
