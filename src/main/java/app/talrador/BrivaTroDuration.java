/*
 * Holds three time values as raw strings, start, end and next event start, filled through setters
 * after the no-argument constructor Java supplies.
 */
package app.talrador;

public class BrivaTroDuration {

    /**
     * All three start as null until set, and nothing parses or orders them, so an end before its
     * start is stored as given.
     */
    private String StartTime;
    private String EndTime;
    private String NextEventStartTime;

    public String getEndTime() {
        return EndTime;
    }

    public String getNextEventStartTime() {
        return NextEventStartTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setNextEventStartTime(String nextEventStartTime) {
        NextEventStartTime = nextEventStartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    @Override
    public String toString() {
        return "BrivaTroDurationModel{" +
                "StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", NextEventStartTime='" + NextEventStartTime + '\'' +
                '}';
    }
}
