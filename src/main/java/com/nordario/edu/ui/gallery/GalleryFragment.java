/*
 * Shows one text label whose content comes from a view model kept per fragment instance, and the
 * label follows every change to that text while the view exists. Each lifecycle and visibility
 * callback marked for tracking first runs the base Fragment behaviour and then reports the event
 * to an auto-tracking helper.
 */
package com.nordario.edu.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.GalleryBinding;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import androidx.annotation.NonNull;

import gallerymodel.GalleryViewModel;

public class GalleryFragment extends Fragment {

    /**
     * Set only between onCreateView and onDestroyView; it is null outside that window.
     */
    public GalleryBinding binding;

    @Override
    @TutorDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TutorDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @TutorDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        TutorDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @TutorDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        TutorDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @TutorDataInstrumented
    public void onResume() {
        super.onResume();
        TutorDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this fragment, so its text survives the
        // view being re-created.
        GalleryViewModel galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GalleryBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        final TextView textView = binding.textGallery;
        // Using the view's lifecycle owner detaches the observer when the view is destroyed, so
        // setText never reaches a discarded TextView.
        galleryViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be reclaimed while the fragment
        // instance stays alive.
        binding = null;
    }
}
