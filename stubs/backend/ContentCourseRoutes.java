/*
 * Part of the backend stand-in (see Backend.java): goods and their SKUs, categories, packages, courses and their
 * lessons, master courses, posters, study progress and history, purchased lists, achievements and medals. A goods
 * course (goods_course_id) is a SKU of a goods; a discipline (discipline_id) is a course of the seed.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.ContentRoutes.empty;
import static backend.ContentRoutes.loggedOut;
import static backend.ContentRoutes.num;
import static backend.ContentRoutes.row;
import static backend.ContentRoutes.rows;
import static backend.ContentRoutes.seq;
import static backend.ContentRoutes.str;

class ContentCourseRoutes {
    static final long DAY = 24L * 3600 * 1000;

    static void register(Backend b, ContentRoutes c) {
        // categories under a parent category (the daily micro-course tabs), and the goods of one category
        b.route("api/goods/category/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cat : c.where("categories", "parent_id", r.q.get("category_id"))) {
                out.add(row("id", cat.get("id"), "name", cat.get("name")));
            }
            return out.isEmpty() ? empty("暂无分类") : c.ok(row("list", out));
        });
        b.route("api/goods/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : c.where("goods", "category_id", r.q.get("category_id"))) {
                out.add(row("id", g.get("id"), "name", g.get("name"), "cover_mobile", g.get("cover"), "is_sale", 1));
            }
            return out.isEmpty() ? empty("暂无课程") : c.ok(row("list", Backend.page(out, r)));
        });
        // the course tab: categories, master courses, courses by category, banners
        b.route("api/goods/course", r -> {
            List<Map<String, Object>> cats = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> cat : c.list("categories")) {
                cats.add(row("id", cat.get("id"), "name", cat.get("name"), "mobile", cat.get("cover")));
                all.add(row("category_id", cat.get("id"), "category_name", cat.get("name"), "category_tips", cat.get("tips"),
                        "cover_category", cat.get("cover"), "course", ContentHomeRoutes.goodsOf(c, null, cat.get("id"))));
            }
            return c.ok(row("goods_category", cats,
                    "master_course", row("category_id", 3, "course", ContentHomeRoutes.goodsOf(c, "master", null)),
                    "parent_course", row("category_id", 91, "course", ContentHomeRoutes.goodsOf(c, "pack", null)),
                    "all_course", all, "classroom_banner", ContentHomeRoutes.ads(c, "1")));
        });
        b.route("api/goods/course/category", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cat : c.list("categories")) {
                out.add(row("id", cat.get("id"), "name", cat.get("name")));
            }
            return c.ok(row("recommands", out));
        });
        // the goods of one category, with their SKUs and whether the user bought them
        b.route("api/goods/course/classification", r -> {
            Map<String, Object> cat = c.byId("categories", r.q.get("id"));
            if (cat == null) {
                return empty("分类不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : c.where("goods", "category_id", cat.get("id"))) {
                out.add(detail(c, user, g));
            }
            return c.ok(row("rest_course", out));
        });
        b.route("api/goods/course/oneday", r -> {
            Map<String, Object> cat = c.byId("categories", r.q.get("id"));
            return cat == null ? empty("分类不存在") : c.ok(row("goods_category",
                    ContentHomeRoutes.goodsOf(c, null, cat.get("id"))));
        });
        // all categories, then the packages (jump_type 2 opens a package)
        b.route("api/new/category", r -> {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Map<String, Object> cat : c.list("categories")) {
                if (!"pack".equals(kindOf(c, cat))) {
                    cats.add(row("id", cat.get("id"), "name", cat.get("name"), "cover", cat.get("cover"), "link", ""));
                }
            }
            List<Map<String, Object>> packs = new ArrayList<>();
            for (Map<String, Object> g : c.where("goods", "kind", "pack")) {
                packs.add(row("id", g.get("id"), "name", g.get("name"), "cover", g.get("cover"), "link", ""));
            }
            return c.ok(ContentRoutes.listOf(row("name", "全部分类", "jump_type", 1, "info", cats),
                    row("name", "课程包", "jump_type", 2, "info", packs)));
        });
        // in-school courses: goods grouped by category, each opening its detail (jump_type 2)
        b.route("api/goods/sc/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cat : c.list("categories")) {
                List<Map<String, Object>> info = new ArrayList<>();
                for (Map<String, Object> g : c.where("goods", "category_id", cat.get("id"))) {
                    info.add(row("id", g.get("id"), "name", g.get("name"), "cover", g.get("cover"), "link", ""));
                }
                if (!info.isEmpty()) {
                    out.add(row("name", cat.get("name"), "jump_type", 2, "info", info));
                }
            }
            return c.ok(out);
        });
        // in-school courses filtered by age and category
        b.route("api/user/sc/list", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> ages = new ArrayList<>();
            for (Map<String, Object> a : c.list("ages")) {
                ages.add(row("age_id", a.get("id"), "age_name", a.get("age_name")));
            }
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Map<String, Object> cat : c.where("categories", "room", 1)) {
                cats.add(row("category_id", cat.get("id"), "category_name", cat.get("name")));
            }
            String age = r.str("age_id", null);
            String cat = r.str("category_id", null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> course : c.list("courses")) {
                if ((age == null || "0".equals(age) || Seed.same(course.get("age_id"), age))
                        && (cat == null || "0".equals(cat) || Seed.same(course.get("category_id"), cat))) {
                    out.add(c.item(user, course, null));
                }
            }
            return c.ok(row("age_list", ages, "category_list", cats, "list", Backend.page(out, r)));
        });
        // packages: the user's bought ones, the courses of one, and all of them for sale
        b.route("api/user/sc/pack", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : c.where("goods", "kind", "pack")) {
                if (c.bought(user, g.get("id"), null)) {
                    out.add(row("id", g.get("id"), "goods_name", g.get("name"), "cover", g.get("cover"), "end_time", until(365)));
                }
            }
            return c.ok(row("pack_info", out));
        });
        b.route("api/user/sc/packinfo", r -> {
            Map<String, Object> pack = c.byId("goods", r.q.get("discipline_id"));
            if (pack == null || !"pack".equals(pack.get("kind"))) {
                return empty("课程包不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> skus = c.where("skus", "goods_id", pack.get("id"));
            return c.ok(row("pack_name", pack.get("name"), "pack_goods_id", pack.get("id"),
                    "pack_sku_id", skus.isEmpty() ? 0 : skus.get(0).get("id"), "pack_type", 2,
                    "pack_info", packItems(c, user, pack)));
        });
        b.route("api/user/sc/newpack", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : c.where("goods", "kind", "pack")) {
                Map<String, Object> p = row("id", g.get("id"), "goods_name", g.get("name"), "name", g.get("name"),
                        "cover", g.get("cover"), "end_time", c.bought(user, g.get("id"), null) ? until(365) : "", "jump_type", 14,
                        "link", "", "type_id", 2, "view_type", 1, "is_buy", c.bought(user, g.get("id"), null) ? 1 : 0,
                        "parent_id", g.get("category_id"), "goods_id", g.get("id"), "goods_sku_id", firstSku(c, g),
                        "is_pack", 1, "pack_goods_id", g.get("id"), "is_plan", 0, "is_free", 0, "song_type", 0, "goods_type", 0);
                out.add(p);
            }
            return c.ok(row("sc_name", "同步课程", "sc_type", 1, "pack_info", out));
        });
        b.route("api/total/packs", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : c.where("goods", "kind", "pack")) {
                out.add(row("id", g.get("id"), "name", g.get("name"), "cover", g.get("cover")));
            }
            return c.ok(row("detail", out));
        });
        b.route("api/packs/courses", r -> {
            Map<String, Object> pack = c.byId("goods", r.str("id", r.str("goods_id", null)));
            if (pack == null || !"pack".equals(pack.get("kind"))) {
                return empty("课程包不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object gid : seq(pack.get("pack"))) {
                Map<String, Object> g = c.byId("goods", gid);
                List<Map<String, Object>> info = new ArrayList<>();
                for (Map<String, Object> course : c.where("courses", "goods_id", gid)) {
                    info.add(c.item(user, course, pack.get("id")));
                }
                out.add(row("name_level", g == null ? "" : g.get("name"), "is_show", out.isEmpty() ? 1 : 0, "info", info));
            }
            return c.ok(row("detail", out));
        });
        // goods detail (course, plan or master goods), package detail, and the courses of a package
        b.route("api/goods/show", r -> {
            Map<String, Object> g = c.byId("goods", r.q.get("id"));
            return g == null ? empty("商品不存在") : c.ok(row("detail", detail(c, c.user(r), g)));
        });
        b.route("api/goods/pack/message", r -> {
            Map<String, Object> g = c.byId("goods", r.q.get("goods_id"));
            return g == null || !"pack".equals(g.get("kind")) ? empty("课程包不存在") : c.ok(row("detail", detail(c, c.user(r), g)));
        });
        b.route("api/goods/pack/course", r -> {
            Map<String, Object> pack = c.byId("goods", r.q.get("goods_id"));
            if (pack == null || !"pack".equals(pack.get("kind"))) {
                return empty("课程包不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object gid : seq(pack.get("pack"))) {
                for (Map<String, Object> sku : c.where("skus", "goods_id", gid)) {
                    out.add(goodsCourse(c, user, sku));
                }
            }
            return c.ok(row("base", row("name", pack.get("name")), "courses", out));
        });
        // the topics (courses) of a goods course, or of one discipline (the cognition card sets), with their lessons
        b.route("api/goods/course/userplancourse", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> courses = r.num("discipline_id", 0) > 0 ? c.where("courses", "id", r.q.get("discipline_id"))
                    : coursesOf(c, r.q.get("goods_course_id"), r.q.get("goods_id"));
            if (courses.isEmpty()) {
                return empty("暂无课程");
            }
            List<Map<String, Object>> topics = new ArrayList<>();
            Map<String, Object> learning = null;
            int total = 0;
            int done = 0;
            for (Map<String, Object> course : courses) {
                Map<String, Object> topic = topic(c, user, course);
                topics.add(topic);
                List<Map<String, Object>> lessons = c.lessonsOf(course.get("id"));
                total += lessons.size();
                done += c.doneIn(user, lessons);
                if (learning == null && num(topic.get("study_status")) == 1) {
                    learning = topic;
                }
            }
            Map<String, Object> first = courses.get(0);
            Map<String, Object> goods = c.byId("goods", first.get("goods_id"));
            if (learning != null) {
                learning = new LinkedHashMap<>(learning);
                learning.put("learning_status", 1);
            }
            return c.ok(row("base", row("name", goods.get("name"), "cover", goods.get("cover"), "discipline_id", first.get("id"),
                    "total_lesson_num", total, "do_lesson_num", done, "end_date", c.bought(user, goods.get("id"), first.get("goods_sku_id")) ? until(365) : ""),
                    "course_learning", learning, "list", topics));
        });
        b.route("api/goods/course/trycourse", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> course : c.where("courses", "goods_id", r.q.get("goods_id"))) {
                Map<String, Object> topic = topic(c, user, course);
                List<Map<String, Object>> free = new ArrayList<>();
                for (Map<String, Object> l : rows(topic.get("lessons"))) {
                    if (num(c.byId("lessons", l.get("id")).get("free")) == 1) {
                        free.add(l);
                    }
                }
                if (!free.isEmpty()) {
                    topic.put("lessons", free);
                    topic.put("lesson_num", free.size());
                    out.add(topic);
                }
            }
            return out.isEmpty() ? empty("暂无试听课程") : c.ok(row("list", out));
        });
        // the lessons of one topic
        b.route("api/goods/course/lessons", r -> {
            Map<String, Object> course = c.byId("courses", r.q.get("course_id"));
            if (course == null) {
                return empty("课程不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> lessons = new ArrayList<>();
            Map<String, Object> learning = null;
            for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
                List<Map<String, Object>> parts = new ArrayList<>();
                for (Map<String, Object> p : rows(l.get("parts"))) {
                    parts.add(row("id", str(p.get("id"))));
                }
                int st = c.status(user, l.get("id"));
                lessons.add(row("id", l.get("id"), "name", l.get("name"), "star", l.get("star"),
                        "star_brightest", st == 2 ? l.get("star") : 0, "study_status", st, "video_ids", parts,
                        "lock", c.lessonOpen(user, l) ? 0 : 1));
                if (learning == null && st != 2) {
                    learning = row("id", l.get("id"), "name", l.get("name"), "video_ids", parts);
                }
            }
            List<Map<String, Object>> all = c.lessonsOf(course.get("id"));
            return c.ok(row("base", row("name", course.get("name"), "cover", course.get("cover"), "total_lesson_num", all.size(),
                    "do_lesson_num", c.doneIn(user, all), "end_date", c.courseOpen(user, course) ? until(365) : ""),
                    "lesson_learning", row("learning_status", learning == null ? 2 : 1, "obj", learning),
                    "list", row("lessons", lessons)));
        });
        // one lesson: its parts and resources, and the lessons before and after it (in the plan or the course)
        b.route("api/goods/course/lessoninfo", r -> {
            Map<String, Object> lesson = c.byId("lessons", r.q.get("lesson_id"));
            if (lesson == null) {
                return empty("课时不存在");
            }
            Map<String, Object> user = c.user(r);
            boolean inPlan = r.num("is_plan", 0) == 1;
            if (!c.lessonOpen(user, lesson) && !inPlan) {
                return empty("课程未解锁");
            }
            int st = c.status(user, lesson.get("id"));
            List<Map<String, Object>> parts = new ArrayList<>();
            for (Map<String, Object> p : rows(lesson.get("parts"))) {
                parts.add(row("id", p.get("id"), "name", p.get("name"), "type", p.get("type"), "cover", lesson.get("cover"),
                        "study_status", st, "resource", c.resources(p)));
            }
            Map<String, Object>[] around = inPlan ? aroundInPlan(c, r, lesson) : aroundInCourse(c, lesson);
            return c.ok(row("base", row("course_id", lesson.get("course_id"), "name", lesson.get("name"),
                    "cover_mobile", lesson.get("cover"), "content_app", lesson.get("key_points"), "star", lesson.get("star"),
                    "star_brightest", st == 2 ? lesson.get("star") : 0),
                    "type", parts, "last_lesson", around[0] == null ? noLesson() : around[0],
                    "next_lesson", around[1] == null ? noLesson() : around[1]));
        });
        // a learning report: a lesson started (1) or completed (2)
        b.route("api/study/status", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            Map<String, Object> lesson = c.byId("lessons", r.q.get("lesson_id"));
            if (lesson == null) {
                return empty("课时不存在");
            }
            int week = r.num("week", 0);
            Map<String, Object> plan = r.num("age_id", 0) > 0 && week > 0 ? c.plan(user, r.q.get("age_id")) : null;
            if (plan != null ? c.weekLocked(user, plan, week) : !c.lessonOpen(user, lesson)) {
                return empty("课程未解锁");
            }
            int status = Math.max(1, Math.min(2, r.num("status", 1)));
            Map<String, Integer> studied = c.state.studied(user);
            synchronized (studied) {
                status = Math.max(status, studied.getOrDefault(str(lesson.get("id")), 0));
                studied.put(str(lesson.get("id")), status);
            }
            c.record(user, row("lesson_id", lesson.get("id"), "course_id", lesson.get("course_id"),
                    "is_plan", plan == null ? 0 : 1, "age_id", plan == null ? 0 : plan.get("age_id"), "week", week,
                    "day", r.num("do_day", 0), "status", status, "duration", r.num("duration", 0)));
            return c.ok(row("status", str(status)));
        });
        // my courses: the categories of what the user bought, then the goods courses of one category, paged
        b.route("api/goods/course/usercoursecategory", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cat : c.list("categories")) {
                if (!mySkus(c, user, cat.get("id")).isEmpty()) {
                    out.add(row("id", cat.get("id"), "name", cat.get("name")));
                }
            }
            return c.ok(row("totalcategory", out));
        });
        b.route("api/goods/course/usercourse", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sku : mySkus(c, user, r.q.get("id"))) {
                out.add(goodsCourse(c, user, sku));
            }
            Map<String, String> q = new LinkedHashMap<>(r.q);
            q.putIfAbsent("limit", r.str("size", "10"));
            return c.ok(row("total", out.size(), "courses", Backend.page(out, new Backend.Req(r.method, r.path, q, r.token, r.body))));
        });
        // master courses: the audio and video lessons (all, or the free ones to try), a lesson's notes, the goods
        b.route("api/goods/course/usermastercourse", r -> master(c, r, false));
        b.route("api/goods/course/mastetrycourses", r -> master(c, r, true));
        b.route("api/goods/course/masternotecourses", r -> {
            Map<String, Object> lesson = c.byId("lessons", r.q.get("lesson_id"));
            if (lesson == null) {
                return empty("课时不存在");
            }
            Map<String, Object> audio = ContentRoutes.part(lesson, 3);
            Map<String, Object> res = audio == null ? null : c.resource(audio);
            return c.ok(row("name", lesson.get("name"), "cover_mobile", lesson.get("cover"),
                    "content_app", "<p>" + lesson.get("key_points") + "</p>",
                    "resource", row("duration", res == null ? "" : res.get("duration"), "url", res == null ? "" : res.get("url"))));
        });
        b.route("api/goods/course/usermastercourseinfo", r -> {
            Map<String, Object> g = c.byId("goods", r.q.get("goods_id"));
            return g == null ? empty("商品不存在") : c.ok(row("detail", detail(c, c.user(r), g)));
        });
        // a course's level page (HTML text), looked up by course
        b.route("api/goods/course/coursediscipline", r -> {
            Map<String, Object> course = c.byId("courses", r.q.get("id"));
            if (course == null) {
                return empty("课程不存在");
            }
            StringBuilder info = new StringBuilder("<h3>" + course.get("name") + " · " + course.get("level_name") + "</h3>");
            for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
                info.append("<p>").append(l.get("name")).append("：").append(l.get("key_points")).append("</p>");
            }
            return c.ok(row("info", info.toString()));
        });
        // posters: of each goods course of a goods (or one of them), of one course, with the user's progress
        b.route("api/poster/share/goods", r -> goodsPosters(c, r));
        b.route("api/poster/goods/share", r -> goodsPosters(c, r));
        b.route("api/poster/share/course", r -> {
            Map<String, Object> course = c.byId("courses", r.q.get("course_category_id"));
            if (course == null) {
                return empty("课程不存在");
            }
            List<Map<String, Object>> lessons = c.lessonsOf(course.get("id"));
            return c.ok(row("percent", percent(c.doneIn(c.user(r), lessons), lessons.size()),
                    "posters", row("poster", "/img/poster_course_" + course.get("id") + ".png")));
        });
        b.route("api/study/share/count", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            c.record(user, row("share", r.str("type", "")));
            return c.ok(null);
        });
        // a lesson's content types (video / game / other) in a course
        b.route("api/course/one/lesson", r -> {
            Map<String, Object> lesson = c.byId("lessons", r.q.get("lesson_id"));
            if (lesson == null) {
                return empty("课时不存在");
            }
            Map<String, Object> user = c.user(r);
            Map<String, Object> course = c.byId("courses", lesson.get("course_id"));
            int st = c.status(user, lesson.get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : rows(lesson.get("parts"))) {
                out.add(row("id", p.get("id"), "name", p.get("name"), "type", p.get("type"), "lesson_id", lesson.get("id"),
                        "lesson_name", lesson.get("name"), "cover_mobile", lesson.get("cover"), "cover_share", lesson.get("cover"),
                        "goods_id", course.get("goods_id"), "goods_course_id", course.get("goods_sku_id"),
                        "is_buy", c.bought(user, course.get("goods_id"), course.get("goods_sku_id")) ? 1 : 0, "is_plan", 0, "is_show", out.isEmpty() ? 1 : 0,
                        "lock", c.lessonOpen(user, lesson) ? 0 : 1, "star_all", lesson.get("star"),
                        "star_do", st == 2 ? lesson.get("star") : 0, "resource", c.resources(p)));
            }
            return c.ok(row("list", out));
        });
        // a scanned course code: one lesson (type 1) or one discipline (type 2), and the disciplines beside it
        b.route("api/goods/course/standard", r -> {
            Map<String, Object> lesson = r.num("type", 2) == 1 ? c.byId("lessons", r.q.get("lesson_id")) : null;
            Map<String, Object> course = lesson != null ? c.byId("courses", lesson.get("course_id"))
                    : c.byId("courses", r.q.get("discipline_id"));
            if (course == null) {
                return empty("课程不存在");
            }
            List<Map<String, Object>> lessons = new ArrayList<>();
            for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
                lessons.add(row("id", l.get("id"), "name", l.get("name"), "course_id", course.get("id"),
                        "content_app", l.get("key_points"), "key_points", l.get("key_points"),
                        "is_default", lesson != null && Seed.same(lesson.get("id"), l.get("id")) ? 1 : 0));
            }
            List<Map<String, Object>> beside = new ArrayList<>();
            for (Map<String, Object> other : c.where("courses", "category_id", course.get("category_id"))) {
                beside.add(row("id", other.get("id"), "name", other.get("name"), "content_app", other.get("content"),
                        "goods_sku_id", other.get("goods_sku_id"), "is_pack", 0, "view_type", 1, "pack_goods_id", 0,
                        "jump_type", other.get("jump_type"), "goods_id", other.get("goods_id"),
                        "song_type", other.get("song_type"), "parent_id", other.get("category_id")));
            }
            return c.ok(row("discipline_arr", row("discipline_id", course.get("id"), "discipline_name", course.get("name"),
                    "goods_course_id", course.get("goods_sku_id"), "type", course.get("jump_type")),
                    "lesson_arr", lessons, "discipline_list", beside));
        });
        b.route("api/goods/course/voucher_course_info", r -> {
            Map<String, Object> lesson = c.byId("lessons", r.q.get("lesson_id"));
            Map<String, Object> course = lesson != null ? c.byId("courses", lesson.get("course_id"))
                    : c.byId("courses", r.q.get("discipline_id"));
            if (course == null) {
                return empty("课程不存在");
            }
            if (lesson == null) {
                lesson = c.lessonsOf(course.get("id")).get(0);
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
                Map<String, Object> video = ContentRoutes.part(l, 2);
                if (video != null) {
                    videos.add(row("id", l.get("id"), "name", l.get("name"), "cover_mobile", l.get("cover"),
                            "goods_course_id", course.get("goods_sku_id"), "lesson_id", l.get("id"), "is_plan", 0,
                            "lock", c.lessonOpen(user, l) ? 0 : 1, "resource", c.resources(video)));
                }
            }
            Map<String, Object> bookPart = ContentRoutes.part(lesson, 1);
            Map<String, Object> book = bookPart == null ? null : c.resource(bookPart);
            return c.ok(row("is_buy", c.bought(user, course.get("goods_id"), course.get("goods_sku_id")) ? 1 : 0, "jump_type", course.get("jump_type"),
                    "lesson", row("lesson_id", lesson.get("id"), "lesson_name", lesson.get("name"), "content", lesson.get("name"),
                            "key_points", lesson.get("key_points"), "discipline_id", course.get("id"),
                            "discipline_name", course.get("name"), "goods_course_id", course.get("goods_sku_id")),
                    "picture", book == null ? null : row("id", book.get("id"), "name", book.get("name"), "cover", book.get("cover_mobile"),
                            "goods_course_id", course.get("goods_sku_id"), "lesson_id", lesson.get("id"), "type_id", bookPart.get("id")),
                    "video_arr", videos,
                    "info", row("id", course.get("id"), "name", course.get("name"), "cover", course.get("cover"))));
        });
        // course codes (vouchers): the seed holds none, so every code is refused
        b.route("api/goods/course/voucher_info", r -> voucher(c, r));
        b.route("api/goods/course/voucher_exchange", r -> voucher(c, r));
        // learning history: one row per course (or plan) studied, latest first; and clearing it
        b.route("api/history/list", r -> {
            Map<String, Object> user = c.user(r);
            return user == null ? loggedOut() : c.ok(row("goods_list", Backend.page(history(c, user), r)));
        });
        b.route("api/history/alter", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            String id = r.str("id", "0");
            boolean plan = r.num("is_plan", 0) == 1;
            // the rows leave the list; the learning they record still counts for stars and medals
            List<Map<String, Object>> h = c.state.history(user);
            synchronized (h) {
                for (Map<String, Object> rec : h) {
                    if (rec.get("lesson_id") != null && ("0".equals(id) || (plan
                            ? num(rec.get("is_plan")) == 1 && Seed.same(rec.get("age_id"), id)
                            : num(rec.get("is_plan")) == 0 && Seed.same(rec.get("course_id"), id)))) {
                        rec.put("hidden", 1);
                    }
                }
            }
            return c.ok(row("goods_list", history(c, user)));
        });
        // what the user bought: plans, single courses (those of a package are listed with the package)
        b.route("api/user/hw/plan", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> plan : c.list("plans")) {
                if (c.planBought(user, plan)) {
                    int[] at = c.position(user, plan);
                    out.add(row("age_id", plan.get("age_id"), "goods_course_id", plan.get("goods_sku_id"), "name", plan.get("name"),
                            "week", at[0], "day", at[1], "end_date", until(365), "type_url", c.byId("goods", plan.get("goods_id")).get("cover")));
                }
            }
            return c.ok(row("info", out));
        });
        b.route("api/user/hw/course", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> course : c.list("courses")) {
                if (c.state.paid(user, course.get("goods_id"), course.get("goods_sku_id"))) {
                    Map<String, Object> it = c.item(user, course, null);
                    it.put("end_time", until(365));
                    out.add(it);
                }
            }
            return c.ok(row("goods_info", out));
        });
        // study achievement: time, lessons and key points, the latest medal and certificate
        b.route("api/study/app/achievement", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            int seconds = 0;
            for (Map<String, Object> rec : c.history(user)) {
                seconds += num(rec.get("duration"));
            }
            int lessons = 0;
            int points = 0;
            for (Map<String, Object> l : c.list("lessons")) {
                if (c.status(user, l.get("id")) == 2) {
                    lessons++;
                    points += ContentRoutes.ids(str(l.get("key_points")).replace(' ', ',')).size();
                }
            }
            Map<String, Object> medal = null;
            Map<String, Object> cert = null;
            for (Map<String, Object> m : earned(c, user, 0)) {
                if (num(m.get("type")) == 1) {
                    medal = m;
                } else {
                    cert = m;
                }
            }
            return c.ok(row("base", row("hours", seconds / 3600, "minutes", seconds / 60 % 60, "lesson_sum", lessons,
                    "keypoints_sum", points),
                    "medal_list", medal == null ? null : row("name", medal.get("name"), "cover", medal.get("cover")),
                    "cc_list", cert == null ? null : row("name", cert.get("name"), "cover", cert.get("cover"))));
        });
        // medals (type 1) and certificates (type 2) the user earned; type 0 both
        b.route("api/users/ccie/medal", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : earned(c, user, r.num("type", 0))) {
                out.add(row("name", m.get("name"), "mark", m.get("mark"), "cover", m.get("cover"), "years", m.get("years"),
                        "md", m.get("md"), "url", "/h5/certificate?id=" + m.get("id")));
            }
            return c.ok(row("list", out));
        });
        // time listened in a scene (seconds)
        b.route("api/users/music", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            c.record(user, row("duration", r.num("condition", 0)));
            return c.ok(null);
        });
    }

    // ---- goods ----

    /** A goods with its SKUs, as the detail screens and the category lists read it. */
    static Map<String, Object> detail(ContentRoutes c, Map<String, Object> user, Map<String, Object> g) {
        List<Map<String, Object>> skus = new ArrayList<>();
        Map<String, Map<String, Object>> attributes = new LinkedHashMap<>();
        List<Object> skuIds = new ArrayList<>();
        String min = null;
        for (Map<String, Object> sku : c.where("skus", "goods_id", g.get("id"))) {
            List<Object> optionIds = new ArrayList<>();
            List<Object> optionNames = new ArrayList<>();
            for (Map<String, Object> o : rows(sku.get("options"))) {
                optionIds.add(o.get("id"));
                optionNames.add(o.get("name"));
                Map<String, Object> attr = attributes.computeIfAbsent(str(o.get("attribute_id")),
                        k -> row("id", o.get("attribute_id"), "attribute_name", o.get("attribute_name"), "option_list", new ArrayList<>()));
                rows(attr.get("option_list")).add(row("id", o.get("id"), "name", o.get("name")));
            }
            List<Map<String, Object>> courses = c.where("courses", "goods_sku_id", sku.get("id"));
            boolean promote = Double.parseDouble(str(sku.get("price_promote"))) < Double.parseDouble(str(sku.get("price")));
            // the app adds a SKU's price, a surcharge, to the goods' price
            skus.add(row("id", sku.get("id"), "sku_sn", "SKU" + sku.get("id"),
                    "price", State.yuan(State.cents(sku.get("price")) - State.cents(g.get("price"))),
                    "price_promote", sku.get("price_promote"), "cover", g.get("cover"), "course_category_id", g.get("category_id"),
                    "sku_ids", join(optionIds), "is_plan_mode", "plan".equals(g.get("kind")) ? 1 : 0, "sku_names", join(optionNames),
                    // a package's courses are listed by its goods id (api/user/sc/packinfo)
                    "course_discipline_id", "pack".equals(g.get("kind")) ? g.get("id") : courses.isEmpty() ? 0 : courses.get(0).get("id"),
                    "is_have", skuBought(c, user, g, sku) ? 1 : 0, "orderno", "", "is_promote", promote ? 1 : 0,
                    "level_one", optionNames.isEmpty() ? "" : optionNames.get(0), "level_two", "",
                    "option_arr", rows(sku.get("options"))));
            skuIds.add(sku.get("id"));
            if (min == null || Double.parseDouble(str(sku.get("price"))) < Double.parseDouble(min)) {
                min = str(sku.get("price"));
            }
        }
        if (min == null) {
            min = str(g.get("price"));
        }
        Map<String, Object> cat = c.byId("categories", g.get("category_id"));
        boolean free = false;
        for (Map<String, Object> course : c.where("courses", "goods_id", g.get("id"))) {
            for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
                free |= num(l.get("free")) == 1;
            }
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> courses = c.where("courses", "goods_id", g.get("id"));
        Map<String, Object> d = row("id", g.get("id"), "name", g.get("name"), "category_id", g.get("category_id"),
                "category_name", cat == null ? "" : cat.get("name"), "label", g.get("label"), "description", g.get("description"),
                "cover_mobile", g.get("cover"), "cover_pc", g.get("cover"), "cover_pad", g.get("cover"), "cover_ipc", g.get("cover"),
                "cover_share", g.get("cover"), "poster", "/img/poster_goods_" + g.get("id") + ".png", "keywords", g.get("label"),
                "other", "", "content", "<p>" + g.get("description") + "</p>", "content_pad", "<p>" + g.get("description") + "</p>",
                "content_app", "<p>" + g.get("description") + "</p>", "outline", "<p>" + g.get("description") + "</p>",
                "sku_ids", join(skuIds), "price_distribution", "0.00", "express_price", "0.00",
                "price", g.get("price"), "price_vip", "0.00",
                "price_starttime", day.format(new Date(now - 7 * DAY)), "price_endtime", day.format(new Date(now + 30 * DAY)),
                "price_promote", skus.isEmpty() ? g.get("price") : "0.00", "status", 1, "sale_time", day.format(new Date(now - 30 * DAY)),
                "link", "", "recommends", g.get("label"), "is_sale", 1, "ordernum", g.get("ordernum"), "real_ordernum", g.get("ordernum"),
                "sort", 0, "panel_id", "", "master_name", str(g.get("master_name")),
                "master_cover", g.get("master_cover") == null ? g.get("cover") : g.get("master_cover"),
                "created_at", "", "updated_at", "", "deleted_at", null, "is_try", free ? 1 : 0, "skip_type", 0,
                "price_final", min, "current_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)),
                "is_sale_txt", "在售", "goods_type", courses.isEmpty() ? 0 : ContentRoutes.tag(courses.get(0)),
                "status_txt", "上架", "min_price", min, "price_distribution_final", 0, "panel_content", "",
                "jump_type", courses.isEmpty() ? 0 : courses.get(0).get("jump_type"), "ios_price", min,
                "cost_price", g.get("cost_price"), "is_buy", c.bought(user, g.get("id"), null) ? 1 : 0,
                "gallery", ContentRoutes.listOf(g.get("cover")), "price_vip_arr", new ArrayList<>(), "sku_ids_arr", skuIds,
                "sku_attribute_arr", new ArrayList<>(attributes.values()), "skus", skus);
        return d;
    }

    static boolean skuBought(ContentRoutes c, Map<String, Object> user, Map<String, Object> g, Map<String, Object> sku) {
        return c.bought(user, g.get("id"), sku.get("id"));
    }

    static String join(List<Object> l) {
        StringBuilder sb = new StringBuilder();
        for (Object o : l) {
            sb.append(sb.length() == 0 ? "" : ",").append(o);
        }
        return sb.toString();
    }

    static Object firstSku(ContentRoutes c, Map<String, Object> g) {
        List<Map<String, Object>> skus = c.where("skus", "goods_id", g.get("id"));
        return skus.isEmpty() ? 0 : skus.get(0).get("id");
    }

    static String kindOf(ContentRoutes c, Map<String, Object> cat) {
        List<Map<String, Object>> goods = c.where("goods", "category_id", cat.get("id"));
        return goods.isEmpty() ? "" : str(goods.get(0).get("kind"));
    }

    /** yyyy-MM-dd, days from today. */
    static String until(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * DAY));
    }

    /** The courses of a goods course (SKU), or of a goods when no SKU is given. */
    static List<Map<String, Object>> coursesOf(ContentRoutes c, Object skuId, Object goodsId) {
        List<Map<String, Object>> found = skuId == null || str(skuId).isEmpty() ? new ArrayList<>()
                : c.where("courses", "goods_sku_id", skuId);
        if (found.isEmpty() && goodsId != null) {
            found = c.where("courses", "goods_id", goodsId);
        }
        return found;
    }

    /** A goods course (SKU) as the my-courses and package lists read it, with the user's progress. */
    static Map<String, Object> goodsCourse(ContentRoutes c, Map<String, Object> user, Map<String, Object> sku) {
        Map<String, Object> g = c.byId("goods", sku.get("goods_id"));
        int total = 0;
        int done = 0;
        for (Map<String, Object> course : c.where("courses", "goods_sku_id", sku.get("id"))) {
            List<Map<String, Object>> lessons = c.lessonsOf(course.get("id"));
            total += lessons.size();
            done += c.doneIn(user, lessons);
        }
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> o : rows(sku.get("options"))) {
            names.add(o.get("name"));
        }
        return row("goods_id", g.get("id"), "goods_course_id", sku.get("id"), "level_id", str(sku.get("id")),
                "name", g.get("name"), "description", g.get("description"), "cover", g.get("cover"), "option_names", join(names),
                "is_plan", "master".equals(g.get("kind")) ? 3 : 0, "course_num", total, "course_num_do", done);
    }

    /** The SKUs the user bought of goods in a category (null: any). */
    static List<Map<String, Object>> mySkus(ContentRoutes c, Map<String, Object> user, Object categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : c.list("goods")) {
            if ((categoryId == null || Seed.same(g.get("category_id"), categoryId)) && !"pack".equals(g.get("kind"))) {
                for (Map<String, Object> sku : c.where("skus", "goods_id", g.get("id"))) {
                    if (skuBought(c, user, g, sku)) {
                        out.add(sku);
                    }
                }
            }
        }
        return out;
    }

    /** A course as a topic of the course lists: its lessons, stars and study state. */
    static Map<String, Object> topic(ContentRoutes c, Map<String, Object> user, Map<String, Object> course) {
        List<Map<String, Object>> lessons = new ArrayList<>();
        List<Map<String, Object>> types = new ArrayList<>();
        int star = 0;
        int bright = 0;
        int done = 0;
        boolean started = false;
        for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
            int st = c.status(user, l.get("id"));
            lessons.add(row("id", l.get("id"), "name", l.get("name"), "cover_mobile", l.get("cover"),
                    "lock", c.lessonOpen(user, l) ? 0 : 1));
            star += num(l.get("star"));
            bright += st == 2 ? num(l.get("star")) : 0;
            done += st == 2 ? 1 : 0;
            started |= st > 0;
            for (Map<String, Object> p : rows(l.get("parts"))) {
                if (!ContentHomeRoutes.containsId(types, str(p.get("id")))) {
                    types.add(row("id", str(p.get("id"))));
                }
            }
        }
        return row("id", course.get("id"), "name", course.get("name"), "category_id", course.get("category_id"),
                "goods_course_id", course.get("goods_sku_id"), "level_name", course.get("level_name"),
                "lesson_num", lessons.size(), "star", star, "star_brightest", bright,
                "study_status", done == lessons.size() && done > 0 ? 2 : started ? 1 : 0,
                "lessons", lessons, "type", types);
    }

    /** The courses of a package, as the landscape lists carry them. */
    static List<Map<String, Object>> packItems(ContentRoutes c, Map<String, Object> user, Map<String, Object> pack) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object gid : seq(pack.get("pack"))) {
            for (Map<String, Object> course : c.where("courses", "goods_id", gid)) {
                out.add(c.item(user, course, pack.get("id")));
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object>[] aroundInCourse(ContentRoutes c, Map<String, Object> lesson) {
        List<Map<String, Object>> lessons = c.lessonsOf(lesson.get("course_id"));
        int i = lessons.indexOf(lesson);
        Map<String, Object>[] out = new Map[2];
        out[0] = i > 0 ? lessonRef(lessons.get(i - 1), 0, 0, 0, 0) : null;
        out[1] = i + 1 < lessons.size() ? lessonRef(lessons.get(i + 1), 0, 0, 0, 0) : null;
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object>[] aroundInPlan(ContentRoutes c, Backend.Req r, Map<String, Object> lesson) {
        Map<String, Object> plan = c.byId("plans", r.q.get("plan_id"));
        Map<String, Object>[] out = new Map[2];
        if (plan == null) {
            return aroundInCourse(c, lesson);
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map<String, Object> t : c.tasks(plan, 0, 0)) {
            if (t.get("lesson_id") != null) {
                tasks.add(t);
            }
        }
        for (int i = 0; i < tasks.size(); i++) {
            Map<String, Object> t = tasks.get(i);
            if (Seed.same(t.get("lesson_id"), lesson.get("id")) && num(t.get("week")) == r.num("week", num(t.get("week")))) {
                out[0] = i > 0 ? planRef(c, plan, tasks.get(i - 1)) : null;
                out[1] = i + 1 < tasks.size() ? planRef(c, plan, tasks.get(i + 1)) : null;
                break;
            }
        }
        return out;
    }

    /** No lesson before or after: the lesson screen reads lesson_id 0 as "none". */
    static Map<String, Object> noLesson() {
        return row("course_id", 0, "lesson_id", 0, "plan_id", 0, "is_plan", 0, "week", 0, "day", 0);
    }

    static Map<String, Object> planRef(ContentRoutes c, Map<String, Object> plan, Map<String, Object> t) {
        return lessonRef(c.byId("lessons", t.get("lesson_id")), num(plan.get("id")), 1, num(t.get("week")), num(t.get("day")));
    }

    static Map<String, Object> lessonRef(Map<String, Object> l, int planId, int isPlan, int week, int day) {
        return row("course_id", l.get("course_id"), "lesson_id", l.get("id"), "plan_id", planId, "is_plan", isPlan,
                "week", week, "day", day);
    }

    static Object master(ContentRoutes c, Backend.Req r, boolean tryOnly) {
        Map<String, Object> g = c.byId("goods", r.q.get("goods_id"));
        if (g == null) {
            return empty("商品不存在");
        }
        Map<String, Object> user = c.user(r);
        if (!tryOnly && !c.bought(user, g.get("id"), null)) {
            tryOnly = true;
        }
        List<Map<String, Object>> audios = new ArrayList<>();
        List<Map<String, Object>> videoCourses = new ArrayList<>();
        for (Map<String, Object> course : c.where("courses", "goods_id", g.get("id"))) {
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
                if (tryOnly && num(l.get("free")) != 1) {
                    continue;
                }
                int st = c.status(user, l.get("id"));
                Map<String, Object> audio = ContentRoutes.part(l, 3);
                if (audio != null) {
                    audios.add(row("id", l.get("id"), "goods_course_id", course.get("goods_sku_id"), "name", l.get("name"),
                            "study_status", st, "video_ids", ContentRoutes.listOf(videoId(c, audio))));
                }
                Map<String, Object> video = ContentRoutes.part(l, 2);
                if (video != null) {
                    videos.add(row("id", l.get("id"), "name", l.get("name"), "status", 1, "views", 0, "study_status", st,
                            "video_ids", ContentRoutes.listOf(videoId(c, video))));
                }
            }
            videoCourses.add(row("id", course.get("id"), "goods_course_id", course.get("goods_sku_id"), "name", course.get("name"),
                    "lessons", videos));
        }
        return c.ok(row("base", row("name", g.get("name"), "description", g.get("description"), "cover_mobile", g.get("cover")),
                "audio_list", audios, "video_list", videoCourses));
    }

    static Map<String, Object> videoId(ContentRoutes c, Map<String, Object> part) {
        Map<String, Object> res = c.resource(part);
        return row("id", str(part.get("id")), "resource", row("ccid", res.get("ccid"), "url", res.get("url"),
                "cover_mobile", res.get("cover_mobile"), "duration", res.get("duration")));
    }

    static Object goodsPosters(ContentRoutes c, Backend.Req r) {
        Map<String, Object> g = c.byId("goods", r.q.get("goods_id"));
        if (g == null) {
            return empty("商品不存在");
        }
        Map<String, Object> user = c.user(r);
        String only = r.str("goods_course_id", null);
        List<Map<String, Object>> posters = new ArrayList<>();
        if (only == null) {
            // the goods' own poster, which a goods page without a SKU asks for as goods_course_id 0
            posters.add(row("goods_course_id", 0, "poster", "/img/poster_goods_" + g.get("id") + ".png"));
        }
        int total = 0;
        int done = 0;
        for (Map<String, Object> sku : c.where("skus", "goods_id", g.get("id"))) {
            if (only == null || Seed.same(sku.get("id"), only)) {
                posters.add(row("goods_course_id", sku.get("id"), "poster", "/img/poster_sku_" + sku.get("id") + ".png"));
                for (Map<String, Object> course : c.where("courses", "goods_sku_id", sku.get("id"))) {
                    List<Map<String, Object>> lessons = c.lessonsOf(course.get("id"));
                    total += lessons.size();
                    done += c.doneIn(user, lessons);
                }
            }
        }
        return posters.size() < (only == null ? 2 : 1) ? empty("暂无海报") : c.ok(row("percent", percent(done, total), "posters", posters));
    }

    static String percent(int done, int total) {
        return (total == 0 ? 0 : done * 100 / total) + "%";
    }

    static Object voucher(ContentRoutes c, Backend.Req r) {
        String code = r.str("code", r.str("code_id", ""));
        for (Map<String, Object> v : c.list("vouchers")) {
            if (code.equals(str(v.get("code")))) {
                return c.ok(v);
            }
        }
        return Backend.fail(2, "兑换码无效");
    }

    /** The user's history, one row per course or plan, latest first. */
    static List<Map<String, Object>> history(ContentRoutes c, Map<String, Object> user) {
        List<Map<String, Object>> recs = c.history(user);
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (int i = recs.size() - 1; i >= 0; i--) {
            Map<String, Object> rec = recs.get(i);
            if (rec.get("lesson_id") == null || rec.get("game_id") != null || rec.get("hidden") != null) {
                continue;
            }
            boolean plan = num(rec.get("is_plan")) == 1;
            String key = plan ? "plan" + rec.get("age_id") : "course" + rec.get("course_id");
            if (seen.contains(key)) {
                continue;
            }
            seen.add(key);
            String at = time.format(new Date(((Number) rec.get("at")).longValue()));
            if (plan) {
                Map<String, Object> p = c.plan(user, rec.get("age_id"));
                out.add(row("id", p.get("age_id"), "name", p.get("name"), "cover", c.byId("goods", p.get("goods_id")).get("cover"),
                        "history", at, "day", rec.get("day"), "jump_type", 13, "parent_id", rec.get("week"),
                        "goods_id", p.get("goods_id"), "goods_sku_id", p.get("goods_sku_id"), "is_buy", c.planBought(user, p) ? 1 : 0,
                        "is_pack", 0, "pack_goods_id", 0, "is_plan", 1));
            } else {
                Map<String, Object> course = c.byId("courses", rec.get("course_id"));
                if (course != null) {
                    Map<String, Object> it = c.item(user, course, null);
                    it.put("history", at);
                    it.put("day", 0);
                    out.add(it);
                }
            }
        }
        return out;
    }

    /** The medals and certificates (type 0: both) the user earned, with the date of the lesson that earned each. */
    static List<Map<String, Object>> earned(ContentRoutes c, Map<String, Object> user, int type) {
        List<Long> completions = new ArrayList<>();
        List<String> counted = new ArrayList<>();
        for (Map<String, Object> rec : c.history(user)) {
            if (num(rec.get("status")) == 2 && rec.get("game_id") == null && rec.get("lesson_id") != null
                    && !counted.contains(str(rec.get("lesson_id")))) {
                counted.add(str(rec.get("lesson_id")));
                completions.add(((Number) rec.get("at")).longValue());
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : c.list("medals")) {
            int need = num(m.get("lessons"));
            if ((type == 0 || num(m.get("type")) == type) && need > 0 && completions.size() >= need) {
                Date when = new Date(completions.get(need - 1));
                Map<String, Object> e = new LinkedHashMap<>(m);
                e.put("years", new SimpleDateFormat("yyyy").format(when));
                e.put("md", new SimpleDateFormat("MM-dd").format(when));
                out.add(e);
            }
        }
        return out;
    }
}
