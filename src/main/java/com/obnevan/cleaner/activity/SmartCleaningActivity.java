package com.obnevan.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.clean.FileScanner;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Scans storage on a worker thread started from onCreate, shows the size found and stores it for
 * SmartCleaningResultActivity, then opens that screen, or goes back to MainActivity when nothing
 * was found or storage can't be listed.
 */
public class SmartCleaningActivity extends AppCompatActivity {
    private Boolean running;
    private TextView textMemoryFound, textFound, runningText, textFormat;
    private final File path = Environment.getExternalStorageDirectory();
    public CircularProgressBar circularProgressBar;
    public TextView percentageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_cleaning);
        percentageText = findViewById(R.id.scan_percentage);
        circularProgressBar = findViewById(R.id.scan_progress);
        setupScanningView();
    }

    private void scan() {
        running = true;
        FileScanner scanner = new FileScanner(path);
        scanner.setGUIScanner(this);
        scanner.setUpFilters(true, true, true);
        long memoryFound = scanner.startScan();
        // The walk above runs on its own thread; what follows touches views, so it runs on the
        // main thread, and running stays true there until the result is shown.
        runOnUiThread(() -> {
            // The result takes the place of the running state.
            textMemoryFound.setVisibility(View.VISIBLE);
            textFormat.setVisibility(View.VISIBLE);
            runningText.setText("");
            percentageText = findViewById(R.id.scan_percentage);
            runOnUiThread(() -> {
                circularProgressBar.setProgress(100);
                percentageText.setText("100%");
            });
            textMemoryFound = findViewById(R.id.unwanted_files);
            // convertSize does more than format: it stores the unit and updates views; its return
            // to MainActivity waits while running is true. It runs here and again on the next line.
            runOnUiThread(() -> textMemoryFound.setText(convertSize(memoryFound)));
            ServiceSharedPreference.setTextMemory(this, convertSize(memoryFound));
            running = false;
            // Up to 1024 bytes is nothing to remove (see convertSize): back to MainActivity then.
            closeActivity(this, memoryFound > 1024 ? SmartCleaningResultActivity.class : MainActivity.class);
        });
    }


    private void setupScanningView() {
        textMemoryFound = findViewById(R.id.unwanted_files);
        textFound = findViewById(R.id.running);
        runningText = findViewById(R.id.running_text);
        textFormat = findViewById(R.id.format);
        // The storage walk would block the screen, so it runs on a worker thread; running is set
        // here first, so the running state shows and an early closeActivity waits for the scan.
        running = true;
        new Thread(this::scan).start();
        if (running) {
            textMemoryFound.setVisibility(View.INVISIBLE);
            textFormat.setVisibility(View.INVISIBLE);
            runOnUiThread(() -> runningText.setText(getString(R.string.status_running)));
        }

        // listFiles() returns null when the storage root can't be read as a directory, and that
        // counts as a failed scan. The scan is still running here, so the return to MainActivity is
        // left to it; it finds nothing there and then says so.
        if (path.listFiles() == null) {
            textFound.setVisibility(View.INVISIBLE);
            runOnUiThread(() -> runningText.setText(getResources().getString(R.string.status_failed)));
            runningText.setTextColor(Color.RED);
            closeActivity(this, MainActivity.class);
        }
    }

    // Opens the target activity after a short delay, unless a scan is still running
    private void closeActivity(final Context context, final Class<?> targetActivity) {
        // Does nothing while running is true. The finally block opens the target even if the sleep
        // is interrupted.
        if (!running) {
            new Thread() {
                public void run() {
                    try {
                        super.run();
                        sleep(2000);
                    } catch (Exception e) {

                    } finally {
                        startActivity(new Intent(context, targetActivity));
                        finish();
                    }
                }
            }.start();
        }
    }

    private String convertSize(long size) {
        String format;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // The limits are strict: 1048576 bytes shows as "1024" KB and 1572864 as "1.5" MB, and
        // "#.##" keeps at most two decimals. Up to 1024 bytes counts as nothing to remove, and the
        // raw byte count is returned.
        if (size > 1_048_576) {
            format = "MB";
            ServiceSharedPreference.setTextFormat(this, format);
            textFormat.setText(format);
            return decimalFormat.format((double) size / 1_048_576);
        } else if (size > 1024) {
            format = "KB";
            ServiceSharedPreference.setTextFormat(this, format);
            textFormat.setText(format);
            return decimalFormat.format((double) size / 1024);
        }

        runningText.setText("Nothing to remove!");
        closeActivity(this, MainActivity.class);
        textFound.setVisibility(View.INVISIBLE);
        textMemoryFound.setVisibility(View.INVISIBLE);
        textFormat.setVisibility(View.INVISIBLE);
        return decimalFormat.format(size);
    }

}
