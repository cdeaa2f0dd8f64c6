/*
 * Binds BaseResponse's payload to Response, which carries a status and a list of Section entries;
 * each Section has an integer id, its own list of Label text records and a reference to an
 * InfoResponse.Group.
 */
package BriveMex;

import java.util.List;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;

/**
 * Product catalog response: sections, each holding a list of labels.
 */
public class ProductCatalog extends BaseResponse<ProductCatalog.Response> {

    public static class Response {
        @SerializedName("")  public int status;
        @SerializedName("")  public List<Section> sections;
    }

    public static class Section {
        @SerializedName("")  public int id;
        @SerializedName("")  public List<Label> labels;
        @SerializedName("")  public InfoResponse.Group parent;
    }

    public static class Label {
        @SerializedName("")  public String name;
        @SerializedName("")  public String title;
        @SerializedName("")  public String description;
    }
}
