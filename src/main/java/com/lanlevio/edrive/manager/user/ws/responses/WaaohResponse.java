/*
 * Gson wrapper exposing the RewardResponse found under the reward key, or null when the reply has
 * none.
 */
package com.lanlevio.edrive.manager.user.ws.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WaaohResponse {

    @Expose
    @SerializedName("reward")
    private RewardResponse reward;

    public RewardResponse getReward() {
        return reward;
    }
}
