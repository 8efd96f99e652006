/*
 * Inflates every generated view binding once with the app theme. Inflation throws if a layout
 * can't be built or lacks a view its binding requires, so the test needs no assertions.
 */
package com.obnevan.cleaner.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.obnevan.cleaner.AppTestRunner;
import com.obnevan.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Every layout holds the root type, ids and view types that its binding asks for. */
@RunWith(AppTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyLayoutBinds() {
        // Wrapping the application in AppTheme lets layouts that use theme attributes resolve them
        // while inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Inflated with no parent; a missing required id makes this call throw and fails the test.
        ActivittyContactsBinding.inflate(inflater);
        ActivityBatteryBinding.inflate(inflater);
        ActivityLoadingBinding.inflate(inflater);
        ActivityMainBinding.inflate(inflater);
        ActivityPremiumBinding.inflate(inflater);
        ActivitySettingsBinding.inflate(inflater);
        ActivitySmartCleaningBinding.inflate(inflater);
        ActivitySmartCleaningResultBinding.inflate(inflater);
        ActivityWebPurchaseBinding.inflate(inflater);
        HeaderItemBinding.inflate(inflater);
        IncludeBatteryBinding.inflate(inflater);
        IncludeContactBinding.inflate(inflater);
        IncludeContactNumberBinding.inflate(inflater);
        IncludeMainButtonBinding.inflate(inflater);
        IncludeSettingPremiumButtonBinding.inflate(inflater);
        IncludeSettingsButtonBinding.inflate(inflater);
        IncludeSubscriptionBinding.inflate(inflater);
        PopupContactsBinding.inflate(inflater);
    }
}
