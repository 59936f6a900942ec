/*
 * Checks the placeholder text returned for a missing key, and that createKey gives "1" with
 * nothing stored and "3" after two entries are set.
 */
package mirivik.com.quetiempohace.neg.preferences;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoricSearchPreferencesTest {

  @Test
  public void claveAusenteYClaveNueva() {
    // The static field outlives each test while Robolectric builds a new application, so it is
    // cleared before createPreferencias.
    HistoricSearchPreferences.sharedPreferences = null;
    HistoricSearchPreferences.createPreferencias(RuntimeEnvironment.getApplication());
    assertEquals("No encontrada preferencia", HistoricSearchPreferences.getPreferencia("Madrid"));
    assertEquals("1", HistoricSearchPreferences.createKey());
    HistoricSearchPreferences.setPreferencia("Madrid", "Madrid");
    HistoricSearchPreferences.setPreferencia("Sevilla", "Sevilla");
    assertEquals("3", HistoricSearchPreferences.createKey());
  }
}
