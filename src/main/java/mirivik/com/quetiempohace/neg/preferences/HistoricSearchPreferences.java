/*
 * Keeps a history of searched cities in one private SharedPreferences file, held in a static field
 * that all callers share. createPreferencias must run before any other method, since each of them
 * dereferences that field. Entries are stored under keys from createKey and are read back one at a
 * time or as a list.
 */
package mirivik.com.quetiempohace.neg.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

public class HistoricSearchPreferences {

    private static final String FICHERO_PREFERENCIAS = "ficheropreferencias";
    private static final String NO_ENCONTRADA = "No encontrada preferencia";

    public static SharedPreferences sharedPreferences;

    public static void createPreferencias(Context contexto) {
        if (sharedPreferences == null) {
            // The instance is created only once; later calls keep the first one, whatever context
            // they pass.
            sharedPreferences = contexto.getSharedPreferences(FICHERO_PREFERENCIAS,
                                                              Context.MODE_PRIVATE);
        }
    }

    public static void setPreferencia(String keyCiudad, String valueCiudad) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(keyCiudad, valueCiudad);
        // commit writes synchronously, so the value is on disk when the method returns.
        editor.commit();
    }

    public static String getPreferencia(String keyCiudad) {
        return sharedPreferences.getString(keyCiudad, NO_ENCONTRADA);
    }

    public static ArrayList<String> getColeccionPreferenciasCiudades() {
        ArrayList<String> coleccionCiudades = new ArrayList<String>();
        Map<String, ?> keysCiudad = sharedPreferences.getAll();
        for(Map.Entry<String, ?> entry : keysCiudad.entrySet()) {
            // Values come out in the map's iteration order, not sorted by key.
            coleccionCiudades.add(entry.getValue().toString());
        }
        return coleccionCiudades;
    }

    public static void deletePreferencias() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    public static String createKey() {
        // Keys count up from the current number of entries: with three entries stored, the next
        // key is "4".
        return String.valueOf(sharedPreferences.getAll().size() + 1);
    }

    public static boolean isEmptyPreferencias() {
        boolean estaVacia = true;
        if (sharedPreferences.getAll().size() > 0) {
            estaVacia = false;
        }
        return estaVacia;
    }
}
