/*
 * Shows a loading screen while background work prepares the app, then opens MainActivity. onCreate
 * hides the action bar and starts ResourceSetupTask with the application context. It starts
 * PushSetupTask only when the has_push_notifications flag resource is true, then sets the layout.
 * ResourceSetupTask unpacks a bundled zip when the stored version differs or the resource
 * directory is missing, and its onPostExecute starts MainActivity. The two tasks share no state
 * and neither waits for the other.
 */
package com.synoro.infoapp.framework;

import android.app.ActionBar;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.google.firebase.messaging.FirebaseMessaging;

import app.content.ResourceExtractor;
import app.binding.FlagResourceIds;
import app.binding.LayoutId;
import app.binding.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class LoadingActivity extends Activity {
    public static class ResourceSetupTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            Context context = ((Context[])params)[0];
            ResourceExtractor extractor = new ResourceExtractor(context);
            // versionName stays null if the package lookup fails; versionChanged then stays false,
            // so extraction happens only when the directory is missing.
            String versionName = null;
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
            catch(PackageManager.NameNotFoundException ignored) {
            }
            boolean versionChanged = false;
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("infoAppPrefs", Context.MODE_PRIVATE);
            if(versionName != null) {
                // The empty default makes a first launch count as changed for any non-empty
                // version name.
                versionChanged = !versionName.equals(preferences.getString("lastVersion", ""));
            }
            // Resources are unpacked again after a version change or when they are missing.
            if(!versionChanged && extractor.directory.exists()) {
                return context;
            }
            if(extractor.directory.exists()) {
                extractor.clearDirectory(extractor.directory);
            }
            File directory = extractor.directory;
            // An early return here skips saving the version, so the next launch still sees a
            // change and retries, while onPostExecute still opens MainActivity.
            if(!directory.mkdir()) {
                return context;
            }
            if(!new File(directory, "images").mkdir()) {
                return context;
            }
            if(!new File(extractor.directory, "thumbnails").mkdir()) {
                return context;
            }
            AssetManager assets = context.getAssets();
            try {
                InputStream input = assets.open("AppResources/json.zip");
                try {
                    BufferedInputStream buffered = new BufferedInputStream(input);
                    try {
                        // The zip is streamed straight from the APK assets into the extractor's
                        // directory.
                        extractor.extractZip(buffered);
                    }
                    catch(Throwable extractError) {
                        // Both streams are closed on the error path as well as the normal path,
                        // and the first error is rethrown.
                        try {
                            buffered.close();
                        }
                        catch(Throwable closeError) {
                            // A failure while closing is dropped in favour of the original error.
                        }
                        throw extractError;
                    }
                    buffered.close();
                }
                catch(Throwable streamError) {
                    if(input != null) {
                        try {
                            input.close();
                        }
                        catch(Throwable closeError) {
                            // A failure while closing is dropped in favour of the original error.
                        }
                    }
                    throw streamError;
                }
                if(input != null) {
                    input.close();
                }
                // The new version is stored only after a complete extraction, so a failed one is
                // repeated on the next launch.
                if(versionChanged) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("lastVersion", versionName);
                    editor.commit();
                }
                return context;
            }
            catch(IOException ignored) {
            }
            return context;
        }

        @Override
        public void onPostExecute(Object result) {
            // doInBackground hands back the application context on every path that returns
            // normally, which is what this cast relies on.
            Context context = (Context)result;
            try {
                if(context == null) {
                    throw new NullPointerException("Missing context");
                }
                Intent intent = new Intent(context, MainActivity.class);
                // Required when starting from the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Clears the task, so this loading screen leaves no entry behind.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            catch(Exception ignored) {
            }
        }
    }

    public static class PushSetupTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] params) {
            Context context = ((Context[])params)[0];
            // Subscribes to the "all" topic.
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26.
                NotificationChannel channel = new NotificationChannel(context.getString(R.string.channel_id), context.getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                if(notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            // Nothing is returned because this task has no onPostExecute work.
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        ActionBar actionBar = this.getActionBar();
        if(actionBar != null) {
            actionBar.hide();
        }
        // The application context is passed so the task works after this activity is gone;
        // MainActivity is started from that context.
        new ResourceSetupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Context[]{this.getApplicationContext()});
        // Push setup runs in parallel only when the flag resource is true.
        if(this.getResources().getBoolean(FlagResourceIds.has_push_notifications)) {
            new PushSetupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Context[]{this.getApplicationContext()});
        }
        this.setContentView(LayoutId.activity_loading);
    }
}
