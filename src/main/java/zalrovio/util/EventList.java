package zalrovio.util;

import java.io.Serializable;
import java.util.Date;

/**
 * List of event dates (GMT).
 */
public class EventList implements Serializable {

    private Date[] events;

    public EventList(Date[] events) {
        this.events = events;
    }//constructor

    public int getNumOfEvents() {
        return events.length;
    }//getNumOfEvents

    public Date getEvent(int i) {
        return events[i];
    }//getEvent

}//class EventList
