/*
 * Fills all ten string fields of a ParcelableValuesCity with distinct values, writes it to a
 * Parcel, rewinds it and rebuilds it through CREATOR, then checks every field. Because no two
 * values are equal, a difference between the order writeToParcel writes and the order the creator
 * reads would show as swapped fields.
 */
package mirivik.com.quetiempohace.neg.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableValuesCityTest {

  @Test
  public void viajaPorUnParcelConSusDiezCamposEnOrden() {
    ParcelableValuesCity ciudad = new ParcelableValuesCity();
    ciudad.setNombreCiudad("Madrid");
    ciudad.setPaisCiudad("Spain");
    ciudad.setNumeroHabitantes("3255944");
    ciudad.setLongitud("-3.70256");
    ciudad.setLatitud("40.4165");
    ciudad.setNorte("40.6437");
    ciudad.setSur("40.3121");
    ciudad.setEste("-3.5179");
    ciudad.setOeste("-3.8889");
    ciudad.setTemperatura("14.0");
    Parcel parcel = Parcel.obtain();
    ciudad.writeToParcel(parcel, 0);
    // After writing, the position sits at the end of the data, so without rewinding to 0 the
    // creator would start reading past everything written.
    parcel.setDataPosition(0);
    ParcelableValuesCity leida = ParcelableValuesCity.CREATOR.createFromParcel(parcel);
    assertEquals("Madrid", leida.getNombreCiudad());
    assertEquals("Spain", leida.getPaisCiudad());
    assertEquals("3255944", leida.getNumeroHabitantes());
    assertEquals("-3.70256", leida.getLongitud());
    assertEquals("40.4165", leida.getLatitud());
    assertEquals("40.6437", leida.getNorte());
    assertEquals("40.3121", leida.getSur());
    assertEquals("-3.5179", leida.getEste());
    assertEquals("-3.8889", leida.getOeste());
    assertEquals("14.0", leida.getTemperatura());
  }
}
