/*
 * Holds a total count and a list of feed entries, two values set independently with no check that
 * TotalCount equals the list size.
 */
package app.feed.model;

import java.util.List;

public class FeedHomeDataModel {
  private int TotalCount;
  private List<FeedDataModel> FeedData;

  public FeedHomeDataModel(int totalCount, List<FeedDataModel> feedData) {
    TotalCount = totalCount;
    // The list is kept by reference, so any later change the caller makes to it is visible here.
    FeedData = feedData;
  }

  public List<FeedDataModel> getFeedData() {
    return FeedData;
  }

  public int getTotalCount() {
    return TotalCount;
  }

  public void setFeedData(List<FeedDataModel> feedData) {
    FeedData = feedData;
  }

  public void setTotalCount(int totalCount) {
    TotalCount = totalCount;
  }

  @Override
  public String toString() {
    return "FeedHomeDataModel{" +
        "TotalCount=" + TotalCount +
        ", FeedData=" + FeedData +
        '}';
  }
}
