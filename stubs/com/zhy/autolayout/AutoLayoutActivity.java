package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for AutoLayout's AutoLayoutActivity (com.zhy:autolayout is not served). The real class swaps
 * in views that scale px sizes to a design size; the app's layouts are written in dp, so it adds
 * nothing to AppCompatActivity.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
