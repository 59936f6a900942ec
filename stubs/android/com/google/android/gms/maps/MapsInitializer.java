package com.google.android.gms.maps;

import android.content.Context;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class MapsInitializer {

  private MapsInitializer() { }

  public static void initialize(Context context) { }
}
