// Stand-in for Google Play Billing v3 (outside code, not shipped here): only the members the project calls.
// The stand-in prices every SKU at 0.99 USD.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() { return sku; }

    public String getType() { return type; }

    public String getPrice() { return "$0.99"; }

    public String getOriginalPrice() { return "$0.99"; }

    public long getPriceAmountMicros() { return 990000L; }

    public String getPriceCurrencyCode() { return "USD"; }
}
