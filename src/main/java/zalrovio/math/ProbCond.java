package zalrovio.math;

import java.io.Serializable;

/**
 * Conditional probabilities of observations X and predictions Y, both counted in classes
 * 0 ... n-1.
 */
public class ProbCond implements Serializable {

    /** xy[i][j] = P(X = i | Y = j), the probability that the prediction is observed */
    public double[][] xy;

    /** yx[i][j] = P(Y = j | X = i), the probability that the observation is predicted */
    public double[][] yx;

    /**
     * The tables are made by the first calcProbCond.
     */
    public ProbCond() {
    }//constructor

    /**
     * All-zero tables.
     */
    public ProbCond(int nx, int ny) {

        xy = new double[nx][ny];
        yx = new double[nx][ny];

    }//constructor

    /**
     * Counts the pairs (x[k], y[k]) and fills both tables. A condition with no case gives 0.
     *
     * @param x observed classes
     * @param y predicted classes, as many as x
     */
    public void calcProbCond(int[] x, int[] y, int nx, int ny) {

        double[][] n = new double[nx][ny];
        double[] nX = new double[nx];
        double[] nY = new double[ny];

        for (int k = 0; k < x.length; k++) {
            n[x[k]][y[k]]++;
            nX[x[k]]++;
            nY[y[k]]++;
        }

        xy = new double[nx][ny];
        yx = new double[nx][ny];
        for (int i = 0; i < nx; i++) {
            for (int j = 0; j < ny; j++) {
                if (nY[j] > 0) {
                    xy[i][j] = n[i][j] / nY[j];
                }
                if (nX[i] > 0) {
                    yx[i][j] = n[i][j] / nX[i];
                }
            }
        }

    }//calcProbCond

    /**
     * Copies the values of p, so that later changes to p do not reach this object.
     */
    public void set(ProbCond p) {

        xy = copy(p.xy);
        yx = copy(p.yx);

    }//set

    private static double[][] copy(double[][] a) {

        double[][] c = new double[a.length][];
        for (int i = 0; i < a.length; i++) {
            c[i] = a[i].clone();
        }
        return c;

    }//copy

}//class ProbCond
