// SimpleDataViewer es una finestra que mostra un grafic amb diversos
// conjunts de dades. El grafic (grf) guarda les dades i les etiquetes
// dels eixos; el tapet (tpt) el dibuixa.

import java.awt.Event;
import java.awt.Frame;

class SimpleDataViewer extends Frame {
  Grafic grf;
  Tapet tpt;

  SimpleDataViewer(String title, int n) {
    super(title);
    grf = new Grafic(n);
    tpt = new Tapet(grf);
  }

  public void init() {
    // A Frame places this in the centre, so the canvas takes any spare space.
    add("Center", tpt);
  }

  // Les mides del tapet es fixen despres de init(): la finestra
  // pren la seva mida en mostrar-se perque s'hi vegi tot el grafic.
  public void show() {
    pack();
    super.show();
  }

  // Tancar la finestra nomes l'amaga; el programa continua.
  public boolean handleEvent(Event evt) {
    if (evt.id == Event.WINDOW_DESTROY) {
      hide();
    }
    // All events are passed on so the default handling of the rest still runs.
    return super.handleEvent(evt);
  }
}
