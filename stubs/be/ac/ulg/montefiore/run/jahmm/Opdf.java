// Stand-in for the jahmm library's Opdf: a state's observation distribution.
package be.ac.ulg.montefiore.run.jahmm;

public interface Opdf<O> {
  double probability(O o);
}
