package mirivik.com.quetiempohace.util;

public class ControlValidation {

  private static final String VACIO = "";

  /**
   * Metodo responsable de validar que el texto a introducir por parametro no es blanco. Este medio
   * incorrecto retorna true.
   */
  public final boolean validarTexto(String texto) {
    return texto.equals(VACIO);
  }
}
