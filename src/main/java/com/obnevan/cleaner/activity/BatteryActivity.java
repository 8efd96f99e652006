/*
 * Shows live battery state. setView binds the text and loader views, then registers a receiver for
 * the sticky battery-changed broadcast, which delivers the current state at once and again on each
 * change. Each delivery recomputes the charge percentage and updates the charging flag, the
 * fully-charged flag, two percentage labels and the circular loader. The receiver writes to the
 * view fields, so it is registered only after they are bound, and it is unregistered in onDestroy.
 */
package com.obnevan.cleaner.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevan.cleaner.R;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

public class BatteryActivity extends AppCompatActivity {

    private TextView fullyCharged;
    private TextView charging;
    private TextView batteryPercentage;
    private TextView batteryTxt;
    private CircularFillableLoaders circularFillableLoaders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);
        setView();
    }

    private void setView() {
        findViewById(R.id.battery_back).setOnClickListener(v -> finish());
        charging = findViewById(R.id.charging_text);
        fullyCharged = findViewById(R.id.fully_charged_text);
        batteryPercentage = findViewById(R.id.battery_percentage);
        circularFillableLoaders = findViewById(R.id.circular_percentage);
        batteryTxt = findViewById(R.id.battery_circle_price);

        this.registerReceiver(this.mBatInfoReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * The receiver registered in setView would otherwise outlive the screen and keep updating it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBatInfoReceiver);
    }

    /**
     * The field initialiser runs before onCreate, so the receiver already exists when setView
     * registers it.
     */
    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Only the CHARGING status counts as charging; full, discharging, not-charging and
            // unknown statuses all show NO.
            boolean charging = (status ==
                    BatteryManager.BATTERY_STATUS_CHARGING);

            if (!charging) {
                // The local boolean named charging shadows the TextView field, so the field is
                // reached through BatteryActivity.this.
                BatteryActivity.this.charging.setText("NO");
                BatteryActivity.this.charging.setTextColor(getResources().getColor(R.color.colorsAlarm, null));
            } else {
                BatteryActivity.this.charging.setText("YES");
                BatteryActivity.this.charging.setTextColor(getResources().getColor(R.color.colorPrimaryGreen, null));
            }
            // Truncating integer division scales the level to 0–100: level 47 on scale 100 gives
            // 47, and level 199 on scale 200 gives 99.
            int percentage = (level * 100 / scale);
            String integerPercentage = percentage + "%";
            // the loader's progress counts the empty part
            circularFillableLoaders.setProgress(100 - percentage);
            batteryTxt.setText(integerPercentage);
            batteryPercentage.setText(integerPercentage);

            // Fully charged is judged from the percentage alone, not from the status extra, so
            // only an exact 100 shows YES.
            if (percentage != 100) {
                fullyCharged.setText("NO");
                fullyCharged.setTextColor(getResources().getColor(R.color.colorsAlarm, null));
            } else {
                fullyCharged.setText("YES");
                fullyCharged.setTextColor(getResources().getColor(R.color.colorPrimaryGreen, null));
            }
        }
    };
}
