package mirivik.com.quetiempohace.neg;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import mirivik.com.quetiempohace.neg.model.ParcelableValuesCity;
import mirivik.com.quetiempohace.pres.mapdetails.presenter.PresenterFragmentMapDetails;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the typed city name on the GeoNames search service, fills one ParcelableValuesCity,
 * hands it to the presenter and, only when results came back, starts the weather lookup for the
 * same city.
 */
public class DataGeoCityJson {

    private PresenterFragmentMapDetails presenterFragmentMapDetails;
    private ParcelableValuesCity parcelableValuesCity;
    /**
     * Reset by setValuesCity on each search and set to true only inside parseJson once every field
     * of the chosen result has been read; onPostExecute reads it to decide whether the weather
     * request is made, so it must be set before setValuesCity returns.
     */
    private boolean hayResultados;

    private final String API_GEONAMES_BASE = "http://api.geonames.org/searchJSON?";
    private final String MAX_ROWS = "20";
    private final String START_ROWS = "0";
    private final String LANG = "en";
    private final String IS_NAME_REQUIRED = "true";
    private final String STYLE = "FULL";
    private final String USER_NAME = "YOUR_GEONAMES_USERNAME";
    /**
     * Exact match against the "countryName" field of each result; a result with any other spelling
     * or case is not preferred.
     */
    private static final String COUNTRY_NAME = "Spain";

    public DataGeoCityJson(PresenterFragmentMapDetails presFragmentMapDetails) {
        this.presenterFragmentMapDetails = presFragmentMapDetails;
        this.parcelableValuesCity = new ParcelableValuesCity();
    }

    public final void ejecutarJson() {
        // The request runs on a background thread; everything after the download happens later in
        // onPostExecute on the UI thread.
        new DownloadAndSetJSON(getUrl()).execute();
    }

    private final String getUrl() {
        // Se codifica el nombre de la ciudad para que sea valido dentro de la URL ...
        String nombreCiudad = String.valueOf(presenterFragmentMapDetails.getNombreCiudadDeCajaTexto());
        try {
            // Encoding keeps spaces and accents from breaking the query, e.g. "San Sebastián"
            // becomes "San+Sebasti%C3%A1n". If encoding fails, the raw name is used unchanged.
            nombreCiudad = URLEncoder.encode(nombreCiudad, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // maxRows=20 limits how many candidates getJsonCitySpain can choose from; a Spanish match
        // beyond the first 20 is never seen.
        String urlParameter = "q=" + nombreCiudad + "&maxRows=" + MAX_ROWS + "&startRow=" + START_ROWS + "&lang=" + LANG + "&isNameRequired=" + IS_NAME_REQUIRED + "&style=" + STYLE + "&username=" + USER_NAME;
        String urlFinal = API_GEONAMES_BASE + urlParameter;
        Log.v("*URL CONEXION*: ", urlFinal);
        return urlFinal;
    }

    // Funcion para parsear el objeto JSON y extraer los valores necesarios ...
    private final ParcelableValuesCity parseJson(JSONObject initialJson, ParcelableValuesCity parcelableValuesCity) throws JSONException {
        // Numero de resultados totales ...
        if (initialJson.getInt("totalResultsCount") > 0) {
            // Se captura el array de objetos JSON y despues se extrae el objeto JSON correspondiente a una ciudad de Spain ...
            JSONArray jsonArray = initialJson.optJSONArray("geonames");
            // A positive count with a missing or empty "geonames" array makes the helper throw or
            // return null, and the next getString then fails before anything is stored.
            JSONObject jsonObjectFinal = getJsonCitySpain(jsonArray);
            // Extracción valores ...
            String name = jsonObjectFinal.getString("name");
            Log.v("Nombre Ciudad: ", name);
            parcelableValuesCity.setNombreCiudad(name);
            String countryName = jsonObjectFinal.getString("countryName");
            Log.v("Pais Ciudad: ", countryName);
            parcelableValuesCity.setPaisCiudad(countryName);
            // getLong throws JSONException when "population" is absent, which aborts the remaining
            // fields including the bbox, the presenter update and the weather request.
            long population = jsonObjectFinal.getLong("population");
            Log.v("Numero Habitantes: ", String.valueOf(population));
            parcelableValuesCity.setNumeroHabitantes(String.valueOf(population));
            String lng = jsonObjectFinal.getString("lng");
            Log.v("Longitud: ", lng);
            parcelableValuesCity.setLongitud(lng);
            String lat = jsonObjectFinal.getString("lat");
            Log.v("Latitud: ", lat);
            parcelableValuesCity.setLatitud(lat);
            // The four bbox edges are stored as strings because the weather URL is built by
            // concatenating them directly. A result without "bbox" throws JSONException here.
            double north = jsonObjectFinal.getJSONObject("bbox").getDouble("north");
            Log.v("Norte: ", String.valueOf(north));
            parcelableValuesCity.setNorte(String.valueOf(north));
            double south = jsonObjectFinal.getJSONObject("bbox").getDouble("south");
            Log.v("Sur: ", String.valueOf(south));
            parcelableValuesCity.setSur(String.valueOf(south));
            double east = jsonObjectFinal.getJSONObject("bbox").getDouble("east");
            Log.v("Este: ", String.valueOf(east));
            parcelableValuesCity.setEste(String.valueOf(east));
            double west = jsonObjectFinal.getJSONObject("bbox").getDouble("west");
            Log.v("Oeste: ", String.valueOf(west));
            parcelableValuesCity.setOeste(String.valueOf(west));
            hayResultados = true;
            // Preparamos todo en el presentador del Fragment para continuar operaciones ...
            setPresenterFragmentMapDetails();
        }
        return parcelableValuesCity;
    }

    // Funcion para setear objeto JSON completo con toda la información de la ciudad ...
    private final void setValuesCity(JSONObject jsonObjectRaiz) {
        hayResultados = false;
        if (jsonObjectRaiz != null) {
            try {
                // Any JSONException is swallowed here, so a partial parse leaves earlier setters
                // applied, the presenter is not notified and no weather request is made.
                parseJson(jsonObjectRaiz, parcelableValuesCity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Funcion para obtener el objeto JSON necesario, según la ciudad deseada y el país al que pertenece ...
    // Si ninguna ciudad es de Spain, se devuelve el primer resultado ...
    private JSONObject getJsonCitySpain(JSONArray jsonArray) {
        JSONObject jsonObject = null;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // If reading entry i fails, jsonObject still holds the previous entry, which is
                // then checked again.
                jsonObject = jsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject.getString("countryName").equals(COUNTRY_NAME)) {
                    return jsonObject;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            jsonObject = jsonArray.getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Funcion para hacer preparativos de operaciones en el presentador de Fragment ...
    private void setPresenterFragmentMapDetails() {
        // The values must reach the presenter before the map processes start, since they place the
        // marker and camera from them.
        presenterFragmentMapDetails.recibirParcelableValuesCity(parcelableValuesCity);
        presenterFragmentMapDetails.inicializarObjetoProcesosMapa();
        presenterFragmentMapDetails.ejecutarProcesosMapa();
        presenterFragmentMapDetails.cargarValoresVistasNombreDetallesCiudad();
    }

    private class DownloadAndSetJSON extends AsyncTask<Void, Void, JSONObject> {

        private String url;

        public DownloadAndSetJSON(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            Log.v("onPreExecute", "PRE EJECUCION TAREA SECUNDARIA");
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(Void... params) {
            Log.v("doInBackground", "EJECUCION TAREA SECUNDARIA");
            return doRequestToURL(url);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            Log.v("onPostExecute", "POST EJECUCION TAREA SECUNDARIA");
            Log.v("Objeto Res JSON: ", String.valueOf(jsonObject));
            setValuesCity(jsonObject);
            if (hayResultados) {
                // The weather request is built from the bbox stored above, so it must start only
                // after setValuesCity has finished.
                new DataMeteoCityJson(presenterFragmentMapDetails).ejecutarJson();
            }
        }

        // Funcion para hacer consulta mediante HttpComponents ...
        private final JSONObject doRequestToURL(String urlApi) {

            JSONObject jsonObj = null;
            HttpClient httpclient = getHttpClient();
            try {
                HttpGet request = new HttpGet(urlApi);
                HttpResponse response = httpclient.execute(request);
                int statusCode = response.getStatusLine().getStatusCode();
                // A non-200 status is only logged; the body is still parsed, so an error body may
                // still become a JSONObject.
                if (statusCode != 200) {
                    Log.d("**CONEXION URL**", "NO CONECTADO");
                }
                if (response.getEntity() != null) {
                    HttpEntity entity = response.getEntity();
                    String jsonStr = convertStreamToString(entity.getContent());
                    // A body that is not valid JSON ends in the JSONException branch and null is
                    // returned.
                    jsonObj = new JSONObject(jsonStr);
                }
            } catch (IOException e) {
                Log.d("DEBUG", "IO exception");
                e.printStackTrace();
            } catch (JSONException e) {
                Log.d("DEBUG", "JSON exception");
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("DEBUG", "exception1");
            } finally {
                // Each request gets its own client, so it is shut down here whether the request
                // succeeded or not.
                httpclient.getConnectionManager().shutdown();
            }
            Log.d("doRequestToURL", String.valueOf(jsonObj));
            return jsonObj;
        }

        // Funcion para convertir el stream de json en un objeto String ...
        private final String convertStreamToString(InputStream is) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line = null;
            try {
                while ((line = reader.readLine()) != null) {
                    // Line breaks are dropped; this is harmless for JSON, whose line breaks are
                    // only whitespace.
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return sb.toString();
        }

        // Funcion para crear objeto cliente http con parametros necesarios ...
        private HttpClient getHttpClient() {
            HttpParams httpParameters = new BasicHttpParams();
            // Both the connect and read waits are 8000 ms, so a stalled request ends after about 8
            // s per phase with a null result.
            int timeoutConnection = 8000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = 8000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            return new DefaultHttpClient(httpParameters);
        }
    }
}
