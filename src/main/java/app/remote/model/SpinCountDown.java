/*
 * Pairs a count and a spin time, both kept as raw strings with no parsing or checks, set by either
 * constructor or the setters and read back through getters.
 */
package app.remote.model;

public class SpinCountDown {
    private String count,spinTime;

    public SpinCountDown(String count, String spinTime) {
        this.count = count;
        this.spinTime = spinTime;
    }

    public SpinCountDown() {
    }

    public String getCount() {
        return count;
    }

    public String getSpinTime() {
        return spinTime;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSpinTime(String spinTime) {
        this.spinTime = spinTime;
    }

    @Override
    public String toString() {
        // A null field prints as count='null'.
        return "SpinCountDownModel{" +
                "count='" + count + '\'' +
                ", spinTime='" + spinTime + '\'' +
                '}';
    }
}
