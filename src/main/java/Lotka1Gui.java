/*
 * Reads the model parameters from text fields, runs Lotka1Calculs when Calcula is pressed, and
 * plots both populations against step number. On Desa, it writes the latest result to a text file.
 * calcular sets calcul and max, which guardar reads, so Desa stays disabled until a calculation
 * has run. Saving picks a file, confirms overwriting through Lotka1DialegConfirmar and reports
 * write errors in a modal dialog.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class Lotka1Gui extends Frame {
  TextField campMu, campBeta, campX, campY, campMax;
  Button botoCalcula, botoDesa, botoAbandona;
  Label etiqueta1, etiqueta2, etiqueta3, etiqueta4, etiqueta5;

  /**
   * Latest result, whose trajectories guardar writes out; null until the first calculation.
   */
  Lotka1Calculs calcul = null;
  SimpleDataViewer sdv = null;
  /**
   * Suggested save name; demanarFitxer replaces it with the chosen name and restores it on cancel.
   */
  String nom = "sensenom.dat";
  /**
   * Defaults shown in the fields at start; calcular replaces them with the parsed field values.
   */
  float mu = 2;
  float beta = 0.1f;
  float x = 0.1f;
  float y = 0.1f;
  int max = 30;

  Lotka1Gui(String title) {
    super(title);
  }

  public void init() {
    setLayout(new GridLayout(0,2,10,10));
    campMu = new TextField(Float.toString(mu));
    campBeta = new TextField(Float.toString(beta));
    campX = new TextField(Float.toString(x));
    campY = new TextField(Float.toString(y));
    campMax = new TextField(Integer.toString(max));
    botoCalcula = new Button("Calcula");
    botoDesa = new Button("Desa");
    botoAbandona = new Button("Abandona");
    etiqueta1 = new Label("Parametre Rx");
    etiqueta2 = new Label("Parametre beta");
    etiqueta3 = new Label("Nombre inicial x");
    etiqueta4 = new Label("Nombre inicial y");
    etiqueta5 = new Label("Nombre de passos");
    add(etiqueta1);
    add(campMu);
    add(etiqueta2);
    add(campBeta);
    add(etiqueta3);
    add(campX); 
    add(etiqueta4);
    add(campY); 
    add(etiqueta5);
    add(campMax); 
    add(botoCalcula);
    add(botoDesa);
    add(botoAbandona);
    pack();
    botoDesa.disable();
    // Amb Java 17 un camp amb el focus fa que handleEvent no rebi el tancament
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
  }

  public boolean action(Event evt, Object arg) {
    if (evt.target instanceof Button) {
      return accioBoto((String)arg);
    } else if (evt.target instanceof TextField) {
      return accioCamp((TextField)evt.target);
    }
    return true; 
  }

  public boolean accioBoto(String arg) {
    if (arg.equals("Calcula")) {
      calcular(); 
    }
    if (arg.equals("Desa")) {
      guardar();
    }
    if (arg.equals("Abandona")) {
      System.exit(0);
    }
    return true;
  }
 
  public boolean accioCamp(TextField target) {
    return true;
  }

  public void calcular() {

    double[] tiempo;
    double[] poblacioX;
    double[] poblacioY;
    Float valorMu, valorBeta, valorX, valorY;

    // Hides the previous viewer so only the newest plot stays visible.
    if(sdv!=null) {
      sdv.hide();
    }
    // A fresh viewer is built for each run; its cjt[0] and cjt[1] are filled below with x and y.
    sdv = new SimpleDataViewer("Visor de dades",2);
    sdv.init();
    sdv.tpt.frameWidth=475;
    sdv.tpt.tickSeparation1=20;
    sdv.tpt.tickSeparation2=40;
    sdv.grf.lx = "Pas de temps";
    sdv.grf.ly = "Individus (normalitzat)";

    // All four values are parsed before any field is assigned, so a bad entry, which makes
    // Float.valueOf throw NumberFormatException, leaves mu, beta, x and y unchanged.
    valorMu = Float.valueOf(campMu.getText());
    valorBeta = Float.valueOf(campBeta.getText());
    valorX = Float.valueOf(campX.getText());
    valorY = Float.valueOf(campY.getText());
    mu = valorMu.floatValue();
    beta = valorBeta.floatValue();
    x = valorX.floatValue();
    y = valorY.floatValue();
    max = Integer.parseInt(campMax.getText());
	  
    calcul = new Lotka1Calculs(mu,beta,x,y,max);
    botoDesa.enable();

    // The step index is the abscissa, so max 30 gives times 0 to 29 against 30 population values.
    tiempo = new double[max];
    poblacioX = new double[max];
    poblacioY = new double[max];
    for(int i=0; i < max; i++) {
      tiempo[i] = i;
      poblacioX[i] = calcul.trajx[i];
      poblacioY[i] = calcul.trajy[i];
    }
    sdv.grf.cjt[0].initializeColor(1);
    sdv.grf.cjt[0].initializeCoordinates(tiempo,poblacioX);
    sdv.grf.cjt[0].pointType=2;
    sdv.grf.cjt[1].initializeColor(2);
    sdv.grf.cjt[1].initializeCoordinates(tiempo,poblacioY);
    sdv.grf.cjt[1].pointType=2;

    sdv.show();
  } 
  
  public void guardar() {
    File fitxer = null;
    FileWriter fitxerEscritura = null;
    boolean opcio = false;
    
    try {
      fitxer = demanarFitxer();
      if (fitxer != null) {
        // A new file is written without asking; an existing one is written only if the dialog
        // returns true.
        opcio = !fitxer.exists();
        if(!opcio) {
          opcio = demanarConfirmacio();
        }
        if(opcio) {
          // Each line reads "step x y"; with the defaults the first line is "0 0.10000000149011612
          // 0.10000000149011612", since 0.1f widened to double.
          fitxerEscritura = new FileWriter(fitxer);
          for (int p = 0; p < max; p++) {
            fitxerEscritura.write(Integer.toString(p) 
                        + " "      
                        + Double.toString(calcul.trajx[p])
                        + " "
	                + Double.toString(calcul.trajy[p])
                        + "\n");
          }
          fitxerEscritura.close();
        }
      }
    } catch (IOException e) {
      avisarError("No s'ha pogut desar: " + e.getMessage());
    }
  }

  // Avisa l'usuari que el fitxer no s'ha desat
  public void avisarError(String missatge) {
    // Any button action hides the dialog; because it is modal, show blocks until then.
    Dialog avis = new Dialog(this, "Error", true) {
      public boolean action(Event evt, Object arg) {
        hide();
        return true;
      }
    };
    avis.setLayout(new GridLayout(0,1,10,10));
    avis.add(new Label("  " + missatge + "  "));
    avis.add(new Button("D'acord"));
    avis.pack();
    avis.show();
  }

  /**
   * show blocks because the dialog is modal, so getOpcio is read only after a button was pressed.
   */
  public boolean demanarConfirmacio() {
    Lotka1DialegConfirmar dialeg = null;
    boolean opcio = false;
    
    if(dialeg == null) {
      dialeg = new Lotka1DialegConfirmar(this);
    }
    dialeg.show();
    opcio = dialeg.getOpcio();
    return opcio;
  } 

  /**
   * Returns the chosen file or null on cancel: getFile then gives null, new File(path, null)
   * throws NullPointerException, and the handler returns null and restores the default nom.
   */
  public File demanarFitxer() {
    FileDialog menu = null; 
    File fitxer = null;
    String path;

    fitxer = new File("./",nom);
    try {
      menu = new FileDialog(this,"Desa",FileDialog.SAVE);
      menu.setFile(nom);
      menu.show();
      nom = menu.getFile();
      path = menu.getDirectory();
      fitxer = new File(path,nom);
    } catch (java.lang.NullPointerException e) {
	fitxer = null;
	nom = "sensenom.dat";
    }
    return fitxer;
  }

  /**
   * Old-style close event also exits; all other events go on to the default handling.
   */
  public boolean handleEvent(Event evt) {
    switch(evt.id) {
      case Event.WINDOW_DESTROY:
        System.exit(0);
        break;
    }
    return super.handleEvent(evt);
  } 
}
