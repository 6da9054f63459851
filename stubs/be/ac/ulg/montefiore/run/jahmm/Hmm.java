// Stand-in for the jahmm library's Hmm: pi, A and one Opdf a state.
package be.ac.ulg.montefiore.run.jahmm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Hmm<O> {
  private final double[] pi;
  private final double[][] a;
  private final List<Opdf<O>> opdfs = new ArrayList<>();

  /**
   * Unlike jahmm, whose constructor accepts any OpdfFactory, this stub takes only an
   * OpdfIntegerFactory.
   */
  @SuppressWarnings("unchecked")
  public Hmm(int nbStates,OpdfIntegerFactory opdfFactory){
    pi = new double[nbStates];
    Arrays.fill(pi,1.0/nbStates);
    a = new double[nbStates][nbStates];
    for(int i = 0;i<nbStates;i++){
      Arrays.fill(a[i],1.0/nbStates);
      opdfs.add((Opdf<O>) opdfFactory.factor());
    }
  }

  public int nbStates(){
    return pi.length;
  }

  public double getPi(int i){
    return pi[i];
  }

  public void setPi(int i,double value){
    pi[i] = value;
  }

  public double getAij(int i,int j){
    return a[i][j];
  }

  public void setAij(int i,int j,double value){
    a[i][j] = value;
  }

  public Opdf<O> getOpdf(int i){
    return opdfs.get(i);
  }

  public void setOpdf(int i,Opdf<O> opdf){
    opdfs.set(i,opdf);
  }
}
