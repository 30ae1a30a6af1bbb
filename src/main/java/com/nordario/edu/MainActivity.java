/*
 * Sets up the main screen's toolbar, drawer and navigation. The toolbar becomes the action bar,
 * and both the toolbar and the drawer's menu follow the NavController of the
 * nav_host_fragment_content_main host.
 */
package com.nordario.edu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.binding.MainBinding;

/**
 * The drawer host of HomeFragment, GalleryFragment and SlideshowFragment (activity_main).
 */
public class MainActivity extends AppCompatActivity {

    public AppBarConfiguration appBarConfiguration;
    public MainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarMain.toolbar);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // These three destinations are top level. On them the toolbar shows the drawer button
        // instead of an up arrow, and that button opens binding.drawerLayout.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow)
                .setOpenableLayout(binding.drawerLayout)
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // navigateUp opens the drawer on a top-level destination and goes back otherwise; when it
        // handles nothing, the activity's default up behaviour runs.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
