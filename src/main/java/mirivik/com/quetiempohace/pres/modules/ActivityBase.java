/*
 * Hosts the app's screen frame: a toolbar with a menu icon, a navigation drawer list and a
 * fragment area. onCreate sets the layout, binds the views, and hands the drawer to a
 * ControlDrawer, which builds the toggle and the list adapter. Drawer clicks and every onResume go
 * through ControlDrawer.lanzarFragmentAccion, which swaps fragments using the shared
 * FragmentManager.
 */
package mirivik.com.quetiempohace.pres.modules;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.pres.adapters.AdapterDrawer;
import mirivik.com.quetiempohace.util.ControlDrawer;

public class ActivityBase extends AppCompatActivity {

  @InjectView(R.id.activity_my_toolbar)
  Toolbar toolbar;
  @InjectView(R.id.drawer_layout)
  DrawerLayout drawerLayout;
  @InjectView(R.id.listDrawer)
  ListView listDrawer;

  private ActionBarDrawerToggle toggle;
  private ControlDrawer controlDrawer;
  private AdapterDrawer adapterDrawer;
  private FragmentManager fragmentManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base_layout);
    setInicializaciones();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Action code 1 loads the map details fragment, so each return to the activity replaces
    // whatever fragment was showing with that screen.
    controlDrawer.lanzarFragmentAccion(1, fragmentManager);
  }

  private void setInicializaciones() {
    // Must follow setContentView, since injecting earlier finds none of the views.
    ButterKnife.inject(this);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_menu);
    getSupportActionBar().setHomeButtonEnabled(true);

    controlDrawer = new ControlDrawer(this, drawerLayout);
    toggle = controlDrawer.cargarToggle();
    adapterDrawer = controlDrawer.cargarNavigationDrawer(listDrawer);
    fragmentManager = getSupportFragmentManager();

    // cargarNavigationDrawer adds a header first, so position 0 is the header and positions 1 to 3
    // equal the action codes 1 to 3. A click on the header matches no case and does nothing.
    listDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int posicion, long l) {
        //Lanzar fragments segun la opcion seleccionada
        controlDrawer.lanzarFragmentAccion(posicion, fragmentManager);
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The drawer toggle handles the navigation button press. Any other item falls through to the
    // default handling.
    return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }
}
