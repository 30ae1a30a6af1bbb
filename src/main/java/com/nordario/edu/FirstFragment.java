/*
 * Fragment with one button that moves to the second destination through a navigation action. Its
 * view binding is valid only between onCreateView and onDestroyView. Each lifecycle and visibility
 * override calls the superclass first and then forwards the event to the tracking helper, so view
 * creation, resume, hide and show, visible-hint changes and clicks are all reported.
 */
package com.nordario.edu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.FragmentFirstBinding;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

public class FirstFragment extends Fragment {

    public FragmentFirstBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentFirstBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    @TutorDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View view) {
                // The action id must be valid from the current destination, otherwise navigate
                // throws.
                NavHostFragment.findNavController(FirstFragment.this)
                        .navigate(R.id.action_FirstFragment_to_SecondFragment);
                TutorDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Reported only after the click listener is attached, so the view is fully set up.
        TutorDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the view can be destroyed while the fragment instance survives, and
        // keeping the binding would hold the old view hierarchy.
        binding = null;
    }

    @Override
    @TutorDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        TutorDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @TutorDataInstrumented
    public void onResume() {
        super.onResume();
        TutorDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @TutorDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        TutorDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
