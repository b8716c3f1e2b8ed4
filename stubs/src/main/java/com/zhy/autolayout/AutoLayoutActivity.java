// Stand-in for the AutoLayout library (com.zhy.autolayout): own code written from the app's
// callers. It scales nothing: the activity is a plain AppCompatActivity.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * A plain AppCompatActivity; layouts keep the sizes they declare.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
