/*
 * Shows the settings screen and sends every row tap through one click handler: setView makes this
 * activity the listener for each row, and onClick picks the action by view id. The actions open
 * the premium screen, a share or email intent, a web page whose address comes from Firebase Remote
 * Config, or the store listing. The premium row's visibility follows the stored active status,
 * read once when the screen is built.
 */
package com.obnevan.cleaner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.UtilConstants;
import com.obnevan.cleaner.utils.UtilMethods;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setView();
    }

    @Override
    public void onClick(View view) {
        // All four Remote Config addresses are read on every click, whichever row was tapped; only
        // the branch for that row uses one of them.
        String privacyPolicy = FirebaseRemoteConfig.getInstance().getString(UtilConstants.PRIVACY_POLICY);
        String termsOfUse = FirebaseRemoteConfig.getInstance().getString(UtilConstants.TERMS_OF_USE);
        String aboutUs = FirebaseRemoteConfig.getInstance().getString(UtilConstants.ABOUT_US);
        String contactUs = FirebaseRemoteConfig.getInstance().getString(UtilConstants.CONTACT_US);

        switch (view.getId()) {
            case R.id.setting_back:
                finish();
                break;
            case R.id.premium_product_button:
                startActivity(new Intent(this, PremiumActivity.class));
                break;
            case R.id.share:
                startActivity(UtilMethods.sharePlayStoreIntent(this));
                break;
            case R.id.contact_us:
                startActivity(UtilMethods.getEmailIntent(contactUs));
                break;
            case R.id.privacy_policy_button:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicy)));
                break;
            case R.id.terms:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(termsOfUse)));
                break;
            case R.id.about_us:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(aboutUs)));
                break;
            case R.id.rate_us:
                // The market scheme opens the store listing for this app's own package: the id
                // after details?id= is whatever getPackageName returns.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                break;
        }
    }


    private void setView() {
        ImageView settingsBack = findViewById(R.id.setting_back);
        settingsBack.setOnClickListener(this);

        RelativeLayout premiumProductButton = findViewById(R.id.premium_product_button);
        // With an active status the premium row is hidden with INVISIBLE rather than GONE, so it
        // keeps its space and the rows below don't move; the check runs only from onCreate, so a
        // later status change shows the next time this screen is created.
        if (ServiceSharedPreference.isActiveStatus(this)) {
            premiumProductButton.setVisibility(View.INVISIBLE);
        } else {
            premiumProductButton.setVisibility(View.VISIBLE);
        }
        premiumProductButton.setOnClickListener(this);

        RelativeLayout share = findViewById(R.id.share);
        share.setOnClickListener(this);

        RelativeLayout contactUs = findViewById(R.id.contact_us);
        contactUs.setOnClickListener(this);

        RelativeLayout privacyPolicy = findViewById(R.id.privacy_policy_button);
        privacyPolicy.setOnClickListener(this);

        RelativeLayout terms = findViewById(R.id.terms);
        terms.setOnClickListener(this);

        RelativeLayout aboutUs = findViewById(R.id.about_us);
        aboutUs.setOnClickListener(this);

        RelativeLayout rateUs = findViewById(R.id.rate_us);
        rateUs.setOnClickListener(this);
    }

}
