/*
 * Checks HMM.learn on a short pair sequence: pi, both rows of A and each 27-entry row of B must
 * sum to one, and a pair outside the tables must throw.
 */
package math.hmm;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class HMMTest {
  private static double sum(double[] row){
    return Arrays.stream(row).sum();
  }

  @Test
  public void learnsRowsThatSumToOneWithMassOnSeenPairsOnly(){
    HMM hmm = new HMM();
    hmm.learn(Arrays.asList(0,-1,-1,10,0,10,-1),Arrays.asList(1,5,5,5,1,5,5));
    assertEquals(1,sum(hmm.getPi()),1e-9);
    for(int i = 0;i<2;i++){
      assertEquals(1,sum(hmm.getA()[i]),1e-9);
      double[] b = hmm.getB()[i];
      assertEquals(27,b.length);
      double onSeen = 0;
      // Entries 0, 5 and 26 must already sum to one, so every other entry of the row has to be
      // zero.
      for(int j : new int[]{0,5,26}){
        onSeen += b[j];
      }
      assertEquals(1,sum(b),1e-9);
      assertEquals(1,onSeen,1e-9);
    }
  }

  @Test(expected = NullPointerException.class)
  public void pairOutsideTheTablesThrows(){
    new HMM().learn(Arrays.asList(0,2),Arrays.asList(1,5));
  }
}
