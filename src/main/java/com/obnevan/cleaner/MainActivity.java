/*
 * Serves as the home screen. On creation it asks for contact, phone and storage permissions when
 * any of the three contact or phone ones is missing, registers itself as click listener on four
 * buttons, and fills the storage widgets once from InternalStorageInfo. Clicks are routed by view
 * id to other screens. The contacts screen opens only when ServiceSharedPreference reports an
 * active status; otherwise the user is sent to the premium screen.
 */
package com.obnevan.cleaner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obnevan.cleaner.activity.BatteryActivity;
import com.obnevan.cleaner.activity.ContactsActivity;
import com.obnevan.cleaner.activity.PremiumActivity;
import com.obnevan.cleaner.activity.SettingsActivity;
import com.obnevan.cleaner.activity.SmartCleaningActivity;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.InternalStorageInfo;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int CONTACTS_REQUEST_CODE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The permission request is asynchronous, so startView and storageInfo run without waiting
        // for the user's answer.
        checkUserPermission();
        startView();
        storageInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.organize_contact:
                // The flag is read on every click, so a status stored by PremiumActivity takes
                // effect the next time this button is pressed, without recreating this screen.
                boolean isPremium = ServiceSharedPreference.isActiveStatus(this);
                if (isPremium) {
                    startActivity(new Intent(this, ContactsActivity.class));
                } else {
                    startActivity(new Intent(this, PremiumActivity.class));
                }
                break;

            case R.id.smart_cleaning:
                startActivity(new Intent(this, SmartCleaningActivity.class));
                break;

            case R.id.main_disabled_settings_button:
                startActivity(new Intent(this, SettingsActivity.class));
                break;

            case R.id.battery:
                startActivity(new Intent(this, BatteryActivity.class));
                break;
        }
    }

    /**
     * Runs only from onCreate, so the figures are not refreshed while this activity stays alive.
     */
    private void storageInfo() {
        TextView memorySize = findViewById(R.id.used_memory);
        TextView usedPercentage = findViewById(R.id.storage_percentage);
        CircularProgressBar bar = findViewById(R.id.circular_progress_bar);
        // The label reads available size, a slash, total size and "free"; values A and B show as
        // "A/B free".
        String storageText = InternalStorageInfo.getAvailableInternalMemorySize() + "/" +
                InternalStorageInfo.getTotalInternalMemorySize() + " free";
        memorySize.setText(storageText);
        // The label and the ring each get their own call to calculatePercentage.
        usedPercentage.setText(InternalStorageInfo.calculatePercentage() + "%");
        bar.setProgress(InternalStorageInfo.calculatePercentage());
    }

    private void checkUserPermission() {
        // Runtime permissions start at API 23; on older versions they are granted at install, so
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= 23) {
            // Only the three contact and phone permissions are checked, but if any one is missing,
            // all five are requested together, including the two storage ones.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(
                        new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                        , CONTACTS_REQUEST_CODE);
            }
        }
    }

    private void startView() {
        // Each id handled in onClick must be registered here, or its case is never reached.
        findViewById(R.id.main_disabled_settings_button).setOnClickListener(this);
        findViewById(R.id.smart_cleaning).setOnClickListener(this);
        findViewById(R.id.organize_contact).setOnClickListener(this);
        findViewById(R.id.battery).setOnClickListener(this);
    }
}
