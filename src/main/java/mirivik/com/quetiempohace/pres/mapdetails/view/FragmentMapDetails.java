/*
 * Contract through which FragmentMapDetailsImpl exposes its screen to the presenter it creates:
 * paired setters and getters for the context, layout handles, the typed city name and the views
 * that show a city's weather.
 */
package mirivik.com.quetiempohace.pres.mapdetails.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public interface FragmentMapDetails {

    void setContexto(Context contexto);
    Context getContexto();

    void setIdVistaMapa(int idVistaMapa);
    int getIdVistaMapa();

    void setRootView(ViewGroup rootView);
    ViewGroup getRootView();

    void setNombreCiudadDeCajaTexto(String nombreCiudad);
    String getNombreCiudadDeCajaTexto();

    void setVistaTextoNombreCiudad(TextView vistaTextoNombreCiudad);
    TextView getVistaTextoNombreCiudad();

    void setVistaTextoDetallesCiudad(TextView vistaTextoDetallesCiudad);
    TextView getVistaTextoDetallesCiudad();

    void setVistaTextoGradosTemperatura(TextView vistaTextoGradosTemperatura);
    TextView getVistaTextoGradosTemperatura();

    /**
     * In FragmentMapDetailsImpl this setter fills the given list with the thermometer images
     * instead of storing the list.
     */
    void setColeccionVistasImagenTermometros(ArrayList<ImageView> coleccionImagenesTermometros);
    ArrayList<ImageView> getColeccionVistasImagenTermometros();

}
