/*
 * Data holder pairing an id with an expiry time, with both fields named for JSON by JsonName.
 */
package com.appsflyer;

public class ExpiringToken {
    @JsonName("")
    public String id;
    @JsonName("")
    public long expireTime;
}
