/*
 * Binds each layout view to its matching field of a FragmentMapDetailsImpl and wires the search
 * button to buscarValoresCiudad. inject looks up every id in source through the finder, casts the
 * view to the field's type and assigns it. The quoted field or method text is the description the
 * finder puts in its error when a view is missing. reset clears the eleven view fields, so the
 * target should not use them afterwards until inject runs again.
 */
package mirivik.com.quetiempohace.pres.mapdetails.view.impl;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.MapView;

import mirivik.com.quetiempohace.R;

/**
 * T may be FragmentMapDetailsImpl or a subclass; the fields are assigned directly, so this class
 * must stay in the target's package, where those fields are package-private.
 */
public class FragmentMapDetailsImpl$$ViewInjector<T extends FragmentMapDetailsImpl> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup; findRequiredView fails instead of
        // returning null when an id is absent, so a layout lacking any of these ids stops
        // injection at that view.
        View view;
        view = finder.findRequiredView(source, R.id.fragment_map_details_mapa, "field 'vistaMapa'");
        target.vistaMapa = finder.castView(view, R.id.fragment_map_details_mapa, "field 'vistaMapa'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_caja_texto_nombre_ciudad, "field 'vistaCajaTextoNombreCiudad'");
        target.vistaCajaTextoNombreCiudad = finder.castView(view, R.id.fragment_map_details_caja_texto_nombre_ciudad, "field 'vistaCajaTextoNombreCiudad'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_texto_nombre_ciudad, "field 'vistaTextoNombreCiudad'");
        target.vistaTextoNombreCiudad = finder.castView(view, R.id.fragment_map_details_texto_nombre_ciudad, "field 'vistaTextoNombreCiudad'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_texto_detalle_ciudad, "field 'vistaTextoDetallesCiudad'");
        target.vistaTextoDetallesCiudad = finder.castView(view, R.id.fragment_map_details_texto_detalle_ciudad, "field 'vistaTextoDetallesCiudad'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_texto_grados_temperatura, "field 'vistaTextoGradosTemperatura'");
        target.vistaTextoGradosTemperatura = finder.castView(view, R.id.fragment_map_details_texto_grados_temperatura, "field 'vistaTextoGradosTemperatura'");
        // The six thermometer images, bound in the same order in which FragmentMapDetailsImpl
        // later puts them into its list.
        view = finder.findRequiredView(source, R.id.fragment_map_details_imagen_termometro_sin, "field 'vistaImagenTermometroSin'");
        target.vistaImagenTermometroSin = finder.castView(view, R.id.fragment_map_details_imagen_termometro_sin, "field 'vistaImagenTermometroSin'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_imagen_termometro_0, "field 'vistaImagenTermometroMuyFrias'");
        target.vistaImagenTermometroMuyFrias = finder.castView(view, R.id.fragment_map_details_imagen_termometro_0, "field 'vistaImagenTermometroMuyFrias'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_imagen_termometro_0_10, "field 'vistaImagenTermometroFrias'");
        target.vistaImagenTermometroFrias = finder.castView(view, R.id.fragment_map_details_imagen_termometro_0_10, "field 'vistaImagenTermometroFrias'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_imagen_termometro_10_20, "field 'vistaImagenTermometroTempladas'");
        target.vistaImagenTermometroTempladas = finder.castView(view, R.id.fragment_map_details_imagen_termometro_10_20, "field 'vistaImagenTermometroTempladas'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_imagen_termometro_20_30, "field 'vistaImagenTermometroCalidas'");
        target.vistaImagenTermometroCalidas = finder.castView(view, R.id.fragment_map_details_imagen_termometro_20_30, "field 'vistaImagenTermometroCalidas'");
        view = finder.findRequiredView(source, R.id.fragment_map_details_imagen_termometro_30, "field 'vistaImagenTermometroMuyCalidas'");
        target.vistaImagenTermometroMuyCalidas = finder.castView(view, R.id.fragment_map_details_imagen_termometro_30, "field 'vistaImagenTermometroMuyCalidas'");
        // The button is looked up but stored in no field; only its click listener keeps a
        // reference to the target.
        view = finder.findRequiredView(source, R.id.fragment_map_details_boton_buscar, "method 'buscarValoresCiudad'");
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // passing one on to doClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.buscarValoresCiudad();
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.vistaMapa = null;
        target.vistaCajaTextoNombreCiudad = null;
        target.vistaTextoNombreCiudad = null;
        target.vistaTextoDetallesCiudad = null;
        target.vistaTextoGradosTemperatura = null;
        target.vistaImagenTermometroSin = null;
        target.vistaImagenTermometroMuyFrias = null;
        target.vistaImagenTermometroFrias = null;
        target.vistaImagenTermometroTempladas = null;
        target.vistaImagenTermometroCalidas = null;
        target.vistaImagenTermometroMuyCalidas = null;
    }
}
