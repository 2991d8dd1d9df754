package com.synoro.infoapp.framework;

import com.synoro.infoapp.framework.menuview.GridRecyclerViewInterfaceActivity;

import app.content.DetailArguments;
import app.content.ContentException;

public class MainActivity extends GridRecyclerViewInterfaceActivity {
    @Override
    public DetailArguments createAdapter() throws ContentException {
        // Each call returns a new instance bound to this activity.
        return new DetailArguments(this);
    }
}
