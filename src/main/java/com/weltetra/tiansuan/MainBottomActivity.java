/*
 * Sets up a screen whose bottom navigation bar and action bar follow a Navigation component
 * controller across three destinations.
 */
package com.weltetra.tiansuan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.weltetra.tiansuan.databinding.ActivityMainBottomBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainBottomActivity extends AppCompatActivity {

    private ActivityMainBottomBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding inflates the layout and gives typed access to its views, such as navView.
        binding = ActivityMainBottomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BottomNavigationView navView = findViewById(R.id.nav_view);

        // Passing each menu ID as a set of Ids because each end point should be considered as a top level
        // destination.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        // The controller belongs to the nav host fragment in this layout, so the content view must
        // be set before this lookup.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main_bottom);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Selecting a bottom item navigates to the destination with the same id, and the bar
        // tracks the current destination.
        NavigationUI.setupWithNavController(binding.navView, navController);
    }
}
