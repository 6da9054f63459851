// Stand-in for the jahmm library's OpdfInteger: a distribution over the symbols 0..n-1.
package be.ac.ulg.montefiore.run.jahmm;

public class OpdfInteger implements Opdf<ObservationInteger> {
  private final double[] probabilities;

  public OpdfInteger(double[] probabilities){
    this.probabilities = probabilities;
  }

  public int nbEntries(){
    return probabilities.length;
  }

  public double probability(ObservationInteger o){
    return probabilities[o.value];
  }
}
