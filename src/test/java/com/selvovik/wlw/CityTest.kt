/*
 * Tests how the weather city on the home tab is chosen. Each test logs in and opens the home tab;
 * tapping the weather area opens the city picker, and a pick made there, whether from the
 * province, city and county lists, the recent picks, the located county or the search screen,
 * finishes the picker and makes the home tab load that city's weather. The picker screens are
 * built from the intents the app starts, and results between them are passed on by hand where
 * Robolectric does not carry them.
 */
package com.selvovik.wlw

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvovik.wlw.app.utils.DataCacheUtils
import com.selvovik.wlw.mvp.ui.activity.comm.LocationDialogActivity
import com.selvovik.wlw.mvp.ui.activity.home.CitySearchActivity
import com.selvovik.wlw.mvp.ui.activity.home.CitySelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The weather city of the home tab: picked from the lists, the recent picks, the located city or a search. */
class CityTest : AppTest() {

    /**
     * Root view of the home tab, set up again before every test, from which the weather area is
     * tapped and read.
     */
    lateinit var home: View

    @Before
    fun loginAndOpenHome() {
        home = openHome("13800000001").requireView()
    }

    private fun openCitySelect(): CitySelectActivity {
        home.findViewById<View>(R.id.ll_home_weather).performClick()
        return next(CitySelectActivity::class.java)
    }

    /** Waits until the home tab shows [city] with the weather [text]. */
    private fun waitForWeather(city: String, text: String) {
        // The weather text changes last, so the wait is on the text, and the city name and the °C
        // temperature are checked once it has arrived.
        waitFor("weather of $city") { home.findViewById<TextView>(R.id.tv_home_weathertext).text.toString() == text }
        assertEquals(city, home.findViewById<TextView>(R.id.tv_home_weathercity).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.tv_home_weathertemp).text.endsWith("°C"))
    }

    @Test
    fun pickACountyThenTheLocatedCity() {
        // Before any pick, the view that says no city is chosen is visible.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_home_weathernone).visibility)
        val select = openCitySelect()
        val provinces = select.findViewById<RecyclerView>(R.id.rv_cityselect_province)
        // The stub server has three provinces; the wait ends once all of them are in the list.
        waitFor("provinces") { provinces.adapter!!.itemCount == 3 }
        // Province row 1, then city row 0, then county row 1. Each pick fills the next list, and
        // the county pick finishes the picker.
        row(provinces, 1).performClick()
        row(select.findViewById(R.id.rv_cityselect_city), 0).performClick()
        row(select.findViewById(R.id.rv_cityselect_county), 1).performClick()
        assertTrue(select.isFinishing)
        waitForWeather("金水区", "多云")
        // The stored area code is the county's, which is the code the weather request is made
        // with.
        assertEquals("410105", DataCacheUtils.getSelectAreaCode())

        // the pick is now a recent one; locating finds the county nearest to the device's position
        val again = openCitySelect()
        val history = again.findViewById<RecyclerView>(R.id.rv_cityselect_history)
        // The picker opened again lists exactly one recent pick, the county chosen above.
        waitFor("recent picks") { history.adapter!!.itemCount == 1 }
        assertEquals("金水区", row(history, 0).findViewById<TextView>(R.id.tv_item_cityhistory_name).text.toString())
        val app = RuntimeEnvironment.getApplication()
        // Locating needs both location permissions and an enabled network provider; without them
        // no location listener would be registered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // cancelled before a fix, the dialog stops listening once it is gone
        again.findViewById<View>(R.id.tv_cityselect_location).performClick()
        val cancelled = started(LocationDialogActivity::class.java)
        // While the dialog waits for a fix it has exactly one listener on the location manager.
        assertEquals(1, locationManager.locationUpdateListeners.size)
        cancelled.get().findViewById<View>(R.id.tv_locationdialog_cancel).performClick()
        // The dialog is paused, stopped and destroyed as Android would do after cancel, and the
        // listener count is checked only after that.
        cancelled.pause().stop().destroy()
        assertEquals(0, locationManager.locationUpdateListeners.size)
        again.findViewById<View>(R.id.tv_cityselect_location).performClick()
        val locate = next(LocationDialogActivity::class.java)
        // The simulated fix reaches the listener that the second dialog registered, and the dialog
        // finishes once it has a county.
        locationManager.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 23.12; longitude = 113.35 })
        waitFor("location") { locate.isFinishing }
        // The dialog was built on its own, so its result code and intent are handed to the picker
        // by hand, as Android would deliver them.
        shadowOf(again).receiveResult(Intent(again, LocationDialogActivity::class.java),
            shadowOf(locate).resultCode, shadowOf(locate).resultIntent)
        val location = again.findViewById<TextView>(R.id.tv_cityselect_location)
        // The picker shows the county found for the position; tapping it picks that county like a
        // list row would.
        waitFor("located county") { location.text.toString() == "天河区" }
        location.performClick()
        assertTrue(again.isFinishing)
        waitForWeather("天河区", "小雨")
    }

    @Test
    fun searchACityByKeyword() {
        val select = openCitySelect()
        select.findViewById<View>(R.id.ll_cityselect_search).performClick()
        val search = next(CitySearchActivity::class.java)
        val keyword = search.findViewById<EditText>(R.id.et_citysearch_text)
        // A keyword with no match shows the empty view instead of a list.
        keyword.setText("火星")
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("empty view") { search.findViewById<View>(R.id.ll_empty_all).visibility == View.VISIBLE }
        keyword.setText("朝阳")
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rv_citysearch_content)
        // The wait needs the list to be visible as well as one row long, since the empty view from
        // the previous search was shown in its place.
        waitFor("results") { results.visibility == View.VISIBLE && results.adapter!!.itemCount == 1 }
        row(results, 0).performClick()
        // A search result finishes both the search screen and the picker underneath it, so the
        // user goes straight back to the home tab.
        assertTrue(search.isFinishing && select.isFinishing)
        waitForWeather("朝阳区", "晴")
    }
}
