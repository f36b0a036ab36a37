// ConjuntDades es un conjunt de punts (x, y) amb el seu color i la
// manera de marcar cada punt (pointType): 0 cap marca, 2 un cercle ple.

import java.awt.Color;

class ConjuntDades {
  static final Color[] colors = {Color.black, Color.red, Color.blue,
    new Color(0, 150, 0), Color.magenta, Color.orange};
  Color color = Color.black;
  double[] x;
  double[] y;
  int pointType = 0;

  public void initializeColor(int n) {
    // The index wraps, so n = 7 gives red. A negative n makes the lookup throw.
    color = colors[n % colors.length];
  }

  public void initializeCoordinates(double[] x, double[] y) {
    this.x = x;
    this.y = y;
  }
}
