// Lotka1 mostra a la pantalla les solucions del sistema d'equacions de: 
// Lotka-Volterra amb dependencia de densitat:
// x_{n+1} = \mu_x \ x_n\ (1 - x_n - y_n)
// y_{n+1} = \mu_y \ x_n\ y_n
// Aquesta clase fa servir la clase Lotka1Gui per mostrar les solucions.


class Lotka1 {

  public static void main(String[] args) {
    Lotka1Gui finestra = new Lotka1Gui("Lotka1");
    // init must run before show, so the window is packed with its controls when it appears.
    finestra.init();
    finestra.show();
  }
}
