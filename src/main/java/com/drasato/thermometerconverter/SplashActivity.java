/*
 * Forwards straight to MainActivity. onCreate runs BaseActivity's setup, starts the main screen
 * and then calls finish, so Back from MainActivity does not return here.
 */
package com.drasato.thermometerconverter;

import android.content.Intent;
import android.os.Bundle;

import app.pro.BaseActivity;

/**
 * Launcher screen, also the restart point after a purchase. It opens MainActivity and finishes.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
