package zalrovio.util;

/**
 * Thrown when a time series can't be made from the arguments given, for example a superposed
 * epoch analysis with no event date.
 */
public class IllegalTimeSeriesException extends Exception {

    public IllegalTimeSeriesException(String message) {
        super(message);
    }//constructor

}//class IllegalTimeSeriesException
