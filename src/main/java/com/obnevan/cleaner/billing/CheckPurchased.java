package com.obnevan.cleaner.billing;

/**
 * Answers of BillingService.
 */
public interface CheckPurchased {

    /**
     * A purchase ended; true when the product was bought.
     */
    void onSuccess(boolean isSuccess);

    /**
     * The purchase check answered; true when one of the subscriptions is owned.
     */
    void onResult(boolean isPremium);
}
