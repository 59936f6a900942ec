/*
 * Drawers open and close at once by visibility, and the listener is called immediately, while the
 * real DrawerLayout slides them and reports the change once the slide settles.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Sustituto de DrawerLayout, que la support-v4 r7 servida aqui no trae: cada hijo con
 * layout_gravity es un cajon, oculto hasta que se abre, sobre el contenido.
 */
public class DrawerLayout extends FrameLayout {

  public interface DrawerListener {
    void onDrawerOpened(View drawerView);
    void onDrawerClosed(View drawerView);
  }

  private DrawerListener drawerListener;

  public DrawerLayout(Context contexto, AttributeSet atributos) {
    super(contexto, atributos);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) {
        getChildAt(i).setVisibility(GONE);
      }
    }
  }

  public void setDrawerListener(DrawerListener listener) {
    drawerListener = listener;
  }

  public boolean isDrawerOpen(int gravity) {
    View cajon = buscarCajon(gravity);
    return cajon != null && cajon.getVisibility() == VISIBLE;
  }

  public void openDrawer(int gravity) {
    mostrarCajon(buscarCajon(gravity), true);
  }

  public void closeDrawer(int gravity) {
    mostrarCajon(buscarCajon(gravity), false);
  }

  public void closeDrawer(View drawerView) {
    mostrarCajon(drawerView, false);
  }

  /**
   * Gravity must match exactly, whereas the real DrawerLayout also resolves start and left against
   * layout direction.
   */
  private View buscarCajon(int gravedad) {
    for (int i = 0; i < getChildCount(); i++) {
      if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == gravedad) {
        return getChildAt(i);
      }
    }
    return null;
  }

  private void mostrarCajon(View cajon, boolean abrir) {
    if (cajon == null || (cajon.getVisibility() == VISIBLE) == abrir) {
      return;
    }
    cajon.setVisibility(abrir ? VISIBLE : GONE);
    if (drawerListener != null) {
      if (abrir) {
        drawerListener.onDrawerOpened(cajon);
      } else {
        drawerListener.onDrawerClosed(cajon);
      }
    }
  }
}
