/*
 * The two tables are read once, on first start, and each path gets one handler. Every request is
 * counted under its path and then spends a credit; the credit check chooses between the computed
 * JSON and the limit status. Counts and credits are static, so they carry over between tests in
 * one process.
 */
package geonames;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sustituto del servicio web de GeoNames, que no se alcanza desde aqui: un servidor HTTP en
 * 127.0.0.1:80 que responde a /searchJSON y /weatherJSON calculando cada respuesta a partir de
 * lugares.tsv y estaciones.tsv. Un pais, una caja o una temperatura vacios faltan en la respuesta. No tiene
 * cuentas: acepta cualquier username, y solo cuenta los creditos que un test le da.
 */
public final class ServidorGeoNames {

  private static final String DATOS = "stubs/geonames/";
  private static final int PUERTO = 80;

  private static HttpServer servidor;
  private static final Map<String, AtomicInteger> PETICIONES = new ConcurrentHashMap<>();
  private static final AtomicInteger CREDITOS = new AtomicInteger(Integer.MAX_VALUE);

  private ServidorGeoNames() { }

  /** Arranca el servidor una sola vez por proceso. */
  public static synchronized void arrancar() throws IOException {
    if (servidor != null) {
      return;
    }
    List<String[]> lugares = leer("lugares.tsv");
    List<String[]> estaciones = leer("estaciones.tsv");
    servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", PUERTO), 0);
    atender("/searchJSON", parametros -> buscar(lugares, parametros));
    atender("/weatherJSON", parametros -> tiempo(estaciones, parametros));
    servidor.start();
  }

  /** Cuantas peticiones ha recibido la ruta dada, por ejemplo "/weatherJSON". */
  public static int peticiones(String ruta) {
    AtomicInteger cuenta = PETICIONES.get(ruta);
    return cuenta == null ? 0 : cuenta.get();
  }

  /** Cuantas peticiones mas se atienden; las siguientes reciben el objeto status de limite agotado. */
  public static void creditos(int restantes) {
    CREDITOS.set(restantes);
  }

  private static List<String[]> leer(String fichero) throws IOException {
    List<String[]> filas = new ArrayList<>();
    for (String linea : Files.readAllLines(Paths.get(DATOS + fichero), StandardCharsets.UTF_8)) {
      if (!linea.isEmpty() && !linea.startsWith("#")) {
        filas.add(linea.split("\t", -1));
      }
    }
    return filas;
  }

  private static Map<String, String> parametros(HttpExchange intercambio) {
    PETICIONES.computeIfAbsent(intercambio.getHttpContext().getPath(), ruta -> new AtomicInteger()).incrementAndGet();
    Map<String, String> parametros = new HashMap<>();
    String consulta = intercambio.getRequestURI().getRawQuery();
    if (consulta != null) {
      for (String par : consulta.split("&")) {
        int igual = par.indexOf('=');
        if (igual > 0) {
          parametros.put(par.substring(0, igual), URLDecoder.decode(par.substring(igual + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return parametros;
  }

  /** Los lugares cuyo nombre es q, sin distinguir mayusculas ni acentos, en el orden del fichero. */
  private static JSONObject buscar(List<String[]> lugares, Map<String, String> parametros) throws JSONException {
    String nombre = normalizar(parametros.getOrDefault("q", ""));
    int desde = Integer.parseInt(parametros.getOrDefault("startRow", "0"));
    int maximo = Integer.parseInt(parametros.getOrDefault("maxRows", "100"));
    JSONArray resultados = new JSONArray();
    int total = 0;
    for (String[] lugar : lugares) {
      // Matching is on the whole name after dropping accents and case, so "cordoba" finds
      // "Córdoba" but a partial name finds nothing, while the real searchJSON runs a full-text
      // search on q.
      if (!normalizar(lugar[0]).equals(nombre)) {
        continue;
      }
      if (total >= desde && resultados.length() < maximo) {
        JSONObject resultado = new JSONObject().put("name", lugar[0]).put("population", Long.parseLong(lugar[2]))
            .put("lat", lugar[3]).put("lng", lugar[4]);
        if (!lugar[1].isEmpty()) {
          resultado.put("countryName", lugar[1]);
        }
        if (!lugar[5].isEmpty()) {
          resultado.put("bbox", new JSONObject()
              .put("north", Double.parseDouble(lugar[5])).put("south", Double.parseDouble(lugar[6]))
              .put("east", Double.parseDouble(lugar[7])).put("west", Double.parseDouble(lugar[8])));
        }
        resultados.put(resultado);
      }
      total++;
    }
    return new JSONObject().put("totalResultsCount", total).put("geonames", resultados);
  }

  /** Una observacion por cada estacion dentro de la caja north/south/east/west. */
  private static JSONObject tiempo(List<String[]> estaciones, Map<String, String> parametros) throws JSONException {
    double norte = Double.parseDouble(parametros.get("north"));
    double sur = Double.parseDouble(parametros.get("south"));
    double este = Double.parseDouble(parametros.get("east"));
    double oeste = Double.parseDouble(parametros.get("west"));
    JSONArray observaciones = new JSONArray();
    for (String[] estacion : estaciones) {
      double latitud = Double.parseDouble(estacion[1]);
      double longitud = Double.parseDouble(estacion[2]);
      if (latitud <= norte && latitud >= sur && longitud <= este && longitud >= oeste) {
        JSONObject observacion = new JSONObject().put("stationName", estacion[0]).put("lat", latitud)
            .put("lng", longitud);
        observaciones.put(estacion[3].isEmpty() ? observacion : observacion.put("temperature", estacion[3]));
      }
    }
    return new JSONObject().put("weatherObservations", observaciones);
  }

  private static String normalizar(String texto) {
    return Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
  }

  private interface Respuesta {
    JSONObject calcular(Map<String, String> parametros) throws JSONException;
  }

  private static void atender(String ruta, Respuesta respuesta) {
    servidor.createContext(ruta, intercambio -> {
      try {
        Map<String, String> parametros = parametros(intercambio);
        responder(intercambio, CREDITOS.getAndDecrement() > 0 ? respuesta.calcular(parametros)
            : new JSONObject().put("status", new JSONObject().put("value", 18)
                .put("message", "the daily limit of credits has been exceeded")));
      } catch (JSONException e) {
        throw new IOException(e);
      }
    });
  }

  private static void responder(HttpExchange intercambio, JSONObject respuesta) throws IOException {
    byte[] cuerpo = respuesta.toString().getBytes(StandardCharsets.UTF_8);
    intercambio.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
    intercambio.sendResponseHeaders(200, cuerpo.length);
    try (OutputStream salida = intercambio.getResponseBody()) {
      salida.write(cuerpo);
    }
  }
}
