/*
 * Runs the home fragment as the owner and checks its grid against the device list on the server.
 * Changes are made through the API without the screen knowing. They are then picked up either by a
 * simulated pull gesture or by posting the two event-bus tags. The chosen type filter stays in
 * force across a pull reload.
 */
package com.selvovik.wlw

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvovik.wlw.mvp.ui.activity.details.FlourmillDetailsActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddInputActivity
import com.selvovik.wlw.mvp.ui.activity.home.add.DeviceAddScanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.simple.eventbus.EventBus

/** The home tab: my devices, the type filter, pull to refresh, the add pop-up and the reloads on the bus. */
class HomeTest : AppTest() {

    @Test
    fun homeShowsMyDevicesFiltersRefreshesAndOpensThem() {
        val home = openHome("13800000001").requireView()
        val grid = home.findViewById<RecyclerView>(R.id.rv_home_list)
        val name = home.findViewById<TextView>(R.id.tv_home_name)
        // Three devices and the owner's name must both show before the filter is touched.
        waitFor("my devices") { grid.adapter!!.itemCount == 3 && name.text.toString() == "张工" }

        // type filter: 全部设备 and the three types of my devices
        home.findViewById<View>(R.id.tv_home_device).performClick()
        val types = popup().findViewById<RecyclerView>(R.id.rv_popwindowdeviceline)
        waitFor("device types") { types.adapter!!.itemCount == 4 }
        row(types, 2).performClick()
        assertEquals("立式磨粉机", home.findViewById<TextView>(R.id.tv_home_device).text.toString())
        // Choosing the third row filters the grid down to the single flourmill.
        waitFor("filtered grid") { grid.adapter!!.itemCount == 1 }

        // a tap opens that device's details
        row(grid, 0).performClick()
        // The started details intent carries the device code as the "projectNum" extra.
        assertEquals("LSM230001", startedIntent(FlourmillDetailsActivity::class.java).getStringExtra("projectNum"))

        // pulling reloads with the filter: the deleted device leaves an empty grid
        api().setDeviceDeleteNet(mapOf("projectNum" to body("LSM230001"))).toBlocking().first()
        pullDown(home.findViewById(R.id.srl_home_refresh))
        waitFor("empty grid") {
            // idle() runs inside the check, so the reload started by the pull can finish between
            // polls.
            idle()
            home.findViewById<View>(R.id.ll_home_empty).visibility == View.VISIBLE
        }
        assertEquals(View.GONE, grid.visibility)

        // the bus reloads the list and the name
        home.findViewById<View>(R.id.tv_home_device).performClick()
        row(popup().findViewById(R.id.rv_popwindowdeviceline), 0).performClick()
        // Back to all devices: three minus the deleted one leaves two.
        waitFor("all devices") { grid.visibility == View.VISIBLE && grid.adapter!!.itemCount == 2 }
        api().setDeviceDeleteNet(mapOf("projectNum" to body("EPS230001"))).toBlocking().first()
        EventBus.getDefault().post(true, "fresh_device_list")
        api().setModifyNickNet(mapOf("userName" to body("张总"))).toBlocking().first()
        EventBus.getDefault().post(true, "modify_userinfo_success")
        // Each post causes its own reload: one device is left, and the new nickname shows.
        waitFor("reloads") { grid.adapter!!.itemCount == 1 && name.text.toString() == "张总" }

        // the add pop-up opens input or scan
        home.findViewById<View>(R.id.iv_home_add).performClick()
        popup().findViewById<View>(R.id.tv_popwindowdeviceadd_input).performClick()
        startedIntent(DeviceAddInputActivity::class.java)
        home.findViewById<View>(R.id.iv_home_add).performClick()
        popup().findViewById<View>(R.id.tv_popwindowdeviceadd_scan).performClick()
        startedIntent(DeviceAddScanActivity::class.java)
    }

    /** A finger drags the list down by half the screen and lets go. */
    private fun pullDown(view: View) {
        val start = SystemClock.uptimeMillis()
        // Six points from y 10 to 800 at x 100, each 16 ms apart. The first point is the press,
        // the rest are moves.
        for ((i, y) in listOf(10f, 60f, 200f, 400f, 600f, 800f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16L, action, 100f, y, 0))
        }
        // Releases at the last position 112 ms after the press, which ends the drag.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 112L, MotionEvent.ACTION_UP, 100f, 800f, 0))
    }
}
