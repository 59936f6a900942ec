package com.google.android.gms.maps.model;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class BitmapDescriptor {

  BitmapDescriptor() { }
}
