/*
 * A modal yes/no dialog asks whether to overwrite an existing file and keeps the answer for the
 * caller to read after show returns.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;

class Lotka1DialegConfirmar extends Dialog {
   Button botoAcord;
   Button botoCancel;
   Label etiqueta;
   /**
    * Starts false, so the answer counts as a refusal unless the accept button sets it.
    */
   boolean opcio = false;

   Lotka1DialegConfirmar(Frame Pares) {
      super(Pares, "Confirma", true);
      setLayout(new GridLayout(0,1,10,10));
      botoAcord = new Button("D'acord");
      botoCancel = new Button("Cancel.la");
      etiqueta = new Label("  El fitxer ja existeix." +
      " Vols escriure a sobre?");
      add(etiqueta);
      add(botoAcord);
      add(botoCancel);
      pack();
   }

   public boolean action(Event evt, Object arg) {
      if (evt.target instanceof Button) {
         return accioBoto((String)arg);
      }      
      return true;
   }
   
   /**
    * Matches the button label, so these strings must stay identical to the constructor's labels;
    * hiding the dialog lets the caller's blocked show return.
    */
   public boolean accioBoto(String Opcions) {
      if (Opcions.equals("D'acord")) {
         opcio = true;
         hide();
      }  
      if (Opcions.equals("Cancel.la")) {
         opcio = false;
         hide();
      }  
      return true;
   }

   public boolean getOpcio() {
      return opcio;
   }
}
