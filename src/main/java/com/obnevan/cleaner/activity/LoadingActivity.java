/*
 * Acts as a splash screen that decides where the user goes next. It starts a purchase-status check
 * through BillingService, shows a toast when no connection is available, and subscribes to
 * InstallStatus events from RxEventBus. A premium result opens the main screen. A connected
 * install event opens the main screen for organic installs, or the web purchase screen otherwise,
 * and stores a value from the event. onDestroy releases both the billing service and the
 * subscription.
 */
package com.obnevan.cleaner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obnevan.cleaner.MainActivity;
import com.obnevan.cleaner.R;
import com.obnevan.cleaner.billing.BillingService;
import com.obnevan.cleaner.billing.CheckPurchased;
import com.obnevan.cleaner.model.InstallStatus;
import com.obnevan.cleaner.model.enums.ConnectionState;
import com.obnevan.cleaner.preferinces.ServiceSharedPreference;
import com.obnevan.cleaner.utils.ConnectionUtil;
import com.obnevan.cleaner.utils.RxEventBus;
import com.obnevan.cleaner.utils.UtilConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoadingActivity extends AppCompatActivity implements CheckPurchased {

    /**
     * Held so onDestroy can dispose of the bus subscription; it is set by observeEvent, which
     * onCreate always calls.
     */
    private Disposable disposable;
    private BillingService billingService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        billingService = new BillingService(this);
        billingService.checkPurchaseStatus(this);
        // The connectivity check only shows a toast; navigation still waits for the billing result
        // or a connected install event.
        boolean available = ConnectionUtil.isConnectionAvailable(this);
        if (!available) {
            Toast.makeText(this, getString(R.string.internet_check), Toast.LENGTH_SHORT).show();
        }
        observeEvent();
    }

    @Override
    public void onSuccess(boolean success) {

    }

    @Override
    public void onResult(boolean isPremium) {
        // A non-premium result does nothing here, so the install event alone decides the route;
        // this path does not finish the activity.
        if (isPremium) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    private void observeEvent() {
        // Subscribing on the io scheduler and observing on the main thread lets the handler start
        // activities and write preferences on the UI thread.
        disposable = RxEventBus.listen(InstallStatus.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(installStatus -> {
                    // Events whose connection state is anything other than CONNECTED are ignored,
                    // and the user stays on this screen.
                    if (installStatus.getConnectionInfo().getConnectionState() == ConnectionState.CONNECTED) {
                        if (installStatus.getAppsFlyerEvent().isOrganic()) {
                            Log.d("Flyer", "Organic");
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        } else {
                            // The whole install event travels as an extra so the web purchase
                            // screen can read it.
                            startActivity(new Intent(this, WebPurchaseActivity.class).putExtra(UtilConstants.APPS_FLYER_EVENT_EXTRA,
                                    installStatus.getAppsFlyerEvent()));
                            ServiceSharedPreference.setFKEY(this, installStatus.getAppsFlyerEvent().getAfSub1());
                            finish();
                            Log.d("Flyer", "No-Organic");
                        }

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingService.destroy();
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
