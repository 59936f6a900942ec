package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.Window;

/**
 * Sustituto de AppCompatActivity de la biblioteca AppCompat, que ningun registro sirve aqui:
 * una FragmentActivity cuya barra de accion es la Toolbar del layout, a traves de la barra de la
 * plataforma.
 */
public class AppCompatActivity extends FragmentActivity {

  public void setSupportActionBar(Toolbar toolbar) {
    setActionBar(toolbar);
  }

  /**
   * Platform ActionBar here; AppCompat returns its own ActionBar class.
   */
  public ActionBar getSupportActionBar() {
    return getActionBar();
  }

  /**
   * La FragmentActivity r7 da por no preparado un menu sin elementos visibles, y entonces la
   * Toolbar ignora su boton de navegacion; como en AppCompat, un menu vacio cuenta como preparado.
   */
  @Override
  public boolean onPreparePanel(int featureId, View view, Menu menu) {
    boolean preparado = super.onPreparePanel(featureId, view, menu);
    return preparado || featureId == Window.FEATURE_OPTIONS_PANEL;
  }
}
