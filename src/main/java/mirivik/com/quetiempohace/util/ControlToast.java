/*
 * Shows a long toast whose text is chosen by a numeric case from three string resources.
 */
package mirivik.com.quetiempohace.util;

import android.content.Context;
import android.widget.Toast;

import mirivik.com.quetiempohace.R;

public class ControlToast {

  private Context contexto;

  public ControlToast(Context contex) {
    contexto = contex;
  }

  public void conseguirMensaje(int caso) {
    String texto = "";
    switch(caso) {
      case 0:
        texto = contexto.getResources().getString(R.string.tostada_sin_nombre_ciudad);
        break;
      case 1:
        texto = contexto.getResources().getString(R.string.tostada_no_hay_datos_disponibles);
        break;
      case 2:
        texto = contexto.getResources().getString(R.string.tostada_historico_busquedas_borrado);
        break;
    }

    // Any case other than 0, 1 or 2 leaves the text empty, but the toast is still shown.
    Toast.makeText(contexto, texto, Toast.LENGTH_LONG).show();
  }
}
