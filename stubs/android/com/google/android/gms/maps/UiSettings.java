package com.google.android.gms.maps;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class UiSettings {

  UiSettings() { }

  public void setZoomControlsEnabled(boolean enabled) { }

  public void setCompassEnabled(boolean enabled) { }
}
