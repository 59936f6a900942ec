package com.google.android.gms.maps.model;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class MarkerOptions {

  private LatLng position;
  private String title;
  private String snippet;

  public MarkerOptions position(LatLng latlng) {
    position = latlng;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    this.snippet = snippet;
    return this;
  }

  /** El icono y su anclaje solo sirven para dibujar, y aqui no se dibuja. */
  public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
    return this;
  }

  public MarkerOptions anchor(float u, float v) {
    return this;
  }

  public LatLng getPosition() {
    return position;
  }

  public String getTitle() {
    return title;
  }

  public String getSnippet() {
    return snippet;
  }
}
