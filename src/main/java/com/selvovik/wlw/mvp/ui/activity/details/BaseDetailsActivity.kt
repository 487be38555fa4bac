/*
 * A shared base for the four machine-detail screens. It wires the common lists and buttons, asks
 * DevicePresenter for the details, and redraws every section each time showDeviceDetail is called
 * back. Subclasses give deviceType and a layout, and may override showKindDetail, which runs
 * partway through each redraw, to draw their own charts. A selected link starts a second request
 * whose answer fills the machine names and that machine's parameters. finishDevice schedules the
 * next load 30 seconds later, and the chosen link and machine keep their index across each
 * refresh.
 */
package com.selvovik.wlw.mvp.ui.activity.details

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selvovik.wlw.R
import com.selvovik.wlw.adapter.BeltRuntimeAdapter
import com.selvovik.wlw.adapter.BeltStatusAdapter
import com.selvovik.wlw.adapter.DeviceLinkAdapter2
import com.selvovik.wlw.adapter.DeviceTotalParamAdapter
import com.selvovik.wlw.adapter.MachineNameAdapter
import com.selvovik.wlw.adapter.MachineParamAdapter
import com.selvovik.wlw.adapter.TotalBarAdapter
import com.selvovik.wlw.adapter.TotalParamAdapter
import com.selvovik.wlw.app.base.BaseActivity
import com.selvovik.wlw.app.utils.AnimUtils
import com.selvovik.wlw.app.utils.ChartUtils
import com.selvovik.wlw.app.utils.RouteUtils
import com.selvovik.wlw.app.utils.ScrollGridLayoutManager
import com.selvovik.wlw.app.widget.MyProgressView
import com.selvovik.wlw.app.widget.dialog.DeviceCodeDialog
import com.selvovik.wlw.app.widget.dialog.DeviceMoreDialog
import com.selvovik.wlw.app.widget.dialog.DeviceRemarkDialog
import com.selvovik.wlw.app.widget.dialog.MyTextDialog
import com.selvovik.wlw.bean.DeviceDetailsBean
import com.selvovik.wlw.bean.DeviceLinkDetailsBean
import com.selvovik.wlw.bean.DeviceTotalParamBean
import com.selvovik.wlw.mvp.view.DeviceDetailView
import com.selvovik.wlw.presenter.DevicePresenter
import kotlinx.android.synthetic.main.include_device_details.*
import org.simple.eventbus.Subscriber

/**
 * 设备详情：四种机型相同的部分（include_device_details），各机型的页面只加自己的图表（showKindDetail）
 */
abstract class BaseDetailsActivity : BaseActivity(), View.OnClickListener, DeviceDetailView {

    lateinit var mPresenter: DevicePresenter
    /**
     * This adapter is chosen in initView by deviceType, which is why it is lateinit unlike the
     * other adapters.
     */
    lateinit var mQuickAdapterTotalParam: BaseQuickAdapter<DeviceTotalParamBean, BaseViewHolder>
    val mQuickAdapterTotalBar = TotalBarAdapter()
    val mQuickAdapterBeltBar = BeltRuntimeAdapter()
    val mQuickAdapterBeltStatus = BeltStatusAdapter()
    val mQuickAdapterLink = DeviceLinkAdapter2()
    val mQuickAdapterMachine = MachineNameAdapter()
    val mQuickAdapterParam = MachineParamAdapter()
    var chartUtils = ChartUtils()
    /**
     * Read from the intent in initView and passed to every presenter call and page route.
     */
    var projectNum = ""
    /**
     * The last details shown. It stays null until the first load, which keeps the action buttons
     * inert.
     */
    var deviceBean: DeviceDetailsBean? = null
    /**
     * The last link detail loaded. The curve button and machine clicks read its machine list.
     */
    var linkBean: DeviceLinkDetailsBean? = null
    /**
     * Indices of the selected link and machine. Each resets to 0 when a refresh returns a shorter
     * list: linkPosition 3 with 2 links becomes 0.
     */
    var linkPosition = 0
    var machinePosition = 0
    /**
     * Lets the animations and the model load run only on the first details response, not on each
     * 30-second refresh.
     */
    var isModelLoaded = false
    /**
     * Bound to the main looper, so the refresh runs on the UI thread, where hasWindowFocus and the
     * views may be used.
     */
    private val handler = Handler(Looper.getMainLooper())
    //有弹窗或被其它页面盖住时，这一轮不刷新
    private val refreshTask = Runnable { if (hasWindowFocus()) initData() else finishDevice() }

    //机型：0 制砂楼 1 立式磨粉机 2 颚式履带站 3 筛分履带站
    abstract val deviceType: Int

    //各机型自己的图表
    open fun showKindDetail(bean: DeviceDetailsBean) {
    }

    override fun initView() {
        mPresenter = DevicePresenter(this)
        projectNum = intent.getStringExtra("projectNum").toString()
        findViewById<TextView>(R.id.tv_title_middle).text = "设备详情"
        findViewById<Toolbar>(R.id.tb_title_all).setBackgroundColor(resources.getColor(R.color.transparent))
        findViewById<ImageView>(R.id.iv_title_left).setBackgroundColor(resources.getColor(R.color.transparent))
        findViewById<ImageView>(R.id.iv_title_left).setOnClickListener(this)
        // 移动站的运行数据带液压油温度的加热/散热
        mQuickAdapterTotalParam = if (deviceType >= 2) DeviceTotalParamAdapter() else TotalParamAdapter()
        rv_devicedetails_total.layoutManager = ScrollGridLayoutManager(mActivity, 3)
        rv_devicedetails_total.adapter = mQuickAdapterTotalParam
        rv_devicedetails_bar.layoutManager = LinearLayoutManager(mActivity)
        rv_devicedetails_bar.adapter = mQuickAdapterTotalBar
        rv_devicedetails_beltbar.layoutManager = LinearLayoutManager(mActivity)
        rv_devicedetails_beltbar.adapter = mQuickAdapterBeltBar
        rv_devicedetails_beltstatus.layoutManager = ScrollGridLayoutManager(mActivity, 2)
        rv_devicedetails_beltstatus.adapter = mQuickAdapterBeltStatus
        rv_devicedetails_link.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_devicedetails_link.adapter = mQuickAdapterLink
        rv_devicedetails_machine.layoutManager = LinearLayoutManager(mActivity)
        rv_devicedetails_machine.adapter = mQuickAdapterMachine
        rv_devicedetails_param.layoutManager = ScrollGridLayoutManager(mActivity, 3)
        rv_devicedetails_param.adapter = mQuickAdapterParam
        lc_devicedetails_line.setNoDataText("")
        tv_devicedetails_qrcode.setOnClickListener(this)
        tv_devicedetails_member.setOnClickListener(this)
        tv_devicedetails_warn.setOnClickListener(this)
        tv_devicedetails_history.setOnClickListener(this)
        tv_devicedetails_more.setOnClickListener(this)
        tv_devicedetails_curve.setOnClickListener(this)
    }

    /**
     * refreshTask and the transfer event also call this, so every reload goes through this one
     * request.
     */
    override fun initData() {
        mPresenter.loadDeviceDetails(projectNum)
    }

    override fun initListener() {
        // Choosing a link resets the machine to the first one, since the new link has its own
        // machine list, and then loads that link's detail.
        mQuickAdapterLink.setOnItemClickListener { _, _, i ->
            linkPosition = i
            machinePosition = 0
            mQuickAdapterLink.setSelectedPosition(i)
            mPresenter.loadDeviceLink(projectNum, mQuickAdapterLink.getItem(i).linkId)
        }
        mQuickAdapterMachine.setOnItemClickListener { _, _, i ->
            machinePosition = i
            mQuickAdapterMachine.setSelectedPosition(i)
            // Reads from the cached linkBean instead of requesting again.
            mQuickAdapterParam.setList(linkBean?.deviceInfoList?.get(i)?.todayDataList)
        }
        //今日总处理量
        mQuickAdapterTotalBar.setOnItemClickListener { _, view, i ->
            val bean = mQuickAdapterTotalBar.getItem(i)
            // Tapping a bar asks its progress view to show the actual value against the default
            // value.
            view.findViewById<MyProgressView>(R.id.pb_item_devicedetailstotalbar_value1)
                .setShowPop(bean.realityValue!!, bean.defaultValue!!)
        }
        mQuickAdapterBeltBar.setOnItemClickListener { _, view, i ->
            view.findViewById<MyProgressView>(R.id.pb_item_devicedetailsbeltbar_value)
                .setShowBeltPop(mQuickAdapterBeltBar.getItem(i).value!!)
        }
    }

    /**
     * A null response is ignored, so the previous screen and state stay as they were.
     */
    override fun showDeviceDetail(device: DeviceDetailsBean?) {
        val bean = device ?: return
        deviceBean = bean
        tv_devicedetails_name.text = bean.projectName
        tv_devicedetails_remark.text = bean.remark
        tv_devicedetails_code.text = "机器码：" + bean.projectNum
        // 在线时显示运行动效
        val online = bean.projectStatus == 1
        // projectStatus 1 means online. Any other value, including null, shows offline.
        tv_devicedetails_status.text = if (online) "运行中" else "离线"
        iv_devicedetails_gear.visibility = if (online) View.VISIBLE else View.GONE
        iv_devicedetails_billow.visibility = iv_devicedetails_gear.visibility
        if (!isModelLoaded) {
            isModelLoaded = true
            AnimUtils.setGearAnim(this, iv_devicedetails_gear)
            AnimUtils.setBillowAnim(this, iv_devicedetails_billow)
            // The model loads once per screen. A null count is passed as 0, and a null type name
            // as an empty string.
            mPresenter.loadModel(abl_devicedetails_model, iv_devicedetails_model, bean.imageVo?.url,
                bean.serverFolderUrl, bean.modelCount ?: 0, bean.typeName ?: "")
        }
        mQuickAdapterTotalParam.setList(bean.totalParamList)
        //关键参数柱状图
        val crucialList = bean.crucialParamList
        // Each section hides when its list is null or empty, and its chart is built only when
        // there is data.
        ll_devicedetails_bar.visibility = if (crucialList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!crucialList.isNullOrEmpty()) {
            chartUtils.initBarData(mQuickAdapterTotalBar, crucialList, tv_devicedetails_bar1, tv_devicedetails_bar2,
                tv_devicedetails_bar3, tv_devicedetails_bar4, tv_devicedetails_bar5)
        }
        //皮带
        val beltList = bean.beltRunTimeList
        ll_devicedetails_belt.visibility = if (beltList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!beltList.isNullOrEmpty()) {
            chartUtils.initBeltBarData(mQuickAdapterBeltBar, beltList, tv_devicedetails_belt1, tv_devicedetails_belt2,
                tv_devicedetails_belt3, tv_devicedetails_belt4, tv_devicedetails_belt5)
            // Belt status is refreshed only together with the belt run times. With no run times
            // the old status list stays, but it is hidden.
            mQuickAdapterBeltStatus.setList(bean.beltStatusList)
        }
        //今日趋势
        val timeList = bean.timeList
        if (!timeList.isNullOrEmpty()) {
            chartUtils.initLineChart(this, lc_devicedetails_line, timeList)
        }
        showKindDetail(bean)
        //设备联动：刷新时保留所选联动
        val linkList = bean.linkList
        mQuickAdapterLink.setList(linkList)
        // When the link list is empty no link request is made, so the machine and parameter lists
        // keep their previous contents.
        if (!linkList.isNullOrEmpty()) {
            if (linkPosition >= linkList.size) {
                linkPosition = 0
            }
            mQuickAdapterLink.setSelectedPosition(linkPosition)
            // Each refresh also reloads the selected link, so its parameters update every cycle.
            // With linkPosition 1 of 3 links, link 1 is requested again.
            mPresenter.loadDeviceLink(projectNum, linkList[linkPosition].linkId)
        }
    }

    override fun showDeviceLink(link: DeviceLinkDetailsBean?) {
        // Ignores a null response, or a link without a machine list, and keeps the old linkBean.
        val infoList = link?.deviceInfoList ?: return
        linkBean = link
        if (machinePosition >= infoList.size) {
            machinePosition = 0
        }
        // Null machine names show as empty text, so positions stay aligned with deviceInfoList.
        mQuickAdapterMachine.setList(infoList.map { it.deviceName ?: "" })
        mQuickAdapterMachine.setSelectedPosition(machinePosition)
        // After the reset above, the index is in range for a non-empty list. getOrNull gives null
        // for an empty one instead of an index error.
        mQuickAdapterParam.setList(infoList.getOrNull(machinePosition)?.todayDataList)
    }

    /**
     * Updates the cached deviceBean as well as the label, so dialogs opened later from the more
     * menu show the new remark.
     */
    override fun showDeviceMessage(message: String?) {
        deviceBean?.remark = message
        tv_devicedetails_remark.text = message
    }

    /**
     * 每次加载结束，隔30秒再刷新
     */
    override fun finishDevice() {
        // Removing first keeps only one pending refresh, so overlapping loads cannot start
        // parallel loops. When the window lacks focus, refreshTask calls back here to wait another
        // 30 seconds instead of loading.
        handler.removeCallbacks(refreshTask)
        handler.postDelayed(refreshTask, 30000)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_title_left) {
            finish()
            return
        }
        // 详情未加载时不响应
        val bean = deviceBean ?: return
        when (v?.id) {
            R.id.tv_devicedetails_qrcode -> DeviceCodeDialog(mActivity, R.style.MyDialog, bean).show()
            R.id.tv_devicedetails_member -> RouteUtils.toDeviceMemberPage(mActivity, projectNum, bean.userStatus!!)
            R.id.tv_devicedetails_warn -> RouteUtils.toDeviceWarnPage(mActivity, projectNum)
            R.id.tv_devicedetails_history -> RouteUtils.toHistoryFilterPage(mActivity, projectNum, deviceType)
            R.id.tv_devicedetails_more -> showMoreDialog(bean)
            R.id.tv_devicedetails_curve -> {
                // The curve needs a loaded link and a selected machine. Without them the tap does
                // nothing.
                val machine = linkBean?.deviceInfoList?.getOrNull(machinePosition) ?: return
                RouteUtils.toExponentialCurvePage(mActivity, machine.deviceId, machine.tableName, machine.deviceName)
            }
        }
    }

    private fun showMoreDialog(bean: DeviceDetailsBean) {
        val dialog = DeviceMoreDialog(mActivity, R.style.MyDialog, bean.userStatus!!)
        dialog.show()
        dialog.setOnClickItemListener(object : DeviceMoreDialog.OnClickItemListener {
            override fun onMoreInviteClick() {
                RouteUtils.toDeviceInvitePage(mActivity, projectNum, bean.projectName, bean.qrCodeImageStr, bean.imageVo?.url)
            }

            override fun onMoreAduitClick() {
                RouteUtils.toOwnAuditPage(mActivity, projectNum, bean.remark ?: "", 0, bean.checkType ?: 0)
            }

            override fun onMoreEditClick() {
                val remarkDialog = DeviceRemarkDialog(mActivity, R.style.MyDialog, bean.remark)
                remarkDialog.show()
                remarkDialog.setOnClickRemarkListener { remark -> mPresenter.editRemark(projectNum, remark) }
            }

            override fun onMoreDeleteClick() {
                showDeleteTipDialog()
            }
        })
    }

    /**
     * The dialog is not cancelable, so the user must pick a button. Only confirm deletes; the
     * other two buttons just close it.
     */
    private fun showDeleteTipDialog() {
        val deleteTipDialog = MyTextDialog(mActivity, R.style.MyDialog)
        deleteTipDialog.show()
        deleteTipDialog.setCancelable(false)
        deleteTipDialog.setDialogData(0, "确定要删除该设备吗?", "删除后，将解除您与设备的绑定关系", "", "取消", "确定")
        deleteTipDialog.setOnDialogClickListener(object : MyTextDialog.MyDialogClickListener {
            override fun onCancelClick() {
                deleteTipDialog.dismiss()
            }

            override fun onConfirmClick() {
                deleteTipDialog.dismiss()
                mPresenter.deleteDevice(projectNum)
            }

            override fun onOkClick() {
                deleteTipDialog.dismiss()
            }
        })
    }

    /**
     * 转让机主后身份已变，重新加载详情
     */
    @Subscriber(tag = "device_transfer_success")
    private fun updateDataWithTag(isSuccess: Boolean) {
        initData()
    }

    override fun onDestroy() {
        // Removes the pending refresh so that no reload runs after the screen is gone.
        handler.removeCallbacks(refreshTask)
        super.onDestroy()
    }
}
