/*
 * Registers the device routes and runs them over the shared State, using the caller's membership
 * level on each device to decide what they may do. Binding starts in unbound(). A device with no
 * owner makes the caller its owner. Password mode adds a visitor at once, along with an approved
 * application record. Owner-approval mode files a pending application, unless an invitation to the
 * caller is still pending. Owners and admins manage members and phone invitations. An invitation's
 * pending state comes from State.inviteStatus, and withdrawing one only sets isRevocation. The
 * telemetry routes are handed to Telemetry.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Handler;
import stubserver.AppServer.Req;
import stubserver.State.BindApp;
import stubserver.State.Device;
import stubserver.State.DeviceType;
import stubserver.State.Invite;
import stubserver.State.Member;
import stubserver.State.User;
import stubserver.State.Warn;

import static stubserver.State.ADMIN;
import static stubserver.State.OWNER;
import static stubserver.State.VISITOR;
import static stubserver.State.obj;

/** Device lists, binding, review mode, details, members and phone invitations. Telemetry is in Telemetry. */
class DeviceApi {
    static void register(Map<String, Handler> routes) {
        routes.put("device/deviceList", DeviceApi::homeList);
        routes.put("user/deviceManageList", DeviceApi::manageList);
        routes.put("user/deviceTypeList", DeviceApi::typeList);
        routes.put("device/deviceInfo", DeviceApi::query);
        routes.put("device/applyBindingDevice", DeviceApi::applyBinding);
        routes.put("device/getDeviceCheckType", r -> {
            Device d = r.st.myDevice(r);
            boolean owner = State.member(d, r.user.id).level == OWNER;
            return obj("checkType", d.checkType, "checkCode", owner ? d.checkCode : null);
        });
        routes.put("device/setDeviceCheckType", DeviceApi::setCheckType);
        routes.put("device/deviceDetail", r -> Telemetry.details(r, r.st.myDevice(r)));
        routes.put("device/updateDeviceRemark", r -> {
            Device d = r.st.myDevice(r);
            String remark = r.str("remark");
            if (remark != null && remark.length() > 20) throw new ApiError(400, "备注不能超过20个字");
            State.member(d, r.user.id).remark = remark == null ? "" : remark;
            r.msg = "备注修改成功";
            return null;
        });
        routes.put("device/deleteDevice", DeviceApi::delete);
        routes.put("device/memberManageList", DeviceApi::members);
        routes.put("device/manageDeleteMember", DeviceApi::removeMember);
        routes.put("device/memberUpAndDownManage", DeviceApi::changeLevel);
        routes.put("device/makeOverMaster", DeviceApi::transfer);
        routes.put("device/phoneInvite", DeviceApi::invite);
        routes.put("device/phoneInviteList", DeviceApi::inviteList);
        routes.put("device/withdrawPhoneInvite", DeviceApi::withdraw);
        routes.put("device/deviceLinkDetail", Telemetry::linkDetail);
        routes.put("device/deviceChoice", Telemetry::choice);
        routes.put("device/deviceChartParam", Telemetry::curveTitle);
        routes.put("device/deviceParamDetail", Telemetry::curveContent);
    }

    /** Unread alarms of the device for this user. */
    static int unreadWarnings(Req r, Device d) {
        int n = 0;
        for (Warn w : r.st.warns) if (w.projectNum.equals(d.projectNum) && !w.readBy.contains(r.user.id)) n++;
        return n;
    }

    /** The caller's devices, filtered by type (-1 = all) and online state (-1 = all), newest membership first. */
    static List<Device> mine(Req r, int type, int status) {
        List<Device> out = new ArrayList<>();
        for (Device d : r.st.devicesOf(r.user))
            if ((type == -1 || d.typeId == type) && (status == -1 || d.online == status)) out.add(d);
        out.sort(Comparator.comparingLong((Device d) -> State.member(d, r.user.id).joinTime).reversed());
        return out;
    }

    static Object homeList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Device d : mine(r, r.integer("type", -1), -1)) {
            Member m = State.member(d, r.user.id);
            out.add(obj("projectNum", d.projectNum, "projectNode", r.st.type(d).node, "projectTypeName", r.st.type(d).name,
                    "projectName", d.projectName, "remark", m.remark, "runningTime", Telemetry.runningTime(d),
                    "imageVo", State.image(r, r.st.deviceImage(d)), "userStatus", m.level,
                    "isWarning", unreadWarnings(r, d) > 0 ? 1 : 0, "projectStatus", d.online));
        }
        return State.slice(r, out, Integer.MAX_VALUE);
    }

    static Object manageList(Req r) {
        List<Device> list = mine(r, r.integer("type", -1), r.integer("status", -1));
        List<Device> rows = State.page(r, list, d -> State.member(d, r.user.id).joinTime);
        List<Object> out = new ArrayList<>();
        for (Device d : rows) {
            out.add(obj("projectNum", d.projectNum, "projectNode", r.st.type(d).node,
                    "imageVo", State.image(r, r.st.deviceImage(d)), "projectName", d.projectName,
                    "modelNumber", d.modelNumber, "remark", State.member(d, r.user.id).remark,
                    "warningCount", unreadWarnings(r, d), "userCount", d.members.size(), "projectStatus", d.online));
        }
        return out;
    }

    /** The types among the caller's devices of that online state, after "全部类型" (-1). */
    static Object typeList(Req r) {
        int status = r.integer("status", -1);
        List<Object> out = new ArrayList<>();
        out.add(obj("id", -1, "name", "全部类型"));
        for (DeviceType t : r.st.deviceTypes)
            if (!mine(r, t.id, status).isEmpty()) out.add(obj("id", t.id, "name", t.name));
        return out;
    }

    /** The device named by projectNum, which the caller is not bound to yet. */
    static Device unbound(Req r) {
        Device d = r.st.device(r.need("projectNum", "请输入机器码"));
        if (d == null) throw new ApiError(400, "未查询到该设备，请检查机器码");
        if (State.member(d, r.user.id) != null) throw new ApiError(400, "您已绑定该设备");
        return d;
    }

    /** The device's still pending invitation to that phone, or null. */
    static Invite pendingInvite(Req r, Device d, String phone) {
        for (Invite i : r.st.invites)
            if (i.projectNum.equals(d.projectNum) && i.phone.equals(phone) && State.inviteStatus(i) == 0) return i;
        return null;
    }

    /** That user's still pending application to bind the device, or null (also for no user). */
    static BindApp pendingApplication(Req r, Device d, User u) {
        for (BindApp b : r.st.bindApps)
            if (u != null && b.projectNum.equals(d.projectNum) && b.applicantId.equals(u.id) && b.status == 0) return b;
        return null;
    }

    /** Review mode from checkType (1 owner approval, 2 password = checkCode); noType is the message when neither is sent. */
    static void setReview(Req r, Device d, String noType) {
        int checkType = r.integer("checkType", 0);
        if (checkType != 1 && checkType != 2) throw new ApiError(400, noType);
        String code = r.str("checkCode");
        if (checkType == 2 && code == null) throw new ApiError(400, "请设置设备密码");
        d.checkType = checkType;
        d.checkCode = checkType == 2 ? code : null;
    }

    /** A device by machine code; checkType 0 = no owner yet. */
    static Object query(Req r) {
        Device d = unbound(r);
        return obj("projectNum", d.projectNum, "projectName", d.projectName, "modelNumber", d.modelNumber,
                "imageVo", State.image(r, r.st.deviceImage(d)), "checkType", State.owner(d) == null ? 0 : d.checkType == 2 ? 2 : 1);
    }

    /**
     * Apply to bind: no owner yet → the caller becomes owner with the review mode sent (checkType 1/2, checkCode for 2);
     * password mode → the right checkCode binds at once as visitor; owner approval → an application for owner and
     * admins, 211 with the id of a pending invitation of the device to the caller, refused while one is still pending.
     */
    static Object applyBinding(Req r) {
        Device d = unbound(r);
        String content = r.str("content");
        String checkCode = r.str("checkCode");
        Member owner = State.owner(d);
        if (owner == null) {
            setReview(r, d, "该设备暂无机主，请设置审核方式后成为机主");
            r.st.addMember(d, r.user, OWNER, content);
            r.msg = "绑定成功，您已成为该设备的机主";
            return null;
        }
        if (d.checkType == 2) {
            if (checkCode == null) throw new ApiError(400, "请输入设备密码");
            if (!checkCode.equals(d.checkCode)) throw new ApiError(400, "设备密码错误");
            r.st.addMember(d, r.user, VISITOR, null);
            BindApp b = r.st.newBindApp(d, r.user, content, 2, System.currentTimeMillis());
            b.status = 1;
            b.auditTime = b.time;
            r.msg = "绑定成功";
            return null;
        }
        Invite invited = pendingInvite(r, d, r.user.phone);
        if (invited != null) throw new ApiError(211, "该设备已邀请您成为成员，请查看邀请", obj("messageId", invited.id));
        if (pendingApplication(r, d, r.user) != null) throw new ApiError(400, "您已提交过该设备的绑定申请，请等待审核");
        r.st.newBindApp(d, r.user, content, 1, System.currentTimeMillis());
        r.msg = "申请已提交，请等待机主或管理员审核";
        return null;
    }

    static Object setCheckType(Req r) {
        Device d = r.st.myDevice(r);
        if (State.member(d, r.user.id).level != OWNER) throw new ApiError(400, "只有机主可以设置审核方式");
        setReview(r, d, "请选择审核方式");
        r.msg = "设置成功";
        return null;
    }

    /** A member leaves the device; the owner may only when no one else is left (204), then the device has no owner. */
    static Object delete(Req r) {
        Device d = r.st.myDevice(r);
        Member me = State.member(d, r.user.id);
        if (me.level == OWNER && d.members.size() > 1)
            throw new ApiError(204, "该设备还有其他成员，请先转让机主或移除所有成员后再删除");
        d.members.remove(me);
        if (me.level == OWNER) {
            for (Invite i : r.st.invites) if (i.projectNum.equals(d.projectNum) && i.status == 0) i.isRevocation = 1;
            d.checkType = 0;
            d.checkCode = null;
        }
        r.msg = "删除成功";
        return null;
    }

    static Object members(Req r) {
        Device d = r.st.myDevice(r);
        List<Member> rows = State.page(r, d.members, m -> m.joinTime,
                Comparator.comparingInt((Member m) -> m.level).thenComparingLong(m -> m.joinTime));
        List<Object> out = new ArrayList<>();
        for (Member m : rows) {
            User u = r.st.user(m.userId);
            out.add(obj("id", u.id, "headPic", r.url(r.st.headPic(u)), "userName", u.userName, "phone", u.phone,
                    "userStatusName", State.levelName(m.level), "userStatus", m.level));
        }
        return out;
    }

    static Member target(Req r, Device d) {
        Member t = State.member(d, r.need("userId", "请选择成员"));
        if (t == null) throw new ApiError(400, "该用户不是设备成员");
        return t;
    }

    /** The owner removes anyone else; an admin removes visitors. */
    static Object removeMember(Req r) {
        Device d = r.st.myDevice(r);
        Member me = State.member(d, r.user.id);
        Member t = target(r, d);
        boolean allowed = me.level == OWNER ? t != me : me.level == ADMIN && t.level == VISITOR;
        if (!allowed) throw new ApiError(400, "您没有权限移除该成员");
        d.members.remove(t);
        r.st.systemMsg(r.st.user(t.userId), "成员变动", "您已被移出设备 " + d.projectName, 0, d.projectNum);
        r.msg = "移除成功";
        return null;
    }

    /** Owner only: type 1 turns an admin into a visitor, type 2 a visitor into an admin. */
    static Object changeLevel(Req r) {
        Device d = r.st.myDevice(r);
        if (State.member(d, r.user.id).level != OWNER) throw new ApiError(400, "只有机主可以修改成员等级");
        Member t = target(r, d);
        int type = r.integer("type", 0);
        if (type == 1 && t.level == ADMIN) {
            t.level = VISITOR;
            r.msg = "已降级为访客";
        } else if (type == 2 && t.level == VISITOR) {
            t.level = ADMIN;
            r.msg = "已升级为管理员";
        } else {
            throw new ApiError(400, "该成员不能进行此操作");
        }
        return null;
    }

    /** Only the owner may hand the device over (else 203); the old owner becomes a visitor. */
    static Object transfer(Req r) {
        Device d = r.st.myDevice(r);
        Member me = State.member(d, r.user.id);
        if (me.level != OWNER) throw new ApiError(203, "只有机主可以转让设备");
        Member t = target(r, d);
        if (t == me) throw new ApiError(400, "不能转让给自己");
        t.level = OWNER;
        me.level = VISITOR;
        r.st.systemMsg(r.st.user(t.userId), "机主转让", "您已成为设备 " + d.projectName + " 的机主，请前往设置绑定审核方式", 1, d.projectNum);
        r.msg = "转让成功";
        return null;
    }

    /**
     * Owner or admin invites a phone number as visitor; 211 with the id of that user's pending application to bind the
     * device; refused while an invitation to it is still pending.
     */
    static Object invite(Req r) {
        Device d = r.st.myDevice(r);
        if (State.member(d, r.user.id).level > ADMIN) throw new ApiError(400, "您没有邀请成员的权限");
        String phone = UserApi.phone(r);
        User invitee = r.st.userByPhone(phone);
        if (invitee != null && State.member(d, invitee.id) != null) throw new ApiError(400, "该用户已是设备成员");
        BindApp applied = pendingApplication(r, d, invitee);
        if (applied != null) throw new ApiError(211, "该用户已申请绑定该设备，请查看申请", obj("messageId", applied.id));
        if (pendingInvite(r, d, phone) != null) throw new ApiError(400, "已邀请该手机号，请等待对方处理");
        r.st.newInvite(d, r.user, phone, System.currentTimeMillis());
        r.msg = "邀请已发送";
        return null;
    }

    static Object inviteList(Req r) {
        Device d = r.st.myDevice(r);
        List<Invite> all = new ArrayList<>();
        for (Invite i : r.st.invites) if (i.projectNum.equals(d.projectNum)) all.add(i);
        List<Object> out = new ArrayList<>();
        for (Invite i : State.page(r, all, i -> i.time)) {
            int status = State.inviteStatus(i);
            out.add(obj("id", i.id, "phone", i.phone, "inviteTimeString", State.minute(i.time),
                    "status", i.isRevocation != 0 ? 0 : status, "isRevocation", i.isRevocation));
        }
        return out;
    }

    /** The inviter or the owner withdraws a still pending invitation. */
    static Object withdraw(Req r) {
        String id = r.need("id", "请选择邀请记录");
        for (Invite i : r.st.invites) {
            if (!i.id.equals(id)) continue;
            Device d = r.st.myDevice(r, i.projectNum);
            if (!i.inviterId.equals(r.user.id) && State.member(d, r.user.id).level != OWNER)
                throw new ApiError(400, "您不能撤回他人的邀请");
            if (State.inviteStatus(i) != 0) throw new ApiError(400, "该邀请已处理或已失效，无法撤回");
            i.isRevocation = 1;
            r.msg = "撤回成功";
            return null;
        }
        throw new ApiError(400, "邀请记录不存在");
    }
}
