/*
 * A stand-in for the institute's backend server, written from the app's calls (Rest/ApiInterface,
 * the activities that make them and the Gson models they fill). It serves the same paths under
 * http://127.0.0.1:<port>/api/ and answers each with {"status", "message", "data"}. All state
 * (users, tokens, orders, purchases, enquiries, comments, profile changes) lives in memory,
 * seeded from a JSON file whose keys are the models' keys. Only the JDK and Gson are used.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

@SuppressWarnings("unchecked")
public final class BackendServer {
    /** Keys that are Integer in every model that has them; other numbers go out as strings. */
    private static final Pattern INT = Pattern.compile("slider_id|notification_id|b_faculty_id|pv_id|order_id|c_package_id"
            + "|ef_(id|type|user_id|reply_type)|(c_)?package_(batch|duration|complementary)"
            + "|s_(offline_)?comment_(id|package|batch|faculty|video|student|status)");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern EXT = Pattern.compile("\\.[A-Za-z0-9]{1,8}$");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Object> config;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();  // token -> p_login_id
    private final Map<String, byte[]> uploads = new HashMap<>(); // stored file name -> bytes
    private final HttpServer http;
    private String token; // the token of the request being handled (set under the lock)

    /** An error answer: its message goes out with status "error". */
    private static final class Fail extends RuntimeException {
        Fail(String message) { super(message, null, false, false); }
    }

    private record Upload(String name, byte[] data) {}

    private BackendServer(int port, Path seedFile) throws IOException {
        Map<String, Object> seed = gson.fromJson(Files.readString(seedFile), Map.class);
        config = (Map<String, Object>) seed.remove("config");
        seed.forEach((k, v) -> tables.put(k, (List<Map<String, Object>>) v));
        for (Map<String, Object> u : t("users")) u.put("p_login_pass", sha(s(u.get("p_login_pass"))));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port, Path seedFile) throws IOException {
        return new BackendServer(port, seedFile);
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/backend-seed.json"));
        System.out.println(server.baseUrl());
    }

    // Read access for tests: copies of stored rows, typed as the app's JSON carries them.
    public synchronized List<Map<String, Object>> enquiries() { return rows(t("enquiries")); }
    public synchronized List<Map<String, Object>> orders() { return rows(t("orders")); }
    public synchronized List<Map<String, Object>> purchases() { return rows(t("purchases")); }
    public synchronized List<Map<String, Object>> comments() { return rows(t("comments")); }
    public synchronized List<Map<String, Object>> questions() { return rows(t("offline_comments")); }
    public synchronized Map<String, Object> user(String mobile) {
        Map<String, Object> u = find("users", "p_login_mobile", mobile);
        return u == null ? null : out(u);
    }
    public synchronized byte[] upload(String storedName) { return uploads.get(storedName); }

    private void handle(HttpExchange ex) throws IOException {
        // Outside the API nothing is served: HTTP 404 with no body, as a web server answers.
        if (!ex.getRequestURI().getRawPath().startsWith("/api/")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, Object> res;
        try {
            String raw = ex.getRequestURI().getRawPath();
            List<String> p = new ArrayList<>();
            for (String seg : raw.substring(5).split("/")) if (!seg.isEmpty()) p.add(URLDecoder.decode(seg, UTF_8));
            Map<String, Object> f = form(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            String key = p.isEmpty() ? "" : p.size() == 1 ? p.get(0) : p.get(0) + "/" + p.get(1);
            List<String> args = p.size() > 2 ? p.subList(2, p.size()) : List.of();
            synchronized (this) {
                // orderList posts to the base path with no header; its token is a form field.
                token = key.isEmpty() && f.get("token") instanceof String v ? v.trim() : ex.getRequestHeaders().getFirst("x-auth-token");
                res = route(key, args, f);
            }
        } catch (Fail e) {
            res = reply("error", e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = reply("error", "Bad request", null);
        }
        byte[] body = gson.toJson(res).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private Map<String, Object> route(String key, List<String> args, Map<String, Object> f) {
        String arg0 = args.isEmpty() ? "" : args.get(0);
        return switch (key) {
            case "user/splash" -> data("splashData", pick(config, "Logo", "ProjectName", "Termandcondition"));
            case "user/new_user_add" -> register(f);
            case "user/login-api" -> login(f);
            case "user/forgot-password" -> {
                if (find("users", "p_login_mobile", str(f, "mobile")) == null) throw new Fail("Mobile number is not registered");
                yield ok("Password has been sent to your registered mobile number");
            }
            case "profile/details" -> data("profileDetailsRecord", profile(me()));
            case "profile/update-profile" -> updateProfile(me(), f);
            case "profile/update_photo" -> {
                Map<String, Object> me = me();
                if (!(f.get("profile_photo") instanceof Upload up)) throw new Fail("Photo is required");
                me.put("p_login_photo", store("profile", up));
                me.put("p_updated_on", now());
                yield ok("Profile photo updated");
            }
            case "profile/change-password" -> changePassword(me(), f);
            case "profile/change-mobile" -> changeMobile(me(), f);
            case "dashboard" -> data("profileDetails", profile(me()), "configData", out(config), "sliderRecords", rows(t("sliders")));
            case "dashboard/notifications" -> {
                me();
                yield data("notificationRecords", t("notifications").stream().map(n -> out(join(n, "batches", "notification_batch", "batch_id"))).toList());
            }
            case "dashboard/enquiry-list" -> data("enquirylist", rows(reversed(where("enquiries", "ef_user_id", me().get("p_login_id")))));
            case "dashboard/enquiry" -> enquiry(me(), 1, str(f, "details"));
            case "dashboard/feedback" -> enquiry(me(), 2, str(f, "feedback"));
            case "course" -> {
                me();
                yield data("records", rows(t("courses"), "subject_id", "topic_id"));
            }
            case "subject/index" -> {
                me();
                yield data("records", where("subjects", "subject_course", arg0).stream()
                        .map(r -> out(join(r, "courses", "subject_course", "course_id"), "subject_id", "topic_id")).toList());
            }
            case "topic/index" -> {
                me();
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> r : where("topics", "topic_subject", arg0)) {
                    Map<String, Object> o = join(join(r, "subjects", "topic_subject", "subject_id"), "courses", "subject_course", "course_id");
                    o.put("full_topic_name", o.get("subject_name") + " - " + o.get("topic_name"));
                    l.add(out(o, "subject_id", "topic_id"));
                }
                yield data("records", l);
            }
            case "batch" -> {
                me();
                yield data("batchRecords", rows(t("batches"), "batch_id"));
            }
            case "packages/index" -> packages(me(), args, f);
            case "packageorder/generate" -> generate(me(), f);
            case "packageorder/generate_hash" -> {
                Map<String, Object> me = me(), o = order(me, arg0);
                yield data("hashvalue", sha(String.join("|", s(config.get("Paytm_MID")), s(o.get("order_id")),
                        s(me.get("p_login_id")), s(o.get("amount")), s(config.get("Paytm_KEY")))));
            }
            case "packageorder/update_status" -> updateStatus(me(), f);
            case "" -> ok("Success", rows(where("orders", "order_student", me().get("p_login_id"))));
            case "studentpackages/packagevideos" -> videos(open(arg0), f);
            case "studentpackages/packagenotes" -> data("packageNotesRecords", where("notes", "doc_package", open(arg0).get("package_id"))
                    .stream().map(n -> out(join(n, "subjects", "doc_subject", "subject_id"))).toList());
            case "studentpackages/packageliveclass" -> liveClasses(open(arg0));
            case "studentpackages/studentcomment" -> comment(me(), f);
            case "studentpackages/student-comment-list" -> {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> c : where("comments", "s_comment_package", open(str(f, "package")).get("package_id")))
                    if (any(str(f, "batch"), s(c.get("s_comment_batch"))) && any(str(f, "faculty"), s(c.get("s_comment_faculty")))
                            && any(str(f, "video"), s(c.get("s_comment_video")))) l.add(out(c));
                yield ok("Success", l);
            }
            case "studentpackages/offlinecomment" -> question(me(), f);
            case "studentpackages/student_offlinecomment_list" ->
                    ok("Success", rows(reversed(where("offline_comments", "s_offline_comment_student", me().get("p_login_id")))));
            default -> throw new Fail("Unknown endpoint");
        };
    }

    // ---- accounts and profile

    private Map<String, Object> register(Map<String, Object> f) {
        String mobile = need(str(f, "reg_mobile"), "Mobile number is required");
        need(str(f, "reg_name"), "Name is required");
        need(str(f, "reg_pass"), "Password is required");
        if (find("users", "p_login_mobile", mobile) != null) throw new Fail("Mobile number already registered");
        String time = now();
        Map<String, Object> u = map("p_login_id", next("users", "p_login_id"), "p_login_pass", sha(str(f, "reg_pass")),
                "p_login_name", str(f, "reg_name"), "p_login_mobile", mobile, "p_login_email", str(f, "reg_email"),
                "p_login_address", str(f, "reg_address"), "p_login_photo", null, "p_created_on", time, "p_updated_on", time,
                "p_login_otp", "", "p_login_status", "1", "p_login_device", str(f, "reg_device"));
        t("users").add(u);
        return reply("success", "Registration successful", map("id", s(u.get("p_login_id"))));
    }

    private Map<String, Object> login(Map<String, Object> f) {
        Map<String, Object> u = find("users", "p_login_mobile", str(f, "login_mobile"));
        if (u == null || !sha(str(f, "login_pass")).equals(u.get("p_login_pass"))) throw new Fail("Invalid mobile number or password");
        u.put("p_login_device", str(f, "device_id"));
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = HexFormat.of().formatHex(b);
        tokens.put(t, s(u.get("p_login_id")));
        return reply("success", "Login successful", map("token", t, "id", s(u.get("p_login_id"))));
    }

    /** The student whose token came with the request; any other token has expired. */
    private Map<String, Object> me() {
        Map<String, Object> u = token == null ? null : find("users", "p_login_id", tokens.get(token));
        if (u == null) throw new Fail("token expired");
        return u;
    }

    private Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> r = out(u);
        r.remove("p_login_pass");
        r.remove("p_login_otp");
        if ("".equals(r.get("p_login_photo"))) r.remove("p_login_photo");
        return r;
    }

    private Map<String, Object> updateProfile(Map<String, Object> u, Map<String, Object> f) {
        for (String k : new String[] {"reg_name", "reg_email", "reg_address"}) need(str(f, k), "Name, email and address are required");
        u.put("p_login_name", str(f, "reg_name"));
        u.put("p_login_email", str(f, "reg_email"));
        u.put("p_login_address", str(f, "reg_address"));
        u.put("p_updated_on", now());
        return ok("Profile updated");
    }

    private Map<String, Object> changePassword(Map<String, Object> u, Map<String, Object> f) {
        if (!sha(str(f, "old_pass")).equals(u.get("p_login_pass"))) throw new Fail("Old password is incorrect");
        u.put("p_login_pass", sha(need(str(f, "new_pass"), "New password is required")));
        u.put("p_updated_on", now());
        return ok("Password changed");
    }

    private Map<String, Object> changeMobile(Map<String, Object> u, Map<String, Object> f) {
        String mobile = need(str(f, "new_mobile"), "New mobile number is required");
        Map<String, Object> other = find("users", "p_login_mobile", mobile);
        if (other != null && other != u) throw new Fail("Mobile number already registered");
        u.put("p_login_mobile", mobile);
        u.put("p_updated_on", now());
        return ok("Mobile number changed");
    }

    private Map<String, Object> enquiry(Map<String, Object> me, int type, String text) {
        need(text, type == 1 ? "Please enter your enquiry" : "Please enter your feedback");
        String time = now();
        t("enquiries").add(map("ef_id", next("enquiries", "ef_id"), "ef_type", type, "ef_user_id", me.get("p_login_id"), "ef_desc", text,
                "ef_reply_type", 0, "ef_reply_msg", null, "ef_created_on", time, "ef_updated_on", time));
        return ok(type == 1 ? "Enquiry submitted" : "Feedback submitted");
    }

    // ---- packages, orders and purchases

    /** Path segments: fee (1 paid, 2 free), material (1 videos, 2 live classes, 3 notes), kind (package_type: 1 course, 2 exam); "all" or absent matches any. */
    private Map<String, Object> packages(Map<String, Object> me, List<String> a, Map<String, Object> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : t("packages"))
            if (any(a.size() > 0 ? a.get(0) : "", paid(p) ? "1" : "2") && any(a.size() > 1 ? a.get(1) : "", s(p.get("package_material_type")))
                    && any(a.size() > 2 ? a.get(2) : "", s(p.get("package_type"))) && any(str(f, "course"), s(p.get("package_course")))
                    && any(str(f, "complimentary_status"), s(p.get("package_complementary")))) l.add(packageRow(me, p));
        return data("packageRecords", l);
    }

    private Map<String, Object> packageRow(Map<String, Object> me, Map<String, Object> p) {
        Map<String, Object> r = join(join(join(p, "courses", "package_course", "course_id"), "subjects", "package_subject", "subject_id"),
                "faculty", "package_faculty", "faculty_id");
        r.put("full_package_name", fullName(p));
        Map<String, Object> c = find("packages", "package_id", p.get("c_package_id"));
        if (c != null) {
            Map<String, Object> course = find("courses", "course_id", c.get("package_course"));
            r.put("c_package_name", c.get("package_name"));
            r.put("c_course_name", course == null ? null : course.get("course_name"));
            r.put("c_package_complementary", c.get("package_complementary"));
            r.put("c_full_package_name", fullName(c));
            r.put("c_package_desc", c.get("package_desc"));
        }
        Map<String, Object> sp = purchase(me, p);
        if (sp != null) r.putAll(sp);
        return out(r, "package_id", "package_material_type");
    }

    private String fullName(Map<String, Object> p) {
        Map<String, Object> c = find("courses", "course_id", p.get("package_course"));
        return (c == null ? "" : c.get("course_name") + " - ") + p.get("package_name");
    }

    private static boolean paid(Map<String, Object> p) { return amount(p.get("package_amount")).signum() > 0; }

    /** The purchase that gives the student this package: bought itself, or bought with the package it comes with. */
    private Map<String, Object> purchase(Map<String, Object> me, Map<String, Object> p) {
        for (Map<String, Object> sp : where("purchases", "sp_student", me.get("p_login_id"))) {
            Map<String, Object> bought = find("packages", "package_id", sp.get("sp_package"));
            if (eq(sp.get("sp_package"), p.get("package_id")) || bought != null && eq(bought.get("c_package_id"), p.get("package_id"))) return sp;
        }
        return null;
    }

    /** A package whose content the student may see: free, or paid and purchased. */
    private Map<String, Object> open(String id) {
        Map<String, Object> me = me(), p = find("packages", "package_id", id);
        if (p == null) throw new Fail("Package not found");
        if (paid(p) && purchase(me, p) == null) throw new Fail("Error! Please Purchase Package");
        return p;
    }

    private Map<String, Object> generate(Map<String, Object> me, Map<String, Object> f) {
        Map<String, Object> p = find("packages", "package_id", str(f, "package"));
        if (p == null) throw new Fail("Package not found");
        if (!paid(p)) throw new Fail("This package is free");
        if (purchase(me, p) != null) throw new Fail("Package already purchased");
        if (amount(str(f, "amount")).compareTo(amount(p.get("package_amount"))) != 0) throw new Fail("Amount does not match the package price");
        Map<String, Object> o = map("order_id", next("orders", "order_id"), "order_student", me.get("p_login_id"),
                "order_package", p.get("package_id"), "amount", s(p.get("package_amount")), "order_status", "PENDING", "order_created_on", now());
        t("orders").add(o);
        return reply("success", "Order generated", map("newOrderRecord", out(pick(o, "order_id", "amount"))));
    }

    private Map<String, Object> order(Map<String, Object> me, String id) {
        Map<String, Object> o = find("orders", "order_id", id);
        if (o == null || !eq(o.get("order_student"), me.get("p_login_id"))) throw new Fail("Order not found");
        return o;
    }

    private Map<String, Object> updateStatus(Map<String, Object> me, Map<String, Object> f) {
        Map<String, Object> o = order(me, str(f, "order_id"));
        String status = need(str(f, "status"), "Status is required");
        boolean success = status.equals("TXN_SUCCESS");
        if (success && amount(str(f, "amount")).compareTo(amount(o.get("amount"))) != 0) throw new Fail("Amount does not match the order");
        o.put("order_status", status);
        o.put("gateway_full_json", str(f, "gateway_full_json"));
        o.put("order_updated_on", now());
        Map<String, Object> p = find("packages", "package_id", o.get("order_package"));
        if (success && p != null && purchase(me, p) == null) {
            Integer days = num(p.get("package_duration"));
            t("purchases").add(map("sp_id", next("purchases", "sp_id"), "sp_student", me.get("p_login_id"), "sp_package", p.get("package_id"),
                    "sp_start_date", LocalDate.now().toString(), "sp_end_date", days == null ? null : LocalDate.now().plusDays(days).toString(),
                    "sp_amount", o.get("amount"), "sp_mode", "online", "sp_status", "1", "sp_created_on", now(), "sp_updated_on", now()));
        }
        return ok(success ? "Payment received for order " + s(o.get("order_id")) : "Order status updated");
    }

    // ---- package content, comments and questions

    private Map<String, Object> videos(Map<String, Object> p, Map<String, Object> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        Map<String, Object> subjects = new LinkedHashMap<>(), topics = new LinkedHashMap<>();
        for (Map<String, Object> pv : where("package_videos", "pv_package", p.get("package_id"))) {
            Map<String, Object> r = join(join(join(join(pv, "videos", "pv_video", "video_id"), "topics", "video_topic", "topic_id"),
                    "subjects", "topic_subject", "subject_id"), "courses", "subject_course", "course_id");
            p.forEach(r::putIfAbsent);
            String subject = s(r.get("subject_id")), topic = s(r.get("topic_id"));
            subjects.putIfAbsent(subject, map("subject_id", subject, "subject_name", r.get("subject_name")));
            topics.putIfAbsent(topic, map("topic_id", topic, "topic_name", r.get("topic_name")));
            if (any(str(f, "filter_subject"), subject) && any(str(f, "filter_topic"), topic)) l.add(out(r));
        }
        return data("packageVideosRecords", l, "subjectList", new ArrayList<>(subjects.values()), "topicList", new ArrayList<>(topics.values()));
    }

    /** Live classes of the package's batch, through the batch's faculty assignments. */
    private Map<String, Object> liveClasses(Map<String, Object> p) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> bf : where("batch_faculty", "b_faculty_batch", p.get("package_batch")))
            for (Map<String, Object> lc : where("liveclasses", "b_liveclass_parentfaculty", bf.get("b_faculty_id"))) {
                Map<String, Object> r = new LinkedHashMap<>(lc);
                bf.forEach(r::putIfAbsent);
                r = join(join(join(join(r, "batches", "b_faculty_batch", "batch_id"), "subjects", "b_faculty_subject", "subject_id"),
                        "courses", "subject_course", "course_id"), "faculty", "b_faculty_faculty", "faculty_id");
                r.put("liveclass_datetime", lc.get("b_liveclass_date") + " " + lc.get("b_liveclass_time"));
                l.add(out(r));
            }
        return data("packageLiveclassRecords", l);
    }

    private Map<String, Object> comment(Map<String, Object> me, Map<String, Object> f) {
        String text = need(str(f, "comment"), "Comment is required");
        Map<String, Object> p = open(str(f, "package"));
        t("comments").add(map("s_comment_id", next("comments", "s_comment_id"), "s_comment_text", text, "s_comment_package", p.get("package_id"),
                "s_comment_batch", num(str(f, "batch")), "s_comment_faculty", num(str(f, "faculty")), "s_comment_video", num(str(f, "video")),
                "s_comment_student", me.get("p_login_id"), "s_comment_status", 1, "s_comment_created_on", now()));
        return ok("Comment submitted");
    }

    private Map<String, Object> question(Map<String, Object> me, Map<String, Object> f) {
        String text = need(str(f, "comment"), "Question is required");
        Map<String, Object> p = open(str(f, "package"));
        String photo = f.get("s_offline_comment_photo") instanceof Upload up ? store("question", up) : null;
        t("offline_comments").add(map("s_offline_comment_id", next("offline_comments", "s_offline_comment_id"), "s_offline_comment_text", text,
                "s_offline_comment_package", p.get("package_id"), "s_offline_comment_video", num(str(f, "video")),
                "s_offline_comment_student", me.get("p_login_id"), "s_offline_comment_status", 0, "s_offline_comment_photo", photo,
                "s_offline_comment_reply", null, "s_offline_comment_created_on", now()));
        return ok("Question submitted");
    }

    private String store(String prefix, Upload up) {
        Matcher m = EXT.matcher(up.name());
        String name = prefix + "_" + (uploads.size() + 1) + (m.find() ? m.group().toLowerCase() : "");
        uploads.put(name, up.data());
        return name;
    }

    // ---- tables and rows

    private List<Map<String, Object>> t(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }

    private List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : t(table)) if (eq(r.get(key), value)) l.add(r);
        return l;
    }

    private Map<String, Object> find(String table, String key, Object value) {
        List<Map<String, Object>> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** A copy of row with the columns of the table row whose pk equals row's fk (row's own columns win). */
    private Map<String, Object> join(Map<String, Object> row, String table, String fk, String pk) {
        Map<String, Object> r = new LinkedHashMap<>(row), other = find(table, pk, row.get(fk));
        if (other != null) other.forEach(r::putIfAbsent);
        return r;
    }

    private int next(String table, String key) {
        int max = 0;
        for (Map<String, Object> r : t(table)) { Integer n = num(r.get(key)); if (n != null) max = Math.max(max, n); }
        return max + 1;
    }

    /** A copy typed for Gson: keys the model holds as Integer get integers, other numbers become strings. */
    private static Map<String, Object> out(Map<String, Object> row, String... intKeys) {
        List<String> ints = List.of(intKeys);
        Map<String, Object> r = new LinkedHashMap<>();
        row.forEach((k, v) -> r.put(k, v == null ? null : INT.matcher(k).matches() || ints.contains(k) ? num(v) : v instanceof Number ? s(v) : v));
        return r;
    }

    private static List<Map<String, Object>> rows(List<Map<String, Object>> l, String... intKeys) {
        return l.stream().map(r -> out(r, intKeys)).toList();
    }

    private static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, row.get(k));
        return r;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> reply(String status, String message, Object data) {
        return map("status", status, "message", message, "data", data);
    }

    private static Map<String, Object> ok(String message, Object data) { return reply("success", message, data); }

    private static Map<String, Object> ok(String message) { return reply("success", message, map()); }

    private static Map<String, Object> data(Object... kv) { return reply("success", "Success", map(kv)); }

    // ---- values

    /** Ids and numbers as text: 3, 3.0 and "3" are all "3". */
    private static String s(Object v) {
        if (v instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue())) return String.valueOf(n.longValue());
        return v == null ? null : v.toString();
    }

    private static Integer num(Object v) {
        try {
            return new BigDecimal(s(v).trim()).intValueExact();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean eq(Object a, Object b) { return a != null && b != null && s(a).equals(s(b)); }

    private static boolean any(String wanted, String value) { return wanted.isEmpty() || wanted.equals("all") || wanted.equals(value); }

    private static BigDecimal amount(Object v) {
        try {
            return new BigDecimal(s(v).trim());
        } catch (RuntimeException e) {
            throw new Fail("Invalid amount");
        }
    }

    private static String need(String v, String message) {
        if (v.isEmpty()) throw new Fail(message);
        return v;
    }

    private static String str(Map<String, Object> f, String key) { return f.get(key) instanceof String v ? v.trim() : ""; }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static String sha(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** multipart/form-data fields: text parts as String, parts with a filename as Upload. */
    private static Map<String, Object> form(String contentType, byte[] body) {
        Map<String, Object> f = new HashMap<>();
        String type = contentType == null ? "" : contentType;
        Matcher b = BOUNDARY.matcher(type);
        if (!type.toLowerCase().startsWith("multipart/form-data") || !b.find()) return f;
        for (String part : ("\r\n" + new String(body, ISO_8859_1)).split(Pattern.quote("\r\n--" + b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue; // the preamble and the closing "--" carry no headers
            String head = part.substring(0, end);
            byte[] value = part.substring(end + 4).getBytes(ISO_8859_1);
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head);
            if (name.find()) f.put(name.group(1), file.find() ? new Upload(file.group(1), value) : new String(value, UTF_8));
        }
        return f;
    }
}
