/*
 * Holds the SDK's account and Google settings. They can be built from a JSON string that has
 * "evdenor" and "google" objects, written back to JSON in that same layout, or passed between
 * components as a Parcelable. The string constructor and asJsonStr use the same key names, so
 * asJsonStr output parses back through the constructor as long as apiKey and projectId are set.
 * The parcel constructor and writeToParcel must keep their eight fields in the same order.
 */
package com.evdenor.manager;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

final class PIOConfiguration implements Parcelable {

    /**
     * Parcelable requires this static CREATOR; the platform uses it to rebuild instances from a
     * parcel through the private parcel constructor.
     */
    public static final Creator<PIOConfiguration> CREATOR = new Creator<PIOConfiguration>() {
        @PIOGenerated
        @Override
        public PIOConfiguration createFromParcel(Parcel source) {
            return new PIOConfiguration(source);
        }

        @PIOGenerated
        @Override
        public PIOConfiguration[] newArray(int size) {
            return new PIOConfiguration[size];
        }
    };
    private String apiKey;
    private String apiHost;
    private String accountToken;
    private String accountName;
    private String conversionUrl;
    private String riAppId;
    private String googleProjectId;
    private String globalRoutingUrl;

    /**
     * For example, {"evdenor":{"apiKey":"k"},"google":{"projectId":"p"}} is accepted, but leaving
     * out either object, apiKey or projectId makes getJSONObject or getString throw a
     * JSONException.
     */
    public PIOConfiguration(String fileContents) {
        try {
            // The "evdenor" and "google" objects, apiKey and projectId are required. The other keys
            // go through optString.
            JSONObject config = new JSONObject(fileContents);
            JSONObject evdenor = config.getJSONObject("evdenor");
            JSONObject google = config.getJSONObject("google");
            setApiKey(evdenor.getString("apiKey"));
            setAccountToken(PIOCommonUtils.optString(evdenor, "accountToken"));
            setGoogleProjectId(google.getString("projectId"));
            setConversionUrl(PIOCommonUtils.optString(evdenor,
                    "conversionUrl"));
            setRIAppId(PIOCommonUtils.optString(evdenor, "riAppId"));
            setAccountName(PIOCommonUtils.optString(evdenor, "account"));
            setApiHost(PIOCommonUtils.optString(evdenor, "apiHost"));
            setGlobalRoutingUrl(PIOCommonUtils.optString(evdenor, "globalRoutingUrl"));
        } catch (Throwable tr) {
            // Any failure, including the checked JSONException, leaves this constructor
            // undeclared, so callers that create a configuration from file contents must be ready
            // for it.
            throw sneakyThrow(tr);
        }
    }

    public PIOConfiguration() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them. Reordering either side alone
     * would put values into the wrong fields.
     */
    private PIOConfiguration(Parcel in) {
        this.apiKey  = in.readString();
        this.apiHost  = in.readString();
        this.accountToken = in.readString();
        this.accountName  = in.readString();
        this.conversionUrl = in.readString();
        this.riAppId = in.readString();
        this.googleProjectId  = in.readString();
        this.globalRoutingUrl = in.readString();
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountToken() {
        return accountToken;
    }

    /**
     * @return the API Host
     */
    public String getApiHost() {
        return apiHost;
    }

    /**
     * @return the API Key
     */
    public String getApiKey() {

        return apiKey;
    }

    /**
     * @return the Conversion URL
     */
    public String getConversionUrl() {
        return conversionUrl;
    }

    public String getGlobalRoutingUrl() {
        return globalRoutingUrl;
    }

    /**
     * @return the Google Project Id
     */
    public String getGoogleProjectId() {
        return googleProjectId;
    }

    /**
     * @return the RI App Id
     */
    public String getRIAppId() {
        return riAppId;
    }

    /**
     * Returns null instead of throwing if building the JSON fails, so callers must handle a null
     * result.
     */
    public String asJsonStr() {

        String jsonStr = null;
        try {
            JSONObject jRoot = new JSONObject();
            JSONObject jEvdeNor = new JSONObject();
            JSONObject jGoogle = new JSONObject();

            // putOpt leaves out a key whose value is null, so unset fields are missing from the
            // output rather than written as JSON null.
            jEvdeNor.putOpt("apiKey", (getApiKey()));
            jEvdeNor.putOpt("accountToken", (getAccountToken()));
            jEvdeNor.putOpt("conversionUrl", (getConversionUrl()));
            jEvdeNor.putOpt("riAppId", (getRIAppId()));
            jEvdeNor.putOpt("account", (getAccountName()));
            jEvdeNor.putOpt("apiHost", (getApiHost()));
            jEvdeNor.putOpt("globalRoutingUrl", (getGlobalRoutingUrl()));

            jGoogle.putOpt("projectId", (getGoogleProjectId()));

            // Both nested objects are always written, even when empty, because the string
            // constructor requires "evdenor" and "google" to be present.
            jRoot.put("evdenor", jEvdeNor);
            jRoot.put("google", jGoogle);
            jsonStr = jRoot.toString();

        } catch (Exception tr) {
            PIOLogger.v("PIOConf aJS " + tr);
        }
        return jsonStr;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which fits a class made only of
        // strings.
        return 0;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    /**
     * Sets / Replaces the API Host
     */
    public void setApiHost(String apiHost) {
        this.apiHost = apiHost;
    }

    /**
     * Sets / Replaces the API Key
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Sets / Replaces the Conversion URL
     */
    public void setConversionUrl(String conversionUrl) {
        this.conversionUrl = conversionUrl;
    }

    public void setGlobalRoutingUrl(String globalRoutingUrl) {
        this.globalRoutingUrl = globalRoutingUrl;
    }

    /**
     * Sets / Replaces the Google Project Id
     */
    public void setGoogleProjectId(String googleProjectId) {
        this.googleProjectId = googleProjectId;
    }

    /**
     * Sets / Replaces the RI App Id
     */
    public void setRIAppId(String appId) {
        this.riAppId = appId;
    }

    @Override
    public String toString() {
        // Gives "token | key"; a null field appears as "null".
        String str = getAccountToken() + " | " + getApiKey();
        return str;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the parcel constructor reads back. Add a new field at
        // the same position on both sides.
        dest.writeString(this.apiKey);
        dest.writeString(this.apiHost);
        dest.writeString(this.accountToken);
        dest.writeString(this.accountName);
        dest.writeString(this.conversionUrl);
        dest.writeString(this.riAppId);
        dest.writeString(this.googleProjectId);
        dest.writeString(this.globalRoutingUrl);
    }

    // Rethrows a parse error unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
