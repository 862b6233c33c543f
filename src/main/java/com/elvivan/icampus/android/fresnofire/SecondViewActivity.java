/*
 * An empty GreenDroid screen: onCreate only calls the superclass and sets no content view.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.Bundle;

import greendroid.app.GDActivity;

public class SecondViewActivity extends GDActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
