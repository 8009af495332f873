/*
 * Holds a date and time in four forms: combined, date only, time only and milliseconds. Each is
 * mapped from a lowercase JSON key of the same name.
 */
package app.remote.model;

import com.google.gson.annotations.SerializedName;

public class DateTimeResponse {
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;
    @SerializedName("timeInMillis")
    private long timeInMillis;



    public DateTimeResponse(){}

    /**
     * Sets only the combined string. The date and time strings stay null and timeInMillis stays 0.
     */
    public DateTimeResponse(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getTime() {
        return time;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Takes an int that is widened into the long field, so only millisecond values within int
     * range can be set here. Larger values arrive only through Gson, which writes the field
     * directly.
     */
    public void setTimeInMillis(int timeInMillis) {
        this.timeInMillis = timeInMillis;
    }

    @Override
    public String toString() {
        return "TimeModel{" +
                "dateTime='" + dateTime + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", timeInMillis=" + timeInMillis +
                '}';
    }
}
