/*
 * Nothing here reaches an outside service. Sign-in codes go to the log instead of a text message,
 * and the OSS credentials from getOssInfo are random hex rather than issued tokens. Payment
 * parameters are built locally instead of being obtained from the payment providers.
 */
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The app's API as the stand-in server answers it: sign-in, catalogue from seed.json, the user's
 * own rows, orders and their messages. Every handler returns the "data" of the envelope or throws
 * Fail. State lives in memory; the server calls in on one thread.
 */
final class Backend {
    /** A refused call: code 500 is a business error (HTTP 200), 401 and 404 are HTTP statuses. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One API call: path without the leading slash, query and form fields merged, token header. */
    static final class Req {
        final String path;
        final Map<String, String> params;
        final String token;

        Req(String path, Map<String, String> params, String token) {
            this.path = path;
            this.params = params;
            this.token = token;
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private interface Open {
        Object run(Req r);
    }

    private interface Auth {
        Object run(Req r, Map<String, Object> user);
    }

    private static final String OTHER_HOSPITAL = "qitahospitalid";
    private static final long DAY = 24L * 3600 * 1000;
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private final Map<String, Open> routes = new HashMap<>();
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private long lastId = 900000000000000000L;

    private final Map<String, Object> seed;
    private final List<Map<String, Object>> provinces = new ArrayList<>();
    private final Map<String, Map<String, Object>> cities = new HashMap<>();
    private final List<Map<String, Object>> services = new ArrayList<>();
    private final List<Map<String, Object>> hospitals = new ArrayList<>();
    private final Map<String, List<String>> hospitalServices = new HashMap<>();

    private final Map<String, String[]> stamps = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Map<String, Object>> patients = new ArrayList<>();
    private final List<Map<String, Object>> addresses = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> applications = new ArrayList<>();

    @SuppressWarnings("unchecked")
    Backend(String base, Consumer<String> log) {
        this.log = log;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
            seed = (Map<String, Object>) Json.read(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<String, Object> p : rows(seed.get("provinces"))) {
            List<Object> cityList = new ArrayList<>();
            for (Map<String, Object> c : rows(p.get("cities"))) {
                Map<String, Object> city = map("id", c.get("id"), "parentId", p.get("id"),
                        "provinceName", p.get("provinceName"), "cityName", c.get("cityName"));
                cities.put((String) c.get("id"), city);
                cityList.add(city);
            }
            provinces.add(map("id", p.get("id"), "provinceName", p.get("provinceName"), "cityList", cityList));
        }
        for (Map<String, Object> s : rows(seed.get("services"))) {
            s.putIfAbsent("navigationImg", base + "img/service-" + s.get("sort") + "-nav.png");
            s.putIfAbsent("background", base + "img/service-" + s.get("sort") + "-bg.png");
            s.putIfAbsent("serviceImg", base + "img/service-" + s.get("sort") + ".png");
            s.putIfAbsent("state", "0");
            s.putIfAbsent("isBuiltin", "0");
            services.add(s);
        }
        for (Map<String, Object> h : rows(seed.get("hospitals"))) {
            List<String> ids = (List<String>) h.remove("services");
            List<String> names = new ArrayList<>();
            for (String id : ids) names.add((String) find(services, id).get("name"));
            h.put("img", base + "img/hospital-" + h.get("id") + ".png");
            h.put("cover", base + "img/hospital-" + h.get("id") + "-cover.png");
            h.put("phServiceMark", ids.isEmpty() ? "0" : "1");
            h.put("hospitalService", String.join("、", names));
            hospitalServices.put((String) h.get("id"), ids);
            hospitals.add(h);
        }
        routes();
    }

    /** Answers one call; throws Fail with code 404 for an unknown path. */
    Object call(Req r) {
        Open handler = routes.get(r.path);
        if (handler == null) throw new Fail(404, "接口不存在");
        return handler.run(r);
    }

    private void open(String path, Open handler) {
        routes.put(path, handler);
    }

    private void auth(String path, Auth handler) {
        routes.put(path, r -> {
            String id = tokens.get(r.token);
            if (id == null) throw new Fail(401, "登录已失效，请重新登录");
            return handler.run(r, users.get(id));
        });
    }

    @SuppressWarnings("unchecked")
    private void routes() {
        // ---- sign-in
        open("api/app/login/getTimestamp", r -> {
            String account = phone(r.get("account"), "请输入正确的手机号");
            String ts = String.valueOf(System.currentTimeMillis());
            stamps.put(account, new String[]{ts});
            return ts;
        });
        open("api/app/login/sendCode", r -> {
            String account = r.get("account");
            String[] stamp = stamps.get(account);
            if (stamp == null || System.currentTimeMillis() - Long.parseLong(stamp[0]) > 5 * 60_000L) {
                throw fail("请先获取时间戳");
            }
            if (!md5(account + stamp[0] + "xihu").equalsIgnoreCase(r.get("secret"))) throw fail("签名校验失败");
            stamps.remove(account);
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(account, new String[]{code, String.valueOf(System.currentTimeMillis())});
            // The code is only written to the log, not sent by text message, so a tester reads it
            // from the server output to sign in.
            log.accept("SMS " + account + " code " + code);
            return null;
        });
        open("api/app/login/loginApp", r -> {
            String account = r.get("account");
            String[] sent = codes.get(account);
            if (sent == null || !sent[0].equals(r.get("code"))
                    || System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60_000L) {
                throw fail("验证码错误或已过期");
            }
            codes.remove(account);
            Map<String, Object> user = null;
            for (Map<String, Object> u : users.values()) if (account.equals(u.get("account"))) user = u;
            if (user == null) {
                user = map("id", nextId(), "account", account,
                        "nickname", "用户" + account.substring(account.length() - 4), "headImg", "");
                users.put((String) user.get("id"), user);
            }
            String token = hex(16);
            tokens.put(token, (String) user.get("id"));
            Map<String, Object> out = new LinkedHashMap<>(user);
            out.put("token", token);
            return map("user", out);
        });
        auth("api/app/login/outApp", (r, u) -> {
            tokens.remove(r.token);
            return null;
        });
        auth("api/app/login/delApp", (r, u) -> {
            Object id = u.get("id");
            users.remove(id);
            tokens.values().removeIf(id::equals);
            for (List<Map<String, Object>> rows : List.of(patients, addresses, orders, messages, feedback, applications)) {
                rows.removeIf(row -> id.equals(row.get("userId")));
            }
            return null;
        });

        // ---- catalogue
        open("api/app/home/findHome", r -> map("banners", seed.get("banners"),
                "serviceTypeList", listedServices(), "city", cities.get((String) seed.get("homeCityId"))));
        open("api/app/home/findBanner", r -> seed.get("banners"));
        open("api/app/home/findServiceType", r -> listedServices());
        open("api/app/home/findServiceDetail", r -> {
            Map<String, Object> s = find(services, r.get("id"));
            if (s == null) throw fail("服务不存在");
            return s;
        });
        open("api/app/home/findCityTree", r -> {
            String q = r.get("cityName");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : provinces) {
                List<Object> hit = new ArrayList<>();
                for (Map<String, Object> c : rows(p.get("cityList"))) {
                    if (((String) c.get("cityName")).contains(q) || ((String) p.get("provinceName")).contains(q)) hit.add(c);
                }
                if (!hit.isEmpty()) {
                    Map<String, Object> copy = new LinkedHashMap<>(p);
                    copy.put("cityList", hit);
                    out.add(copy);
                }
            }
            return out;
        });
        open("api/app/home/findOfficeTree", r -> {
            String hid = r.get("hospitalId");
            if (find(hospitals, hid) == null) throw fail("医院不存在");
            String q = r.get("officeSec");
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> d : rows(seed.get("departments"))) {
                String firId = hid + "-" + (++i);
                List<Object> subs = new ArrayList<>();
                int j = 0;
                for (Object sec : (List<Object>) d.get("offices")) {
                    String secId = firId + "-" + (++j);
                    if (((String) sec).contains(q)) {
                        subs.add(map("id", secId, "parentId", firId, "officeFir", d.get("officeFir"), "officeSec", sec));
                    }
                }
                if (!subs.isEmpty()) out.add(map("id", firId, "officeFir", d.get("officeFir"), "officeList", subs));
            }
            return out;
        });
        open("api/app/home/findChoseHospital", r -> {
            Map<String, Object> s = find(services, r.get("serviceTypeId"));
            if (s == null) throw fail("服务不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : hospitals) {
                if (inCity(h, r.get("cityId")) && hospitalServices.get(h.get("id")).contains(s.get("id"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(h);
                    copy.put("hospitalServicePrice", s.get("price"));
                    out.add(copy);
                }
            }
            return out;
        });
        open("api/app/home/findHospital", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : hospitals) if (inCity(h, r.get("cityId"))) out.add(h);
            return page(out, r);
        });
        open("api/app/hospital/findDetail", r -> {
            Map<String, Object> h = find(hospitals, r.get("hospitalId"));
            if (h == null) throw fail("医院不存在");
            List<Object> pz = new ArrayList<>();
            List<Object> ph = new ArrayList<>();
            for (String id : hospitalServices.get(h.get("id"))) {
                Map<String, Object> s = find(services, id);
                if ("1".equals(s.get("type"))) pz.add(s);
                if ("2".equals(s.get("type"))) ph.add(s);
            }
            return map("hospital", h, "serviceTypeListPZ", pz, "serviceTypeListPH", ph);
        });
        open("api/app/personInformation/findSingleCode", r -> {
            Object html = ((Map<String, Object>) seed.get("codes")).get(r.get("type"));
            if (html == null) throw fail("未找到该内容");
            return map("codeValue", html);
        });
        open("api/app/personInformation/findContactList", r -> seed.get("contacts"));
        // Update check (GET, updatePort=member): data {versionCode:int, versionName, content, apkUrl};
        // a versionCode above the app's own means a newer version.
        // The settings stubserver.versionCode / stubserver.versionName, read on each call, override the seed's.
        open("api/v2/app/checkUpdate", r -> {
            Map<String, Object> update = new LinkedHashMap<>((Map<String, Object>) seed.get("update"));
            String versionCode = System.getProperty("stubserver.versionCode");
            if (versionCode != null) update.put("versionCode", new BigDecimal(versionCode));
            update.put("versionName", System.getProperty("stubserver.versionName", (String) update.get("versionName")));
            return update;
        });

        // ---- the user's own data
        auth("api/app/home/getOssInfo", (r, u) -> map("accessKeyId", "STS." + hex(8),
                "accessKeySecret", hex(16), "securityToken", hex(32)));
        auth("api/app/personInformation/save", (r, u) -> {
            require(r, "nickname", "请输入昵称");
            u.put("nickname", r.get("nickname"));
            if (!r.get("headImg").isEmpty()) u.put("headImg", r.get("headImg"));
            return null;
        });
        auth("api/app/personInformation/complaintSave", (r, u) -> {
            require(r, "content", "请输入反馈内容");
            feedback.add(0, map("id", nextId(), "userId", u.get("id"), "content", r.get("content"),
                    "imgs", r.get("imgs"), "createTime", now()));
            return null;
        });
        auth("api/app/home/save", (r, u) -> {
            require(r, "name", "请输入姓名");
            phone(r.get("phone"), "请输入正确的联系电话");
            require(r, "sex", "请选择性别");
            require(r, "workYear", "请输入从业年限");
            applications.add(0, map("id", nextId(), "userId", u.get("id"), "name", r.get("name"),
                    "phone", r.get("phone"), "sex", r.get("sex"), "workYear", r.get("workYear"),
                    "relatedMajors", r.get("relatedMajors"), "description", r.get("description"), "createTime", now()));
            return null;
        });
        String[][] patientFields = {{"name", "请输入姓名"}, {"sex", "请选择性别"}, {"phone", "请输入联系电话"},
                {"relationship", "请选择关系"}, {"age", "请输入年龄"}, {"card", "请输入身份证号"}};
        auth("api/app/userInformation/findList", (r, u) -> page(own(patients, u), r));
        auth("api/app/userInformation/save", (r, u) -> saveRow(patients, u, r, patientFields));
        auth("api/app/userInformation/del", (r, u) -> delRows(patients, u, r.get("ids")));
        String[][] addressFields = {{"name", "请输入收件人名称"}, {"phone", "请输入联系方式"},
                {"city", null}, {"address", "请输入详细地址"}};
        auth("api/app/userAddress/findList", (r, u) -> page(own(addresses, u), r));
        auth("api/app/userAddress/save", (r, u) -> saveRow(addresses, u, r, addressFields));
        auth("api/app/userAddress/del", (r, u) -> delRows(addresses, u, r.get("ids")));

        // ---- messages
        auth("api/app/message/findList", (r, u) -> page(own(messages, u), r));
        auth("api/app/message/findTotal", (r, u) -> {
            int n = 0;
            for (Map<String, Object> m : own(messages, u)) if ("0".equals(m.get("isRead"))) n++;
            return n;
        });
        auth("api/app/message/del", (r, u) -> delRows(messages, u, r.get("id")));

        // ---- orders
        auth("api/app/order/makeOrderPz", (r, u) -> makeOrder(r, u, "1"));
        auth("api/app/order/makeOrderPh", (r, u) -> makeOrder(r, u, "2"));
        auth("api/app/order/makeOrderBuy", (r, u) -> makeOrder(r, u, "3"));
        auth("api/app/order/makeOrderSend", (r, u) -> makeOrder(r, u, "4"));
        auth("api/app/order/findList", (r, u) -> {
            String state = r.get("flowState");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : ownOrders(u)) if (state.isEmpty() || state.equals(o.get("flowState"))) out.add(o);
            return page(out, r);
        });
        auth("api/app/order/findTotalString", (r, u) -> {
            int booked = 0;
            int going = 0;
            List<Map<String, Object>> mine = ownOrders(u);
            for (Map<String, Object> o : mine) {
                if ("0".equals(o.get("flowState"))) booked++;
                if ("10".equals(o.get("flowState"))) going++;
            }
            return mine.size() + "," + booked + "," + going;
        });
        auth("api/app/order/findById", (r, u) -> order(u, r.get("id")));
        auth("api/web/order/detail", (r, u) -> {
            Map<String, Object> o = order(u, r.get("orderId"));
            Map<String, Object> m = find(own(messages, u), r.get("messageId"));
            if (m != null) m.put("isRead", "1");
            return o;
        });
        auth("api/app/order/pay", (r, u) -> {
            Map<String, Object> o = order(u, r.get("id"));
            if (!"0".equals(o.get("flowState"))) throw fail("当前订单状态不可支付");
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            if ("1".equals(r.get("payType"))) {
                // The prepayid and nonce are made up here rather than obtained from the payment
                // provider, so the client's payment call cannot complete against the real service.
                Map<String, Object> pay = map("orderId", o.get("id"), "appid", "wx_stub_appid", "partnerid", "1900000000",
                        "prepayid", "wx" + ts + hex(4), "noncestr", hex(16), "timestamp", ts);
                pay.put("sign", md5("appid=" + pay.get("appid") + "&noncestr=" + pay.get("noncestr")
                        + "&package=Sign=WXPay&partnerid=" + pay.get("partnerid") + "&prepayid=" + pay.get("prepayid")
                        + "&timestamp=" + ts + "&key=stub").toUpperCase());
                return pay;
            }
            if ("2".equals(r.get("payType"))) {
                String biz = "{\"out_trade_no\":\"" + o.get("orderNo") + "\",\"total_amount\":\"" + o.get("payPrice")
                        + "\",\"subject\":\"" + o.get("serviceName") + "\"}";
                // The sign at the end of this string is random hex, not an RSA2 signature over the
                // parameters, so the real payment service cannot verify it.
                return map("orderId", o.get("id"), "alipayApp", "app_id=2021000000000000&biz_content=" + biz
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + ts + "&version=1.0&sign=" + hex(16));
            }
            throw fail("请选择支付方式");
        });
        auth("api/app/order/cancelOrder", (r, u) -> {
            Map<String, Object> o = order(u, r.get("orderId"));
            boolean early = "2".equals(o.get("type"));
            BigDecimal refund;
            if ("0".equals(o.get("flowState"))) {
                refund = (BigDecimal) o.get("payPrice");
            } else if ("10".equals(o.get("flowState")) && early) {
                // Days already begun are paid; the rest is refunded.
                int days = Integer.parseInt((String) o.get("serviceDays"));
                long begun = (System.currentTimeMillis() - parseTime((String) o.get("serviceTime")) + DAY - 1) / DAY;
                refund = ((BigDecimal) o.get("price")).multiply(BigDecimal.valueOf(Math.max(0, days - begun)));
            } else if ("10".equals(o.get("flowState"))) {
                refund = null;
            } else {
                throw fail("当前订单状态不可取消");
            }
            o.put("flowState", "99");
            o.put("cancelTime", now());
            o.put("returnPrice", refund == null ? "0" : refund.setScale(2, java.math.RoundingMode.DOWN).toPlainString());
            o.put("examineState", refund == null ? "审核失败" : "审核成功");
            o.put("examineContent", refund == null ? "服务已开始，不予退款" : "");
            String title = early ? "提前结束订单" : "取消订单";
            message(u, o, title, "您的" + o.get("serviceName") + "订单（" + o.get("orderNo") + "）已"
                    + (early ? "提前结束" : "取消") + "，退款金额" + o.get("returnPrice") + "元。");
            return null;
        });
        auth("api/app/order/confirmOrder", (r, u) -> {
            Map<String, Object> o = order(u, r.get("orderId"));
            if (!"10".equals(o.get("flowState"))) throw fail("服务未开始，不能完成订单");
            o.put("flowState", "100");
            o.put("successTime", now());
            message(u, o, "订单完成", "您的" + o.get("serviceName") + "订单（" + o.get("orderNo") + "）已完成，感谢使用。");
            return null;
        });
    }

    private Object makeOrder(Req r, Map<String, Object> u, String type) {
        Map<String, Object> s = find(services, r.get("serviceTypeId"));
        if (s == null || !type.equals(s.get("type"))) throw fail("服务不存在");
        String hospitalId = r.get("hospitalId");
        if (r.get("hospitalName").isEmpty() || !OTHER_HOSPITAL.equals(hospitalId) && find(hospitals, hospitalId) == null) {
            throw fail("2".equals(type) ? "请选择住院医院" : "请选择就诊医院");
        }
        String office = r.get("patientOffice");
        if (("1".equals(type) || "2".equals(type)) && office.replace("-", "").isEmpty()) {
            throw fail("2".equals(type) ? "请选择住院科室" : "请选择就诊科室");
        }
        int days = 1;
        if ("2".equals(type)) {
            require(r, "bedInformation", "请输入床位号");
            try {
                days = Integer.parseInt(r.get("serviceDays"));
            } catch (NumberFormatException e) {
                days = 0;
            }
            if (days < 1) throw fail("请选择预定天数");
        }
        if ("3".equals(type)) {
            require(r, "drugsType", "请选择药品类型");
            require(r, "drugsName", "请输入药品名称");
            if ("处方药".equals(r.get("drugsType"))) require(r, "imgs", "请上传处方照片");
        }
        if ("4".equals(type)) require(r, "reportName", "请选择报告类型");
        long time;
        try {
            time = parseTime(r.get("serviceTime"));
        } catch (IllegalArgumentException e) {
            throw fail("请选择期望处理时间");
        }
        Map<String, Object> p = find(own(patients, u), r.get("userInformationId"));
        if (p == null) throw fail("2".equals(type) ? "请选择住院人" : "请选择就诊人");
        Map<String, Object> a = null;
        if ("3".equals(type) || "4".equals(type)) {
            a = find(own(addresses, u), r.get("userAddressId"));
            if (a == null) throw fail("请选择收件信息");
        }
        BigDecimal price = (BigDecimal) s.get("price");
        String id = nextId();
        Map<String, Object> o = map("id", id, "orderNo", "XH" + id, "userId", u.get("id"), "type", type,
                // businessType: 2 送取报告, 3 代办买药; 陪诊 0 and 陪护 1 are told apart by type.
                "businessType", "1".equals(type) ? 0 : "2".equals(type) ? 1 : "3".equals(type) ? 3 : 2,
                "business", "3".equals(type) ? r.get("drugsType") : "4".equals(type) ? r.get("reportName") : office,
                "serviceTypeId", s.get("id"), "serviceTypeName", r.get("serviceTypeName").isEmpty() ? s.get("name") : r.get("serviceTypeName"),
                "serviceName", s.get("name"), "cityId", r.get("cityId"), "cityName", r.get("cityName"),
                "hospitalId", hospitalId, "hospitalName", r.get("hospitalName"), "patientOffice", office,
                "patientName", p.get("name"), "patientSex", p.get("sex"), "patientPhone", p.get("phone"),
                "patientAge", p.get("age") + "岁", "patientCard", p.get("card"), "patientRelationship", p.get("relationship"),
                "serviceTime", new SimpleDateFormat(TIME).format(time),
                "serviceDays", "2".equals(type) ? String.valueOf(days) : null,
                "bedInformation", r.get("bedInformation"), "drugsType", r.get("drugsType"), "drugsName", r.get("drugsName"),
                "imgs", r.get("imgs"), "reportName", r.get("reportName"), "remarks", r.get("remarks"),
                "receivedName", a == null ? "" : a.get("name"), "receivedPhone", a == null ? "" : a.get("phone"),
                "receivedCity", a == null ? "" : String.valueOf(a.get("city")).replace("-", ""),
                "receivedAddress", a == null ? "" : a.get("address"),
                "price", price, "payPrice", price.multiply(BigDecimal.valueOf(days)), "payType", "", "payTime", "",
                "state", "0", "flowState", "0", "createTime", now(), "orderPayTime", "600000",
                "returnPrice", "0", "examineState", "", "examineContent", "", "cancelTime", "", "successTime", "");
        orders.add(0, o);
        message(u, o, "下单成功", "您的" + s.get("name") + "订单（" + o.get("orderNo") + "）已提交，期望服务时间"
                + o.get("serviceTime") + "。");
        return id;
    }

    /** The user's orders, newest first; a booked order whose service time has come is in progress. */
    private List<Map<String, Object>> ownOrders(Map<String, Object> u) {
        List<Map<String, Object>> mine = own(orders, u);
        for (Map<String, Object> o : mine) {
            if ("0".equals(o.get("flowState")) && parseTime((String) o.get("serviceTime")) <= System.currentTimeMillis()) {
                o.put("flowState", "10");
            }
        }
        return mine;
    }

    private Map<String, Object> order(Map<String, Object> u, String id) {
        Map<String, Object> o = find(ownOrders(u), id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private void message(Map<String, Object> u, Map<String, Object> o, String title, String content) {
        messages.add(0, map("id", nextId(), "userId", u.get("id"), "orderId", o.get("id"), "title", title,
                "content", content, "createTimeUtc", now(), "isRead", "0"));
    }

    private Object saveRow(List<Map<String, Object>> rows, Map<String, Object> u, Req r, String[][] fields) {
        for (String[] f : fields) if (f[1] != null) require(r, f[0], f[1]);
        phone(r.get("phone"), "请输入正确的手机号");
        Map<String, Object> row;
        if (r.get("id").isEmpty()) {
            row = map("id", nextId(), "userId", u.get("id"));
            rows.add(0, row);
        } else {
            row = find(own(rows, u), r.get("id"));
            if (row == null) throw fail("记录不存在");
        }
        for (String[] f : fields) row.put(f[0], r.get(f[0]));
        return row.get("id");
    }

    private Object delRows(List<Map<String, Object>> rows, Map<String, Object> u, String ids) {
        List<String> wanted = List.of(ids.split(","));
        int removed = 0;
        for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext(); ) {
            Map<String, Object> row = it.next();
            if (u.get("id").equals(row.get("userId")) && wanted.contains(row.get("id"))) {
                it.remove();
                removed++;
            }
        }
        if (removed == 0) throw fail("记录不存在");
        return null;
    }

    /** A page of rows by offset/limit or by pageNum (from 1)/pageSize; 20 rows unless told. */
    private Map<String, Object> page(List<Map<String, Object>> rows, Req r) {
        int from;
        int size;
        try {
            boolean byOffset = !r.get("offset").isEmpty() || !r.get("limit").isEmpty();
            size = Integer.parseInt(byOffset ? or(r.get("limit"), "20") : or(r.get("pageSize"), "20"));
            from = byOffset ? Integer.parseInt(or(r.get("offset"), "0"))
                    : (Integer.parseInt(or(r.get("pageNum"), "1")) - 1) * size;
        } catch (NumberFormatException e) {
            throw fail("分页参数错误");
        }
        if (size < 1 || from < 0) throw fail("分页参数错误");
        int n = rows.size();
        List<Object> list = new ArrayList<>(rows.subList(Math.min(from, n), Math.min(from + size, n)));
        return map("list", list, "total", n, "isLastPage", from + list.size() >= n);
    }

    private List<Object> listedServices() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : services) if (!Boolean.TRUE.equals(s.get("hidden"))) out.add(s);
        return out;
    }

    private static boolean inCity(Map<String, Object> h, String cityId) {
        return cityId.isEmpty() || cityId.equals(h.get("cityId"));
    }

    private static List<Map<String, Object>> own(List<Map<String, Object>> rows, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) if (u.get("id").equals(row.get("userId"))) out.add(row);
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> row : rows) if (row.get("id").equals(id)) return row;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object list) {
        return (List<Map<String, Object>>) list;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void require(Req r, String key, String msg) {
        if (r.get(key).isEmpty()) throw fail(msg);
    }

    private static String phone(String value, String msg) {
        if (!value.matches("1\\d{10}")) throw fail(msg);
        return value;
    }

    private static String or(String v, String dflt) {
        return v.isEmpty() ? dflt : v;
    }

    private static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    private static long parseTime(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME);
            f.setLenient(false);
            return f.parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(text);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
    }

    private String nextId() {
        lastId = Math.max(lastId + 1, 900000000000000000L + System.currentTimeMillis() * 1000);
        return String.valueOf(lastId);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
