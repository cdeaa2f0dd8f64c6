/*
 * Models a rates response as a BaseResponse whose payload is a Group, which holds a status, a
 * label and a list of Currency entries; each entry is a flat record of code, symbol, formatting
 * fields and two float amounts.
 */
package BriveMex;

import java.util.List;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;

/**
 * Rates by Currencies.
 */
public class CurrencyResponse extends BaseResponse<CurrencyResponse.Group> {

    public static class Group {
        @SerializedName("")  public int status;
        @SerializedName("")  public String label;
        @SerializedName("")  public List<Currency> currencies;
    }

    public static class Currency  {
        @SerializedName("")  public String code;
        @SerializedName("")  public float value;
        @SerializedName("")  public String currency;
        @SerializedName("")  public int level;
        @SerializedName("")  public String type;
        /**
         * Stored as a float, so it keeps roughly seven significant decimal digits.
         */
        @SerializedName("")  public float rate;
        @SerializedName("")  public int id;
        @SerializedName("")  public String symbol;
        @SerializedName("")  public String format;
        @SerializedName("")  public String displayName;
    }

}
