package com.appsflyer;

/**
 * A SKU price row sent to the game.
 */
public class SkuPrice {
    public String id;
    // display price
    public String pRuqtbc_watermelon;
    // second text of the SKU from the billing facade (norriLio)
    public String QA9EFbV_watermelon;
    public String type;
}
