/**
 * Iterates the two-species map from the given start, storing max successive (x, y) pairs in trajx
 * and trajy with the start at index 0; max must be at least one.
 */
public class Lotka1Calculs {

  double mu;
  double beta;
  double x;
  double y;
  double[] trajx;
  double[] trajy;
  int max;
		
  Lotka1Calculs(float Mmu, float Mbeta, float Mx, float My, int Mmax) {
			
    int i = 0;
    double xn = 0;
    double yn = 0;
			
    mu = Mmu;
    beta = Mbeta;
    x = Mx;
    y = My;
    max = Mmax;
    trajx = new double[max];
    trajy = new double[max];
			
    trajx[0] = x;
    trajy[0] = y;
    for(i = 1; i < max; i++) {
      xn = mu * x * (1. - x - y);
      yn = mu * beta * x * y;
      x = xn;
      y = yn;
      trajx[i] = x;
      trajy[i] = y;
    }
  }
}
