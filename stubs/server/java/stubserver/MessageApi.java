package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Handler;
import stubserver.AppServer.Req;
import stubserver.State.BindApp;
import stubserver.State.Device;
import stubserver.State.Invite;
import stubserver.State.Member;
import stubserver.State.Msg;
import stubserver.State.User;
import stubserver.State.Warn;

import static stubserver.State.ADMIN;
import static stubserver.State.VISITOR;
import static stubserver.State.obj;

/**
 * The message centre: four kinds (type 1 bind applications, 2 invitations, 3 alarms, 4 system messages) with unread
 * counts, details and the answers to applications and invitations; and the notice switches.
 */
class MessageApi {
    static final String[] STATUS_NAMES = {"待处理", "已同意", "已拒绝", "已失效"};

    static void register(Map<String, Handler> routes) {
        routes.put("message/messageList", MessageApi::summary);
        routes.put("message/bindingMessageList", r -> bindRows(r, State.page(r, msgs(r, "bind"), m -> m.time)));
        routes.put("message/inviteMessageList", r -> {
            int status = r.integer("status", 0);
            List<Invite> list = new ArrayList<>();
            for (Invite i : invites(r)) if (State.inviteStatus(i) == status) list.add(i);
            return inviteRows(r, State.page(r, list, i -> i.time));
        });
        routes.put("message/warningMessageList", r -> warnRows(r, State.page(r, warns(r, r.str("projectNum")), w -> w.time)));
        routes.put("message/systemMessageList", r -> systemRows(r, State.page(r, msgs(r, "system"), m -> m.time)));
        routes.put("message/removeUnreadMessage", MessageApi::clear);
        routes.put("message/inviteMessageStatus", r -> {
            List<Object> out = new ArrayList<>();
            for (int s = 0; s < STATUS_NAMES.length; s++) out.add(obj("status", s, "name", STATUS_NAMES[s]));
            return out;
        });
        routes.put("message/deviceInviteProcessing", MessageApi::answerInvite);
        routes.put("message/messageDetail", MessageApi::detail);
        routes.put("message/deviceBindingCheck", MessageApi::audit);
        routes.put("user/getUserMessageInformSetList", r -> obj("bindingNotice", r.user.bindingNotice, "systemNotice", r.user.systemNotice));
        routes.put("user/updateBindingMessageStatus", r -> {
            r.user.bindingNotice = 1 - r.user.bindingNotice;
            r.msg = r.user.bindingNotice == 1 ? "已开启绑定消息通知" : "已关闭绑定消息通知";
            return obj("bindingNotice", r.user.bindingNotice);
        });
        routes.put("user/updateSystemMessageStatus", r -> {
            r.user.systemNotice = 1 - r.user.systemNotice;
            r.msg = r.user.systemNotice == 1 ? "已开启系统消息通知" : "已关闭系统消息通知";
            return obj("systemNotice", r.user.systemNotice);
        });
        routes.put("user/getAllDeviceWarningMessageStatus", MessageApi::warnSettings);
        routes.put("user/updateAllWarningMessageStatus", MessageApi::toggleAllWarnings);
        routes.put("user/updateWarningMessageByProjectNum", r -> {
            Device d = r.st.myDevice(r, r.need("projectNum", "请选择设备"));
            Member m = State.member(d, r.user.id);
            m.warningNotice = 1 - m.warningNotice;
            r.msg = m.warningNotice == 1 ? "已开启预警通知" : "已关闭预警通知";
            return obj("warningNotice", m.warningNotice);
        });
    }

    // ---------------------------------------------------------------- the caller's messages

    static List<Msg> msgs(Req r, String kind) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : r.st.msgs) if (m.kind.equals(kind) && m.toUserId.equals(r.user.id)) out.add(m);
        return out;
    }

    static List<Invite> invites(Req r) {
        List<Invite> out = new ArrayList<>();
        for (Invite i : r.st.invites) if (i.phone.equals(r.user.phone)) out.add(i);
        return out;
    }

    /** Alarms of one of the caller's devices, or of all of them whose alarm notice is on. */
    static List<Warn> warns(Req r, String projectNum) {
        List<Warn> out = new ArrayList<>();
        if (projectNum != null) r.st.myDevice(r, projectNum);
        for (Warn w : r.st.warns) {
            Device d = r.st.device(w.projectNum);
            Member m = d == null ? null : State.member(d, r.user.id);
            if (m == null) continue;
            if (projectNum != null ? d.projectNum.equalsIgnoreCase(projectNum) : m.warningNotice == 1) out.add(w);
        }
        return out;
    }

    static Object summary(Req r) {
        List<Object> out = new ArrayList<>();
        out.add(kind(1, msgs(r, "bind"), m -> m.isRead == 0, m -> m.time, m -> r.st.user(bind(r, m.bindId).applicantId).userName + m.content));
        out.add(kind(2, invites(r), i -> i.isRead == 0, i -> i.time, i -> inviteText(r, i)));
        out.add(kind(3, warns(r, null), w -> !w.readBy.contains(r.user.id), w -> w.time, w -> w.content));
        out.add(kind(4, msgs(r, "system"), m -> m.isRead == 0, m -> m.time, m -> m.content));
        return out;
    }

    /** One kind's entry of the message centre: its unread count and its newest message's text and time. */
    static <T> Object kind(int type, List<T> rows, Predicate<T> unread, ToLongFunction<T> timeOf, Function<T, String> text) {
        int n = 0;
        long last = 0;
        T newest = null;
        for (T t : rows) {
            if (unread.test(t)) n++;
            if (timeOf.applyAsLong(t) > last) { last = timeOf.applyAsLong(t); newest = t; }
        }
        return obj("type", type, "unreadCount", n, "msgContent", newest == null ? "" : text.apply(newest), "stringTime", State.minute(last));
    }

    static Object clear(Req r) {
        int type = r.integer("type", 0);
        if (type < 0 || type > 4) throw new ApiError(400, "消息类型不正确");
        if (type == 0 || type == 1) for (Msg m : msgs(r, "bind")) m.isRead = 1;
        if (type == 0 || type == 2) for (Invite i : invites(r)) i.isRead = 1;
        if (type == 0 || type == 3) for (Warn w : warns(r, null)) w.readBy.add(r.user.id);
        if (type == 0 || type == 4) for (Msg m : msgs(r, "system")) m.isRead = 1;
        r.msg = "已全部标为已读";
        return null;
    }

    // ---------------------------------------------------------------- rows

    static BindApp bind(Req r, String id) {
        for (BindApp b : r.st.bindApps) if (b.id.equals(id)) return b;
        return null;
    }

    static String deviceName(Req r, String projectNum) {
        Device d = r.st.device(projectNum);
        return d == null ? projectNum : d.projectName;
    }

    static String inviteText(Req r, Invite i) {
        return r.st.user(i.inviterId).userName + "邀请您成为设备“" + deviceName(r, i.projectNum) + "”的访客";
    }

    static List<Object> bindRows(Req r, List<Msg> rows) {
        List<Object> out = new ArrayList<>();
        for (Msg m : rows) {
            BindApp b = bind(r, m.bindId);
            User u = r.st.user(b.applicantId);
            out.add(obj("id", m.id, "headPic", r.url(r.st.headPic(u)), "userName", u.userName, "msgContent", m.content,
                    "stringTime", State.minute(m.time), "status", b.status, "isRead", m.isRead));
        }
        return out;
    }

    static List<Object> inviteRows(Req r, List<Invite> rows) {
        List<Object> out = new ArrayList<>();
        for (Invite i : rows)
            out.add(obj("id", i.id, "msgTitle", "设备邀请", "msgContent", inviteText(r, i), "stringTime", State.minute(i.time), "isRead", i.isRead));
        return out;
    }

    static List<Object> warnRows(Req r, List<Warn> rows) {
        List<Object> out = new ArrayList<>();
        for (Warn w : rows) {
            Device d = r.st.device(w.projectNum);
            out.add(obj("id", w.id, "projectName", d.projectName, "modelNumber", d.modelNumber,
                    "remark", State.member(d, r.user.id).remark, "msgContent", w.deviceName + "：" + w.content,
                    "stringTime", State.minute(w.time), "isRead", w.readBy.contains(r.user.id) ? 1 : 0));
        }
        return out;
    }

    /** isBinding and userStatus are the caller's state on the device now. */
    static List<Object> systemRows(Req r, List<Msg> rows) {
        List<Object> out = new ArrayList<>();
        for (Msg m : rows) {
            Device d = m.projectNum == null ? null : r.st.device(m.projectNum);
            Member me = d == null ? null : State.member(d, r.user.id);
            out.add(obj("id", m.id, "msgTitle", m.title, "msgContent", m.content, "stringTime", State.minute(m.time),
                    "msgType", m.msgType, "isRead", m.isRead, "isBinding", me == null ? 0 : 1, "userStatus", me == null ? 0 : me.level,
                    "projectNum", m.projectNum, "projectNode", d == null ? null : r.st.type(d).node));
        }
        return out;
    }

    // ---------------------------------------------------------------- details and answers

    /** Details of a bind message (m…) or application (b…), an invitation (i…) or an alarm (w…); opening marks it read. */
    static Object detail(Req r) {
        String id = r.need("id", "消息不存在");
        for (Msg m : r.st.msgs) {
            if (!m.id.equals(id) || !m.toUserId.equals(r.user.id)) continue;
            m.isRead = 1;
            if (m.bindId != null) return bindDetail(r, bind(r, m.bindId));
            Map<String, Object> out = card(r, m.projectNum);
            out.putAll(obj("msgContent", m.content, "createTime", State.second(m.time), "description", m.title));
            return out;
        }
        BindApp b = bind(r, id);
        if (b != null && (b.applicantId.equals(r.user.id) || manages(r, b.projectNum))) return bindDetail(r, b);
        for (Invite i : r.st.invites) {
            if (!i.id.equals(id)) continue;
            boolean invitee = i.phone.equals(r.user.phone);
            if (!invitee && !i.inviterId.equals(r.user.id) && !manages(r, i.projectNum)) break;
            if (invitee) i.isRead = 1;
            return inviteDetail(r, i);
        }
        for (Warn w : r.st.warns) {
            if (!w.id.equals(id)) continue;
            r.st.myDevice(r, w.projectNum);
            w.readBy.add(r.user.id);
            Map<String, Object> out = card(r, w.projectNum);
            out.putAll(obj("msgContent", w.deviceName + "：" + w.content, "createTime", State.second(w.time), "description", w.deviceName));
            return out;
        }
        throw new ApiError(400, "消息不存在");
    }

    static boolean manages(Req r, String projectNum) {
        Device d = r.st.device(projectNum);
        Member m = d == null ? null : State.member(d, r.user.id);
        return m != null && m.level <= ADMIN;
    }

    /** The device card of a message; remark is the caller's own. */
    static Map<String, Object> card(Req r, String projectNum) {
        Device d = projectNum == null ? null : r.st.device(projectNum);
        if (d == null) return obj("projectNum", projectNum);
        Member me = State.member(d, r.user.id);
        return obj("imageVo", State.image(r, r.st.deviceImage(d)), "projectName", d.projectName, "modelNumber", d.modelNumber,
                "remark", me == null ? "" : me.remark, "projectNum", d.projectNum);
    }

    static Object bindDetail(Req r, BindApp b) {
        User applicant = r.st.user(b.applicantId);
        User auditor = b.auditorId == null ? null : r.st.user(b.auditorId);
        Map<String, Object> out = card(r, b.projectNum);
        out.putAll(obj("userName", applicant.userName, "createTime", State.second(b.time), "phoneData", b.phoneData,
                "content", b.content, "status", b.status, "auditTime", State.second(b.auditTime), "checkType", b.checkType,
                "auditUserName", auditor == null ? "" : auditor.userName, "auditUserStatus", b.auditorLevel));
        return out;
    }

    static Object inviteDetail(Req r, Invite i) {
        int status = State.inviteStatus(i);
        String description, time = "";
        if (status == 0) {
            description = "请在" + State.minute(i.expiresAt) + "前处理";
        } else if (status == 3) {
            description = i.isRevocation != 0 ? "该邀请已被撤回" : "该邀请已过期";
            time = State.minute(i.isRevocation != 0 ? i.time : i.expiresAt);
        } else {
            description = status == 1 ? "您已同意该邀请" : "您已拒绝该邀请";
            time = State.minute(i.handleTime);
        }
        Map<String, Object> out = card(r, i.projectNum);
        out.putAll(obj("userName", r.st.user(i.inviterId).userName, "createTime", State.second(i.time), "status", status,
                "msgContent", inviteText(r, i), "description", description, "timeDescription", time));
        return out;
    }

    /** The invitee answers a pending invitation: 1 joins the device as visitor, 2 refuses. */
    static Object answerInvite(Req r) {
        String id = r.need("id", "邀请不存在");
        int status = r.integer("status", 0);
        if (status != 1 && status != 2) throw new ApiError(400, "处理方式不正确");
        for (Invite i : r.st.invites) {
            if (!i.id.equals(id) || !i.phone.equals(r.user.phone)) continue;
            if (State.inviteStatus(i) != 0) throw new ApiError(400, "该邀请已处理或已失效");
            Device d = r.st.device(i.projectNum);
            i.status = status;
            i.handleTime = System.currentTimeMillis();
            i.isRead = 1;
            if (status == 1 && State.member(d, r.user.id) == null) r.st.addMember(d, r.user, VISITOR, null);
            User inviter = r.st.user(i.inviterId);
            r.st.systemMsg(inviter, "邀请结果", r.user.userName + (status == 1 ? "已接受" : "已拒绝") + "您的设备“" + d.projectName + "”邀请",
                    status == 1 ? 6 : 0, d.projectNum);
            r.msg = status == 1 ? "已同意邀请" : "已拒绝邀请";
            return null;
        }
        throw new ApiError(400, "邀请不存在");
    }

    /** The owner or an admin answers a pending application: 1 adds the applicant as visitor, 2 rejects it. */
    static Object audit(Req r) {
        String id = r.need("id", "申请不存在");
        int status = r.integer("status", 0);
        if (status != 1 && status != 2) throw new ApiError(400, "审核结果不正确");
        BindApp b = bind(r, id);
        for (Msg m : r.st.msgs) if (m.id.equals(id) && m.toUserId.equals(r.user.id)) b = bind(r, m.bindId);
        if (b == null) throw new ApiError(400, "申请不存在");
        Device d = r.st.device(b.projectNum);
        Member me = d == null ? null : State.member(d, r.user.id);
        if (me == null || me.level > ADMIN) throw new ApiError(400, "您没有审核该申请的权限");
        if (b.status != 0) throw new ApiError(400, "该申请已被处理");
        User applicant = r.st.user(b.applicantId);
        b.status = status;
        b.auditTime = System.currentTimeMillis();
        b.auditorId = r.user.id;
        b.auditorLevel = me.level;
        if (status == 1 && State.member(d, applicant.id) == null) r.st.addMember(d, applicant, VISITOR, null);
        r.st.systemMsg(applicant, "绑定审核结果", "您绑定设备“" + d.projectName + "”的申请" + (status == 1 ? "已通过" : "未通过"),
                status == 1 ? 6 : 0, d.projectNum);
        r.msg = status == 1 ? "已同意该申请" : "已拒绝该申请";
        return null;
    }

    // ---------------------------------------------------------------- alarm notice switches

    static Object warnSettings(Req r) {
        List<Object> all = new ArrayList<>();
        for (Device d : DeviceApi.mine(r, -1, -1)) {
            Member m = State.member(d, r.user.id);
            all.add(obj("projectNum", d.projectNum, "imageVo", State.image(r, r.st.deviceImage(d)), "remark", m.remark,
                    "projectName", d.projectName, "modelNumber", d.modelNumber, "warningNotice", m.warningNotice));
        }
        return State.slice(r, all, Integer.MAX_VALUE);
    }

    /** The main switch reads on when every device's alarm notice is on: then all go off, else all go on. */
    static Object toggleAllWarnings(Req r) {
        List<Device> mine = r.st.devicesOf(r.user);
        boolean allOn = true;
        for (Device d : mine) allOn &= State.member(d, r.user.id).warningNotice == 1;
        int value = allOn ? 0 : 1;
        for (Device d : mine) State.member(d, r.user.id).warningNotice = value;
        r.msg = value == 1 ? "已开启全部预警通知" : "已关闭全部预警通知";
        return obj("warningNotice", value);
    }
}
