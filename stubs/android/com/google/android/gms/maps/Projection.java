package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class Projection {

  private final CameraPosition camara;
  private final int ancho;
  private final int alto;

  Projection(CameraPosition camara, int ancho, int alto) {
    this.camara = camara;
    this.ancho = ancho;
    this.alto = alto;
  }

  /** Proyeccion lineal alrededor del centro de la camara: 256 pixeles por vuelta a zoom 0. */
  public Point toScreenLocation(LatLng location) {
    // Linear latitude, not Mercator as in the SDK.
    double pixelesPorGrado = 256 * Math.pow(2, camara.zoom) / 360;
    return new Point((int) (ancho / 2 + (location.longitude - camara.target.longitude) * pixelesPorGrado),
        (int) (alto / 2 - (location.latitude - camara.target.latitude) * pixelesPorGrado));
  }
}
