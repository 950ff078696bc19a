/*
 * Scores how well a daily sum-Kp threshold, read a whole number of days away from each date,
 * separates event dates from non-event dates. Event dates are labelled 1 and non-event dates 0.
 * The sum for each shifted date predicts 1 when it exceeds the level, and ProbCond compares labels
 * with predictions. calcStat evaluates the current delay and level. optimize searches a grid and
 * keeps the first pair with a strictly higher mean of the yx diagonal. Both lists must be set
 * before either method runs.
 */
package zalrovio.saam;

import java.io.Serializable;
import java.util.Date;

import zalrovio.math.ProbCond;
import zalrovio.util.EventList;

/**
 * Class to calculate the threshold level of the daily sum of the Kp index, and the
 * the corresponding time delay of the threshold level with respect to an event.<p>
 * The sum of Kp index is threshold-detected.  For example, if the threshold is 40,
 * and the sum of Kp index on a day equals to 42, the day would be a predicted day.
 * The number of observations and predictions are used to calculate the probabilities
 * of prediction and observation.  The optimal threshold level and time delay is
 * the one that gives the highest probability.
 *
 */
public class SumKpLevel implements Serializable {

    /**
     * Its dates are labelled 1 and stored ahead of the non-event dates in every per-date array.
     */
    private EventList eventList;
    private EventList nonEventList;
    /**
     * Days added to each date before its sum Kp is read.
     */
    private int timeDelay;
    private double level;
    /**
     * Holds the scores from the last calcStat, or the best scores found by optimize.
     */
    private ProbCond prob;

    public SumKpLevel() {

        // optimize starts again from an empty prob and replaces it only with a strictly better
        // score.
        prob = new ProbCond(2, 2);

    }//constructor

    public void setEventList(EventList es) {
        eventList = es;
    }

    public void setNonEventList(EventList ess) {
        nonEventList = ess;
    }

    public void setTimeDelay(int t) {
        timeDelay = t;
    }

    public void setLevel(double l) {
        level = l;
    }

    public int getTimeDelay() {
        return timeDelay;
    }

    public double getLevel() {
        return level;
    }

    public ProbCond getProbCond() {
        return prob;
    }

    /**
     * Meaningful after optimize. Each probability is the mean of a diagonal, so xy values of 0.8
     * and 0.6 report 0.7.
     */
    public String getOptText() {

        StringBuffer sb = new StringBuffer();

        sb.append("The time delay was varied from -5 to 5 days.");
        sb.append("\nThe sum Kp level was varied from 0 to 72.");
        sb.append("\nThe optimal time delay and threshold level gives the highest probability that the prediction is correct.");

        sb.append("\n\nThe optimal time delay = " + timeDelay + " days.");
        sb.append("\nThe optimal threshold level = " + level);

        double px = (prob.xy[0][0] + prob.xy[1][1]) / 2.0;
        sb.append("\n\nThe probability that the prediction is observed = " + px);

        double py = (prob.yx[0][0] + prob.yx[1][1]) / 2.0;
        sb.append("\nThe probability that the observation is predicted = " + py);

        return sb.toString();

    }//getOptText

    public String getRunText() {

        StringBuffer sb = new StringBuffer();

        sb.append("Time delay = " + timeDelay + " days.");
        sb.append("\nThreshold level = " + level);

        double px = (prob.xy[0][0] + prob.xy[1][1]) / 2.0;
        sb.append("\n\nThe probability that the prediction is observed = " + px);

        double py = (prob.yx[0][0] + prob.yx[1][1]) / 2.0;
        sb.append("\nThe probability that the observation is predicted = " + py);

        return sb.toString();

    }//getRunText

    /**
     * Uses fresh arrays and a new ProbCond each call. Replacing prob leaves any object returned
     * earlier by getProbCond unchanged.
     */
    public void calcStat() {

        SumKp sk = new SumKp();
        double[] sumKp = initSumKp();
        int[] events = initEvents();
        int[] eventsPred = initEventsPred();
        ProbCond prbCond = initProbCond();

        readSumKp(sk, timeDelay, sumKp);
        getEventsPred(sumKp, level, eventsPred);
        calcProbCond(events, eventsPred, prbCond);

        prob = prbCond;
    }//calcStat

    public void optimize() {

        SumKp sk = new SumKp();
        int[] events = initEvents();
        double[] sumKp = initSumKp();
        int[] eventsPred = initEventsPred();
        ProbCond probCond = initProbCond();
        // Resetting prob keeps an earlier run's best from blocking this run. If no pair beats the
        // fresh score, timeDelay and level keep their earlier values.
        prob = new ProbCond(2, 2);

        // Candidate thresholds run from 0 to 70 in steps of 10.
        double[] l = new double[8];
        l[0] = 0.0;
        l[1] = 10.0;
        l[2] = 20.0;
        l[3] = 30.0;
        l[4] = 40.0;
        l[5] = 50.0;
        l[6] = 60.0;
        l[7] = 70.0;

        // Delays go outward from zero. Since only a strictly better score replaces the best, a tie
        // keeps the smaller delay, and within a delay the lower level.
        int[] t = new int[7];
        t[0] = 0;
        t[1] = -1;
        t[2] = 1;
        t[3] = -2;
        t[4] = 2;
        t[5] = -3;
        t[6] = 3;

        for (int i = 0; i < t.length; i++) {

            int td = t[i];

            System.out.println("=============================================");
            System.out.println("td=" + td);

            // Sums depend only on the delay, so they are read once per delay and reused for all
            // eight levels.
            readSumKp(sk, td, sumKp);

            for (int j = 0; j < l.length; j++) {

                System.out.println("..............................................");
                System.out.println("Level = " + l[j]);

                getEventsPred(sumKp, l[j], eventsPred);
                // probCond is overwritten on every pass, so optimal must copy it rather than keep
                // a reference.
                calcProbCond(events, eventsPred, probCond);
                optimal(probCond, td, l[j]);

                System.out.println("Optimal td = " + timeDelay);
                System.out.println("Optimal level = " + level);

            }//for
        }//for
    }//optimize

    private int[] initEvents() {

        // Events come first and non-events second. readSumKp fills its array in the same order, so
        // the indices line up.
        int[] retValue = new int[eventList.getNumOfEvents() + nonEventList.getNumOfEvents()];
        int k = 0;
        for (int i = 0; i < eventList.getNumOfEvents(); i++) {
            retValue[k++] = 1;
        }
        for (int i = 0; i < nonEventList.getNumOfEvents(); i++) {
            retValue[k++] = 0;
        }
        return retValue;

    }//initEvents

    private double[] initSumKp() {

        return new double[eventList.getNumOfEvents() + nonEventList.getNumOfEvents()];

    }//initSumKp

    private int[] initEventsPred() {

        return new int[eventList.getNumOfEvents() + nonEventList.getNumOfEvents()];

    }//initEventsPred

    private ProbCond initProbCond() {

        return new ProbCond();

    }//initProbCond

    private void readSumKp(SumKp sk, int td, double[] sumKp) {

        int k = 0;
        Date d = new Date();
        // Converts days to milliseconds: td = -2 gives -172800000.
        long delay = 24L * 60L * 60L * 1000L * td;

        for (int i = 0; i < eventList.getNumOfEvents(); i++) {
            long t = eventList.getEvent(i).getTime() + delay;
            d.setTime(t);
            // SumKp sums the GMT day that holds the shifted time. One Date object is reused
            // because setDate reads it at once.
            sk.setDate(d);
            // Can be NaN when no Kp values were read for that day.
            sumKp[k++] = sk.getSumKp();
        }
        for (int i = 0; i < nonEventList.getNumOfEvents(); i++) {
            long t = nonEventList.getEvent(i).getTime() + delay;
            d.setTime(t);
            sk.setDate(d);
            sumKp[k++] = sk.getSumKp();
        }
    }//readSumKp

    private void getEventsPred(double[] sumKp, double l, int[] eventsPred) {
        for (int i = 0; i < sumKp.length; i++) {
            // The test is strict, so a sum of exactly 40 against level 40 predicts 0. A NaN sum
            // also predicts 0.
            if (sumKp[i] > l) {
                eventsPred[i] = 1;
            } else {
                eventsPred[i] = 0;
            }
        }
    }//getEventsPred

    private void calcProbCond(int[] events, int[] eventsPred, ProbCond prbCond) {

        // Two classes for both labels and predictions, since both hold only 0 or 1.
        prbCond.calcProbCond(events, eventsPred, 2, 2);

    }//calcProbCond

    private void optimal(ProbCond probCond, int td, double l) {

        // The score is the mean of the yx diagonal. For example, 0.9 and 0.5 give 0.7.
        double oldProb = (prob.yx[0][0] + prob.yx[1][1]) / 2.0;
        double newProb = (probCond.yx[0][0] + probCond.yx[1][1]) / 2.0;

        System.out.println("oldProb=" + oldProb);
        System.out.println("newProb=" + newProb);

        if (newProb > oldProb) {
            timeDelay = td;
            level = l;
            // Copied into prob because probCond is reused for the next candidate.
            prob.set(probCond);
        }
    }//optimal
}//class SumKpLevel
