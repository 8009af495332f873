/*
 * Carries deal totals and ratings read from JSON; the three annotated fields are public, so
 * callers can read them directly or through the getters.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class DealDetails {
  @SerializedName("TotalCount")
  public int TotalCount;
  @SerializedName("CountRating")
  public int CountRating;
  @SerializedName("Rating")
  public int Rating;
  /**
   * No constructor or setter assigns this field or TotalReview, so both read 0 unless
   * deserialization fills them.
   */
  private int TotalRating;
  private int TotalReview;

  public int getCountRating() {
    return CountRating;
  }

  public int getRating() {
    return Rating;
  }

  public int getTotalCount() {
    return TotalCount;
  }

  public int getTotalRating() {
    return TotalRating;
  }

  public int getTotalReview() {
    return TotalReview;
  }

}
