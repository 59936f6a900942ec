package mirivik.com.quetiempohace.neg;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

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
 * Requests GeoNames weather observations inside the city's bounding box and sends their mean
 * temperature to the presenter for the thermometer view.
 */
public class DataMeteoCityJson {

    private PresenterFragmentMapDetails presenterFragmentMapDetails;
    private ParcelableValuesCity parcelableValuesCity;

    private final String API_GEONAMES_BASE = "http://api.geonames.org/weatherJSON?";
    private final String USER_NAME = "YOUR_GEONAMES_USERNAME";

    public DataMeteoCityJson(PresenterFragmentMapDetails presFragmentMapDetails) {
        this.presenterFragmentMapDetails = presFragmentMapDetails;
    }

    public final void ejecutarJson() {
        new DownloadAndSetJSON(getUrl()).execute();
    }

    private final String getUrl() {
        // Uses the bbox edges stored by the city lookup, so it must run only after that lookup has
        // filled them.
        String urlParameter = "north=" + presenterFragmentMapDetails.getNorte() + "&south=" + presenterFragmentMapDetails.getSur() + "&east=" + presenterFragmentMapDetails.getEste() + "&west=" + presenterFragmentMapDetails.getOeste() + "&username=" + USER_NAME;
        String urlFinal = API_GEONAMES_BASE + urlParameter;
        Log.v("*URL CONEXION*: ", urlFinal);
        return urlFinal;
    }

    // Funcion para parsear el objeto JSON y extraer los valores necesarios ...
    private final void parseJson(JSONObject initialJson) throws JSONException {
        // Se captura el array de objetos JSON con las temp. Observadas, de donde se sacará la temperatura media ...
        // A status object without that array throws JSONException here.
        JSONArray jsonArrayTemperaturas = initialJson.getJSONArray("weatherObservations");
        // Se setea la temperatura media en el presentador ...
        presenterFragmentMapDetails.setTemperatura(String.valueOf(getPromedioTemperatura(jsonArrayTemperaturas)));
        // Preparamos datos en el presentador del Fragment para visualizar temperatura ...
        setPresenterFragmentMapDetails();
    }

    // Funcion para setear objeto JSON completo con toda la información del estado del tiempo ...
    private final void setValuesMeteo(JSONObject jsonObjectRaiz) {
        if (jsonObjectRaiz != null) {
            try {
                // Only JSONException is caught; on failure the temperature and thermometer steps
                // are skipped.
                parseJson(jsonObjectRaiz);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Averages the "temperature" field of every observation that has a readable one. For example,
     * readings 12, 14 and 16 sum to 42, and 42 / 3 = 14.0.
     */
    private double getPromedioTemperatura(JSONArray jsonArrayTemperaturas) {
        double resultadoSumaTemperaturas = 0.0, temperatura, temperaturaMedia;
        int numeroTemperaturas = 0;
        JSONObject jsonObjectTemperatura = null;
        if (jsonArrayTemperaturas.length() == 0) {
            // Sin observaciones: se usa 100.0 como valor de temperatura no disponible ...
            temperaturaMedia = 100.0;
            Log.v("Temperatura Obser: ", "No disponible");
        } else {
            for (int i = 0; i < jsonArrayTemperaturas.length(); i++) {
                try {
                    jsonObjectTemperatura = jsonArrayTemperaturas.getJSONObject(i);
                    temperatura = Double.valueOf(jsonObjectTemperatura.getString("temperature"));
                    resultadoSumaTemperaturas = resultadoSumaTemperaturas + temperatura;
                    numeroTemperaturas++;
                    Log.v("Temperatura Obser.: ", String.valueOf(temperatura));
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Only readable readings count, so readings 10 and 20 plus one bad entry give 30 / 2 =
            // 15.0; with none readable the no-data value 100.0 is used.
            temperaturaMedia = numeroTemperaturas == 0 ? 100.0 : resultadoSumaTemperaturas / numeroTemperaturas;
            Log.v("Temperatura Media: ", String.valueOf(temperaturaMedia));
        }
        return temperaturaMedia;
    }

    // Funcion para hacer preparativos de operaciones en el presentador de Fragment ...
    private void setPresenterFragmentMapDetails() {
        // Los siguientes métodos sirven para visualizar el estado del tiempo en el mapa ...
        presenterFragmentMapDetails.inicializarObjetoControlTemperaturas();
        // The temperature object is set up first, because the thermometer is drawn from it.
        presenterFragmentMapDetails.visualizarTermometro();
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
            // A null result from a failed request is ignored, so the thermometer is never shown.
            setValuesMeteo(jsonObject);
        }

        // Funcion para hacer consulta mediante HttpComponents ...
        private final JSONObject doRequestToURL(String urlApi) {

            JSONObject jsonObj = null;
            HttpClient httpclient = getHttpClient();
            try {
                HttpGet request = new HttpGet(urlApi);
                HttpResponse response = httpclient.execute(request);
                int statusCode = response.getStatusLine().getStatusCode();
                // A non-200 status is only logged; the body is still parsed.
                if (statusCode != 200) {
                    Log.d("**CONEXION URL**", "NO CONECTADO");
                }
                if (response.getEntity() != null) {
                    HttpEntity entity = response.getEntity();
                    String jsonStr = convertStreamToString(entity.getContent());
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
                // The client is used for a single request and is shut down on every path.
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
            // A request waits at most 8000 ms to connect and 8000 ms between reads before failing
            // with a null result.
            int timeoutConnection = 8000;
            HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
            int timeoutSocket = 8000;
            HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
            return new DefaultHttpClient(httpParameters);
        }
    }

}
