/*
 * Main screen opened by LoadingActivity, using the grid recycler interface and supplying detail
 * arguments built from this activity.
 */
package com.synoro.infoapp.framework;

import com.synoro.infoapp.framework.menuview.GridRecyclerViewInterfaceActivity;

import com.infoapp.framework.core.DetailArguments;
import com.infoapp.framework.core.ContentException;

public class MainActivity extends GridRecyclerViewInterfaceActivity {
    @Override
    public DetailArguments createDetailArguments() throws ContentException {
        return new DetailArguments(this);
    }
}
