/*
 * Tests the Lotka1 model and window under JUnit. The gui's file, confirmation and error dialogs
 * are replaced by methods that use the test's fields, so a test sets fitxer and confirma
 * beforehand and reads error afterwards. Most tests first call calcula(), which fills the input
 * fields and presses Calcula. They then inspect the viewer gui.sdv, its painted chart or the file
 * written by guardar(), and tanca disposes the windows after each test.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Lotka1Test {
  @Rule public TemporaryFolder carpeta = new TemporaryFolder();
  File fitxer;
  boolean confirma;
  String error;
  /**
   * The anonymous subclass answers at once instead of waiting for a user, so saving can run inside
   * a test.
   */
  Lotka1Gui gui = new Lotka1Gui("Lotka1") {
    public File demanarFitxer() { return fitxer; }
    public boolean demanarConfirmacio() { return confirma; }
    public void avisarError(String missatge) { error = missatge; }
  };

  @After
  public void tanca() {
    if (gui.sdv != null) {
      gui.sdv.dispose();
    }
    gui.dispose();
  }

  // Calcula amb valors propis: mu 2.8, beta 1.3, x 0.2, y 0.05, 12 passos
  void calcula() {
    gui.init();
    gui.campMu.setText("2.8");
    gui.campBeta.setText("1.3");
    gui.campX.setText("0.2");
    gui.campY.setText("0.05");
    gui.campMax.setText("12");
    gui.accioBoto("Calcula");
  }

  @Test
  public void calculsSegueixenLaFuncio() {
    Lotka1Calculs c = new Lotka1Calculs(2.8f, 1.3f, 0.2f, 0.05f, 6);
    assertEquals(6, c.trajx.length);
    assertEquals(6, c.trajy.length);
    assertEquals(0.2f, c.trajx[0], 0);
    assertEquals(0.05f, c.trajy[0], 0);
    double mu = 2.8f, beta = 1.3f;
    for (int i = 1; i < 6; i++) {
      double x = c.trajx[i - 1], y = c.trajy[i - 1];
      // Each step is built from the previous pair as x' = mu·x·(1−x−y) and y' = mu·beta·x·y; mu
      // and beta come from float literals to match the float constructor arguments.
      assertEquals(mu * x * (1 - x - y), c.trajx[i], 1e-12);
      assertEquals(mu * beta * x * y, c.trajy[i], 1e-12);
    }
  }

  @Test
  public void calculaMostraLaTrajectoria() {
    calcula();
    Lotka1Calculs c = new Lotka1Calculs(2.8f, 1.3f, 0.2f, 0.05f, 12);
    SimpleDataViewer primer = gui.sdv;
    assertTrue(primer.isVisible());
    assertEquals("Pas de temps", primer.grf.lx);
    assertEquals("Individus (normalitzat)", primer.grf.ly);
    // Population x is set 0 and y is set 1, each plotted against its step index, so with 12 steps
    // the last x coordinate is 11.
    assertArrayEquals(c.trajx, primer.grf.cjt[0].y, 0);
    assertArrayEquals(c.trajy, primer.grf.cjt[1].y, 0);
    assertEquals(11, primer.grf.cjt[1].x[11], 0);
    assertTrue(gui.botoDesa.isEnabled());
    // A second Calcula hides the old viewer and makes a new one, so the test disposes the old one
    // itself.
    gui.accioBoto("Calcula");
    assertFalse(primer.isVisible());
    assertNotSame(primer, gui.sdv);
    primer.dispose();
  }

  @Test
  public void elGraficDibuixaElsDosConjunts() {
    calcula();
    Tapet tpt = gui.sdv.tpt;
    // The image takes the canvas size, which packing the shown viewer sets from Tapet's preferred
    // size.
    BufferedImage img = new BufferedImage(tpt.getWidth(), tpt.getHeight(),
                                          BufferedImage.TYPE_INT_RGB);
    tpt.paint(img.getGraphics());
    int c0 = gui.sdv.grf.cjt[0].color.getRGB(), c1 = gui.sdv.grf.cjt[1].color.getRGB();
    int n0 = 0, n1 = 0;
    for (int i = 0; i < img.getWidth(); i++) {
      for (int j = 0; j < img.getHeight(); j++) {
        n0 += img.getRGB(i, j) == c0 ? 1 : 0;
        n1 += img.getRGB(i, j) == c1 ? 1 : 0;
      }
    }
    assertNotEquals(c0, c1);
    assertNotEquals(Color.black.getRGB(), c0);
    assertNotEquals(Color.black.getRGB(), c1);
    // Both colours differ from black, so axes and labels are not counted, and each set must cover
    // over 12 pixels.
    assertTrue(n0 > 12 && n1 > 12);
  }

  @Test
  public void desaEscriuUnaLiniaPerPas() throws Exception {
    calcula();
    fitxer = new File(carpeta.getRoot(), "sensenom.dat");
    gui.guardar();
    List<String> linies = Files.readAllLines(fitxer.toPath());
    assertEquals(12, linies.size());
    assertEquals("3 " + gui.calcul.trajx[3] + " " + gui.calcul.trajy[3], linies.get(3));

    // With confirmation refused, an existing file keeps its contents and no error is reported.
    Files.write(fitxer.toPath(), Arrays.asList("vell"));
    confirma = false;
    gui.guardar();
    assertEquals(Arrays.asList("vell"), Files.readAllLines(fitxer.toPath()));
    assertNull(error);

    // A path inside missing folders makes saving fail with a message that names the path.
    fitxer = new File(carpeta.getRoot(), "no/hi/es.dat");
    gui.guardar();
    assertTrue(error.contains(fitxer.getPath()));
  }

  @Test
  public void dialegConfirmar() {
    Frame pare = new Frame();
    Lotka1DialegConfirmar dialeg = new Lotka1DialegConfirmar(pare);
    dialeg.accioBoto("D'acord");
    assertTrue(dialeg.getOpcio());
    dialeg.accioBoto("Cancel.la");
    assertFalse(dialeg.getOpcio());
    pare.dispose();
  }
}
