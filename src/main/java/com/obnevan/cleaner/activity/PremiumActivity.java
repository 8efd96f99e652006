/*
 * Sells a subscription plan. setViews fills three plan descriptions from UtilConstants pairs and
 * routes clicks to onClick. There, a plan tap stores the pair's first value as the product id, and
 * the buy button passes it to BillingService.purchaseItem, or shows a toast when no plan is
 * picked. onResult stores the status found by the check started in onCreate. A successful purchase
 * is tracked, stored as premium, and followed by MainActivity in a fresh task.
 */
package com.obnevan.cleaner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.billing.BillingService;
import com.obnevan.cleaner.billing.CheckPurchased;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.UtilConstants;
import com.obnevan.cleaner.utils.UtilMethods;

public class PremiumActivity extends AppCompatActivity implements View.OnClickListener, CheckPurchased {

    /**
     * Null until a plan is tapped; the buy button uses the null check to demand a selection.
     */
    private String currentProductId;
    private LinearLayout productsParent;
    private RelativeLayout weeklyProduct, monthlyProduct, yearlyProduct;
    private BillingService billingService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        this.billingService = new BillingService(this);
        getIntent().getBooleanExtra(UtilConstants.PREMIUM_FOR_RESULT_KEY, false);
        billingService.checkPurchaseStatus(this);
        setViews();
    }

    @Override
    public void onClick(View v) {
        // Both links are read from Firebase Remote Config on every click, whatever view was
        // tapped, so they follow the currently activated values.
        String termsOfUse = FirebaseRemoteConfig.getInstance().getString(UtilConstants.TERMS_OF_USE);
        String privacyPolicy = FirebaseRemoteConfig.getInstance().getString(UtilConstants.PRIVACY_POLICY);
        switch (v.getId()) {
            case R.id.premium_close_button:
                finish();
                break;

            case R.id.weekly_product:
                currentProductId = UtilConstants.SUBSCRIPTION_WEEKLY.first;
                UtilMethods.deselectChildViews(productsParent, weeklyProduct);
                break;

            case R.id.monthly_product:
                currentProductId = UtilConstants.SUBSCRIPTION_MONTHLY.first;
                UtilMethods.deselectChildViews(productsParent, monthlyProduct);
                break;

            case R.id.yearly_product:
                currentProductId = UtilConstants.SUBSCRIPTION_YEARLY.first;
                UtilMethods.deselectChildViews(productsParent, yearlyProduct);
                break;

            case R.id.terms_of_use:
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(termsOfUse)));
                break;

            case R.id.privacy_policy:
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(privacyPolicy)));
                break;

            case R.id.buy_button:
                // Purchase starts only after one of the three plan cases has set an id.
                if (currentProductId == null) {
                    Toast.makeText(this, getString(R.string.toast_product_select), Toast.LENGTH_SHORT).show();
                } else {
                    startPurchase(currentProductId);
                }
                break;
        }
    }


    @Override
    public void onResult(boolean result) {
        // The status written here is what MainActivity reads on each contacts click.
        ServiceSharedPreference.isActivePremiumSet(this, result);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingService.destroy();
    }

    @Override
    public void onSuccess(boolean success) {
        if (success) {
            // Premium is tracked and stored before navigating, so the new MainActivity already
            // sees the flag.
            billingService.trackPurchase();
            ServiceSharedPreference.isActivePremiumSet(this, true);
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops the whole back stack, including any earlier
            // MainActivity, so back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void startPurchase(String productId) {
        billingService.purchaseItem(productId, this);
    }

    private void setViews() {
        // The pair's second value leads the label: a value X gives "X/week, auto-renewable"; the
        // monthly and yearly lines follow the same pattern.
        String weekly = UtilConstants.SUBSCRIPTION_WEEKLY.second + "/week" + ", auto-renewable";
        TextView weeklyDescription = findViewById(R.id.weekly_product_description);
        weeklyDescription.setText(weekly);

        String monthly = UtilConstants.SUBSCRIPTION_MONTHLY.second + "/month" + ", auto-renewable";
        TextView monthlyDescription = findViewById(R.id.monthly_product_description);
        monthlyDescription.setText(monthly);

        String yearly = UtilConstants.SUBSCRIPTION_YEARLY.second + "/year" + ", auto-renewable";
        TextView yearlyDescription = findViewById(R.id.yearly_product_description);
        yearlyDescription.setText(yearly);

        findViewById(R.id.premium_close_button).setOnClickListener(this);
        findViewById(R.id.terms_of_use).setOnClickListener(this);
        findViewById(R.id.privacy_policy).setOnClickListener(this);
        findViewById(R.id.buy_button).setOnClickListener(this);

        // Plan clicks pass productsParent to deselectChildViews, so it is bound before any plan
        // listener is set.
        productsParent = findViewById(R.id.premium_subscriptions);
        weeklyProduct = findViewById(R.id.weekly_product);
        weeklyProduct.setOnClickListener(this);
        monthlyProduct = findViewById(R.id.monthly_product);
        monthlyProduct.setOnClickListener(this);
        yearlyProduct = findViewById(R.id.yearly_product);
        yearlyProduct.setOnClickListener(this);
    }
}
