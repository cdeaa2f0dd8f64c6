// Stand-in for Google Play Billing v3 (outside code, not shipped here): only the members the project calls.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
