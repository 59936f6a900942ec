/*
 * Shows a confirmation dialog whose title, message and icon come from the caller, but whose two
 * buttons are fixed to deleting the search history. Accepting clears the stored history and shows
 * a toast; cancelling only dismisses the dialog.
 */
package mirivik.com.quetiempohace.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.neg.preferences.HistoricSearchPreferences;

public class ControlAlertDialog {

  /**
   * Metodo encargado de generar y lanzar el alertDialog pasado por parametros.
   */
  public void showAlertDialog(final Context contexto, String titulo, String mensaje, Drawable icono) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(contexto);
    alertDialog.setTitle(titulo);
    alertDialog.setMessage(mensaje);
    alertDialog.setIcon(icono);
    alertDialog.setPositiveButton(contexto.getResources().getString(R.string.dialogo_alerta_borrar_historico_aceptar), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // The history is deleted before the toast shows, and toast case 2 selects the
        // history-deleted message.
        HistoricSearchPreferences.deletePreferencias();
        new ControlToast(contexto).conseguirMensaje(2);
      }
    });
    alertDialog.setNegativeButton(contexto.getResources().getString(R.string.dialogo_alerta_borrar_historico_cancelar), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // Cancelling changes no stored data.
        dialog.cancel();
      }
    });
    alertDialog.show();
  }
}
