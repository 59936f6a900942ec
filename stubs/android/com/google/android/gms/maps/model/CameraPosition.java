package com.google.android.gms.maps.model;

/*
 * Sustituto del SDK de Google Maps, que ningun registro sirve aqui; no dibuja mapas: guarda lo que
 * recibe para que se pueda leer despues.
 */
public final class CameraPosition {

  public final LatLng target;
  public final float zoom;

  public CameraPosition(LatLng target, float zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  public static final class Builder {

    private LatLng target;
    private float zoom;

    public Builder target(LatLng location) {
      target = location;
      return this;
    }

    public Builder zoom(float zoom) {
      this.zoom = zoom;
      return this;
    }

    /** La inclinacion y la orientacion solo sirven para dibujar, y aqui no se dibuja. */
    public Builder tilt(float tilt) {
      return this;
    }

    public Builder bearing(float bearing) {
      return this;
    }

    public CameraPosition build() {
      return new CameraPosition(target, zoom);
    }
  }
}
