// Stand-in for the jahmm library's BaumWelchScaledLearner: hands the scaled Baum-Welch
// re-estimation on to smile.sequence.HMM, started from the given Hmm.
package be.ac.ulg.montefiore.run.jahmm.learn;

import be.ac.ulg.montefiore.run.jahmm.Hmm;
import be.ac.ulg.montefiore.run.jahmm.ObservationInteger;
import be.ac.ulg.montefiore.run.jahmm.OpdfInteger;
import be.ac.ulg.montefiore.run.jahmm.OpdfIntegerFactory;

import java.util.List;

public class BaumWelchScaledLearner {
  /**
   * Fixed at ten in this stub with no setter, unlike jahmm, whose learners let setNbIterations
   * change the count.
   */
  private static final int nbIterations = 10;

  public Hmm<ObservationInteger> learn(Hmm<ObservationInteger> hmm,
      List<List<ObservationInteger>> sequences){
    int n = hmm.nbStates();
    int m = ((OpdfInteger) hmm.getOpdf(0)).nbEntries();
    double[] pi = new double[n];
    double[][] a = new double[n][n];
    double[][] b = new double[n][m];
    for(int i = 0;i<n;i++){
      pi[i] = hmm.getPi(i);
      for(int j = 0;j<n;j++){
        a[i][j] = hmm.getAij(i,j);
      }
      for(int k = 0;k<m;k++){
        b[i][k] = hmm.getOpdf(i).probability(new ObservationInteger(k));
      }
    }
    int[][] observations = new int[sequences.size()][];
    for(int s = 0;s<observations.length;s++){
      List<ObservationInteger> sequence = sequences.get(s);
      observations[s] = new int[sequence.size()];
      for(int t = 0;t<observations[s].length;t++){
        observations[s][t] = sequence.get(t).value;
      }
    }
    smile.sequence.HMM<Integer> learnt =
        new smile.sequence.HMM<Integer>(pi,a,b).learn(observations,nbIterations);
    Hmm<ObservationInteger> result = new Hmm<>(n,new OpdfIntegerFactory(m));
    for(int i = 0;i<n;i++){
      result.setPi(i,learnt.getInitialStateProbabilities()[i]);
      for(int j = 0;j<n;j++){
        result.setAij(i,j,learnt.getStateTransitionProbabilities()[i][j]);
      }
      result.setOpdf(i,new OpdfInteger(learnt.getSymbolEmissionProbabilities()[i]));
    }
    return result;
  }
}
