/*
 * Data holder for an id and an order id, with both fields named for JSON by JsonName.
 */
package com.appsflyer;

public class OrderInfo {
    @JsonName("")
    public String id;

    @JsonName("")
    public String orderId;
}
