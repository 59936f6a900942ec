/*
 * Builds ActivityBase under Robolectric and drives its navigation drawer: the list and the map
 * fragment shown at start, the toolbar button that toggles the drawer, and each of the three
 * drawer actions. Item clicks go through listDrawer.performItemClick and the main looper is then
 * idled, so fragment transactions, dialogs and toasts posted by the click have run before the
 * assertions.
 */
package mirivik.com.quetiempohace.pres.modules;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.neg.preferences.HistoricSearchPreferences;
import mirivik.com.quetiempohace.pres.mapdetails.view.impl.FragmentMapDetailsImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityBaseTest {

  private ActivityBase actividad;

  @Before
  public void arrancar() {
    HistoricSearchPreferences.sharedPreferences = null;
    actividad = Robolectric.buildActivity(ActivityBase.class).setup().get();
  }

  @Test
  public void arrancaConCajonYPantallaDeMapa() {
    ListView cajon = actividad.listDrawer;
    // Position 0 is the header, so the count of 4 is one header plus three actions, which is why
    // the loop runs from 1 to 3 and reads nombres at i - 1.
    assertEquals(1, cajon.getHeaderViewsCount());
    assertEquals(4, cajon.getCount());
    int[] nombres = {R.string.lista_navegador_accion_que_tiempo_hace_en,
        R.string.lista_navegador_accion_ciudades_favoritas, R.string.lista_navegador_accion_salir_aplicacion};
    for (int i = 1; i <= 3; i++) {
      // Calling getView with no recycled view builds each row, so its name and icon can be read.
      View fila = cajon.getAdapter().getView(i, null, cajon);
      assertEquals(actividad.getString(nombres[i - 1]),
          ((TextView) fila.findViewById(R.id.drawer_action_nombre_accion)).getText().toString());
      assertNotNull(((ImageView) fila.findViewById(R.id.drawer_action_icono_accion)).getDrawable());
    }
    assertTrue(mapa() instanceof FragmentMapDetailsImpl);
    assertFalse(actividad.drawerLayout.isDrawerOpen(Gravity.START));
  }

  @Test
  public void botonMenuAbreYCierraElCajon() {
    ImageButton menu = null;
    // The loop keeps the last ImageButton found among the toolbar's children.
    for (int i = 0; i < actividad.toolbar.getChildCount(); i++) {
      if (actividad.toolbar.getChildAt(i) instanceof ImageButton) {
        menu = (ImageButton) actividad.toolbar.getChildAt(i);
      }
    }
    menu.performClick();
    assertTrue(actividad.drawerLayout.isDrawerOpen(Gravity.START));
    assertEquals(View.VISIBLE, actividad.listDrawer.getVisibility());
    menu.performClick();
    assertFalse(actividad.drawerLayout.isDrawerOpen(Gravity.START));
  }

  @Test
  public void accion1MuestraElMapaYCierraElCajon() {
    // The old fragment is kept to show that action 1 puts in a new FragmentMapDetailsImpl instead
    // of keeping it.
    Fragment anterior = mapa();
    // The drawer is opened first so that the test can see action 1 close it.
    actividad.drawerLayout.openDrawer(Gravity.START);
    pulsarAccion(1);
    assertTrue(mapa() instanceof FragmentMapDetailsImpl);
    assertNotSame(anterior, mapa());
    assertFalse(actividad.drawerLayout.isDrawerOpen(Gravity.START));
  }

  @Test
  public void accion2BorraElHistoricoSoloAlAceptar() {
    HistoricSearchPreferences.setPreferencia("Madrid", "Madrid");
    pulsarAccion(2);
    // Cancelling comes first: the history entry must survive a negative answer, and the click's
    // effects are checked only after the looper is idled.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertEquals("Madrid", HistoricSearchPreferences.getPreferencia("Madrid"));

    // The second round accepts; checking the title confirms the latest dialog is the
    // delete-history one before its positive button is pressed.
    pulsarAccion(2);
    AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(actividad.getString(R.string.dialogo_alerta_borrar_historico_titulo),
        shadowOf(dialogo).getTitle().toString());
    dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(getMainLooper()).idle();
    assertTrue(HistoricSearchPreferences.isEmptyPreferencias());
    assertEquals(actividad.getString(R.string.tostada_historico_busquedas_borrado), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void accion3CierraLaActividad() {
    pulsarAccion(3);
    // The activity counts as finishing as soon as finish has been called.
    assertTrue(actividad.isFinishing());
  }

  private void pulsarAccion(int posicion) {
    // The view is null, and both position and id are the drawer position, where the header counts
    // as 0.
    actividad.listDrawer.performItemClick(null, posicion, posicion);
    shadowOf(getMainLooper()).idle();
  }

  private Fragment mapa() {
    return actividad.getSupportFragmentManager().findFragmentById(R.id.frame_fragments);
  }
}
