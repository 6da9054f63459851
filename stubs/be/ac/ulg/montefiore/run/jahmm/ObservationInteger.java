// Stand-in for the jahmm library's ObservationInteger: one integer symbol.
package be.ac.ulg.montefiore.run.jahmm;

public class ObservationInteger {
  public final int value;

  public ObservationInteger(int value){
    this.value = value;
  }
}
