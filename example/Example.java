/*
 * Reads each command-line argument as a comma-separated integer pair, puts the first and second
 * numbers into two parallel lists, learns an HMM from them and prints its pi, A and B.
 */
import math.hmm.HMM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Example {
  public static void main(String[] args){
    List<Integer> p = new ArrayList<>();
    List<Integer> s = new ArrayList<>();
    for(String arg : args){
      // An argument without a comma or with a non-integer part stops the run with an index or
      // NumberFormatException.
      String[] pair = arg.split(",");
      p.add(Integer.parseInt(pair[0]));
      s.add(Integer.parseInt(pair[1]));
    }
    HMM hmm = new HMM();
    hmm.learn(p,s);
    System.out.println("pi = "+Arrays.toString(hmm.getPi()));
    System.out.println("A = "+Arrays.deepToString(hmm.getA()));
    System.out.println("B = "+Arrays.deepToString(hmm.getB()));
  }
}
