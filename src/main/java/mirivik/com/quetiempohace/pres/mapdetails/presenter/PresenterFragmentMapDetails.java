/*
 * Declares what the map-details presenter offers: read access to the fragment's context, views and
 * typed city name, the search history kept in preferences, and start-up steps for the JSON, map
 * and thermometer work. Each of those steps is a pair: an inicializar method that builds the
 * helper and a second method that runs it. The city getters and setters work on a
 * ParcelableValuesCity handed over through recibirParcelableValuesCity, so that call must come
 * first.
 */
package mirivik.com.quetiempohace.pres.mapdetails.presenter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import mirivik.com.quetiempohace.neg.model.ParcelableValuesCity;

public interface PresenterFragmentMapDetails {

    //Getters desde el View
    Context getContexto();
    int getIdVistaMapa();
    ViewGroup getRootView();
    String getNombreCiudadDeCajaTexto();
    TextView getVistaTextoNombreCiudad();
    TextView getVistaTextoDetallesCiudad();

    //Preferencias
    void createPreferencias(Context contexto);
    void setPreferencia(String keyCiudad, String valueCiudad);
    ArrayList<String> getColeccionPreferenciasCiudades();
    void deletePreferencias();
    boolean isEmptyPreferencias();

    //Procesos JSON
    void inicializarObjetoProcesosJson();
    void ejecutarProcesosJson();

    //Procesos Mapa
    void inicializarObjetoProcesosMapa();
    void ejecutarProcesosMapa();

    //ParcelableValuesCity
    void recibirParcelableValuesCity(ParcelableValuesCity parcelableValuesCity);
    String getNombreCiudad();
    void setNombreCiudad(String nombreCiudad);
    String getPaisCiudad();
    void setPaisCiudad(String paisCiudad);
    String getNumeroHabitantes();
    void setNumeroHabitantes(String numeroHabitantes);
    String getLongitud();
    void setLongitud(String longitud);
    String getLatitud();
    void setLatitud(String latitud);
    String getNorte();
    void setNorte(String norte);
    String getSur();
    void setSur(String sur);
    String getEste();
    void setEste(String este);
    String getOeste();
    void setOeste(String oeste);
    String getTemperatura();
    void setTemperatura(String temperatura);

    //Cargar TextView - Nombre y Detalles Ciudad
    void cargarValoresVistasNombreDetallesCiudad();

    //ControlTemperaturas y Termometro
    void inicializarObjetoControlTemperaturas();
    void visualizarTermometro();

}
