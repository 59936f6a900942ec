package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

/**
 * Sustituto de ActionBarDrawerToggle de AppCompat, que ningun registro sirve aqui: el boton de
 * inicio de la barra abre o cierra el cajon de la izquierda.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

  private final DrawerLayout drawerLayout;

  /**
   * The description resources are ignored; AppCompat uses them for accessibility.
   */
  public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
      int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    this.drawerLayout = drawerLayout;
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    if (item == null || item.getItemId() != android.R.id.home) {
      return false;
    }
    if (drawerLayout.isDrawerOpen(Gravity.START)) {
      drawerLayout.closeDrawer(Gravity.START);
    } else {
      drawerLayout.openDrawer(Gravity.START);
    }
    return true;
  }

  @Override
  public void onDrawerOpened(View drawerView) { }

  @Override
  public void onDrawerClosed(View drawerView) { }
}
