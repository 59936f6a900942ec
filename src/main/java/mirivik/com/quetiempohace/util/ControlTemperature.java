/*
 * Shows a temperature by writing the value with a Celsius suffix into a text view. It also makes
 * visible only the thermometer images whose tag matches the temperature's range code, hiding the
 * rest. setTemperatura picks the code and hands it to the private image selector.
 */
package mirivik.com.quetiempohace.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ControlTemperature {

  /**
   * A temperature equal to 100 is shown as the unit alone, with its own range code.
   */
  private static final int SIN = 100;
  private static final int FRIA = 10, TEMPLADA = 20, CALIDA = 30, MUY_FRIA = 0,
      MUY_CALIDA = 40;
  private static final String CELSIUS = "Cº";

  private ArrayList<ImageView> coleccionImagenesTermometros;
  private TextView textoGrados;

  public ControlTemperature(ArrayList<ImageView> colecImagenesTermometros, TextView txtGrados) {
    coleccionImagenesTermometros = colecImagenesTermometros;
    textoGrados = txtGrados;
  }

  /**
   * Metodo encargado de seleccionar el termometro que refleja la temperatura, en consonancia con
   * la temperatura que le pasamos.
   */
  public void setTemperatura(double temperatura) {
    // The checks are not exclusive, so later matches overwrite earlier ones. For example, 15.3
    // gives 20, -2 gives 0 and 35 gives 40. Exactly 100 keeps 100 because the last range excludes
    // it, while values above 100 match nothing and keep 0.
    int rangoTemperatura = 0;

    if (temperatura == SIN)
      rangoTemperatura = SIN;
    if (temperatura <= 0)
      rangoTemperatura = MUY_FRIA;
    if (temperatura > 0 && temperatura <= 10)
      rangoTemperatura = FRIA;
    if (temperatura > 10 && temperatura <= 20)
      rangoTemperatura = TEMPLADA;
    if (temperatura > 20 && temperatura <= 30)
      rangoTemperatura = CALIDA;
    if (temperatura > 30 && temperatura < SIN)
      rangoTemperatura = MUY_CALIDA;

    if (temperatura == SIN)
      textoGrados.setText(CELSIUS);
    else {
      // This pattern keeps at most one decimal, so 15.27 becomes 15.3 and 15.0 becomes 15.
      DecimalFormat decimalFormat = new DecimalFormat("##.#");
      textoGrados.setText(decimalFormat.format(temperatura) + CELSIUS);
    }

    // Codes are compared as text against the image tags, so each tag must read 0, 10, 20, 30, 40
    // or 100 to ever show.
    visibilizarImagenTermometro(String.valueOf(rangoTemperatura));
  }

  /**
   * Metodo encargado de escoger el termometro que procede visibilizar según los grados recibidos.
   */
  private void visibilizarImagenTermometro(String rangoTemperatura) {
    for (ImageView imagenTermometro : coleccionImagenesTermometros) {
      // Every image needs a non-null tag, or toString fails here.
      if (imagenTermometro.getTag().toString().equals(rangoTemperatura)) {
        imagenTermometro.setVisibility(View.VISIBLE);
      } else {
        imagenTermometro.setVisibility(View.INVISIBLE);
      }
    }
  }
}
