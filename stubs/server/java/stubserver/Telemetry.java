package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.LongToDoubleFunction;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Req;
import stubserver.State.Belt;
import stubserver.State.Device;
import stubserver.State.DeviceType;
import stubserver.State.Link;
import stubserver.State.Machine;
import stubserver.State.Named;
import stubserver.State.Param;

import static stubserver.State.obj;

/**
 * Machine data of the four kinds of device (zhishalou, lishimofenji, eshilvdaizhan, shaifenlvdaizhan): details,
 * link data and history, curves. Every value is computed from the seeded parameters (base value, rated value) and the
 * time: a daily cycle plus a short ripple, different per machine and field. An offline device reads 0 now.
 */
class Telemetry {
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    /** Relative swing (about ±1) of a quantity named key at time t: a daily cycle, a weekly drift and a short ripple. */
    static double wave(String key, long t) {
        int h = key.hashCode();
        double p1 = (h & 0x3ff) / 1024.0 * 2 * Math.PI, p2 = ((h >>> 10) & 0x3ff) / 1024.0 * 2 * Math.PI;
        double p3 = ((h >>> 20) & 0x3ff) / 1024.0 * 2 * Math.PI;
        return 0.55 * Math.sin(2 * Math.PI * (t % DAY) / DAY + p1) + 0.3 * Math.sin(2 * Math.PI * t / (7.0 * DAY) + p3)
                + 0.15 * Math.sin(2 * Math.PI * (t % (37 * 60_000L)) / (37 * 60_000.0) + p2);
    }

    static double value(Machine m, Param p, long t) {
        return round1(p.base * (1 + 0.15 * wave(m.deviceId + "/" + p.field, t)));
    }

    static double now(Device d, Machine m, Param p) {
        return d.online == 1 ? value(m, p, System.currentTimeMillis()) : 0;
    }

    static double hydraulic(Device d, long t) {
        return round1(d.hydraulicTemp * (1 + 0.15 * wave(d.projectNum + "/oil", t)));
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(round1(v));
    }

    static String runningTime(Device d) {
        return d.online == 1 ? num(hours(d)) + "h" : "";
    }

    static double hours(Device d) {
        return round1(Math.min(24, (System.currentTimeMillis() - d.onlineSince) / (double) HOUR));
    }

    /** Sum of the selected machines' power (kW) at t; without power parameters, their first parameter. */
    static double load(List<Machine> machines, long t) {
        double sum = 0;
        boolean any = false;
        for (Machine m : machines) for (Param p : m.params) if (p.field.equals("power")) { sum += value(m, p, t); any = true; }
        if (!any) for (Machine m : machines) if (!m.params.isEmpty()) sum += value(m, m.params.get(0), t);
        return round1(sum);
    }

    static boolean hasPower(List<Machine> machines) {
        for (Machine m : machines) for (Param p : m.params) if (p.field.equals("power")) return true;
        return false;
    }

    static List<Machine> machines(Device d) {
        List<Machine> out = new ArrayList<>();
        for (Link l : d.links) out.addAll(l.machines);
        return out;
    }

    static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Hours the device has run on the day of from, up to to: today since it went online (0 while offline), an earlier day its daily hours. */
    static double ran(Device d, long from, long to) {
        long day = startOfDay(from), today = startOfDay(System.currentTimeMillis());
        double h = day < today ? Math.min(d.dailyHours, (to - day) / (double) HOUR)
                : d.online == 1 ? (to - Math.max(d.onlineSince, today)) / (double) HOUR : 0;
        return round1(Math.max(0, h));
    }

    static List<Object> ratios(Device d, long t) {
        double total = 0;
        double[] v = new double[d.modules.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = d.modules.get(i).value * (1 + 0.1 * wave(d.projectNum + "/" + d.modules.get(i).name, t));
            total += v[i];
        }
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < v.length; i++) out.add(obj("key", d.modules.get(i).name, "value", round1(v[i] * 100 / total)));
        return out;
    }

    static void addPair(List<Object> list, String title, String value) {
        list.add(obj("title", title, "value", value));
    }

    static Object details(Req r, Device d) {
        DeviceType type = r.st.type(d);
        State.Member me = State.member(d, r.user.id);
        List<Machine> all = machines(d);
        long now = System.currentTimeMillis(), today = startOfDay(now);

        List<Object> links = new ArrayList<>();
        for (Link l : d.links) links.add(obj("linkId", l.linkId, "linkName", l.linkName));

        List<Object> totals = new ArrayList<>();
        addPair(totals, "运行时长", d.online == 1 ? runningTime(d) : "0h");
        if (hasPower(all)) {
            double avg = d.online == 1 ? mean(new long[]{today, now}, t -> load(all, t)) : 0;
            addPair(totals, "平均功耗", num(round1(avg)) + "kW");
            addPair(totals, "整机功耗", num(round1(avg * (d.online == 1 ? hours(d) : 0))) + "kWh");
        }
        if (d.feed != null) {
            addPair(totals, "进料方式", d.feed.get("entereMode"));
            addPair(totals, "出料干湿", d.feed.get("dryAndWetMode"));
            addPair(totals, "出料方式", d.feed.get("exitMode"));
        }
        if (d.hydraulicTemp != null) {
            double temp = d.online == 1 ? hydraulic(d, now) : 0;
            Map<String, Object> oil = obj("title", "液压油温度", "value", num(temp) + "℃", "statue", d.online != 1 ? 0 : temp < 35 ? 1 : temp > 55 ? 2 : 0);
            totals.add(oil);
        }

        List<Object> crucial = new ArrayList<>(), table = new ArrayList<>();
        for (Machine m : all) {
            for (Param p : m.params) {
                if ("key".equals(p.group))
                    crucial.add(obj("deviceName", m.deviceName, "paramName", p.name, "realityValue", (float) now(d, m, p), "defaultValue", (float) p.rated));
                if ("table".equals(p.group))
                    table.add(obj("title", m.deviceName, "paramName", p.name, "value1", num(now(d, m, p)) + p.unit, "value2", num(p.rated) + p.unit));
            }
        }
        List<Object> beltHours = new ArrayList<>(), beltState = new ArrayList<>();
        for (Belt b : d.belts) {
            boolean running = b.on && d.online == 1;
            beltHours.add(obj("key", b.name, "value", (float) Math.min(24, round1(b.hours + (running ? Math.max(0, hours(d) - d.runHours) : 0)))));
            beltState.add(obj("key", b.name, "value", running ? "开启" : "关闭"));
        }
        List<Object> air = new ArrayList<>();
        for (Named a : d.airSupply) {
            double feedback = d.online == 1 ? Math.max(0, Math.min(100, a.value + 4 * wave(d.projectNum + "/" + a.name, now))) : 0;
            air.add(obj("name", a.name, "feedbackAngle", round1(feedback), "setAngle", a.value));
        }
        return obj("projectNum", d.projectNum, "projectName", d.projectName, "modelNumber", d.modelNumber,
                "remark", me.remark, "imageVo", State.image(r, r.st.deviceImage(d)), "qrCodeImageStr", Media.qrDataUri(d.projectNum),
                "userStatus", me.level, "checkType", d.checkType, "projectStatus", d.online,
                "serverFolderUrl", type.modelCount > 0 ? r.url(Media.modelFolder(type)) : "", "modelCount", type.modelCount,
                "typeName", type.node, "linkList", links, "totalParamList", totals, "crucialParamList", crucial,
                "beltRunTimeList", beltHours, "beltStatusList", beltState, "tableParamList", table,
                "airSupplySystemList", air, "moduleRatioList", d.online == 1 ? ratios(d, now) : new ArrayList<>(),
                "timeList", hoursSeries(d, slots(today, today + DAY)));
    }

    // ---------------------------------------------------------------- link data and history

    static long day(String s, String field) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(s.replace('/', '-').trim()).getTime();
        } catch (ParseException e) {
            throw new ApiError(400, field + "格式不正确");
        }
    }

    /** Samples of a range: hourly for one day (today up to now), daily averages for longer ranges. */
    static List<long[]> slots(long from, long to) {
        List<long[]> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        if (to - from <= DAY) {
            for (long t = from; t < to && t <= now; t += HOUR) out.add(new long[]{t, t + HOUR});
        } else {
            for (long t = from; t < to && t <= now; t += DAY) out.add(new long[]{t, Math.min(t + DAY, now)});
        }
        return out;
    }

    /** An hour's slot of a one-day range, as opposed to a day's slot of a longer one. */
    static boolean hourly(long[] slot) {
        return slot[1] - slot[0] <= HOUR;
    }

    static String label(long[] slot) {
        return State.fmt(slot[0], hourly(slot) ? "HH:00" : "MM-dd");
    }

    /** Mean of f over a slot (one sample an hour). */
    static double mean(long[] slot, LongToDoubleFunction f) {
        double sum = 0;
        int n = 0;
        for (long t = slot[0]; t < Math.max(slot[1], slot[0] + 1); t += HOUR) {
            sum += f.applyAsDouble(t);
            n++;
        }
        return round1(sum / n);
    }

    /**
     * Link data: linkId and deviceId narrow it ("-1", "null" or absent = all), startTime/endTime (yyyy-MM-dd or
     * yyyy/MM/dd) choose the range, today when absent.
     */
    static Object linkDetail(Req r) {
        Device d = r.st.myDevice(r);
        String linkId = all(r.str("linkId")), deviceId = all(r.str("deviceId"));
        long today = startOfDay(System.currentTimeMillis());
        long from = r.str("startTime") == null ? today : day(r.str("startTime"), "开始时间");
        long to = (r.str("endTime") == null ? today : day(r.str("endTime"), "结束时间")) + DAY;
        if (from >= to) throw new ApiError(400, "开始时间不能晚于结束时间");
        if (from > today) throw new ApiError(400, "开始时间不能晚于今天");
        if (to - from > 92 * DAY) throw new ApiError(400, "查询时间不能超过92天");

        List<Machine> chosen = new ArrayList<>();
        for (Link l : d.links) {
            if (linkId != null && !String.valueOf(l.linkId).equals(linkId)) continue;
            for (Machine m : l.machines) if (deviceId == null || m.deviceId.equals(deviceId)) chosen.add(m);
        }
        if (chosen.isEmpty()) throw new ApiError(400, "未查询到该设备");
        List<long[]> slots = slots(from, to);
        long[] range = {from, Math.min(to, System.currentTimeMillis())};
        boolean live = from == today && to - from == DAY;
        // every machine of the device ran as the device did, so one series serves them and the device
        List<Object> ranSeries = hoursSeries(d, slots);

        List<Object> info = new ArrayList<>();
        for (Machine m : chosen) {
            List<Object> values = new ArrayList<>();
            for (Param p : m.params) {
                double v = live ? now(d, m, p) : mean(range, t -> value(m, p, t));
                values.add(obj("key", p.name, "value", num(v) + p.unit));
            }
            info.add(obj("deviceId", m.deviceId, "deviceName", m.deviceName, "tableName", m.tableName,
                    "todayDataList", values, "timeList", ranSeries));
        }

        int days = Math.max(1, slots.size() > 0 && !hourly(slots.get(0)) ? slots.size() : 1);
        double runHours = live ? (d.online == 1 ? hours(d) : 0) : d.dailyHours * days;
        double avg = 0;
        for (long[] s : slots) avg += mean(s, t -> load(chosen, t));
        avg = slots.isEmpty() ? 0 : round1(avg / slots.size());
        Map<String, Object> data = obj("runningTime", num(round1(runHours)) + "h");
        if (hasPower(chosen)) {
            data.put("averagePower", num(avg) + "kW");
            data.put("totalPower", num(round1(avg * runHours)) + "kWh");
        }
        if (d.feed != null) data.putAll(d.feed);
        if (d.hydraulicTemp != null)
            data.put("hydraulicOilAvgTemperature", num(mean(range, t -> hydraulic(d, t))) + "℃");
        return obj("deviceInfoList", info, "deviceData", data,
                "moduleRatioList", ratios(d, (range[0] + range[1]) / 2), "timeList", ranSeries);
    }

    /** The hours run in each slot: at each hour its day's hours so far, for each day that day's hours. */
    static List<Object> hoursSeries(Device d, List<long[]> slots) {
        List<Object> out = new ArrayList<>();
        for (long[] s : slots) out.add(obj("xaxis", label(s), "yaxis", (float) ran(d, s[0], hourly(s) ? s[0] : s[1])));
        return out;
    }

    private static String all(String id) {
        return id == null || id.equals("-1") || id.equals("null") ? null : id;
    }

    /** Links and machines to filter the history by; "-1" entries mean the whole device or the whole link. */
    static Object choice(Req r) {
        Device d = r.st.myDevice(r);
        List<Object> out = new ArrayList<>();
        out.add(obj("linkId", "-1", "linkName", "整机", "deviceList", new ArrayList<>()));
        for (Link l : d.links) {
            List<Object> list = new ArrayList<>();
            list.add(obj("deviceId", "-1", "deviceName", "全部设备"));
            for (Machine m : l.machines) list.add(obj("deviceId", m.deviceId, "deviceName", m.deviceName));
            out.add(obj("linkId", String.valueOf(l.linkId), "linkName", l.linkName, "deviceList", list));
        }
        return out;
    }

    // ---------------------------------------------------------------- curves

    static final String[][] RANGES = {{"今日", "day"}, {"近7天", "week"}, {"近30天", "month"}};

    static Machine myMachine(Req r, String deviceId, String tableName) {
        Machine m = deviceId == null ? null : r.st.machine(deviceId);
        if (m == null) {
            for (Device d : r.st.devicesOf(r.user))
                for (Machine x : machines(d)) if (x.tableName.equals(tableName)) return x;
            throw new ApiError(400, "未查询到该设备参数");
        }
        r.st.myDevice(r, r.st.deviceOfMachine(m).projectNum);
        if (tableName != null && !tableName.equals(m.tableName)) throw new ApiError(400, "参数表与设备不符");
        return m;
    }

    static Object curveTitle(Req r) {
        Machine m = myMachine(r, r.str("deviceId"), r.need("tableName", "请选择参数表"));
        List<Object> times = new ArrayList<>(), types = new ArrayList<>();
        for (String[] range : RANGES) times.add(obj("key", range[0], "value", range[1]));
        for (Param p : m.params) types.add(obj("paramName", p.name, "fieldName", p.field, "unit", p.unit));
        return obj("deviceCurveTimeParam", times, "deviceCurveTypeParam", types);
    }

    /** One parameter over today (hourly), 7 or 30 days (daily), with its maximum, minimum and mean. */
    static Object curveContent(Req r) {
        Machine m = myMachine(r, r.need("deviceId", "请选择设备"), r.need("tableName", "请选择参数表"));
        String field = r.need("fieldName", "请选择参数");
        Param p = null;
        for (Param x : m.params) if (x.field.equals(field)) p = x;
        if (p == null) throw new ApiError(400, "未查询到该参数");
        String range = r.need("timeParam", "请选择时间");
        long today = startOfDay(System.currentTimeMillis());
        long from = range.equals("day") ? today : range.equals("week") ? today - 6 * DAY : range.equals("month") ? today - 29 * DAY : -1;
        if (from < 0) throw new ApiError(400, "时间参数不正确");
        final Param param = p;
        List<Object> series = new ArrayList<>();
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, sum = 0;
        long[] maxAt = null, minAt = null;
        List<long[]> slots = slots(from, today + DAY);
        for (long[] s : slots) {
            double v = mean(s, t -> value(m, param, t));
            series.add(obj("xaxis", label(s), "yaxis", (float) v));
            sum += v;
            if (v > max) { max = v; maxAt = s; }
            if (v < min) { min = v; minAt = s; }
        }
        List<Object> values = new ArrayList<>();
        String pattern = range.equals("day") ? "MM-dd/HH:00" : "MM-dd";
        values.add(obj("title", "最大值", "value", num(max), "date", State.fmt(maxAt[0], pattern)));
        values.add(obj("title", "最小值", "value", num(min), "date", State.fmt(minAt[0], pattern)));
        values.add(obj("title", "平均值", "value", num(round1(sum / slots.size())), "date", ""));
        return obj("valueList", values, "timeList", series);
    }
}
