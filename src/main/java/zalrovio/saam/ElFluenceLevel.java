package zalrovio.saam;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import zalrovio.math.ProbCond;
import zalrovio.util.EventList;

/**
 * Class to calculate the levels of the fluence parameter used
 * in Relativistic Electron Event Algorithm. 
 */

public class ElFluenceLevel implements Serializable
{

    // event list
    private EventList eventList;

    // non-event list
    private EventList nonEventList;

    // time delay of all threshold levels of Fluence
    private int[] timeDelay = new int[2];

    // threshold levels
    // [0.6,2MeV], cm^-2 sr^-1
    private double[] level = new double[2];

    // probability of detection estimate
    private ProbCond[] prob = new ProbCond[2];

    // constructor
    public ElFluenceLevel()
    {

        // create 
        prob[0]=new ProbCond(2,2);
        prob[1]=new ProbCond(2,2);

    }

    /**
     * Set solar event list.
     *
     * @param eventList event list data
     */

    public void setEventList (EventList eventList) {

        this.eventList = eventList;

    }

    /**
     * Set background (non-event) list.
     *
     * @param nonEventList non-event list data
     */

    public void setNonEventList (EventList nonEventList) {

        this.nonEventList = nonEventList;

    }

    /**
     * Set time delay of the Fluence parameter.
     *
     * @param timeDelay time delay of the parameter in days
     */

    public void setTimeDelay (int[] timeDelay) {

       // Copies the first two entries, so later changes to the caller's array do not affect this
       // object. An array with fewer than two entries throws ArrayIndexOutOfBoundsException.
       for (int i=0; i < this.timeDelay.length; i++) {
           this.timeDelay[i]=timeDelay[i];  
       }
  
    }

    /**
     * Set threshold level.
     *
     * @param level threshold level
     */

    public void setLevel (double[] level) {

       // Copies the first two entries. A shorter array throws ArrayIndexOutOfBoundsException.
       for (int i=0; i<this.level.length; i++) {
           this.level[i]=level[i];  
       }

    }

    /**
     * Get time delay of the Fluence parameter.
     *
     * @return time delay in days
     */

    public int[] getTimeDelay () {

        // Returns the internal array itself, so writing into it changes the delay calcStat uses.
        return timeDelay;

    }

    /**
     * Get threshold level of Fluence.
     *
     * @return threshold level which gives the best probabilities
     */

    public double[] getLevel () {

        return level;

    }

    /**
     * Get conditional probabilities of Fluence as the predictor.
     *
     * @return conditional probabilities
     */

    public ProbCond[] getProbCond () {

        return prob;

    }

    /**
     * Get statistics of 0.6 Fluence as the predictor.
     *
     * @return statistics
     */

    public String get06Stat () {

        // The score is the mean of the [0][0] and [1][1] entries of each 2x2 table.
        double x = (prob[0].xy[0][0] + prob[0].xy[1][1])/2;
        double y = (prob[0].yx[0][0] + prob[0].yx[1][1])/2;

        return "P(X|Y)=" + x + "\nP(Y|X)=" + y;

    }

    /**
     * Get statistics of 2.0 Fluence as the predictor.
     *
     * @return statistics
     */

    public String get20Stat () {

        double x = (prob[1].xy[0][0] + prob[1].xy[1][1])/2;
        double y = (prob[1].yx[0][0] + prob[1].yx[1][1])/2;

        return "P(X|Y)=" + x + "\nP(Y|X)=" + y;

    }

    /**
     * Get text explaining optimization of 0.6 Fluence.
     *
     * @return optimization text
     */

    public String get06OptText () {

        StringBuffer sb = new StringBuffer();

        sb.append("The time delay was varied from -5 to 5 days."); 
        sb.append("\nThe 0.6 MeV electron fluence level was varied ");
        sb.append("from 10^7 to 10^11 cm^-2 sr^-1.");
        sb.append("\nThe optimal time delay and threshold level ");
        sb.append("gives the highest probability that the prediction ");
        sb.append("is correct.");
        sb.append("\n\nThe optimal time delay = " + timeDelay[0] + " days.");
        sb.append("\nThe optimal threshold level = " + level[0] 
                + " cm^-2 sr^-1.");
        double e1 = (prob[0].xy[0][0] + prob[0].xy[1][1])/2;
        sb.append("\n\nThe probability that the prediction is observed = " 
                + e1);
        double e2 = (prob[0].yx[0][0] + prob[0].yx[1][1])/2;
        sb.append("\nThe probability that the observation is predicted = " 
                + e2);

        return sb.toString();

    }

    /**
     * Get text explaining optimization of 2.0 Fluence.
     *
     * @return optimization text
     */

    public String get20OptText () {

        StringBuffer sb = new StringBuffer();

        sb.append("The time delay was varied from -5 to 5 days."); 
        sb.append("\nThe 2 MeV electron fluence level was varied ");
        sb.append("from 10^5 to 10^9 cm^-2 sr^-1.");
        sb.append("\nThe optimal time delay and threshold level ");
        sb.append("gives the highest probability that the prediction ");
        sb.append("is correct.");
        sb.append("\n\nThe optimal time delay = " + timeDelay[1] + " days.");
        sb.append("\nThe optimal threshold level = " + level[1] 
                + " cm^-2 sr^-1.");
        double e1 = (prob[1].xy[0][0] + prob[1].xy[1][1])/2;
        sb.append("\n\nThe probability that the prediction is observed = " 
                + e1);
        double e2 = (prob[1].yx[0][0] + prob[1].yx[1][1])/2;
        sb.append("\nThe probability that the observation is predicted = " 
                + e2);

        return sb.toString();

    }

    /**
     * Get text describing run of 0.6 Fluence.
     *
     * @return run text
     */

    public String get06RunText () {

        StringBuffer sb = new StringBuffer();

        sb.append("Time delay = " + timeDelay[0] + " days.");
        sb.append("\nThreshold level = " + level[0] + " cm^-2 sr^-1.");
        double e1 = (prob[0].xy[0][0] + prob[0].xy[1][1])/2;
        sb.append("\n\nThe probability that the prediction is observed = " 
                + e1);
        double e2 = (prob[0].yx[0][0] + prob[0].yx[1][1])/2;
        sb.append("\nThe probability that the observation is predicted = " 
                + e2);

        return sb.toString();

    }

    /**
     * Get text describing run of 2.0 Fluence.
     *
     * @return run text
     */

    public String get20RunText () {

        StringBuffer sb = new StringBuffer();

        sb.append("Time delay = " + timeDelay[1] + " days.");
        sb.append("\nThreshold level = " + level[1] + " cm^-2 sr^-1.");
        double e1 = (prob[1].xy[0][0] + prob[1].xy[1][1])/2;
        sb.append("\n\nThe probability that the prediction is observed = " 
                + e1);
        double e2 = (prob[1].yx[0][0] + prob[1].yx[1][1])/2;
        sb.append("\nThe probability that the observation is predicted = " 
                + e2);

        return sb.toString();

    }

    /**
     * Calculate probability statistics 
     *
     */

    public void calcStat () throws IOException
    {

       // Requires setEventList and setNonEventList first. Each channel is read at its own delay,
       // so data is reread on every pass and only pcond[i] of that pass is kept.
       ElFluence el = new ElFluence();

       double[][] fluence = initFluence();
       int[] events = initEvents();
       int[][] eventsPred = initEventsPred();
       ProbCond[] pcond = initProbCond();

       for (int i=0; i < prob.length; i++) {

          readFluence(el,timeDelay[i],fluence);
          getEventsPred(fluence,level,eventsPred);
          calcProbCond(events,eventsPred,pcond);

          prob[i].set(pcond[i]);
    }

 }

    /**
     * Calculate probabilities
     *
     */

    public void optimize () throws IOException
    {

       ElFluence el = new ElFluence();

       // All arrays share one index order: events first, then non-events.
       int events[] = initEvents();
       double[][] fluence = initFluence();
       int[][] eventsPred = initEventsPred();
       ProbCond[] pcond = initProbCond();
       prob[0]=new ProbCond(2,2);
       prob[1]=new ProbCond(2,2);

       // threshold level for 0.6 and 2.0 MeV Fluence, cm^-2 sr^-1
       double level[][] = new double[10][2];

       // init 
       level[0][1] = 100000;
       level[1][1] = 300000;
       level[2][1] = 1000000;
       level[3][1] = 3000000;
       level[4][1] = 10000000;
       level[5][1] = 30000000;
       level[6][1] = 100000000;
       level[7][1] = 300000000;
       level[8][1] = 1000000000;
       // The .0 makes this a double literal, because 3000000000 is out of int range and would not
       // compile as an int.
       level[9][1] = 3000000000.0;

       for (int i=0; i < level.length; i++) {
        // The 0.6 MeV levels are 100 times the 2 MeV ones, so 1e5 gives 1e7 and 3e9 gives 3e11.
        level[i][0] = level[i][1]*100;
       }

       // time delay for 0.6 and 2.0 MeV Fluence, days
       int tdelay[] = new int[7];

       // Delays run outward from zero and levels ascend. Because optimal() accepts only a strictly
       // higher score, ties keep the earlier delay (smaller size, negative before positive) and
       // the lower level.
       tdelay[0] = 0;
       tdelay[1] = -1;
       tdelay[2] = 1;
       tdelay[3] = -2;
       tdelay[4] = 2;
       tdelay[5] = -3;
       tdelay[6] = 3;

       for (int i=0; i < tdelay.length; i++) {

            int td = tdelay[i]; 
            System.out.println("=============================================");
            System.out.println("td=" + td);
            // Fluence is read once per delay and reused for all ten levels, since only the
            // threshold changes.
            readFluence(el,td,fluence);

            for (int j=0; j < level.length; j++) {
                System.out.println("..............................................");
                System.out.println("0.6 level = " + level[j][0]);
                System.out.println("2.0 level = " + level[j][1]);
                getEventsPred(fluence,level[j],eventsPred);
                calcProbCond(events,eventsPred,pcond);
                // prob was reset above, so no earlier calcStat or optimize is the baseline a
                // candidate must beat.
                optimal(pcond,td,level[j]);
                System.out.println("Optimal 0.6 td = " + timeDelay[0]);
                System.out.println("Optimal 2.0 td = " + timeDelay[1]);
                System.out.println("Optimal 0.6 level = " + this.level[0]);
                System.out.println("Optimal 2.0 level = " + this.level[1]);
            }

        }

    }

    /**
     * Create array of observed events (1 = event, 0 = non-event).
     *
     * @return event array
     */

    private int[] initEvents () 
    {

      // Events fill the front with 1 and non-events the back with 0. readFluence fills fluence in
      // the same order, so each index refers to the same date.
      int events[] = new int[eventList.getNumOfEvents() + 
             nonEventList.getNumOfEvents()];

      int n = 0;

      // events
      for (int i=0; i < eventList.getNumOfEvents(); i++) 
      {
          events[n++] = 1;
      }

      // non-events
      for (int i=0; i < nonEventList.getNumOfEvents(); i++) 
      {
          events[n++] = 0;
      }

      return events;

   }

    /**
     * Create array in which Fluence data are stored.
     *
     * @return fluence array
     */

    private double[][] initFluence () 
    {

      // [0.6,2.0 MeV]
      return new double[2][eventList.getNumOfEvents() + 
              nonEventList.getNumOfEvents()];

   }

    /**
     * Create array in which Fluence predicted data 
     * are stored.
     *
     * @return predicted event array
     */

    private int[][] initEventsPred () 
    {

      // [0.6,2.0 MeV]
      return new int[2][eventList.getNumOfEvents() + 
              nonEventList.getNumOfEvents()];

   }

    /**
     * Create conditional probability array
     *
     * @return array of conditional probability
     */

    private ProbCond[] initProbCond ()
    {

      // [0.6,2.0 MeV]
      ProbCond[] pcond = new ProbCond[2];
      pcond[0] = new ProbCond();
      pcond[1] = new ProbCond();

      return pcond;

   }

    /**
     * Read Fluence data 
     *
     */

    private void readFluence (ElFluence el,
            int td,
            double[][] fluence) throws IOException 
    {

      int n = 0;
      Date date = new Date();
      // The L suffix makes the product a long millisecond offset; for example, -2 days gives
      // -172800000 ms.
      long delay = td*86400000L;

      // events
      for (int i=0; i < eventList.getNumOfEvents(); i++) 
      {
          date.setTime(eventList.getEvent(i).getTime() + delay);
          // Each setDate call replaces the state of el, so both fluences are taken right after it.
          el.setDate(date);
          fluence[0][n] = el.get06Fluence();
          fluence[1][n++] = el.get20Fluence();

      }

      // Needs at least one event: with an empty list n is 0 and index -1 throws.
      System.out.println("One observed 0.6 event fluence=" + fluence[0][n-1]);
      System.out.println("One observed 2.0 event fluence=" + fluence[1][n-1]);

      // non-events
      for (int i=0; i < nonEventList.getNumOfEvents(); i++) 
      {
          date.setTime(nonEventList.getEvent(i).getTime() + delay);
          el.setDate(date);
          fluence[0][n] = el.get06Fluence();
          fluence[1][n++] = el.get20Fluence();

      }

      // Needs at least one non-event, for the same reason.
      System.out.println("One observed 0.6 non-event fluence=" + fluence[0][n-1]);
      System.out.println("One observed 2.0 non-event fluence=" + fluence[1][n-1]);

   }

    /**
     * Predict events by threshold crossing
     *
     */

    private void getEventsPred (double[][] fluence, double[] level, 
            int[][] eventsPred) 
    {

        // fluence index
        for (int i=0; i < fluence.length; i++) 
        {

            // predict event after threshold crossing
            for (int j=0; j < fluence[i].length; j++) 
            {

               // The test is strictly greater, so fluence equal to the level, or NaN from a day
               // with no valid data, predicts a non-event.
               if (fluence[i][j] > level[i]) 
               {
                   eventsPred[i][j] = 1;
               } else {
                   eventsPred[i][j] = 0;
               }

            }
            
        }

   }

    /**
     * Calculate conditional probabilities
     *
     */

    private void calcProbCond (int[] events,int[][] eventsPred, 
            ProbCond[] pc) 
    {

       // loop through parmeters
       for (int i=0; i < pc.length; i++) 
       {

           // Both channels are scored against the same observed event array.
           pc[i].calcProbCond(events,eventsPred[i],2,2);

       }

   }

    /**
     *  Update optimal threshold level
     *
     */

    private void optimal (ProbCond[] pc, int td, double[] level) 
    {

       double oldProb;
       double newProb;

      for (int i=0; i < pc.length; i++) {

          // mean p(y|x) of the current optimum
          oldProb = (prob[i].yx[0][0] 
            + prob[i].yx[1][1])/2;
          // mean p(y|x) of the tested time delay and threshold level
          newProb = (pc[i].yx[0][0] 
            + pc[i].yx[1][1])/2;

       System.out.println("oldProb=" + oldProb);
       System.out.println("newProb=" + newProb);

          // An equal score keeps the earlier candidate. Each channel is updated on its own, so the
          // two can end at different delays and levels. Only the yx tables decide; xy is carried
          // along.
          if (newProb > oldProb) {

             timeDelay[i] = td;
             this.level[i] = level[i];

             // replace data
             prob[i].set(pc[i]);

          }

        }

   }

}
