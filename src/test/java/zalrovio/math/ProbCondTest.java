/*
 * Checks ProbCond on two small pairings.
 */
package zalrovio.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProbCondTest {

    @Test
    public void conditionsAreCountedBothWaysAndAnEmptyOneGivesZero() {

        ProbCond p = new ProbCond();
        // Three pairs have y=0, one of them with x=0, giving 1/3 and 2/3; the only x=0 pair has
        // y=0, giving 1.
        p.calcProbCond(new int[] {1, 1, 1, 0}, new int[] {1, 0, 0, 0}, 2, 2);
        assertEquals(1.0 / 3.0, p.xy[0][0], 1e-12);
        assertEquals(2.0 / 3.0, p.xy[1][0], 1e-12);
        assertEquals(1.0, p.yx[0][0], 1e-12);
        assertEquals(1.0 / 3.0, p.yx[1][1], 1e-12);

        // No pair has x=1, so that empty condition gives 0.
        p.calcProbCond(new int[] {0, 0}, new int[] {0, 1}, 2, 2);
        assertEquals(0.0, p.yx[1][1], 0.0);
        assertEquals(0.0, p.xy[1][0], 0.0);

    }

}
