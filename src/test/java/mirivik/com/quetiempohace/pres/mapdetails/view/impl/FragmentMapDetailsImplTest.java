/*
 * Runs the map-details fragment inside ActivityBase against the local ServidorGeoNames server.
 * Each test types a city with StartApp.buscarCiudad, which clicks search and waits for the
 * background work and the main looper. It then reads the labels, the visible thermometer tag, the
 * last map marker, the camera, saved history, toasts or the server's per-path request counts.
 * Counts are read before and after a search because the server keeps them in static fields for the
 * whole process.
 */
package mirivik.com.quetiempohace.pres.mapdetails.view.impl;

import static mirivik.com.quetiempohace.StartApp.buscarCiudad;
import static mirivik.com.quetiempohace.StartApp.termometroVisible;
import static mirivik.com.quetiempohace.StartApp.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import geonames.ServidorGeoNames;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.neg.preferences.HistoricSearchPreferences;
import mirivik.com.quetiempohace.pres.modules.ActivityBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentMapDetailsImplTest {

  private ActivityBase actividad;

  @Before
  public void arrancar() throws Exception {
    ServidorGeoNames.arrancar();
    // The static field outlives each test while Robolectric builds a new application, so it is
    // cleared before the activity is set up and history from earlier tests cannot reach checks
    // such as isEmptyPreferencias.
    HistoricSearchPreferences.sharedPreferences = null;
    actividad = Robolectric.buildActivity(ActivityBase.class).setup().get();
  }

  @Test
  public void buscarCiudadMuestraDetallesMapaYTemperaturaMedia() throws Exception {
    View pantalla = buscarCiudad(actividad, "Madrid");
    assertEquals("Madrid", texto(pantalla, R.id.fragment_map_details_texto_nombre_ciudad));
    assertEquals("País: Spain\nNúmero de habitantes: 3255944", texto(pantalla, R.id.fragment_map_details_texto_detalle_ciudad));
    // Media de las tres estaciones de Madrid: (12 + 14 + 16) / 3.
    assertEquals("14Cº", texto(pantalla, R.id.fragment_map_details_texto_grados_temperatura));
    // 14 lies in the range that ControlTemperatureTest maps to "20", which covers values above 10
    // up to 20 (10.5 and 20 both give "20").
    assertEquals("20", termometroVisible(pantalla));
    GoogleMap mapa = ((MapView) pantalla.findViewById(R.id.fragment_map_details_mapa)).getMap();
    // The last marker is the one this search added, since the map stub's getMarkers keeps every
    // marker in insertion order.
    Marker marca = mapa.getMarkers().get(mapa.getMarkers().size() - 1);
    assertEquals("Madrid", marca.getTitle());
    assertEquals("Spain", marca.getSnippet());
    assertEquals(40.4165, marca.getPosition().latitude, 1e-9);
    assertEquals(-3.70256, marca.getPosition().longitude, 1e-9);
    // The camera target equals the city point because animateCamera in the map stub jumps straight
    // to its destination.
    assertEquals(40.4165, mapa.getCameraPosition().target.latitude, 1e-9);
    assertEquals(-3.70256, mapa.getCameraPosition().target.longitude, 1e-9);
  }

  @Test
  public void cadaCiudadBuscadaSeGuardaYSeSugiere() throws Exception {
    View pantalla = buscarCiudad(actividad, "Sevilla");
    assertEquals("Sevilla", HistoricSearchPreferences.getPreferencia("Sevilla"));
    AutoCompleteTextView caja = pantalla.findViewById(R.id.fragment_map_details_caja_texto_nombre_ciudad);
    // Item 0 is Sevilla because history was emptied in setup and this is the only search made.
    assertEquals("Sevilla", caja.getAdapter().getItem(0));
  }

  @Test
  public void nombreVacioAvisaYNoPideNada() throws Exception {
    // Counts accumulate across tests in the same process, so the test compares before and after
    // rather than expecting zero.
    int busquedas = ServidorGeoNames.peticiones("/searchJSON");
    // A name of only spaces must act as empty: a toast appears, no search request is sent and
    // nothing is added to history.
    buscarCiudad(actividad, "   ");
    assertEquals(actividad.getString(R.string.tostada_sin_nombre_ciudad), ShadowToast.getTextOfLatestToast());
    assertEquals(busquedas, ServidorGeoNames.peticiones("/searchJSON"));
    assertTrue(HistoricSearchPreferences.isEmptyPreferencias());
  }

  @Test
  public void prefiereLaCiudadDeEspanaYSiNoLaPrimera() throws Exception {
    View pantalla = buscarCiudad(actividad, "Cordoba");
    assertEquals("País: Spain\nNúmero de habitantes: 328428", texto(pantalla, R.id.fragment_map_details_texto_detalle_ciudad));
    assertEquals("31Cº", texto(pantalla, R.id.fragment_map_details_texto_grados_temperatura));
    // The pantalla from the first search is read again after the second, so the test relies on the
    // fragment keeping the same view.
    buscarCiudad(actividad, "Paris");
    assertEquals("País: France\nNúmero de habitantes: 2138551", texto(pantalla, R.id.fragment_map_details_texto_detalle_ciudad));
  }

  @Test
  public void sinResultadosNoCambiaNadaNiPideElTiempo() throws Exception {
    int tiempos = ServidorGeoNames.peticiones("/weatherJSON");
    // With no match, both labels keep their initial empty text and no weather request is sent.
    View pantalla = buscarCiudad(actividad, "Atlantida");
    assertEquals("", texto(pantalla, R.id.fragment_map_details_texto_nombre_ciudad));
    assertEquals("", texto(pantalla, R.id.fragment_map_details_texto_grados_temperatura));
    assertEquals(tiempos, ServidorGeoNames.peticiones("/weatherJSON"));
  }

  @Test
  public void sinEstacionesMuestraElTermometroSinDatos() throws Exception {
    View pantalla = buscarCiudad(actividad, "Toledo");
    assertEquals("Toledo", texto(pantalla, R.id.fragment_map_details_texto_nombre_ciudad));
    // This matches what ControlTemperatureTest shows after setTemperatura(100): the text "Cº"
    // alone and the thermometer tagged "100".
    assertEquals("Cº", texto(pantalla, R.id.fragment_map_details_texto_grados_temperatura));
    assertEquals("100", termometroVisible(pantalla));
  }

  @Test
  public void lugarSinCajaOSinPaisNoCuelgaNiPideElTiempoDeLaCiudadAnterior() throws Exception {
    View pantalla = buscarCiudad(actividad, "Madrid");
    int tiempos = ServidorGeoNames.peticiones("/weatherJSON");
    // Neither search may send a weather request or replace Madrid on screen; if one never settled,
    // buscarCiudad would stop waiting after 400 pauses of 25 ms, about 10 seconds.
    buscarCiudad(actividad, "Valdelosa");
    buscarCiudad(actividad, "Alborán");
    assertEquals(tiempos, ServidorGeoNames.peticiones("/weatherJSON"));
    assertEquals("Madrid", texto(pantalla, R.id.fragment_map_details_texto_nombre_ciudad));
  }

  @Test
  public void errorDelServicioDelTiempoNoCuelgaLaApp() throws Exception {
    // With one credit, getAndDecrement lets the search through (1 > 0) and the weather request
    // then sees 0 and gets the limit status object. The finally restores the static count, which
    // later tests would otherwise inherit.
    ServidorGeoNames.creditos(1);
    try {
      View pantalla = buscarCiudad(actividad, "Sevilla");
      assertEquals("Sevilla", texto(pantalla, R.id.fragment_map_details_texto_nombre_ciudad));
      // The city is shown, but the failed weather reply leaves the degrees label empty.
      assertEquals("", texto(pantalla, R.id.fragment_map_details_texto_grados_temperatura));
    } finally {
      ServidorGeoNames.creditos(Integer.MAX_VALUE);
    }
  }

  @Test
  public void observacionesSinTemperaturaLeibleNoCuentanEnLaMedia() throws Exception {
    View pantalla = buscarCiudad(actividad, "Bilbao");
    // (10 + 20) / 2; una estacion no trae temperatura y otra trae "//".
    assertEquals("15Cº", texto(pantalla, R.id.fragment_map_details_texto_grados_temperatura));
  }
}
