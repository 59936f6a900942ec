/*
 * Carries one city's data as ten plain Strings that can pass through an Android Parcel: name,
 * country, population, longitude, latitude, the four values named norte, sur, este and oeste, and
 * temperature. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The getters and setters give the
 * presenter access to each field.
 */
package mirivik.com.quetiempohace.neg.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableValuesCity implements Parcelable {

    /**
     * Every field is a String, the numeric ones included, so callers that need a number must parse
     * it themselves. Any field may be null, because the no-argument constructor sets nothing.
     */
    private String nombreCiudad;
    private String paisCiudad;
    private String numeroHabitantes;
    private String longitud;
    private String latitud;
    private String norte;
    private String sur;
    private String este;
    private String oeste;
    private String temperatura;

    public ParcelableValuesCity() { }

    //in
    protected ParcelableValuesCity(Parcel in) {
        // The reads must match writeToParcel one for one, because Parcel values carry no names.
        // Swapping two lines, or adding a field on only one side, shifts every later value into
        // the wrong field.
        nombreCiudad = in.readString();
        paisCiudad = in.readString();
        numeroHabitantes = in.readString();
        longitud = in.readString();
        latitud = in.readString();
        norte = in.readString();
        sur = in.readString();
        este = in.readString();
        oeste = in.readString();
        temperatura = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    //out
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip.
        dest.writeString(nombreCiudad);
        dest.writeString(paisCiudad);
        dest.writeString(numeroHabitantes);
        dest.writeString(longitud);
        dest.writeString(latitud);
        dest.writeString(norte);
        dest.writeString(sur);
        dest.writeString(este);
        dest.writeString(oeste);
        dest.writeString(temperatura);
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * when unparcelling.
     */
    public static final Parcelable.Creator<ParcelableValuesCity> CREATOR = new Parcelable.Creator<ParcelableValuesCity>() {
        public ParcelableValuesCity createFromParcel(Parcel in) {
            return new ParcelableValuesCity(in);
        }

        public ParcelableValuesCity[] newArray(int size) {
            return new ParcelableValuesCity[size];
        }
    };

    //GETTERS AND SETTERS
    public final String getNombreCiudad() {
        return nombreCiudad;
    }

    public final void setNombreCiudad(String nombreCiudad) {
        this.nombreCiudad = nombreCiudad;
    }

    public final String getPaisCiudad() {
        return paisCiudad;
    }

    public final void setPaisCiudad(String paisCiudad) {
        this.paisCiudad = paisCiudad;
    }

    public final String getNumeroHabitantes() {
        return numeroHabitantes;
    }

    public final void setNumeroHabitantes(String numeroHabitantes) {
        this.numeroHabitantes = numeroHabitantes;
    }

    public final String getLongitud() {
        return longitud;
    }

    public final void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public final String getLatitud() {
        return latitud;
    }

    public final void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public final String getNorte() {
        return norte;
    }

    public final void setNorte(String norte) {
        this.norte = norte;
    }

    public final String getSur() {
        return sur;
    }

    public final void setSur(String sur) {
        this.sur = sur;
    }

    public final String getEste() {
        return este;
    }

    public final void setEste(String este) {
        this.este = este;
    }

    public final String getOeste() {
        return oeste;
    }

    public final void setOeste(String oeste) {
        this.oeste = oeste;
    }

    public final String getTemperatura() {
        return temperatura;
    }

    public final void setTemperatura(String temperatura) {
        this.temperatura = temperatura;
    }

}
