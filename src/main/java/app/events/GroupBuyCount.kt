/*
 * Serializable Gson model with two group counts, created and joined, each defaulting to 0.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GroupBuyCount (

    @SerializedName("TotalNumberOfCreateGroup") var totalNumberOfCreateGroup : Int = 0,
    @SerializedName("TotalNumberOfJoinGroup"  ) var totalNumberOfJoinGroup   : Int = 0

): Serializable
