// Tapet dibuixa un Grafic: la caixa dels eixos, de frameWidth pixels
// d'amplada, amb una marca curta cada tickSeparation1 pixels i una de
// llarga amb el valor de l'eix cada tickSeparation2 pixels, les etiquetes
// dels eixos i cada conjunt de dades amb el seu color. Els eixos van del
// minim al maxim de tots els conjunts.

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

class Tapet extends Canvas {
  static final int esquerra = 80, dalt = 20, dreta = 30, baix = 50;
  Grafic grf;
  int frameWidth = 400;
  int tickSeparation1 = 10;
  int tickSeparation2 = 50;

  Tapet(Grafic g) {
    grf = g;
  }

  // L'altura de la caixa dels eixos, tres quarts de l'amplada
  int altura() {
    // Integer arithmetic: 400 wide gives 300 high.
    return frameWidth * 3 / 4;
  }

  public Dimension getPreferredSize() {
    // The margins leave room for tick values and axis labels. With the defaults this is 80+400+30
    // = 510 by 20+300+50 = 370.
    return new Dimension(esquerra + frameWidth + dreta, dalt + altura() + baix);
  }

  public void paint(Graphics g) {
    int amplada = frameWidth;
    int altura = altura();
    // Screen y grows downward, so values are subtracted from this bottom row.
    int y0 = dalt + altura;
    // The bounds start inverted so the first point sets them. -MAX_VALUE is used because MIN_VALUE
    // is positive.
    double xmin = Double.MAX_VALUE, xmax = -Double.MAX_VALUE;
    double ymin = Double.MAX_VALUE, ymax = -Double.MAX_VALUE;
    FontMetrics fm = g.getFontMetrics();
    String valor;

    // Each set needs x and y assigned, with y at least as long as x, or this throws.
    for (ConjuntDades c : grf.cjt) {
      for (int i = 0; i < c.x.length; i++) {
        xmin = Math.min(xmin, c.x[i]);
        xmax = Math.max(xmax, c.x[i]);
        ymin = Math.min(ymin, c.y[i]);
        ymax = Math.max(ymax, c.y[i]);
      }
    }
    // Si tots els valors son iguals, l'eix fa una unitat
    if (xmax == xmin) {
      // A zero range would divide by zero in the tick values and point positions.
      xmax = xmin + 1;
    }
    if (ymax == ymin) {
      ymax = ymin + 1;
    }

    g.setColor(Color.black);
    g.drawRect(esquerra, dalt, amplada, altura);
    for (int p = 0; p <= amplada; p++) {
      // Testing the long spacing first gives it precedence where both divide p, as at p = 50.
      if (p % tickSeparation2 == 0) {
        g.drawLine(esquerra + p, y0, esquerra + p, y0 + 8);
        // For a range 0..11, p = 200 gives 200 * 11 / 400 = 5.5.
        valor = String.format("%.3g", xmin + p * (xmax - xmin) / amplada);
        g.drawString(valor, esquerra + p - fm.stringWidth(valor) / 2,
                     y0 + 10 + fm.getAscent());
      } else if (p % tickSeparation1 == 0) {
        g.drawLine(esquerra + p, y0, esquerra + p, y0 + 4);
      }
    }
    for (int p = 0; p <= altura; p++) {
      if (p % tickSeparation2 == 0) {
        g.drawLine(esquerra, y0 - p, esquerra - 8, y0 - p);
        valor = String.format("%.3g", ymin + p * (ymax - ymin) / altura);
        g.drawString(valor, esquerra - 10 - fm.stringWidth(valor),
                     y0 - p + fm.getAscent() / 2);
      } else if (p % tickSeparation1 == 0) {
        g.drawLine(esquerra, y0 - p, esquerra - 4, y0 - p);
      }
    }
    g.drawString(grf.lx, esquerra + (amplada - fm.stringWidth(grf.lx)) / 2,
                 y0 + 12 + fm.getAscent() + fm.getHeight());
    // The copy keeps the rotation out of g, which still draws the data.
    Graphics2D g2 = (Graphics2D)g.create();
    // After rotating, the label reads bottom to top, centred on the box.
    g2.translate(esquerra - 60, dalt + (altura + fm.stringWidth(grf.ly)) / 2);
    g2.rotate(-Math.PI / 2);
    g2.drawString(grf.ly, 0, 0);
    g2.dispose();

    for (ConjuntDades c : grf.cjt) {
      int px = 0, py = 0, ax, ay;
      g.setColor(c.color);
      for (int i = 0; i < c.x.length; i++) {
        ax = px;
        ay = py;
        // For x = 5.5 in 0..11 this gives 80 + 200 = 280.
        px = esquerra + (int)Math.round((c.x[i] - xmin) * amplada / (xmax - xmin));
        py = y0 - (int)Math.round((c.y[i] - ymin) * altura / (ymax - ymin));
        // The first point has no predecessor, so only its marker is drawn.
        if (i > 0) {
          g.drawLine(ax, ay, px, py);
        }
        if (c.pointType == 2) {
          g.fillOval(px - 3, py - 3, 7, 7);
        }
      }
    }
  }
}
