// Stand-in for the jahmm library's OpdfIntegerFactory: makes uniform OpdfIntegers.
package be.ac.ulg.montefiore.run.jahmm;

import java.util.Arrays;

public class OpdfIntegerFactory {
  private final int nbEntries;

  public OpdfIntegerFactory(int nbEntries){
    this.nbEntries = nbEntries;
  }

  public OpdfInteger factor(){
    double[] probabilities = new double[nbEntries];
    Arrays.fill(probabilities,1.0/nbEntries);
    return new OpdfInteger(probabilities);
  }
}
