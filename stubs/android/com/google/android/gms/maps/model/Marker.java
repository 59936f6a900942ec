package com.google.android.gms.maps.model;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class Marker {

  private final MarkerOptions opciones;

  public Marker(MarkerOptions opciones) {
    this.opciones = opciones;
  }

  public LatLng getPosition() {
    return opciones.getPosition();
  }

  public String getTitle() {
    return opciones.getTitle();
  }

  public String getSnippet() {
    return opciones.getSnippet();
  }
}
