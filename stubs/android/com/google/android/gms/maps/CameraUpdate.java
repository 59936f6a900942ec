package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class CameraUpdate {

  final CameraPosition posicion;

  CameraUpdate(CameraPosition posicion) {
    this.posicion = posicion;
  }
}
