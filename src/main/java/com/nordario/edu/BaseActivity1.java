/*
 * Activity shell that inflates a layout holding a toolbar, a navigation host and a floating
 * button. It ties the toolbar to the navigation graph so the title and up arrow follow the current
 * destination, and each button tap shows a fixed snackbar and is reported to the tracking helper.
 */
package com.nordario.edu;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.binding.ActivityBaseBinding;

import cn.tutordata.collection.TutorDataAutoTrackHelper;
import cn.tutordata.collection.TutorDataInstrumented;

import com.google.android.material.snackbar.Snackbar;

public class BaseActivity1 extends AppCompatActivity {

    public AppBarConfiguration appBarConfiguration;
    public ActivityBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        // The layout must be set before the navigation controller is looked up below, because the
        // host fragment lives inside it.
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_base);
        // Built from the whole graph, so only the graph's start destination counts as top level
        // and shows no up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            @TutorDataInstrumented
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAnchorView(R.id.fab)
                        .setAction("Action", null).show();
                TutorDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_base);
        // Uses the same configuration as the toolbar so the top-level rules match, and falls back
        // to the default behaviour when the controller does not navigate.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

}
