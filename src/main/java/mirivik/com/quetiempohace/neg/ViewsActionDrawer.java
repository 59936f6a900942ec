/*
 * Stores an ImageView and a TextView together, each replaced by its setter and returned as is by
 * its getter.
 */
package mirivik.com.quetiempohace.neg;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewsActionDrawer {
    private ImageView vistaIconoAccion;
    /**
     * Both views stay null until their setters run, so a getter called first returns null.
     */
    private TextView vistaNombreAccion;

    public void setVistaIconoAccion(ImageView vistaIconoAccion) {
        this.vistaIconoAccion = vistaIconoAccion;
    }
    public void setVistaNombreAccion(TextView vistaNombreAccion) {
        this.vistaNombreAccion = vistaNombreAccion;
    }
    public ImageView getVistaIconoAccion() {
        return vistaIconoAccion;
    }
    public TextView getVistaNombreAccion() {
        return vistaNombreAccion;
    }
}
