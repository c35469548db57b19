/*
 * Part of the backend stand-in (see Backend.java): the content endpoints (ads, categories, goods and their SKUs,
 * courses and lessons, plans, books, songs, videos, scenes, cards, medals, H5 pages), computed from the seed data
 * file and, where the answer depends on the user (bought, progress, history), from State. This class holds what the
 * ContentXxxRoutes classes share, and the generated files the answers point at (covers, audio, lyrics).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ContentRoutes {
    /** The code the presenters treat as "nothing there" (empty state). */
    static final int EMPTY = 1;

    final Backend b;
    final Seed seed;
    final State state;
    /** Taps on each ad, by ad id. */
    final Map<String, Integer> clicks = new LinkedHashMap<>();

    ContentRoutes(Backend b) {
        this.b = b;
        this.seed = b.seed;
        this.state = b.state;
    }

    static void register(Backend b) {
        ContentRoutes c = new ContentRoutes(b);
        ContentHomeRoutes.register(b, c);
        ContentCourseRoutes.register(b, c);
        ContentPlanRoutes.register(b, c);
        ContentMediaRoutes.register(b, c);
        c.registerFiles();
    }

    // ---- answers ----

    /** {code 0, msg, data}: the shape of Result<T> and of the beans that carry code/msg/data themselves. */
    Object ok(Object data) {
        return Backend.ok(abs(data));
    }

    static Object empty(String msg) {
        return Backend.fail(EMPTY, msg);
    }

    static Object loggedOut() {
        return Backend.fail(Backend.TOKEN_OVERDATE, "请重新登录");
    }

    /** Seed paths of generated files ("/img/x.png") as absolute URLs on this server, in a copy of the answer. */
    @SuppressWarnings("unchecked")
    Object abs(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), abs(e.getValue()));
            }
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<Object>) v) {
                out.add(abs(o));
            }
            return out;
        }
        if (v instanceof String && isFile((String) v)) {
            return b.url() + v;
        }
        return v;
    }

    static boolean isFile(String s) {
        return s.startsWith("/img/") || s.startsWith("/media/") || s.startsWith("/lrc/") || s.startsWith("/h5/") || s.startsWith("/apk/");
    }

    // ---- rows ----

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static List<Object> listOf(Object... items) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }

    static int num(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? 0 : (int) Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object v) {
        return v == null ? "" : v.toString();
    }

    @SuppressWarnings("unchecked")
    static List<Object> seq(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Object v) {
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    List<Map<String, Object>> list(String name) {
        return seed.list(name);
    }

    Map<String, Object> byId(String name, Object id) {
        return id == null ? null : seed.byId(name, id);
    }

    List<Map<String, Object>> where(String name, String field, Object value) {
        return seed.where(name, field, value);
    }

    /** The ids of a comma-separated request value ("16,17,3"). */
    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    // ---- the user ----

    /** The user of the request's token, or null for a guest or a stale token. */
    Map<String, Object> user(Backend.Req r) {
        return state.user(r.token);
    }

    /** Whether the user has a paid order for the goods (for this SKU of it, when one is given), or for a package that holds it. */
    boolean bought(Map<String, Object> user, Object goodsId, Object skuId) {
        if (user == null || goodsId == null) {
            return false;
        }
        if (state.paid(user, goodsId, skuId)) {
            return true;
        }
        for (Map<String, Object> g : list("goods")) {
            for (Object held : seq(g.get("pack"))) {
                if (Seed.same(held, goodsId) && state.paid(user, g.get("id"), null)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the user bought this plan (its age's SKU of the plan goods). */
    boolean planBought(Map<String, Object> user, Map<String, Object> plan) {
        return user != null && state.paid(user, plan.get("goods_id"), plan.get("goods_sku_id"));
    }

    boolean courseOpen(Map<String, Object> user, Map<String, Object> course) {
        return num(course.get("is_free")) == 1 || bought(user, course.get("goods_id"), course.get("goods_sku_id"));
    }

    boolean lessonOpen(Map<String, Object> user, Map<String, Object> lesson) {
        Map<String, Object> course = byId("courses", lesson.get("course_id"));
        return num(lesson.get("free")) == 1 || course != null && courseOpen(user, course);
    }

    /** 2 when the user completed the lesson, 1 when started, 0 when not yet. */
    int status(Map<String, Object> user, Object lessonId) {
        Integer s = user == null ? null : state.studied(user).get(str(lessonId));
        return s == null ? 0 : s;
    }

    List<Map<String, Object>> lessonsOf(Object courseId) {
        return where("lessons", "course_id", courseId);
    }

    int doneIn(Map<String, Object> user, List<Map<String, Object>> lessons) {
        int n = 0;
        for (Map<String, Object> l : lessons) {
            if (status(user, l.get("id")) == 2) {
                n++;
            }
        }
        return n;
    }

    /** Stars earned: the stars of each completed lesson, and those won in games. */
    int stars(Map<String, Object> user) {
        int n = gameStars(user);
        for (Map<String, Object> l : list("lessons")) {
            if (status(user, l.get("id")) == 2) {
                n += num(l.get("star"));
            }
        }
        return n;
    }

    /** Stars earned in games: the best score of each game the user played. */
    int gameStars(Map<String, Object> user) {
        Map<String, Integer> best = new LinkedHashMap<>();
        if (user != null) {
            for (Map<String, Object> rec : history(user)) {
                if (rec.get("game_id") != null) {
                    best.merge(str(rec.get("game_id")), num(rec.get("star")), Math::max);
                }
            }
        }
        int n = 0;
        for (int v : best.values()) {
            n += v;
        }
        return n;
    }

    List<Map<String, Object>> history(Map<String, Object> user) {
        List<Map<String, Object>> h = state.history(user);
        synchronized (h) {
            return new ArrayList<>(h);
        }
    }

    /** Adds a row to the user's learning history, stamped with the time. */
    void record(Map<String, Object> user, Map<String, Object> rec) {
        rec.put("at", System.currentTimeMillis());
        List<Map<String, Object>> h = state.history(user);
        synchronized (h) {
            h.add(rec);
        }
    }

    static boolean today(Map<String, Object> rec) {
        long at = rec.get("at") instanceof Number ? ((Number) rec.get("at")).longValue() : 0;
        return java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
                .equals(java.time.LocalDate.now());
    }

    // ---- plans ----

    /** The plan of an age (null for an age without one); with no age, the first plan the user bought, else the first plan. */
    Map<String, Object> plan(Map<String, Object> user, Object ageId) {
        List<Map<String, Object>> byAge = where("plans", "age_id", ageId);
        if (!byAge.isEmpty() || num(ageId) > 0) {
            return byAge.isEmpty() ? null : byAge.get(0);
        }
        for (Map<String, Object> p : list("plans")) {
            if (planBought(user, p)) {
                return p;
            }
        }
        return list("plans").isEmpty() ? null : list("plans").get(0);
    }

    /** The plan's tasks ordered by week, day and id; week or day 0 takes all. */
    List<Map<String, Object>> tasks(Map<String, Object> plan, int week, int day) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : where("plan_tasks", "plan_id", plan.get("id"))) {
            if ((week == 0 || num(t.get("week")) == week) && (day == 0 || num(t.get("day")) == day)) {
                out.add(t);
            }
        }
        out.sort((x, y) -> num(x.get("week")) != num(y.get("week")) ? num(x.get("week")) - num(y.get("week"))
                : num(x.get("day")) != num(y.get("day")) ? num(x.get("day")) - num(y.get("day"))
                : num(x.get("id")) - num(y.get("id")));
        return out;
    }

    /** The week and day the user is at in the plan: those of the first task whose lesson is not completed. */
    int[] position(Map<String, Object> user, Map<String, Object> plan) {
        List<Map<String, Object>> all = tasks(plan, 0, 0);
        for (Map<String, Object> t : all) {
            if (t.get("lesson_id") != null && status(user, t.get("lesson_id")) != 2) {
                return new int[]{num(t.get("week")), num(t.get("day"))};
            }
        }
        return all.isEmpty() ? new int[]{1, 1} : new int[]{num(all.get(all.size() - 1).get("week")),
                num(all.get(all.size() - 1).get("day"))};
    }

    /** Weeks beyond the plan's free weeks stay locked until the plan is bought. */
    boolean weekLocked(Map<String, Object> user, Map<String, Object> plan, int week) {
        return week > num(plan.get("free_weeks")) && !planBought(user, plan);
    }

    /** The tag the landscape lists show on a course: 1 hot, 2 new, 0 none. */
    static int tag(Map<String, Object> course) {
        return num(course.get("hot")) == 1 ? 1 : num(course.get("new")) == 1 ? 2 : 0;
    }

    /**
     * A course as the landscape lists carry it (wormhole rooms, scenes, history, purchases, packages): id is the
     * discipline the router opens, goods_sku_id the goods course the players ask for.
     */
    Map<String, Object> item(Map<String, Object> user, Map<String, Object> course, Object packId) {
        boolean inPack = packId != null;
        return row("id", course.get("id"), "name", course.get("name"), "cover", course.get("cover"),
                "goods_type", tag(course), "view_type", 1, "jump_type", course.get("jump_type"),
                "parent_id", course.get("category_id"), "goods_id", course.get("goods_id"),
                "goods_sku_id", course.get("goods_sku_id"), "is_buy", bought(user, course.get("goods_id"), course.get("goods_sku_id")) ? 1 : 0,
                "is_free", num(course.get("is_free")), "is_pack", inPack ? 1 : 0, "pack_goods_id", inPack ? packId : 0,
                "is_plan", 0, "song_type", course.get("song_type"));
    }

    // ---- a lesson's parts and the resources they open ----

    /** The resource of a lesson part: the song, video, book, card set or game it names. */
    Map<String, Object> resource(Map<String, Object> part) {
        Map<String, Object> song = byId("songs", part.get("song"));
        if (song != null) {
            return row("id", song.get("id"), "name", song.get("name"), "ccid", "", "url", song.get("audio"),
                    "cover_mobile", song.get("cover"), "time_lrc", lrcPath(song), "duration", str(song.get("duration")));
        }
        Map<String, Object> video = byId("videos", part.get("video"));
        if (video != null) {
            return row("id", video.get("id"), "name", video.get("name"), "ccid", video.get("ccid"), "url", "",
                    "cover_mobile", video.get("cover"), "time_lrc", "", "duration", video.get("duration"));
        }
        Map<String, Object> book = byId("books", part.get("book"));
        if (book == null) {
            book = byId("words", part.get("word"));
        }
        if (book != null) {
            return row("id", book.get("id"), "name", book.get("name"), "ccid", "", "url", "",
                    "cover_mobile", book.get("cover"), "time_lrc", "", "duration", "");
        }
        Map<String, Object> game = byId("games", part.get("game"));
        if (game != null) {
            return row("id", game.get("id"), "name", game.get("name"), "ccid", "", "url", "/h5/game?id=" + game.get("id"),
                    "cover_mobile", game.get("cover"), "time_lrc", "", "duration", "");
        }
        return null;
    }

    List<Map<String, Object>> resources(Map<String, Object> part) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> res = resource(part);
        if (res != null) {
            out.add(res);
        }
        return out;
    }

    /** The first part of the lesson of the given type (2 video, 3 audio ...), or null. */
    static Map<String, Object> part(Map<String, Object> lesson, int type) {
        for (Map<String, Object> p : rows(lesson.get("parts"))) {
            if (num(p.get("type")) == type) {
                return p;
            }
        }
        return null;
    }

    static String lrcPath(Map<String, Object> song) {
        return "/lrc/song_" + song.get("id") + ".lrc";
    }

    // ---- generated files ----

    /** Routes for each file the seed points at: a solid-colour PNG per image, silent audio, lyrics per song. */
    void registerFiles() {
        List<String> paths = new ArrayList<>();
        collect(seedData(), paths);
        for (String[] poster : new String[][]{{"goods", "poster_goods_"}, {"skus", "poster_sku_"}, {"courses", "poster_course_"}}) {
            for (Map<String, Object> row : list(poster[0])) {
                paths.add("/img/" + poster[1] + row.get("id") + ".png");
            }
        }
        for (String p : paths) {
            if (p.startsWith("/img/")) {
                byte[] png = png(p);
                b.route(p, r -> png);
            } else if (p.startsWith("/media/")) {
                byte[] wav = silence();
                b.route(p, r -> wav);
            } else if (p.startsWith("/apk/")) {
                byte[] apk = apk(p);
                b.route(p, r -> apk);
            }
        }
        for (Map<String, Object> song : list("songs")) {
            b.route(lrcPath(song), r -> lrc(song).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An update's package file: a zip archive naming the release it was asked for. */
    static byte[] apk(String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("release.txt"));
            zip.write(path.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private Map<String, Object> seedData() {
        Map<String, Object> all = new LinkedHashMap<>();
        for (String name : seed.names()) {
            all.put(name, list(name));
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    private static void collect(Object v, List<String> into) {
        if (v instanceof Map) {
            for (Object o : ((Map<String, Object>) v).values()) {
                collect(o, into);
            }
        } else if (v instanceof Collection) {
            for (Object o : (Collection<Object>) v) {
                collect(o, into);
            }
        } else if (v instanceof String && isFile((String) v) && !into.contains(v)) {
            into.add((String) v);
        }
    }

    /** The song's lyric lines, spread evenly over its duration, in LRC form. */
    static String lrc(Map<String, Object> song) {
        List<Object> lines = seq(song.get("lyrics"));
        int step = Math.max(1, num(song.get("duration")) / Math.max(1, lines.size()));
        StringBuilder sb = new StringBuilder("[ti:" + song.get("name") + "]\n");
        for (int i = 0; i < lines.size(); i++) {
            int t = i * step;
            sb.append(String.format("[%02d:%02d.00]%s%n", t / 60, t % 60, lines.get(i)));
        }
        return sb.toString();
    }

    /** One second of silence as an 8 kHz 8-bit mono WAV file. */
    static byte[] silence() {
        int n = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ascii(out, "RIFF");
        le(out, 36 + n, 4);
        ascii(out, "WAVEfmt ");
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 8000, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        ascii(out, "data");
        le(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write(0x80);
        }
        return out.toByteArray();
    }

    private static void ascii(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(v >> (8 * i) & 0xff);
        }
    }

    /** A 160x120 PNG of one solid colour taken from the name, so that each cover is told apart. */
    static byte[] png(String name) {
        int w = 160;
        int h = 120;
        int hash = name.hashCode();
        byte[] rgb = {(byte) (0x40 + (hash & 0x7f)), (byte) (0x40 + (hash >> 8 & 0x7f)), (byte) (0x40 + (hash >> 16 & 0x7f))};
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        for (int i = 3; i >= 0; i--) {
            out.write(data.length >> (8 * i) & 0xff);
        }
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        for (int i = 3; i >= 0; i--) {
            out.write((int) (c >> (8 * i)) & 0xff);
        }
    }
}
