/*
 * Implements the map-details presenter by forwarding view requests to its FragmentMapDetails,
 * preference calls to the static HistoricSearchPreferences, and city field access to the
 * ParcelableValuesCity it receives. It lazily builds three helpers: DataGeoCityJson and DataMap,
 * both given this presenter, and ControlTemperature, given the fragment's thermometer views. Each
 * helper runs only after it has been built. cargarValoresVistasNombreDetallesCiudad and
 * visualizarTermometro then push the current city's values into the fragment's views.
 */
package mirivik.com.quetiempohace.pres.mapdetails.presenter.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.neg.DataGeoCityJson;
import mirivik.com.quetiempohace.neg.DataMap;
import mirivik.com.quetiempohace.neg.model.ParcelableValuesCity;
import mirivik.com.quetiempohace.neg.preferences.HistoricSearchPreferences;
import mirivik.com.quetiempohace.pres.mapdetails.presenter.PresenterFragmentMapDetails;
import mirivik.com.quetiempohace.pres.mapdetails.view.FragmentMapDetails;
import mirivik.com.quetiempohace.util.ControlTemperature;

public class PresenterFragmentMapDetailsImpl implements PresenterFragmentMapDetails {

    /**
     * This is null when the no-argument constructor is used, and then every view getter and
     * inicializarObjetoControlTemperaturas fail with a NullPointerException.
     */
    private FragmentMapDetails fragmentMapDetails;
    private DataGeoCityJson dataGeoCityJson;
    private ControlTemperature controlTemperature;
    private DataMap dataMap;

    /**
     * Set only by recibirParcelableValuesCity; until then every city getter and setter throws a
     * NullPointerException. The setters change this shared object in place, so the caller that
     * handed it over sees the changes.
     */
    private ParcelableValuesCity parcelableValuesCity;

    /**
     * These separators build the details text: a space between a label and its value, and a
     * newline between the two lines.
     */
    private static final String ESPACIO = " ";
    private static final String SALTO = "\n";

    //Metodo Constructor
    public PresenterFragmentMapDetailsImpl() { }

    //Metodo Constructor
    public PresenterFragmentMapDetailsImpl(FragmentMapDetails frgmentMapDetails) {
        this.fragmentMapDetails = frgmentMapDetails;
    }

    @Override
    public final Context getContexto() {
        return fragmentMapDetails.getContexto();
    }

    @Override
    public final int getIdVistaMapa() {
        return fragmentMapDetails.getIdVistaMapa();
    }

    @Override
    public final ViewGroup getRootView() {
        return  fragmentMapDetails.getRootView();
    }

    @Override
    public final String getNombreCiudadDeCajaTexto() {
        return fragmentMapDetails.getNombreCiudadDeCajaTexto();
    }

    @Override
    public final TextView getVistaTextoNombreCiudad() {
        return fragmentMapDetails.getVistaTextoNombreCiudad();
    }

    @Override
    public final TextView getVistaTextoDetallesCiudad() {
        return fragmentMapDetails.getVistaTextoDetallesCiudad();
    }

    @Override
    public final void createPreferencias(Context contexto) {
        HistoricSearchPreferences.createPreferencias(contexto);
    }

    @Override
    public final void setPreferencia(String keyCiudad, String valueCiudad) {
        HistoricSearchPreferences.setPreferencia(keyCiudad, valueCiudad);
    }

    @Override
    public final ArrayList<String> getColeccionPreferenciasCiudades() {
        return HistoricSearchPreferences.getColeccionPreferenciasCiudades();
    }

    @Override
    public final void deletePreferencias() {
        HistoricSearchPreferences.deletePreferencias();
    }

    @Override
    public final boolean isEmptyPreferencias() {
        return HistoricSearchPreferences.isEmptyPreferencias();
    }

    @Override
    public final void inicializarObjetoProcesosJson() {
        // Builds the helper only once; repeat calls keep the existing instance.
        if (dataGeoCityJson == null) { dataGeoCityJson = new DataGeoCityJson(this); }
    }

    @Override
    public final void ejecutarProcesosJson() {
        // Does nothing if inicializarObjetoProcesosJson has not run, so a wrong call order fails
        // silently rather than throwing.
        if (dataGeoCityJson != null) { dataGeoCityJson.ejecutarJson(); }
    }

    @Override
    public final void inicializarObjetoProcesosMapa() {
        // Same lazy pattern as the JSON helper, with DataMap also receiving this presenter.
        if (dataMap == null) { dataMap = new DataMap(this); }
    }

    @Override
    public final void ejecutarProcesosMapa() {
        // Silently skipped when inicializarObjetoProcesosMapa has not been called first.
        if (dataMap != null) { dataMap.setUpMap(); }
    }


    @Override
    public final void recibirParcelableValuesCity(ParcelableValuesCity parcelValCity) {
        this.parcelableValuesCity = parcelValCity;
    }

    @Override
    public String getNombreCiudad() { return this.parcelableValuesCity.getNombreCiudad(); }

    @Override
    public void setNombreCiudad(String nombreCiudad) { this.parcelableValuesCity.setNombreCiudad(nombreCiudad); }

    @Override
    public String getPaisCiudad() { return this.parcelableValuesCity.getPaisCiudad(); }

    @Override
    public void setPaisCiudad(String paisCiudad) { this.parcelableValuesCity.setPaisCiudad(paisCiudad); }

    @Override
    public String getNumeroHabitantes() { return this.parcelableValuesCity.getNumeroHabitantes(); }

    @Override
    public void setNumeroHabitantes(String numeroHabitantes) { this.parcelableValuesCity.setNumeroHabitantes(numeroHabitantes); }

    @Override
    public String getLongitud() { return this.parcelableValuesCity.getLongitud(); }

    @Override
    public void setLongitud(String longitud) { this.parcelableValuesCity.setLongitud(longitud); }

    @Override
    public String getLatitud() { return this.parcelableValuesCity.getLatitud(); }

    @Override
    public void setLatitud(String latitud) { this.parcelableValuesCity.setLatitud(latitud); }

    @Override
    public String getNorte() { return this.parcelableValuesCity.getNorte(); }

    @Override
    public void setNorte(String norte) { this.parcelableValuesCity.setNorte(norte); }

    @Override
    public String getSur() { return this.parcelableValuesCity.getSur(); }

    @Override
    public void setSur(String sur) { this.parcelableValuesCity.setSur(sur); }

    @Override
    public String getEste() { return this.parcelableValuesCity.getEste(); }

    @Override
    public void setEste(String este) { this.parcelableValuesCity.setEste(este); }

    @Override
    public String getOeste() { return this.parcelableValuesCity.getOeste(); }

    @Override
    public void setOeste(String oeste) { this.parcelableValuesCity.setOeste(oeste); }

    @Override
    public final String getTemperatura() { return this.parcelableValuesCity.getTemperatura(); }

    @Override
    public final void setTemperatura(String temperatura) { this.parcelableValuesCity.setTemperatura(temperatura); }

    @Override
    public final void cargarValoresVistasNombreDetallesCiudad() {
        getVistaTextoNombreCiudad().setText(getNombreCiudad());
        // Builds the country label, a space and the country, then a newline, then the population
        // label, a space and the population. With country "Peru" and population "9000000", the
        // text reads: country label, " Peru", line break, population label, " 9000000". A null
        // value shows as the text "null" because of string concatenation.
        getVistaTextoDetallesCiudad().setText(getContexto().getResources().getString(R.string.fragmento_mapa_detalles_textview_detalle_pais) +
                                              ESPACIO +
                                              getPaisCiudad() +
                                              SALTO +
                                              getContexto().getResources().getString(R.string.fragmento_mapa_detalles_textview_detalle_numero_habitantes) +
                                              ESPACIO +
                                              getNumeroHabitantes());
    }

    @Override
    public final void inicializarObjetoControlTemperaturas() {
        if (controlTemperature == null) {
            // Created only on the first call, using the thermometer image views and the degrees
            // text view that the fragment returns at that moment.
            controlTemperature = new ControlTemperature(fragmentMapDetails.getColeccionVistasImagenTermometros(),
                                                        fragmentMapDetails.getVistaTextoGradosTemperatura());
        }
    }

    @Override
    public final void visualizarTermometro() {
        if (controlTemperature != null) {
            // The temperature String is parsed with Double.valueOf, so "21.5" becomes 21.5, null
            // throws a NullPointerException, and non-numeric text throws a NumberFormatException.
            // The whole call is skipped if inicializarObjetoControlTemperaturas has not run.
            controlTemperature.setTemperatura(Double.valueOf(getTemperatura()));
        }
    }
}
