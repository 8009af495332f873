/*
 * Wraps one feed entry as an integer view type plus a Gson JsonObject of details, with like,
 * comment and liked counters that the constructor leaves at 0 until their setters are called.
 */
package app.feed.model;

import com.google.gson.JsonObject;

public class FeedDataModel {
  /**
   * ViewType and Details are public, so any code can change them without going through the
   * setters.
   */
  public int ViewType;
  public JsonObject Details;
  private int likeCount;
  private int commentsCount;
  /**
   * Held as an int rather than a boolean, and the code puts no limit on its values.
   */
  private int isLiked;

  public FeedDataModel(int viewType, JsonObject details) {
    ViewType = viewType;
    Details = details;
  }

  public int getCommentsCount() {
    return commentsCount;
  }

  /**
   * Returns the JsonObject typed as Object, so callers need a cast to JsonObject to read its
   * members.
   */
  public Object getDetails() {
    return Details;
  }

  public int getIsLiked() {
    return isLiked;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public int getViewType() {
    return ViewType;
  }

  public void setCommentsCount(int commentsCount) {
    this.commentsCount = commentsCount;
  }

  public void setDetails(JsonObject details) {
    Details = details;
  }

  public void setIsLiked(int isLiked) {
    this.isLiked = isLiked;
  }

  public void setLikeCount(int likeCount) {
    this.likeCount = likeCount;
  }

  public void setViewType(int viewType) {
    ViewType = viewType;
  }

  @Override
  public String toString() {
    return "FeedDataModel{" +
        "ViewType=" + ViewType +
        ", Details=" + Details +
        ", likeCount=" + likeCount +
        ", commentsCount=" + commentsCount +
        ", isLiked=" + isLiked +
        '}';
  }
}
