/*
 * Builds six ImageViews tagged with the name of a range and checks, for each temperature, that
 * ControlTemperature makes only the view whose tag is in rangos VISIBLE and every other one
 * INVISIBLE, then checks the degrees text.
 */
package mirivik.com.quetiempohace.util;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ControlTemperatureTest {

  @Test
  public void cadaTemperaturaMuestraElTermometroDeSuRango() {
    ArrayList<ImageView> termometros = new ArrayList<>();
    for (String etiqueta : new String[] {"100", "0", "10", "20", "30", "40"}) {
      ImageView termometro = new ImageView(RuntimeEnvironment.getApplication());
      termometro.setTag(etiqueta);
      termometros.add(termometro);
    }
    TextView grados = new TextView(RuntimeEnvironment.getApplication());
    ControlTemperature control = new ControlTemperature(termometros, grados);

    // Boundary pairs: 0 stays on "0" while 0.1 moves to "10", and 10 stays on "10" while 10.5
    // moves to "20". -3 also gives "0", and 100 gives "100".
    double[] temperaturas = {-3, 0, 0.1, 10, 10.5, 20, 21.46, 30, 30.1, 100};
    String[] rangos = {"0", "0", "10", "10", "20", "20", "30", "30", "40", "100"};
    for (int i = 0; i < temperaturas.length; i++) {
      control.setTemperatura(temperaturas[i]);
      for (ImageView termometro : termometros) {
        assertEquals("temperatura " + temperaturas[i], termometro.getTag().equals(rangos[i]) ? View.VISIBLE : View.INVISIBLE,
            termometro.getVisibility());
      }
    }
    // The text after the last value, 100, is only the unit; 21.46 is shown with one decimal, as
    // "21.5Cº".
    assertEquals("Cº", grados.getText().toString());
    control.setTemperatura(21.46);
    assertEquals("21.5Cº", grados.getText().toString());
  }
}
