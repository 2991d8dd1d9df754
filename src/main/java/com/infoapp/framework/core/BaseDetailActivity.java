/*
 * Shared base for section screens. A subclass calls getDetailArguments, which goes through
 * createDetailArguments so that an override can change where the section comes from. The subclass
 * then sets its layout and calls setUpAppBar with the included toolbar of its binding.
 */
package com.infoapp.framework.core;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.AppBarToolbarBinding;

/**
 * A screen that shows one section, read from the extras it was started with.
 */
public class BaseDetailActivity extends AppCompatActivity {
    /**
     * Subclasses set this to the section title; it starts empty.
     */
    public String title = "";

    public DetailArguments getDetailArguments() throws ContentException {
        return createDetailArguments();
    }

    /**
     * The section from the intent extras; MainActivity overrides it with the root content.
     */
    public DetailArguments createDetailArguments() throws ContentException {
        return new DetailArguments(this, getIntent().getExtras());
    }

    /**
     * Makes the included toolbar this screen's action bar, showing the given title.
     */
    public void setUpAppBar(AppBarToolbarBinding appBar, String title) {
        setSupportActionBar(appBar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
