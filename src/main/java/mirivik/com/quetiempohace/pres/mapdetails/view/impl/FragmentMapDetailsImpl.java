/*
 * Shows a map and a city search box, and lets a presenter fill in the city name, details,
 * temperature and one of six thermometer images. onCreate keeps the saved state and initializes
 * the Maps library. onCreateView inflates the layout, binds the views, creates the presenter,
 * builds suggestions from stored preferences and creates the map with the saved state. A click on
 * the search button trims the typed name, stores it as a preference, refreshes the suggestions and
 * asks the presenter to run its JSON process. The map view receives resume, pause and destroy
 * calls from the fragment's own lifecycle.
 */
package mirivik.com.quetiempohace.pres.mapdetails.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;

import java.util.ArrayList;

import mirivik.com.quetiempohace.R;
import mirivik.com.quetiempohace.pres.mapdetails.presenter.PresenterFragmentMapDetails;
import mirivik.com.quetiempohace.pres.mapdetails.presenter.impl.PresenterFragmentMapDetailsImpl;
import mirivik.com.quetiempohace.pres.mapdetails.view.FragmentMapDetails;
import mirivik.com.quetiempohace.util.ControlToast;
import mirivik.com.quetiempohace.util.ControlValidation;

/**
 * Handed to the presenter as this in inicializarObjetosProcesos, so the presenter works with the
 * screen through this object.
 */
public class FragmentMapDetailsImpl extends Fragment implements TextWatcher, FragmentMapDetails{

    /**
     * Bound in onCreateView by ButterKnife.inject and null before that; the injector's reset sets
     * them back to null.
     */
    @InjectView(R.id.fragment_map_details_mapa) MapView vistaMapa;
    @InjectView(R.id.fragment_map_details_caja_texto_nombre_ciudad) AutoCompleteTextView vistaCajaTextoNombreCiudad;
    @InjectView(R.id.fragment_map_details_texto_nombre_ciudad) TextView vistaTextoNombreCiudad;
    @InjectView(R.id.fragment_map_details_texto_detalle_ciudad) TextView vistaTextoDetallesCiudad;
    @InjectView(R.id.fragment_map_details_texto_grados_temperatura) TextView vistaTextoGradosTemperatura;

    /**
     * Put into coleccionVistasImagenTermometros in this order, so index 0 is
     * vistaImagenTermometroSin and index 5 is vistaImagenTermometroMuyCalidas.
     */
    @InjectView(R.id.fragment_map_details_imagen_termometro_sin) ImageView vistaImagenTermometroSin;
    @InjectView(R.id.fragment_map_details_imagen_termometro_0) ImageView vistaImagenTermometroMuyFrias;
    @InjectView(R.id.fragment_map_details_imagen_termometro_0_10) ImageView vistaImagenTermometroFrias;
    @InjectView(R.id.fragment_map_details_imagen_termometro_10_20) ImageView vistaImagenTermometroTempladas;
    @InjectView(R.id.fragment_map_details_imagen_termometro_20_30) ImageView vistaImagenTermometroCalidas;
    @InjectView(R.id.fragment_map_details_imagen_termometro_30) ImageView vistaImagenTermometroMuyCalidas;

    private Context contexto;
    private int idVistaMapa;
    private ViewGroup rootView;
    private String nombreCiudadCajaTexto;
    /**
     * Saved state from onCreate, kept so inicializarMapa can pass it to the map view later, during
     * onCreateView.
     */
    private Bundle bundle;
    private ArrayList<ImageView> coleccionVistasImagenTermometros;

    private PresenterFragmentMapDetails presenterFragmentMapDetails;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle=savedInstanceState;
        // Initializes the Maps library before the map view is created in onCreateView.
        MapsInitializer.initialize(getActivity().getApplicationContext());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated without attaching to container; the fragment manager attaches the returned view
        // itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_map_details_layout, container, false);
        // The steps below rely on this order: injection first, because the thermometer list copies
        // the bound image fields and would otherwise hold nulls. The presenter is created next,
        // because setAutocompleteCajaTexto queries it, and the map is created last.
        ButterKnife.inject(this,rootView);
        setVistas();
        inicializarObjetosProcesos();
        setAutocompleteCajaTexto();
        inicializarMapa();
        return rootView;
    }

    /**
     * Records the map view id and root view; the two text-view setters reassign the fields to the
     * views that injection already gave them.
     */
    private void setVistas(){
        setIdVistaMapa(R.id.fragment_map_details_mapa);
        setRootView(rootView);
        setVistaTextoNombreCiudad(vistaTextoNombreCiudad);
        setVistaTextoDetallesCiudad(vistaTextoDetallesCiudad);
    }

    private void inicializarObjetosProcesos(){

        // The application context, not the activity, is stored; buscarValoresCiudad builds its
        // toast with it.
        setContexto(getActivity().getApplicationContext());
        // The setter below does not keep its argument but appends the six images to it, so the
        // field is assigned first and then filled through that call.
        coleccionVistasImagenTermometros=new ArrayList<ImageView>();
        setColeccionVistasImagenTermometros(coleccionVistasImagenTermometros);

        // The presenter must be given its JSON process objects and the activity's preferences
        // before setAutocompleteCajaTexto calls isEmptyPreferencias.
        presenterFragmentMapDetails=new PresenterFragmentMapDetailsImpl(this);
        presenterFragmentMapDetails.inicializarObjetoProcesosJson();
        presenterFragmentMapDetails.createPreferencias(getActivity());
    }

    /**
     * With no stored preferences the box gets no adapter and no listener. This also runs after each
     * search, so the listener is removed before it is added again and stays attached once.
     */
    private void setAutocompleteCajaTexto(){
        if(!presenterFragmentMapDetails.isEmptyPreferencias()) {
            vistaCajaTextoNombreCiudad.removeTextChangedListener(this);
            vistaCajaTextoNombreCiudad.addTextChangedListener(this);
            vistaCajaTextoNombreCiudad.setAdapter(new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_expandable_list_item_1,
                    presenterFragmentMapDetails.getColeccionPreferenciasCiudades()));
        }
    }

    /**
     * Calls onCreate on the map view each time it runs; onCreateView is its only caller here.
     */
    public void inicializarMapa(){
        vistaMapa.onCreate(bundle);
    }

    @OnClick(R.id.fragment_map_details_boton_buscar)
    public final void buscarValoresCiudad(){
        // Trimmed, so "  Madrid " becomes "Madrid" and input of spaces only becomes an empty
        // string.
        String nombreCiudadCajaTexto= vistaCajaTextoNombreCiudad.getText().toString().trim();

        ControlValidation controlValidation=new ControlValidation();

        boolean textoNombreCiudadVacio=controlValidation.validarTexto(nombreCiudadCajaTexto);

        // A false result from validarTexto takes the search path, and true shows toast message 0
        // instead. In the search path the name is stored for getNombreCiudadDeCajaTexto and saved
        // as a preference with the name as both key and value. The suggestions are then rebuilt
        // after that save, and only then does the presenter run its JSON process.
        if(!textoNombreCiudadVacio){
            setNombreCiudadDeCajaTexto(nombreCiudadCajaTexto);
            presenterFragmentMapDetails.setPreferencia(nombreCiudadCajaTexto,nombreCiudadCajaTexto);
            setAutocompleteCajaTexto();
            presenterFragmentMapDetails.ejecutarProcesosJson();
        }else{
            ControlToast controlToast= new ControlToast(getContexto());
            controlToast.conseguirMensaje(0);
       }
        // Runs on both paths, so the keyboard closes after a search and after rejected input.
        ocultarTeclado();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setContexto(Context contexto) {
        this.contexto=contexto;
    }

    @Override
    public Context getContexto() {
        return contexto;
    }

    @Override
    public final void setIdVistaMapa(int idVistaMapa) {
        this.idVistaMapa=idVistaMapa;
    }

    @Override
    public final int getIdVistaMapa() {
        return idVistaMapa;
    }

    @Override
    public final void setRootView(ViewGroup rootView) {
        this.rootView=rootView;
    }

    @Override
    public final ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void setNombreCiudadDeCajaTexto(String nombreCiudad) {
        this.nombreCiudadCajaTexto = nombreCiudad;
    }

    @Override
    public String getNombreCiudadDeCajaTexto() {
        return nombreCiudadCajaTexto;
    }

    @Override
    public void setVistaTextoNombreCiudad(TextView vistaTextoNombreCiudad) {
        this.vistaTextoNombreCiudad=vistaTextoNombreCiudad;
    }

    @Override
    public TextView getVistaTextoNombreCiudad() {
        return vistaTextoNombreCiudad;
    }

    @Override
    public void setVistaTextoDetallesCiudad(TextView vistaTextoDetallesCiudad) {
        this.vistaTextoDetallesCiudad=vistaTextoDetallesCiudad;
    }

    @Override
    public TextView getVistaTextoDetallesCiudad() {
        return vistaTextoDetallesCiudad;
    }

    @Override
    public void setVistaTextoGradosTemperatura(TextView vistaTextoGradosTemperatura) {
        this.vistaTextoGradosTemperatura=vistaTextoGradosTemperatura;
    }

    @Override
    public TextView getVistaTextoGradosTemperatura() {
        return vistaTextoGradosTemperatura;
    }

    /**
     * Does not store the list: it appends the six injected images in field order and does nothing
     * for null. A second call with the same list adds them again, giving twelve entries.
     */
    @Override
    public void setColeccionVistasImagenTermometros(ArrayList<ImageView> coleccionVistasImagenTermometros) {
        if(coleccionVistasImagenTermometros!=null){
            coleccionVistasImagenTermometros.add(vistaImagenTermometroSin);
            coleccionVistasImagenTermometros.add(vistaImagenTermometroMuyFrias);
            coleccionVistasImagenTermometros.add(vistaImagenTermometroFrias);
            coleccionVistasImagenTermometros.add(vistaImagenTermometroTempladas);
            coleccionVistasImagenTermometros.add(vistaImagenTermometroCalidas);
            coleccionVistasImagenTermometros.add(vistaImagenTermometroMuyCalidas);
        }
    }

    @Override
    public ArrayList<ImageView> getColeccionVistasImagenTermometros(){
        // Null until onCreateView has run inicializarObjetosProcesos.
        return coleccionVistasImagenTermometros;
    }

    private void ocultarTeclado(){
        InputMethodManager imm= (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token, so the box must be attached to a window when this
        // runs.
        imm.hideSoftInputFromWindow(vistaCajaTextoNombreCiudad.getWindowToken(),0);
    }

    /**
     * MapView needs its host's lifecycle calls forwarded; resume and pause follow the fragment's
     * super calls.
     */
    @Override
    public final void onResume() {
        super.onResume();
        vistaMapa.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        vistaMapa.onPause();
    }

    @Override
    public final void onDestroy() {
        // The map is destroyed before the fragment's own onDestroy runs.
        vistaMapa.onDestroy();
        super.onDestroy();
    }
}
