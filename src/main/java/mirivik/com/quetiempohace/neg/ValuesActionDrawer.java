/*
 * Holds one action's icon, name and integer code through plain setters and getters, with no checks
 * on the values passed.
 */
package mirivik.com.quetiempohace.neg;

import android.graphics.drawable.Drawable;

public class ValuesActionDrawer {
    private Drawable iconoAccion;
    private String nombreAccion;
    /**
     * Stays 0 until setCodigoAccion is called, so an unset code reads as 0.
     */
    private int codigoAccion;

    public void setCodigoAccion(int codigoAccion) {
        this.codigoAccion = codigoAccion;
    }
    public void setIconoAccion(Drawable iconoAccion) {
        this.iconoAccion = iconoAccion;
    }
    public void setNombreAccion(String nombreAccion) {
        this.nombreAccion = nombreAccion;
    }
    public int getCodigoAccion() {
        return codigoAccion;
    }
    public Drawable getIconoAccion() {
        return iconoAccion;
    }
    public String getNombreAccion() {
        return nombreAccion;
    }
}
