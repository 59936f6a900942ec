package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public class MapView extends FrameLayout {

  private static final int COLOR_FONDO = 0xFFAED581;

  private GoogleMap mapa;

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(COLOR_FONDO);
  }

  public void onCreate(Bundle savedInstanceState) { }

  public void onResume() { }

  public void onPause() { }

  public void onDestroy() { }

  public GoogleMap getMap() {
    // Never null, unlike the SDK's getMap.
    if (mapa == null) {
      mapa = new GoogleMap(this);
    }
    return mapa;
  }
}
