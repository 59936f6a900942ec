package mirivik.com.quetiempohace.neg;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.pres.mapdetails.presenter.PresenterFragmentMapDetails;

/**
 * Wraps the GoogleMap inside the presenter's MapView and shows one marker for the current city
 * with the camera centred on it.
 */
public class DataMap {

    private int idVistaMapa;
    private GoogleMap mapa;
    private PresenterFragmentMapDetails presenterFragmentMapDetailsImpl;

    private final int ZOOM_CERCANO = 7;

    public DataMap(PresenterFragmentMapDetails presFragmentMapDetailsImpl) {

        this.presenterFragmentMapDetailsImpl = presFragmentMapDetailsImpl;
        this.idVistaMapa = presenterFragmentMapDetailsImpl.getIdVistaMapa();

        // Se llama a una funcion para añadir mapa ...
        try {
            // The map is set up in the constructor, so the presenter must already hold latitude
            // and longitude as parseable numbers before this object is created.
            setUpMapIfNeeded(presenterFragmentMapDetailsImpl.getRootView());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Funcion para preparar el mapa ...
    private final void setUpMapIfNeeded(View inflatedView) throws IOException {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mapa == null) {
            // Try to obtain the map from the MapView.
            mapa = ((MapView) inflatedView.findViewById(idVistaMapa)).getMap();
            // Check if we were successful in obtaining the map.
            if (mapa != null) {
                // The Map is verified. It is now safe to manipulate the map.
                mapa.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Projection projection = mapa.getProjection();
                        projection.toScreenLocation(latLng);
                    }
                });
                // Y hacemos la configuración necesaria ...
                setUpMap();
            }
        }
    }

    // Funcion para hacer configuraciones y añadir marcaciones al mapa ...
    public void setUpMap() {
        mapa.setMyLocationEnabled(true);
        mapa.getUiSettings().setZoomControlsEnabled(true);
        mapa.getUiSettings().setCompassEnabled(true);
        agregarUnaMarca();
        posicionarZoomCamara();
    }

    // Funcion para añadir una marca al mapa basada en los datos obtenidos de conexiones a APIS ...
    private void agregarUnaMarca() {
        // Double.valueOf throws NumberFormatException for a null or non-numeric coordinate string,
        // which is not caught here.
        double latitud = Double.valueOf(presenterFragmentMapDetailsImpl.getLatitud());
        double longitud = Double.valueOf(presenterFragmentMapDetailsImpl.getLongitud());
        mapa.addMarker(new MarkerOptions()
                .position(new LatLng(latitud, longitud)).title(presenterFragmentMapDetailsImpl.getNombreCiudad()).snippet(presenterFragmentMapDetailsImpl.getPaisCiudad())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marca_mapa)).anchor(0.5f, 0.5f));
    }

    // Funcion para ubicar la camara en lugar y zoom adecuados ...
    private void posicionarZoomCamara() {
        // Zoom level 7 with bearing 0 and tilt 0 gives a flat, north-up, region-wide view around
        // the city.
        double latitud = Double.valueOf(presenterFragmentMapDetailsImpl.getLatitud());
        double longitud = Double.valueOf(presenterFragmentMapDetailsImpl.getLongitud());
        CameraPosition nuevaPosicionCamara = new CameraPosition.Builder()
                .target(new LatLng(latitud, longitud)).zoom(ZOOM_CERCANO).bearing(0).tilt(0).build();
        mapa.animateCamera(CameraUpdateFactory.newCameraPosition(nuevaPosicionCamara));
    }

}
