/*
 * Fits a two-state hidden Markov model to a sequence of paired price-change and spread
 * observations, using the Jahmm library's scaled Baum-Welch learner. Each pair is encoded as one
 * integer symbol from a fixed 27-entry table built in the constructor. learn encodes the input,
 * starts from random transition and emission probabilities, runs the learner, then copies the
 * fitted initial, transition and emission probabilities into plain arrays. The getters expose
 * those arrays, which stay null until learn has run.
 */
package math.hmm;

import be.ac.ulg.montefiore.run.jahmm.Hmm;
import be.ac.ulg.montefiore.run.jahmm.ObservationInteger;
import be.ac.ulg.montefiore.run.jahmm.Opdf;
import be.ac.ulg.montefiore.run.jahmm.OpdfInteger;
import be.ac.ulg.montefiore.run.jahmm.OpdfIntegerFactory;
import be.ac.ulg.montefiore.run.jahmm.learn.BaumWelchScaledLearner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HMM {
  // number of states
  private static final int numStates = 2;

  /**
   * Together with spread, this lists every allowed value, so a pair outside these sets has no
   * symbol.
   */
  private static final int[] price = {0, -1, 1, -3, 3, -5, 5, -10, 10};
  private static final int[] spread = {1, 3, 5};

  // number of emissions
  private static final int numEmits = price.length*spread.length;

  private static String tuple(int i,int j){
    return "("+i+","+j+")";
  }

  private Map<String,Integer> emitToRow = new HashMap<>();
  private Map<Integer,String> rowToEmit = new HashMap<>();

  @SuppressWarnings("WeakerAccess")
  public HMM(){
    // Symbols are numbered in row-major order over price, then spread, so the pair at price index
    // i and spread index j gets i*3+j. For example, (-1,3) is 1*3+1 = 4, and numEmits is 9*3 = 27.
    int curRow = 0;
    for(int i = 0;i<price.length;i++){
      for(int j = 0;j<spread.length;j++){
        String p = tuple(price[i],spread[j]);
        emitToRow.put(p,curRow);
        rowToEmit.put(curRow,p);
        curRow++;
      }
    }
  }

  private Hmm<ObservationInteger> learntHmm;

  private double[][] A;

  private double[][] B;

  private double[] pi;

  /**
   * p and s are read in step, so s must be at least as long as p. Every pair must also be in the
   * table, because otherwise the null from emitToRow is unboxed and throws NullPointerException.
   */
  public void learn(List<Integer> p,List<Integer> s){
    List<ObservationInteger> observationSequence = new ArrayList<>(p.size());
    for(int i = 0;i<p.size();i++){
      String emit = tuple(p.get(i),s.get(i));
      observationSequence.add(new ObservationInteger(emitToRow.get(emit)));
    }
    List<List<ObservationInteger>> oseq = new ArrayList<>();
    oseq.add(observationSequence);
    Hmm<ObservationInteger> initialHmm =
        new Hmm<>(numStates,new OpdfIntegerFactory(
            observationSequence.size()));
    randomize(initialHmm);
    BaumWelchScaledLearner bw = new BaumWelchScaledLearner();
    learntHmm = bw.learn(initialHmm,oseq);
    pi = new double[numStates];
    // Only indexes 0 and 1 are copied, which matches numStates of 2.
    pi[0] = learntHmm.getPi(0);
    pi[1] = learntHmm.getPi(1);
    A = new double[numStates][numStates];
    for(int i = 0;i<numStates;i++){
      for(int j = 0;j<numStates;j++){
        A[i][j] = learntHmm.getAij(i, j);
      }
    }
    B = new double[numStates][numEmits];
    for(int i = 0;i<numStates;i++){
      Opdf<ObservationInteger> opdf = learntHmm.getOpdf(i);
      for(int j = 0;j<numEmits;j++){
        // Row i of B holds the fitted probability of each of the 27 symbols in state i.
        B[i][j] = opdf.probability(new ObservationInteger(j));
      }
    }
  }

  public double[] getPi(){
    return pi;
  }


  public double[][] getA(){
    return A;
  }

  public double[][] getB () {
    return B;
  }


  private static void normalize(double[] carr,double sum){
    for(int i = 0;i<carr.length;i++) {
      carr[i] /= sum;
    }
  }

  /**
   * Each row gets r and 1-r, so it sums to 1. Filling only columns 0 and 1 ties this to two
   * states.
   */
  private static double[][] generateTPM(){
    double[][] tpm = new double[numStates][numStates];
    for(int i = 0;i<numStates;i++) {
      double curRand = Math.random();
      tpm[i][0] = curRand;
      tpm[i][1] = 1 - curRand;
    }
    return tpm;
  }

  /**
   * Each state's row is random values divided by their total, so the row is a valid distribution.
   * For example, 1 and 3 become 0.25 and 0.75.
   */
  private static double[][] generateB(){
    double sum = 0;
    double[] carr1 = new double[numEmits]; double[] carr2 = new double[numEmits];

    for(int i = 0;i<numEmits;i++){
      double curRand = Math.random();
      carr1[i] = curRand;
      sum += curRand;
    }
    normalize(carr1,sum);
    sum = 0;
    for(int i = 0;i<numEmits;i++){
      double curRand = Math.random();
      carr2[i] = curRand;
      sum += curRand;
    }
    normalize(carr2,sum);
    double[][] b = new double[numStates][numEmits];
    b[0] = carr1;
    b[1] = carr2;
    return b;
  }

  /**
   * Because the start is random, repeated calls on the same data can give different fitted models.
   */
  private void randomize(Hmm<ObservationInteger> hmm){
    double[][] tpm = generateTPM();
    for(int i = 0;i < numStates;i++){
      for(int j = 0;j < numStates;j++){
        hmm.setAij(i,j,tpm[i][j]);
      }
    }
    double[][] curB = generateB();
    for(int i = 0;i < numStates;i++){
      hmm.setOpdf(i, new OpdfInteger(curB[i]));
    }
  }
}
