/*
 * Base activity that adds one helper for opening the login screen. The caller stays on the back
 * stack, and onCreate only defers to the superclass.
 */
package com.nordario.edu;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nordario.edu.ui.user.LoginActivity;

public class BaseActivity extends AppCompatActivity {

    public void startLoginActivity() {
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(loginIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
