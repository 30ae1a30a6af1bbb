/*
 * Shows a single text view whose content comes from a fragment-scoped view model's observable
 * text, through a view binding that is held only while the fragment has a view. The fragment
 * lifecycle callbacks for view creation, resume, hidden changes and the user-visible hint each
 * call the superclass first and then forward the same arguments to the TutorData auto-track
 * helper.
 */
package com.nordario.edu.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.SlideshowBinding;

import cn.tutordata.collection.TutorDataInstrumented;

import androidx.annotation.NonNull;

import viewmodel.SlideshowViewModel;

public class SlideshowFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window gives
     * null.
     */
    public SlideshowBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Passing this scopes the view model to the fragment, so the same instance is returned
        // when the view is recreated.
        SlideshowViewModel slideshowViewModel =
                new ViewModelProvider(this).get(SlideshowViewModel.class);

        // False for attachToRoot because the fragment manager adds the returned root to the
        // container itself.
        binding = SlideshowBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        final TextView textView = binding.textSlideshow;
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so setText is never called on a released TextView.
        slideshowViewModel.getText().observe(getViewLifecycleOwner(), textView::setText);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // itself lives on.
        binding = null;
    }
    @Override
    @TutorDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        cn.tutordata.collection.TutorDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    @Override
    @TutorDataInstrumented
    public void onResume() {
        super.onResume();
        cn.tutordata.collection.TutorDataAutoTrackHelper.trackFragmentResume(this);        
    }
    @Override
    @TutorDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cn.tutordata.collection.TutorDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);    
    }
    @Override
    @TutorDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        cn.tutordata.collection.TutorDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    } 
}
