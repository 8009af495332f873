/*
 * Bundles what one API call uses (endpoint, a key and value, a parameter map, the Retrofit client,
 * a PersonaApi and preferences) in public fields, with no logic of its own.
 */
package app.analytics;

import android.content.SharedPreferences;

import app.network.api.PersonaApi;

import retrofit2.Retrofit;

import java.util.HashMap;

public class ApiRequestHolder{
    public String endpoint;
    public String key;
    public String value;
    public PersonaApi api;
    public HashMap<String, String> params;
    public Retrofit retrofit;
    public SharedPreferences prefs;
}
