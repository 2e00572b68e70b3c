package com.valrovio.ranat_dinia_islamia;

import android.support.v7.app.AppCompatActivity;

/**
 * Main screen, opened by the later logo taps on the splash screen.
 */
public class MainActivity extends AppCompatActivity {
}
