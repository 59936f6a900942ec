/*
 * Fills a list of drawer actions, one row per ValuesActionDrawer, showing each action's icon and
 * name. getView inflates the row layout only when no recycled view is supplied. It caches the
 * row's two child views in a ViewsActionDrawer stored as the row's tag, so reused rows skip the
 * lookups. getItem, getCount and getItemId read directly from the list passed to the constructor.
 */
package mirivik.com.quetiempohace.pres.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.neg.ValuesActionDrawer;
import mirivik.com.quetiempohace.neg.ViewsActionDrawer;

//Clase Adaptador de accionesDrawer
public class AdapterDrawer extends ArrayAdapter<ValuesActionDrawer> {

    private final Activity actividad;
    private final ArrayList<ValuesActionDrawer> listaAcciones;
    private int codigoAccion;

    //Metodo Constructor
    public AdapterDrawer(Activity actividad, ArrayList<ValuesActionDrawer> listaAcciones) {
        // The layout id 0 is not used by the shown code, because getView inflates its own layout.
        super(actividad, 0, listaAcciones);
        this.actividad = actividad;
        this.listaAcciones = listaAcciones;
    }

    @Override
    public final View getView(final int posicion, View convertView, ViewGroup parent) {
        ViewsActionDrawer accionDrawerVistas;
        if (convertView == null) {
            accionDrawerVistas = new ViewsActionDrawer();
            LayoutInflater inflater = actividad.getLayoutInflater();
            // Inflating with a null parent means the root layout parameters from the XML are not
            // resolved against the list.
            convertView = inflater.inflate(R.layout.drawer_action,
                                           null);
            accionDrawerVistas.setVistaIconoAccion((ImageView) convertView.findViewById(R.id.drawer_action_icono_accion));
            accionDrawerVistas.setVistaNombreAccion((TextView) convertView.findViewById(R.id.drawer_action_nombre_accion));
            convertView.setTag(accionDrawerVistas);
        } else {
            accionDrawerVistas = (ViewsActionDrawer) convertView.getTag();
        }

        ValuesActionDrawer accionDrawer = getItem(posicion);

        codigoAccion = accionDrawer.getCodigoAccion();
        accionDrawerVistas.getVistaIconoAccion().setImageDrawable(accionDrawer.getIconoAccion());
        accionDrawerVistas.getVistaNombreAccion().setText(accionDrawer.getNombreAccion());

        return convertView;
    }

    @Override
    public final ValuesActionDrawer getItem(int posicion) {
        return listaAcciones.get(posicion);
    }

    @Override
    public final long getItemId(int posicion) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return posicion;
    }

    @Override
    public final int getCount() {
        return listaAcciones.size();
    }
}
