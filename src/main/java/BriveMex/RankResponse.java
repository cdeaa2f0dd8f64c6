/*
 * Binds BaseResponse's payload to Group, a list of Rank entries that each pair an integer id with
 * an integer score.
 */
package BriveMex;

import java.util.List;

import QuameVel.BaseResponse;
import UVOBVbT_watermelon.SerializedName;

/**
 * Rank List.
 */
public class RankResponse extends BaseResponse<RankResponse.Group> {

    public static class Group {
        @SerializedName("") public List<Rank> ranks;
    }

    public static class Rank {
        @SerializedName("") public int id;
        @SerializedName("") public int score;
    }

}
