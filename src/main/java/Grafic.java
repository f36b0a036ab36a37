// Grafic guarda els conjunts de dades i les etiquetes dels eixos.

class Grafic {
  String lx = "";
  String ly = "";
  ConjuntDades[] cjt;

  Grafic(int n) {
    cjt = new ConjuntDades[n];
    for (int i = 0; i < n; i++) {
      // Every slot is filled, so callers only need to set each set's coordinates.
      cjt[i] = new ConjuntDades();
    }
  }
}
