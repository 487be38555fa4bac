package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.ToLongFunction;

/**
 * In-memory state of the server stand-in, loaded from seed.json (times there are "minutesAgo", relative to the start).
 * The seed's users, deviceTypes, devices, help, areas, weather and versions are read straight into the model classes
 * below (keys = field names).
 */
class State {
    static final int OWNER = 1, ADMIN = 2, VISITOR = 3;

    // ---------------------------------------------------------------- model

    static class User {
        String id, phone, password, userName, entName, headPic, provinceId, cityId;
        int isWriteOff;
        int bindingNotice = 1, systemNotice = 1;
        String phoneData;
        List<String> cityHistory = new ArrayList<>();
        Map<String, Integer> helpResolve = new HashMap<>();
    }

    static class Member {
        String phone, userId, remark;
        int level;
        int warningNotice = 1;
        long minutesAgo, joinTime;
    }

    static class Param {
        String field, name, unit;
        double base, rated;
        /** "key" = a key parameter (bar chart), "table" = a row of the two-value table, else live values only. */
        String group;
    }

    static class Machine {
        String deviceId, deviceName, tableName;
        List<Param> params = new ArrayList<>();
    }

    static class Link {
        int linkId;
        String linkName;
        List<Machine> machines = new ArrayList<>();
    }

    static class Belt {
        String name;
        boolean on;
        double hours;
    }

    static class Named {
        String name;
        double value;
    }

    static class Device {
        String projectNum, projectName, modelNumber;
        int typeId;
        int online;
        double runHours, dailyHours = 10;
        int checkType;
        String checkCode;
        List<Member> members = new ArrayList<>();
        List<Link> links = new ArrayList<>();
        List<Belt> belts = new ArrayList<>();
        List<Named> modules = new ArrayList<>();
        List<Named> airSupply = new ArrayList<>();
        Map<String, String> feed;
        Double hydraulicTemp;
        long onlineSince;
    }

    static class DeviceType {
        int id;
        String node, name;
        int modelCount;
    }

    /** A bind application; its owner/admins each get a "bind" Msg pointing at it. */
    static class BindApp {
        String id, projectNum, applicantId, content, phoneData, auditorId;
        int checkType, status, auditorLevel;
        long time, auditTime;
    }

    /** Bind and system messages, one per recipient. */
    static class Msg {
        String id, kind, toUserId, title, content, projectNum, bindId;
        int msgType, isRead;
        long time;
    }

    static class Invite {
        String id, projectNum, inviterId, phone;
        int status, isRevocation, isRead;
        long time, expiresAt, handleTime;
    }

    static class Warn {
        String id, projectNum, deviceName, content;
        long time;
        Set<String> readBy = new HashSet<>();
    }

    static class Feedback {
        String id, userId, type, content, phone, replyContent;
        List<String> images = new ArrayList<>(), replyImages = new ArrayList<>();
        long time, replyTime;
        int isRead = 1;
    }

    static class Question {
        String id, title, answer;
    }

    static class HelpType {
        String typeName;
        List<Question> questions = new ArrayList<>();
    }

    static class Area {
        String adcode, name;
        double lat, lng;
        List<Area> children = new ArrayList<>();
        transient Area parent;
    }

    static class Weather {
        double temp, rh;
        String text;
    }

    static class Version {
        int id, systems, forcedUpdate;
        String versionNum, versionInfo;
        long minutesAgo;
    }

    static class Sms {
        String code;
        long expiresAt;
    }

    static class WebLogin {
        String userId;
        int status; // 0 scanned, 1 confirmed, 2 cancelled
        long expiresAt;
    }

    // ---------------------------------------------------------------- state

    List<User> users = new ArrayList<>();
    List<DeviceType> deviceTypes = new ArrayList<>();
    List<Device> devices = new ArrayList<>();
    List<BindApp> bindApps = new ArrayList<>();
    List<Msg> msgs = new ArrayList<>();
    List<Invite> invites = new ArrayList<>();
    List<Warn> warns = new ArrayList<>();
    List<Feedback> feedback = new ArrayList<>();
    List<Map<String, String>> feedbackTypes = new ArrayList<>();
    List<HelpType> help = new ArrayList<>();
    List<Area> areas = new ArrayList<>();
    Map<String, Weather> weather = new HashMap<>();
    List<Version> versions = new ArrayList<>();
    List<String> writeOffReasons = new ArrayList<>();
    Map<String, String> pages = new HashMap<>();

    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, WebLogin> webLogins = new HashMap<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextId = 1000;

    /** Seed file format: the fields above plus relative times; see resources/stubserver/seed.json. */
    static class Seed {
        List<User> users;
        List<DeviceType> deviceTypes;
        List<Device> devices;
        List<Map<String, Object>> bindApplications, invites, warnings, systemMessages, feedback;
        List<Map<String, String>> feedbackTypes;
        List<HelpType> help;
        List<Area> areas;
        Map<String, Weather> weather;
        List<Version> versions;
        List<String> writeOffReasons;
        Map<String, String> pages;
    }

    static State load(String seedFile) throws IOException {
        byte[] json;
        if (seedFile != null) {
            json = Files.readAllBytes(Paths.get(seedFile));
        } else {
            try (InputStream in = State.class.getResourceAsStream("/stubserver/seed.json")) {
                if (in == null) throw new IOException("stubserver/seed.json not on the classpath");
                json = AppServer.readAll(in);
            }
        }
        Seed seed = AppServer.GSON.fromJson(new String(json, StandardCharsets.UTF_8), Seed.class);
        return new State(seed);
    }

    private State(Seed s) {
        long now = System.currentTimeMillis();
        users = list(s.users);
        deviceTypes = list(s.deviceTypes);
        devices = list(s.devices);
        feedbackTypes = list(s.feedbackTypes);
        help = list(s.help);
        areas = list(s.areas);
        weather = s.weather == null ? new HashMap<>() : s.weather;
        versions = list(s.versions);
        writeOffReasons = list(s.writeOffReasons);
        pages = s.pages == null ? new HashMap<>() : s.pages;
        for (Area p : areas) link(p, null);
        for (Device d : devices) {
            d.onlineSince = now - (long) (d.runHours * 3600_000);
            for (Member m : d.members) {
                m.userId = userByPhone(m.phone).id;
                m.joinTime = ago(m.minutesAgo);
                if (m.remark == null) m.remark = "";
            }
        }
        for (Map<String, Object> m : list(s.bindApplications))
            newBindApp(device(str(m, "projectNum")), userByPhone(str(m, "applicant")), str(m, "content"), num(m, "checkType"),
                    ago(num(m, "minutesAgo")));
        for (Map<String, Object> m : list(s.invites)) {
            Invite i = newInvite(device(str(m, "projectNum")), userByPhone(str(m, "inviter")), str(m, "phone"), ago(num(m, "minutesAgo")));
            i.status = num(m, "status");
            if (i.status != 0) i.handleTime = i.time + 3600_000L;
        }
        for (Map<String, Object> m : list(s.warnings)) {
            Warn w = new Warn();
            w.id = "w" + nextId++;
            w.projectNum = str(m, "projectNum");
            w.deviceName = str(m, "deviceName");
            w.content = str(m, "content");
            w.time = ago(num(m, "minutesAgo"));
            warns.add(w);
        }
        for (Map<String, Object> m : list(s.systemMessages)) {
            Msg msg = systemMsg(userByPhone(str(m, "to")), str(m, "title"), str(m, "content"), num(m, "msgType"), str(m, "projectNum"));
            msg.time = ago(num(m, "minutesAgo"));
        }
        for (Map<String, Object> m : list(s.feedback)) {
            Feedback f = new Feedback();
            f.id = "f" + nextId++;
            f.userId = userByPhone(str(m, "phone")).id;
            f.type = str(m, "type");
            f.content = str(m, "content");
            f.time = ago(num(m, "minutesAgo"));
            f.replyContent = str(m, "replyContent");
            if (f.replyContent != null) {
                f.replyTime = f.time + 3600_000L;
                f.isRead = 0;
            }
            feedback.add(f);
        }
    }

    private static <T> List<T> list(List<T> l) {
        return l == null ? new ArrayList<>() : l;
    }

    private static void link(Area a, Area parent) {
        a.parent = parent;
        for (Area c : a.children) link(c, a);
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? null : v.toString();
    }

    private static int num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? 0 : ((Number) v).intValue();
    }

    static long ago(long minutes) {
        return System.currentTimeMillis() - minutes * 60_000L;
    }

    // ---------------------------------------------------------------- lookups and rules shared by the handlers

    String newId(String prefix) {
        return prefix + nextId++;
    }

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    Device device(String projectNum) {
        for (Device d : devices) if (d.projectNum.equalsIgnoreCase(projectNum)) return d;
        return null;
    }

    DeviceType type(Device d) {
        for (DeviceType t : deviceTypes) if (t.id == d.typeId) return t;
        throw new IllegalStateException("no type " + d.typeId);
    }

    static Member member(Device d, String userId) {
        for (Member m : d.members) if (m.userId.equals(userId)) return m;
        return null;
    }

    static Member owner(Device d) {
        for (Member m : d.members) if (m.level == OWNER) return m;
        return null;
    }

    /** The device named by the request's projectNum, which the caller must be a member of. */
    Device myDevice(AppServer.Req r) {
        return myDevice(r, r.need("projectNum", "请输入机器码"));
    }

    /** The device by code, which the caller must be a member of. */
    Device myDevice(AppServer.Req r, String projectNum) {
        Device d = device(projectNum);
        if (d == null) throw new AppServer.ApiError(400, "未查询到该设备");
        if (member(d, r.user.id) == null) throw new AppServer.ApiError(400, "您不是该设备的成员");
        return d;
    }

    List<Device> devicesOf(User u) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices) if (member(d, u.id) != null) out.add(d);
        return out;
    }

    Machine machine(String deviceId) {
        for (Device d : devices)
            for (Link l : d.links)
                for (Machine m : l.machines) if (m.deviceId.equals(deviceId)) return m;
        return null;
    }

    Device deviceOfMachine(Machine m) {
        for (Device d : devices)
            for (Link l : d.links) if (l.machines.contains(m)) return d;
        return null;
    }

    Member addMember(Device d, User u, int level, String remark) {
        Member m = new Member();
        m.userId = u.id;
        m.level = level;
        m.remark = remark == null ? "" : remark;
        m.joinTime = System.currentTimeMillis();
        d.members.add(m);
        return m;
    }

    /** A bind application made at time and one "bind" message for the owner and each administrator. */
    BindApp newBindApp(Device d, User applicant, String content, int checkType, long time) {
        BindApp b = new BindApp();
        b.id = newId("b");
        b.projectNum = d.projectNum;
        b.applicantId = applicant.id;
        b.content = content;
        b.phoneData = applicant.phoneData;
        b.checkType = checkType;
        b.time = time;
        bindApps.add(b);
        for (Member m : d.members) {
            if (m.level > ADMIN) continue;
            Msg msg = new Msg();
            msg.id = newId("m");
            msg.kind = "bind";
            msg.toUserId = m.userId;
            msg.bindId = b.id;
            msg.projectNum = d.projectNum;
            msg.content = "申请绑定设备 " + d.projectName;
            msg.time = b.time;
            msgs.add(msg);
        }
        return b;
    }

    /** An invitation sent at time, pending for 3 days. */
    Invite newInvite(Device d, User inviter, String phone, long time) {
        Invite i = new Invite();
        i.id = newId("i");
        i.projectNum = d.projectNum;
        i.inviterId = inviter.id;
        i.phone = phone;
        i.time = time;
        i.expiresAt = i.time + 3 * 24 * 3600_000L;
        invites.add(i);
        return i;
    }

    /** An invitation's state as the app sees it: a pending one past its time or withdrawn reads as expired (3). */
    static int inviteStatus(Invite i) {
        if (i.status == 0 && (i.isRevocation != 0 || i.expiresAt < System.currentTimeMillis())) return 3;
        return i.status;
    }

    Msg systemMsg(User to, String title, String content, int msgType, String projectNum) {
        Msg m = new Msg();
        m.id = newId("m");
        m.kind = "system";
        m.toUserId = to.id;
        m.title = title;
        m.content = content;
        m.msgType = msgType;
        m.projectNum = projectNum;
        m.time = System.currentTimeMillis();
        msgs.add(m);
        return m;
    }

    Question question(String id) {
        for (HelpType t : help) for (Question q : t.questions) if (q.id.equals(id)) return q;
        return null;
    }

    Area area(String adcode) {
        for (Area p : areas) {
            Area a = find(p, adcode);
            if (a != null) return a;
        }
        return null;
    }

    private static Area find(Area a, String adcode) {
        if (a.adcode.equals(adcode)) return a;
        for (Area c : a.children) {
            Area f = find(c, adcode);
            if (f != null) return f;
        }
        return null;
    }

    // ---------------------------------------------------------------- paging and formats

    /**
     * One page of rows, newest first unless an order is given. Page 1 is anchored at now; later pages send that anchor back as "time", so rows
     * added after page 1 do not shift the pages. The anchor goes out as the envelope's time.
     */
    static <T> List<T> page(AppServer.Req r, List<T> rows, ToLongFunction<T> timeOf) {
        return page(r, rows, timeOf, Comparator.comparingLong(timeOf).reversed());
    }

    static <T> List<T> page(AppServer.Req r, List<T> rows, ToLongFunction<T> timeOf, Comparator<T> order) {
        long anchor = System.currentTimeMillis();
        if (r.integer("pageNum", 1) > 1 && r.str("time") != null) {
            try {
                anchor = Long.parseLong(r.str("time"));
            } catch (NumberFormatException e) {
                throw new AppServer.ApiError(400, "参数格式错误：time");
            }
        }
        r.time = anchor;
        List<T> kept = new ArrayList<>();
        for (T t : rows) if (timeOf.applyAsLong(t) <= anchor) kept.add(t);
        kept.sort(order);
        return slice(r, kept, 10);
    }

    /** Page pageNum of pageSize rows (default size when absent) of a list in its own order. */
    static <T> List<T> slice(AppServer.Req r, List<T> all, int size) {
        int pageNum = Math.max(1, r.integer("pageNum", 1));
        int pageSize = Math.max(1, r.integer("pageSize", size));
        long from = (long) (pageNum - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    static String fmt(long t, String pattern) {
        return t <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(t));
    }

    static String minute(long t) {
        return fmt(t, "yyyy-MM-dd HH:mm");
    }

    static String second(long t) {
        return fmt(t, "yyyy-MM-dd HH:mm:ss");
    }

    static String levelName(int level) {
        return level == OWNER ? "机主" : level == ADMIN ? "管理员" : "访客";
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> image(AppServer.Req r, String path) {
        return obj("url", r.url(path));
    }

    String deviceImage(Device d) {
        return "files/img/" + type(d).node + ".png";
    }

    String headPic(User u) {
        return u.headPic != null ? u.headPic : "files/img/avatar-" + u.id + ".png";
    }
}
