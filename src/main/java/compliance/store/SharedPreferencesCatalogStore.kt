/*
 * Implements CatalogStore on one private SharedPreferences file. Each catalog list is turned into
 * JSON with Gson under its own key, while the flag and the login time are stored as a native
 * boolean and long. Reads parse the JSON back through a TypeToken, and a missing key falls back to
 * "[]", which gives an empty list. Marital statuses are not stored at all; they are built from two
 * string-array resources.
 */
package compliance.store

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvelor.mobile.comercios.R
import com.dorvelor.mobile.comercios.domain.entity.catalogs.MaritalStatusData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.NationalityData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.OfficeData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.PepCategoryData
import com.dorvelor.mobile.comercios.domain.entity.catalogs.ProvinceData

import java.time.ZoneId
import java.util.ArrayList

class SharedPreferencesCatalogStore(private val context: Context) : CatalogStore {
    private companion object {
        const val SHARED_PREFERENCES = "com.dorvelor.mobile.comercios.user"
        const val NATIONALITIES_KEY = "com.dorvelor.mobile.comercios.features.landing.setting.compliance.catalog.nationalities"
        const val OFFICE_KEY = "com.dorvelor.mobile.comercios.features.landing.setting.compliance.catalog.office"
        const val PROVINCES_KEY = "com.dorvelor.mobile.comercios.features.landing.setting.compliance.catalog.province"
        const val PEP_CATEGORIES_KEY = "com.dorvelor.mobile.comercios.features.landing.setting.compliance.catalog.pepCategories"
        const val COMPLIANCE_STATES = "com.dorvelor.mobile.comercios.features.landing.setting.compliance.states"

        const val LAST_LOGIN_KEY = "om.dorvelor.mobile.comercios.features.authentication.login"
    }

    private val utcZoneId: ZoneId = ZoneId.of("Etc/UTC")

    /**
     * The preferences file is opened once at construction in private mode and shared by every save
     * and get.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE)

    override fun saveNationalities(data: List<NationalityData>) {
        val json = Gson().toJson(data)
        // The inner apply is Kotlin's scope function. The outer apply() is
        // SharedPreferences.Editor.apply, which makes the value readable at once and writes it to
        // disk in the background. Each save replaces the whole stored list.
        preferences.edit().apply { putString(NATIONALITIES_KEY, json) }.apply()
    }

    override fun saveOffices(data: List<OfficeData>) {
        val json = Gson().toJson(data)
        preferences.edit().apply { putString(OFFICE_KEY, json) }.apply()
    }

    override fun saveProvinces(data: List<ProvinceData>) {
        val json = Gson().toJson(data)
        preferences.edit().apply { putString(PROVINCES_KEY, json) }.apply()
    }
    override fun savePepCategories(data: List<PepCategoryData>) {
        val json = Gson().toJson(data)
        preferences.edit().apply { putString(PEP_CATEGORIES_KEY, json) }.apply()
    }
    override fun saveComplianceStates(completed: Boolean) {
        // This class has no getter for the stored flag.
        preferences.edit().apply { putBoolean(COMPLIANCE_STATES, completed) }.apply()

    }

    override fun saveLastLogin(time: Long) {
        preferences.edit().apply { putLong(LAST_LOGIN_KEY, time) }.apply()
    }

    override fun getNationalities(): List<NationalityData> {
        // The anonymous TypeToken subclass keeps the generic element type, which type erasure
        // would otherwise lose. That lets Gson build NationalityData objects instead of generic
        // maps.
        val type = object : TypeToken<List<NationalityData>>(){}.type
        // With the "[]" default, the elvis branch is reached only if getString returns null.
        val json = preferences.getString(NATIONALITIES_KEY, "[]") ?: return emptyList()
        // A null parse result becomes an empty list, so callers never receive null.
        return Gson().fromJson<List<NationalityData>>(json, type) ?: emptyList()
    }

    override fun getMaritalStatuses(): ArrayList<MaritalStatusData> {
        // The two arrays are paired by index: ids[i] goes with names[i]. If names is shorter than
        // ids, names[index] throws.
        val ids = context.resources.getStringArray(R.array.marital_status_ids)
        val names = context.resources.getStringArray(R.array.marital_status_names)
        return arrayListOf<MaritalStatusData>().apply {
            ids.forEachIndexed { index, id -> add(MaritalStatusData(id, names[index])) }
        }
    }

    override fun getOffices(): List<OfficeData> {
        val type = object : TypeToken<List<OfficeData>>(){}.type
        val json = preferences.getString(OFFICE_KEY, "[]") ?: return emptyList()
        return Gson().fromJson<List<OfficeData>>(json, type) ?: emptyList()
    }

    override fun getProvinces(): List<ProvinceData> {
        val type = object : TypeToken<List<ProvinceData>>(){}.type
        val json = preferences.getString(PROVINCES_KEY, "[]") ?: return emptyList()
        return Gson().fromJson<List<ProvinceData>>(json, type) ?: emptyList()
    }

    override fun getPepCategories(): List<PepCategoryData> {
        val type = object : TypeToken<List<PepCategoryData>>(){}.type
        val json = preferences.getString(PEP_CATEGORIES_KEY, "[]") ?: return emptyList()
        return Gson().fromJson<List<PepCategoryData>>(json, type) ?: emptyList()
    }

    override fun getLastLogin(): Long {
        // Returns -1 when no login time has been saved.
        return preferences.getLong(LAST_LOGIN_KEY, -1)
    }
}
