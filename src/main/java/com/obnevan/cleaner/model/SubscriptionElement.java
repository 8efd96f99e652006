package com.obnevan.cleaner.model;

import lombok.Getter;

/**
 * One element of the remote config value product_types, made by Gson from
 * {"productType": "typeWeekly", "productId": "...", "productPrice": "..."}.
 */
@Getter
public class SubscriptionElement {
    private String productType;
    private String productId;
    private String productPrice;
}
