/*
 * One day of scheduling. The date is kept as a plain string, not a parsed date type, alongside the
 * list of TimeSlot entries offered for that day. toString prints both.
 */
package app.model.services;

import java.util.List;

public class ScheduleServiceDataModel {

    private String date;

    private List<TimeSlot> slots;


    public String getDate() {
        return date;
    }

    public List<TimeSlot> getSlots() {
        return slots;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSlots(List<TimeSlot> slots) {
        this.slots = slots;
    }

    @Override
    public String toString() {
        return "ScheduleServiceDataModel{" +
                "date='" + date + '\'' +
                ", slots=" + slots +
                '}';
    }
}
