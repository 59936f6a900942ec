/*
 * Builds and drives an activity's navigation drawer. cargarToggle links an ActionBarDrawerToggle
 * to the drawer layout, and cargarNavigationDrawer fills the list with a header and three actions.
 * lanzarFragmentAccion acts on an action code and closes the drawer using the list that
 * cargarNavigationDrawer stored, so that method must run first.
 */
package mirivik.com.quetiempohace.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.neg.ValuesActionDrawer;
import mirivik.com.quetiempohace.pres.adapters.AdapterDrawer;
import mirivik.com.quetiempohace.pres.mapdetails.view.impl.FragmentMapDetailsImpl;

public class ControlDrawer {

  private Activity actividad;
  private DrawerLayout drawerLayout;
  /**
   * Set only by cargarNavigationDrawer and used as the drawer view to close.
   */
  private ListView lstDrawer;

  public ControlDrawer(Activity activity, DrawerLayout drwLayout) {
    actividad = activity;
    drawerLayout = drwLayout;
  }

  public final ActionBarDrawerToggle cargarToggle() {
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(actividad, drawerLayout, 0,
        R.string.app_name
    ) {
      public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // Rebuilding the options menu on each close and open lets the menu reflect the drawer
        // state.
        actividad.invalidateOptionsMenu();
      }

      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        actividad.invalidateOptionsMenu();
      }
    };
    // Registering the toggle as listener is what makes the overridden open and close callbacks
    // above run.
    drawerLayout.setDrawerListener(toggle);
    return toggle;
  }

  public final AdapterDrawer cargarNavigationDrawer(ListView listDrawer) {
    View cabecera = actividad.getLayoutInflater().inflate(R.layout.drawer_head, null);
    // The header takes list position 0, shifting the three actions to positions 1, 2 and 3, which
    // match their action codes. The click listener in ActivityBase relies on this.
    listDrawer.addHeaderView(cabecera);

    //Guardar informacion dentro del arraylist correspondiente
    ArrayList<ValuesActionDrawer> accionesDrawer = new ArrayList<>();
    // Codes 1, 2 and 3 are the values lanzarFragmentAccion switches on: show map details, ask to
    // delete history, and finish the activity.
    ValuesActionDrawer accion = new ValuesActionDrawer();
    accion.setCodigoAccion(1);
    accion.setIconoAccion(actividad.getResources().getDrawable(R.drawable.ic_tiempo));
    accion.setNombreAccion(actividad.getResources().getString(R.string.lista_navegador_accion_que_tiempo_hace_en));
    accionesDrawer.add(accion);
    ValuesActionDrawer accion1 = new ValuesActionDrawer();
    accion1.setCodigoAccion(2);
    accion1.setIconoAccion(actividad.getResources().getDrawable(R.drawable.ic_listafavoritas));
    accion1.setNombreAccion(actividad.getResources().getString(R.string.lista_navegador_accion_ciudades_favoritas));
    accionesDrawer.add(accion1);
    ValuesActionDrawer accion2 = new ValuesActionDrawer();
    accion2.setCodigoAccion(3);
    accion2.setIconoAccion(actividad.getResources().getDrawable(R.drawable.ic_salir));
    accion2.setNombreAccion(actividad.getResources().getString(R.string.lista_navegador_accion_salir_aplicacion));
    accionesDrawer.add(accion2);

    AdapterDrawer adaptador = new AdapterDrawer(actividad, accionesDrawer);
    listDrawer.setAdapter(adaptador);
    // Kept so that lanzarFragmentAccion can close the drawer by this view.
    lstDrawer = listDrawer;

    return adaptador;
  }

  /**
   * Metodo responsable de lanzar unos fragments y otros, según la accion del drawer seleccionada.
   */
  public final void lanzarFragmentAccion(int posicionAccion, FragmentManager fragmentManager) {
    Fragment fragmento = null;
    // Code 1 creates a map details fragment. Code 2 only shows the dialog and closes the drawer.
    // Code 3 finishes the activity without closing the drawer. Any other value, such as 0 for the
    // header, does nothing.
    switch (posicionAccion) {
      case 1:
        fragmento = new FragmentMapDetailsImpl();
        break;
      case 2:
        new ControlAlertDialog().showAlertDialog(actividad, actividad.getResources().getString(R.string.dialogo_alerta_borrar_historico_titulo),
            actividad.getResources().getString(R.string.dialogo_alerta_borrar_historico_confirmar),
            actividad.getResources().getDrawable(R.drawable.ic_launcher)
        );
        drawerLayout.closeDrawer(lstDrawer);
        break;
      case 3:
        actividad.finish();
        break;
    }

    // Only case 1 sets a fragment, so only that case replaces the content of frame_fragments and
    // then closes the drawer.
    if (fragmento != null) {
      fragmentManager.beginTransaction().replace(R.id.frame_fragments, fragmento).commit();
      drawerLayout.closeDrawer(lstDrawer);
    }
  }
}
