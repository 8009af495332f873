/*
 * Pairs a search count with a date string under the JSON keys sarchCount and todayDate, which
 * match the field names.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class VoiceSearchCount {
  @SerializedName("sarchCount")
  private int sarchCount;
  @SerializedName("todayDate")
  private String todayDate;

  /**
   * Gson can use this empty constructor; the count then starts at 0 and the date at null until
   * set.
   */
  public VoiceSearchCount() {
  }

  public int getSarchCount() {
    return sarchCount;
  }

  public String getTodayDate() {
    return todayDate;
  }

  public void setSarchCount(int sarchCount) {
    this.sarchCount = sarchCount;
  }

  public void setTodayDate(String todayDate) {
    this.todayDate = todayDate;
  }

  public VoiceSearchCount(int sarchCount, String todayDate) {
    this.sarchCount = sarchCount;
    this.todayDate = todayDate;
  }

  @Override public String toString() {
    return "MagicVoiceSearchControlDataModel{"
        + "sarchCount="
        + sarchCount
        + ", todayDate='"
        + todayDate
        + '\''
        + '}';
  }
}
