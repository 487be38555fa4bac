/*
 * Answers the area routes from the shared State by walking the province → city → county tree in
 * st.areas. It lists areas, finds every name that contains a keyword and takes the province and
 * city names from the parent chain, and picks the county closest to a position. The weather route
 * takes the seed of the area or of its nearest ancestor and varies it by the hour of day. It then
 * moves the area to the front of the user's recent list, which is capped at HISTORY_SIZE.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.AppServer.ApiError;
import stubserver.AppServer.Handler;
import stubserver.AppServer.Req;
import stubserver.State.Area;
import stubserver.State.Weather;

import static stubserver.State.obj;

/** Areas (province → city → county, by adcode), keyword and position search, the user's recent places and weather. */
class AreaApi {
    static final int HISTORY_SIZE = 10;

    static void register(Map<String, Handler> routes) {
        routes.put("area/open/getAllCity", r -> {
            List<Object> out = new ArrayList<>();
            for (Area p : r.st.areas) {
                List<Object> cities = new ArrayList<>();
                for (Area c : p.children) cities.add(obj("id", c.adcode, "name", c.name));
                out.add(obj("id", p.adcode, "name", p.name, "children", cities));
            }
            return out;
        });
        routes.put("area/getChoiceCity", r -> {
            List<Object> out = new ArrayList<>();
            for (Area p : r.st.areas) {
                List<Object> cities = new ArrayList<>();
                for (Area c : p.children) {
                    List<Object> counties = new ArrayList<>();
                    for (Area k : c.children) counties.add(obj("name", k.name, "adcode", k.adcode));
                    cities.add(obj("name", c.name, "adcode", c.adcode, "children", counties));
                }
                out.add(obj("name", p.name, "adcode", p.adcode, "children", cities));
            }
            return out;
        });
        routes.put("area/getUserHistoryPosition", r -> {
            List<Object> out = new ArrayList<>();
            for (String code : r.user.cityHistory) out.add(obj("name", r.st.area(code).name, "adcode", code));
            return out;
        });
        routes.put("area/getCityByKeyword", AreaApi::search);
        routes.put("area/getCityByLatAndLng", AreaApi::nearest);
        routes.put("area/getCityWeather", AreaApi::weather);
    }

    /** Every area whose name contains the keyword, with the names of its province and city. */
    static Object search(Req r) {
        String keyword = r.need("keyword", "请输入城市名称");
        List<Object> out = new ArrayList<>();
        for (Area p : r.st.areas) collect(p, keyword, out);
        return out;
    }

    private static void collect(Area a, String keyword, List<Object> out) {
        if (a.name.contains(keyword)) {
            List<Area> chain = new ArrayList<>();
            for (Area x = a; x != null; x = x.parent) chain.add(0, x);
            out.add(obj("adcode", a.adcode, "provinceName", chain.get(0).name,
                    "cityName", chain.size() > 1 ? chain.get(1).name : "", "countyName", chain.size() > 2 ? chain.get(2).name : ""));
        }
        for (Area c : a.children) collect(c, keyword, out);
    }

    /** latAndLng holds two numbers in either order (China: latitude < 60 < longitude); the nearest county answers. */
    static Object nearest(Req r) {
        String[] parts = r.need("latAndLng", "定位信息为空").split("[,，\\s]+");
        if (parts.length != 2) throw new ApiError(400, "定位信息格式不正确");
        double a, b;
        try {
            a = Double.parseDouble(parts[0]);
            b = Double.parseDouble(parts[1]);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "定位信息格式不正确");
        }
        double lat = Math.min(a, b), lng = Math.max(a, b);
        Area best = null;
        double bestDist = Double.MAX_VALUE;
        for (Area p : r.st.areas)
            for (Area c : p.children)
                for (Area k : c.children) {
                    double dLat = k.lat - lat, dLng = (k.lng - lng) * Math.cos(Math.toRadians(lat));
                    double dist = dLat * dLat + dLng * dLng;
                    if (dist < bestDist) { bestDist = dist; best = k; }
                }
        if (best == null) throw new ApiError(400, "暂无城市数据");
        return obj("name", best.name, "adcode", best.adcode);
    }

    /** Weather of an area (its own or its nearest ancestor's seed), by the hour of day; the area goes to the history. */
    static Object weather(Req r) {
        String adcode = r.need("adcode", "请选择城市");
        Area area = r.st.area(adcode);
        if (area == null) throw new ApiError(400, "城市不存在");
        Weather w = null;
        for (Area x = area; x != null && w == null; x = x.parent) w = r.st.weather.get(x.adcode);
        if (w == null) throw new ApiError(400, "暂无该城市天气");
        r.user.cityHistory.remove(adcode);
        r.user.cityHistory.add(0, adcode);
        while (r.user.cityHistory.size() > HISTORY_SIZE) r.user.cityHistory.remove(HISTORY_SIZE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        double day = Math.sin(2 * Math.PI * (hour - 9) / 24.0);
        long temp = Math.round(w.temp + 4 * day);
        long rh = Math.max(5, Math.min(100, Math.round(w.rh - 10 * day)));
        return obj("temp", String.valueOf(temp), "text", w.text, "rh", String.valueOf(rh));
    }
}
