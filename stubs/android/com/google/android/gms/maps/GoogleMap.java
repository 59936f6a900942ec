package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class GoogleMap {

  public interface OnMapClickListener {
    void onMapClick(LatLng latLng);
  }

  private final MapView vistaMapa;
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> marcas = new ArrayList<>();
  private CameraPosition posicionCamara = new CameraPosition(new LatLng(0, 0), 0);

  GoogleMap(MapView vistaMapa) {
    this.vistaMapa = vistaMapa;
  }

  /** Sin mapa dibujado no hay clics que avisar. */
  public void setOnMapClickListener(OnMapClickListener listener) { }

  /** Sin dispositivo no hay ubicacion propia que mostrar. */
  public void setMyLocationEnabled(boolean enabled) { }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public Projection getProjection() {
    return new Projection(posicionCamara, vistaMapa.getWidth(), vistaMapa.getHeight());
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marca = new Marker(options);
    marcas.add(marca);
    return marca;
  }

  /** La camara llega a su destino al instante. */
  public void animateCamera(CameraUpdate update) {
    posicionCamara = update.posicion;
  }

  public CameraPosition getCameraPosition() {
    return posicionCamara;
  }

  /** Lectura de las marcas recibidas, en orden. */
  public List<Marker> getMarkers() {
    // The Maps SDK has no getMarkers; tests read markers only here.
    return marcas;
  }
}
