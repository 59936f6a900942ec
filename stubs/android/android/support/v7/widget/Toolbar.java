package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Sustituto de la Toolbar de AppCompat, que ningun registro sirve aqui: la Toolbar de la
 * plataforma bajo el nombre de la biblioteca.
 */
public class Toolbar extends android.widget.Toolbar {

  public Toolbar(Context contexto, AttributeSet atributos) {
    super(contexto, atributos);
  }
}
