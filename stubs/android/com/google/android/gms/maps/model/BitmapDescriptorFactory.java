package com.google.android.gms.maps.model;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class BitmapDescriptorFactory {

  private BitmapDescriptorFactory() { }

  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor();
  }
}
