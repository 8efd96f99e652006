/*
 * Lists and deletes the unwanted files found on external storage. The screen first shows the size
 * and unit that SmartCleaningActivity stored, and the clean button starts a worker thread that
 * runs FileScanner's delete over the storage root. The scanner is handed this activity, and
 * displayPath adds one red row per path to the scrolling list. When the delete returns,
 * closeActivity waits three seconds and restarts MainActivity in a fresh task.
 */
package com.obnevan.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.clean.FileScanner;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;

import java.io.File;

public class SmartCleaningResultActivity extends AppCompatActivity {
    private LinearLayout fileListView;
    private ScrollView fileScrollView;
    /**
     * Set only on the delete thread and cleared before closeActivity is called there, so the close
     * always goes ahead once the delete returns.
     */
    private Boolean running;
    private final File path = Environment.getExternalStorageDirectory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_cleaning_result);
        setView();
    }

    private void setView() {
        TextView textMemoryFound = findViewById(R.id.unwanted_files_result);
        textMemoryFound.setText(ServiceSharedPreference.getTextMemory(this));
        TextView textFormat = findViewById(R.id.format_result);
        textFormat.setText(ServiceSharedPreference.getTextFormat(this));
        fileListView = findViewById(R.id.fileListView);
        fileScrollView = findViewById(R.id.fileScrollView);
        Button clean = findViewById(R.id.smart_cleaning_clean);
        // The delete passes walk the whole storage, so they run on a worker thread; displayPath
        // hands each row to the main thread.
        clean.setOnClickListener(view -> new Thread(this::deleteFiles).start());
    }

    /**
     * Builds the row on the calling thread, then queues the add and the scroll on the main thread
     * in that order, so the scroll to the bottom runs after the new row is in the list;
     * synchronized keeps one call's add and scroll queued before the next call's.
     */
    public synchronized TextView displayPath(File dir) {
        TextView tv = printTextView(dir.getAbsolutePath());
        runOnUiThread(() -> fileListView.addView(tv));
        fileScrollView.post(() -> fileScrollView.fullScroll(View.FOCUS_DOWN));

        return tv;
    }

    private void deleteFiles() {
        running = true;
        FileScanner scanner = new FileScanner(path);
        scanner.setGUICleaner(this);
        scanner.setUpFilters(true, true, true);
        scanner.startDelete();
        running = false;
        closeActivity(this);
    }

    private synchronized TextView printTextView(String text) {
        TextView result = new TextView(this);
        result.setTextColor(Color.RED);
        result.setText(text);
        result.setPadding(3, 3, 3, 3);
        return result;
    }

    // Returns to a fresh MainActivity task after a short delay
    private void closeActivity(final Context context) {
        if (!running) {
            new Thread() {
                public void run() {
                    try {
                        super.run();
                        sleep(3000);
                    } catch (Exception e) {

                    } finally {
                        Intent upIntent = new Intent(context, MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK drops every activity already in the
                        // task, so pressing back from the new MainActivity won't return to the
                        // cleaning screens.
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(upIntent);
                        finish();
                    }
                }
            }.start();
        }
    }
}
