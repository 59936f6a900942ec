package mirivik.com.quetiempohace;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import geonames.ServidorGeoNames;

import java.util.concurrent.ThreadPoolExecutor;

import mirivik.com.quetiempohace.neg.ValuesActionDrawer;
import mirivik.com.quetiempohace.pres.modules.ActivityBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Arranque de la app en su anfitrion, Robolectric: levanta el sustituto de GeoNames, abre
 * ActivityBase, imprime las acciones del cajon y, por cada ciudad de -Dciudades, la busca como lo
 * haria un usuario e imprime lo que muestra la pantalla. No comprueba nada.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void arrancar() throws Exception {
    // Searches need the local GeoNames server; repeated calls in one process return at once.
    ServidorGeoNames.arrancar();
    ActivityBase actividad = Robolectric.buildActivity(ActivityBase.class).setup().get();
    ListView cajon = actividad.findViewById(R.id.listDrawer);
    // Rows before the header count are headers, not ValuesActionDrawer items.
    for (int i = cajon.getHeaderViewsCount(); i < cajon.getCount(); i++) {
      System.out.println("Cajon " + i + ": " + ((ValuesActionDrawer) cajon.getItemAtPosition(i)).getNombreAccion());
    }
    // Comma-separated, e.g. -Dciudades=Madrid,Paris; pieces are not trimmed.
    for (String ciudad : System.getProperty("ciudades", "Madrid").split(",")) {
      View pantalla = buscarCiudad(actividad, ciudad);
      GoogleMap mapa = ((MapView) pantalla.findViewById(R.id.fragment_map_details_mapa)).getMap();
      System.out.println("== " + ciudad);
      System.out.println(texto(pantalla, R.id.fragment_map_details_texto_nombre_ciudad));
      System.out.println(texto(pantalla, R.id.fragment_map_details_texto_detalle_ciudad));
      System.out.println("Grados: " + texto(pantalla, R.id.fragment_map_details_texto_grados_temperatura)
          + ", termometro: " + termometroVisible(pantalla));
      // The map keeps every marker added, so after a search that finds nothing the last one is an
      // earlier city's.
      if (!mapa.getMarkers().isEmpty()) {
        Marker marca = mapa.getMarkers().get(mapa.getMarkers().size() - 1);
        System.out.println("Marca: " + marca.getTitle() + " (" + marca.getSnippet() + ") en "
            + coordenadas(marca.getPosition()) + ", camara en " + coordenadas(mapa.getCameraPosition().target));
      }
    }
  }

  /**
   * Escribe la ciudad en la caja de texto, pulsa buscar y espera a que las tareas de fondo
   * terminen y el hilo principal procese sus respuestas. Devuelve la vista del fragmento.
   */
  public static View buscarCiudad(FragmentActivity actividad, String ciudad) throws InterruptedException {
    View pantalla = actividad.getSupportFragmentManager().findFragmentById(R.id.frame_fragments).getView();
    ((TextView) pantalla.findViewById(R.id.fragment_map_details_caja_texto_nombre_ciudad)).setText(ciudad);
    pantalla.findViewById(R.id.fragment_map_details_boton_buscar).performClick();
    ThreadPoolExecutor hilos = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
    // At most 400 waits of 25 ms, about 10 s; then the view is returned as it is, without failing.
    for (int intento = 0; intento < 400; intento++) {
      Thread.sleep(25);
      // Results come back as messages on the main looper, which Robolectric runs only on idle(); a
      // finished task may still have one queued.
      if (hilos.getActiveCount() == 0 && hilos.getQueue().isEmpty() && shadowOf(getMainLooper()).isIdle()) {
        break;
      }
      shadowOf(getMainLooper()).idle();
    }
    return pantalla;
  }

  public static String texto(View pantalla, int id) {
    return ((TextView) pantalla.findViewById(id)).getText().toString();
  }

  /** La etiqueta del termometro visible. */
  public static Object termometroVisible(View pantalla) {
    // The thermometers are the siblings of the _sin image; null when none is visible.
    ViewGroup termometros = (ViewGroup) pantalla.findViewById(R.id.fragment_map_details_imagen_termometro_sin).getParent();
    for (int i = 0; i < termometros.getChildCount(); i++) {
      if (termometros.getChildAt(i).getVisibility() == View.VISIBLE) {
        return termometros.getChildAt(i).getTag();
      }
    }
    return null;
  }

  private static String coordenadas(LatLng punto) {
    return punto.latitude + ", " + punto.longitude;
  }
}
