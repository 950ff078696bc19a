package zalrovio.util;

/**
 * Thrown when a field index is not a field of the time series or dataset.
 */
public class TimeSeriesIndexException extends Exception {

    public TimeSeriesIndexException(String message) {
        super(message);
    }//constructor

}//class TimeSeriesIndexException
