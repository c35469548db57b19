/*
 * Part of the backend stand-in (see Backend.java): the learning plans by age, week and day with their tasks, the
 * user's place in them, the plan goods and trial, and the daily reports. A plan's first weeks are free; the later
 * ones stay locked until the user paid for the plan's SKU.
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
import static backend.ContentRoutes.str;

class ContentPlanRoutes {
    static final String[] DAYS = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Backend b, ContentRoutes c) {
        // the plans the user bought or studied, with the place reached in each
        b.route("api/my/plan/all", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            Map<String, Object> current = currentPlan(c, user);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> plan : c.list("plans")) {
                boolean paid = c.planBought(user, plan);
                if (!paid && !studied(c, user, plan)) {
                    continue;
                }
                int[] at = c.position(user, plan);
                int lessons = 0;
                int done = 0;
                for (Map<String, Object> t : c.tasks(plan, 0, 0)) {
                    if (t.get("lesson_id") != null) {
                        lessons++;
                        done += c.status(user, t.get("lesson_id")) == 2 ? 1 : 0;
                    }
                }
                out.add(row("name", plan.get("name"), "age_id", str(plan.get("age_id")), "goods_sku_id", plan.get("goods_sku_id"),
                        "week", at[0], "day", at[1], "end_date", paid ? ContentCourseRoutes.until(365) : "",
                        "is_current", plan == current ? 1 : 0, "is_late", 0, "pay_status", paid ? 1 : 0,
                        "lesson_num", lessons, "lessondo_num", done, "plan_str", "第" + at[0] + "周 " + DAYS[Math.min(7, at[1])],
                        "plan_type", plan.get("type_name"), "plan_type_id", plan.get("type_id")));
            }
            return c.ok(out);
        });
        // the weeks of a plan, locked or not
        b.route("api/plan/calendar", r -> {
            Map<String, Object> plan = planOf(c, c.user(r), r);
            if (plan == null) {
                return empty("计划不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int w = 1; w <= num(plan.get("weeks")); w++) {
                out.add(row("week", w, "week_name", "第" + w + "周", "lock", c.weekLocked(user, plan, w) ? 1 : 0,
                        "type_id", plan.get("type_id"), "type_name", plan.get("type_name")));
            }
            return c.ok(row("detail", out));
        });
        b.route("api/plan/calendar/1.2", r -> {
            Map<String, Object> plan = planOf(c, c.user(r), r);
            if (plan == null) {
                return empty("计划不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int w = 1; w <= num(plan.get("weeks")); w++) {
                out.add(row("week", w, "week_name", "第" + w + "周"));
            }
            return c.ok(out);
        });
        // the courses of each day of one week of a plan
        b.route("api/plan/class/courses", r -> {
            Map<String, Object> plan = planOf(c, c.user(r), r);
            if (plan == null) {
                return empty("计划不存在");
            }
            int week = r.num("week", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                List<Map<String, Object>> courses = new ArrayList<>();
                for (Map<String, Object> t : c.tasks(plan, week, d)) {
                    Map<String, Object> course = courseOf(c, t);
                    if (course != null && !ContentHomeRoutes.containsId(courses, course.get("id"))) {
                        courses.add(row("id", course.get("id"), "name", course.get("name"), "app_cover", course.get("cover")));
                    }
                }
                out.add(row("day", d, "day_name", DAYS[d], "list", courses));
            }
            return c.ok(row("detail", out));
        });
        // one week of a plan, day by day, with each task's lock, stars and resources
        b.route("api/my/plan/task", r -> {
            Map<String, Object> user = c.user(r);
            Map<String, Object> plan = planOf(c, user, r);
            if (plan == null) {
                return empty("计划不存在");
            }
            int[] at = c.position(user, plan);
            int week = r.num("week", at[0]);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                List<Map<String, Object>> tasks = new ArrayList<>();
                for (Map<String, Object> t : c.tasks(plan, week, d)) {
                    tasks.add(task(c, user, plan, t, at));
                }
                if (!tasks.isEmpty()) {
                    days.add(row("day", d, "task_arr", tasks));
                }
            }
            if (days.isEmpty()) {
                return empty("本周暂无任务");
            }
            return c.ok(row("plan_id", plan.get("id"), "plan_name", plan.get("name"), "age_id", plan.get("age_id"),
                    "goods_sku_id", plan.get("goods_sku_id"), "week", week, "day", week == at[0] ? at[1] : 1,
                    "week_total", plan.get("weeks"), "is_buy", c.planBought(user, plan) ? 1 : 0, "list", days));
        });
        // one day of a plan (portrait plan page)
        b.route("api/my/plan/detail", r -> planDay(c, r));
        b.route("api/my/plan/task/info", r -> planDay(c, r));
        // the plan of each age, with the place the user reached
        b.route("api/my/plan/age", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> age : c.list("ages")) {
                Map<String, Object> plan = c.plan(user, age.get("id"));
                int[] at = c.position(user, plan);
                out.add(row("name", plan.get("name"), "age_id", age.get("id"), "goods_sku_id", plan.get("goods_sku_id"),
                        "week", at[0], "day", at[1], "end_date", c.planBought(user, plan) ? ContentCourseRoutes.until(365) : "",
                        "plan_type_id", plan.get("type_id"), "plan_str_one", age.get("age_name"),
                        "plan_str_two", plan.get("weeks") + "周课程", "plan_str_three", "第" + at[0] + "周 " + DAYS[Math.min(7, at[1])],
                        "cover", c.byId("goods", plan.get("goods_id")).get("cover")));
            }
            return c.ok(row("resource", out));
        });
        // the plan goods: its age SKUs with price and whether each is bought
        b.route("api/plan/index", r -> {
            Map<String, Object> g = c.byId("goods", r.q.get("id"));
            if (g == null || !"plan".equals(g.get("kind"))) {
                return empty("计划不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> ages = new ArrayList<>();
            for (Map<String, Object> plan : c.where("plans", "goods_id", g.get("id"))) {
                Map<String, Object> sku = c.byId("skus", plan.get("goods_sku_id"));
                int[] at = c.position(user, plan);
                ages.add(row("age_id", plan.get("age_id"), "goods_sku_id", plan.get("goods_sku_id"), "name", plan.get("name"),
                        "price", sku.get("price"), "price_promote", sku.get("price_promote"),
                        "is_buy", c.planBought(user, plan) ? 1 : 0, "week", at[0], "day", at[1]));
            }
            return c.ok(row("goods_id", g.get("id"), "name", g.get("name"), "cover", g.get("cover"), "list", ages));
        });
        // the plan trial: each age's plan at its first free week
        b.route("api/plan/month/index", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> content = new ArrayList<>();
            Map<String, Object> goods = null;
            for (Map<String, Object> plan : c.list("plans")) {
                goods = c.byId("goods", plan.get("goods_id"));
                Map<String, Object> sku = c.byId("skus", plan.get("goods_sku_id"));
                Map<String, Object> age = c.byId("ages", plan.get("age_id"));
                content.add(row("name", plan.get("name"), "content_info", "免费体验前" + plan.get("free_weeks") + "周课程",
                        "age_id", str(plan.get("age_id")), "goods_sku_id", plan.get("goods_sku_id"), "week", 1, "day", 1,
                        "price", sku.get("price_promote"), "cost_price", sku.get("price"),
                        "try_is_buy", c.planBought(user, plan) || studied(c, user, plan) ? 1 : 0,
                        "age_name", age == null ? "" : age.get("age_name")));
            }
            return goods == null ? empty("暂无计划") : c.ok(row("plan_info", row("goods_id", goods.get("id"),
                    "title", goods.get("name")), "content", content));
        });
        // the days studied in a plan, by month, paged
        b.route("api/goods/studyreport", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return loggedOut();
            }
            Map<String, Object> plan = c.plan(user, r.q.get("age_id"));
            if (plan == null) {
                return empty("暂无计划");
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            List<Map<String, Object>> recs = c.history(user);
            for (int i = recs.size() - 1; i >= 0; i--) {
                Map<String, Object> rec = recs.get(i);
                if (num(rec.get("is_plan")) == 1 && Seed.same(rec.get("age_id"), plan.get("age_id"))) {
                    Date at = new Date(((Number) rec.get("at")).longValue());
                    days.putIfAbsent(day.format(at), row("date", day.format(at), "month", month.format(at),
                            "date_name", "第" + rec.get("week") + "周 " + DAYS[Math.min(7, Math.max(0, num(rec.get("day"))))],
                            "age_id", plan.get("age_id"), "report_status", 1));
                }
            }
            Map<String, List<Map<String, Object>>> byMonth = new LinkedHashMap<>();
            for (Map<String, Object> d : days.values()) {
                byMonth.computeIfAbsent(str(d.get("month")), k -> new ArrayList<>()).add(d);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
                out.add(row("now_date", e.getKey(), "arr", e.getValue()));
            }
            return c.ok(row("name", plan.get("name"), "total", days.size(), "list", Backend.page(out, r)));
        });
        // the courses of each day (all seven, a day without courses empty) of the user's current week in the plan of an age
        b.route("api/goods/course/dayscourse", r -> {
            Map<String, Object> user = c.user(r);
            Map<String, Object> plan = c.plan(user, r.q.get("id"));
            if (plan == null) {
                return empty("计划不存在");
            }
            int week = c.position(user, plan)[0];
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= 7; d++) {
                List<Map<String, Object>> courses = new ArrayList<>();
                for (Map<String, Object> t : c.tasks(plan, week, d)) {
                    Map<String, Object> course = courseOf(c, t);
                    if (course != null && !ContentHomeRoutes.containsId(courses, course.get("id"))) {
                        courses.add(row("id", course.get("id"), "name", course.get("name")));
                    }
                }
                days.add(row("name", "第" + week + "周 " + DAYS[d], "recouse", courses));
            }
            boolean paid = c.planBought(user, plan);
            return c.ok(row("base", row("current_at", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                    "expired_at", paid ? ContentCourseRoutes.until(365) : ""), "tasks", days));
        });
    }

    /** The plan a request names: by plan_id, goods_sku_id or age_id; else the user's current plan. */
    static Map<String, Object> planOf(ContentRoutes c, Map<String, Object> user, Backend.Req r) {
        Map<String, Object> plan = c.byId("plans", r.q.get("plan_id"));
        if (plan == null && r.q.get("goods_sku_id") != null) {
            List<Map<String, Object>> bySku = c.where("plans", "goods_sku_id", r.q.get("goods_sku_id"));
            plan = bySku.isEmpty() ? null : bySku.get(0);
        }
        if (plan == null) {
            plan = r.q.get("age_id") != null ? c.plan(user, r.q.get("age_id")) : currentPlan(c, user);
        }
        return plan;
    }

    /** The plan the user studied last, else the first bought, else the first plan. */
    static Map<String, Object> currentPlan(ContentRoutes c, Map<String, Object> user) {
        if (user != null) {
            List<Map<String, Object>> recs = c.history(user);
            for (int i = recs.size() - 1; i >= 0; i--) {
                if (num(recs.get(i).get("is_plan")) == 1) {
                    return c.plan(user, recs.get(i).get("age_id"));
                }
            }
        }
        return c.plan(user, null);
    }

    static boolean studied(ContentRoutes c, Map<String, Object> user, Map<String, Object> plan) {
        if (user == null) {
            return false;
        }
        for (Map<String, Object> rec : c.history(user)) {
            if (num(rec.get("is_plan")) == 1 && Seed.same(rec.get("age_id"), plan.get("age_id"))) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> courseOf(ContentRoutes c, Map<String, Object> task) {
        Map<String, Object> lesson = c.byId("lessons", task.get("lesson_id"));
        return lesson == null ? null : c.byId("courses", lesson.get("course_id"));
    }

    /** A plan task: the lesson part it plays (or the weekly report, type 99), locked by week. */
    static Map<String, Object> task(ContentRoutes c, Map<String, Object> user, Map<String, Object> plan,
                                    Map<String, Object> t, int[] at) {
        int week = num(t.get("week"));
        int day = num(t.get("day"));
        Map<String, Object> lesson = c.byId("lessons", t.get("lesson_id"));
        boolean current = week == at[0] && day == at[1];
        int lock = c.weekLocked(user, plan, week) ? 1 : 0;
        if (lesson == null) {
            return row("id", t.get("id"), "task_id", t.get("id"), "name", t.get("name"), "type", num(t.get("type")) == 0 ? 99 : t.get("type"),
                    "lock", lock, "star", 0, "is_show", current ? 1 : 0, "is_plan", 1, "age_id", plan.get("age_id"),
                    "week", week, "do_day", day, "plan_id", plan.get("id"), "course_id", 0, "course_category_id", 0,
                    "goods_course_id", plan.get("goods_sku_id"), "lesson_id", 0, "lesson_name", t.get("name"),
                    "cover_mobile", "/img/goods_plan.png", "playmodes_mobile", "", "game_url", "", "study_status", 0,
                    "resource", new ArrayList<>());
        }
        Map<String, Object> part = rows(lesson.get("parts")).get(Math.min(num(t.get("part")), rows(lesson.get("parts")).size() - 1));
        Map<String, Object> course = c.byId("courses", lesson.get("course_id"));
        List<Map<String, Object>> res = c.resources(part);
        int st = c.status(user, lesson.get("id"));
        return row("id", part.get("id"), "task_id", t.get("id"), "name", part.get("name"), "type", part.get("type"),
                "lock", lock, "star", st == 2 ? lesson.get("star") : 0, "is_show", current ? 1 : 0, "is_plan", 1,
                "age_id", plan.get("age_id"), "week", week, "do_day", day, "plan_id", plan.get("id"),
                "course_id", course.get("id"), "course_category_id", course.get("category_id"),
                "goods_course_id", course.get("goods_sku_id"), "lesson_id", lesson.get("id"), "lesson_name", lesson.get("name"),
                "cover_mobile", lesson.get("cover"), "playmodes_mobile", lesson.get("cover"),
                "game_url", num(part.get("type")) == 5 && !res.isEmpty() ? res.get(0).get("url") : "",
                "study_status", st, "resource", res);
    }

    /** One day of the plan a request names (by goods_sku_id), as the portrait plan page parses it. */
    static Object planDay(ContentRoutes c, Backend.Req r) {
        Map<String, Object> user = c.user(r);
        Map<String, Object> plan = planOf(c, user, r);
        if (plan == null) {
            return empty("计划不存在");
        }
        int[] at = c.position(user, plan);
        int week = r.num("week", at[0]);
        int day = r.num("day", at[1]);
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (Map<String, Object> t : c.tasks(plan, week, day)) {
            Map<String, Object> lesson = c.byId("lessons", t.get("lesson_id"));
            Map<String, Object> course = courseOf(c, t);
            Map<String, Object> cat = course == null ? null : c.byId("categories", course.get("category_id"));
            int st = lesson == null ? 0 : c.status(user, lesson.get("id"));
            // the report (no lesson) carries id 0, as the page tells the report row from the lessons
            tasks.add(row("id", lesson == null ? 0 : t.get("id"), "plan_id", plan.get("id"), "course_id", course == null ? 0 : course.get("id"),
                    "lesson_id", lesson == null ? 0 : lesson.get("id"), "lesson_name", lesson == null ? t.get("name") : lesson.get("name"),
                    "course_category_id", cat == null ? 0 : cat.get("id"), "course_category_name", cat == null ? "" : cat.get("name"),
                    "course_category_icon", cat == null ? "" : cat.get("cover"), "week", week, "do_day", day,
                    "lock", c.weekLocked(user, plan, week) ? 1 : 0, "star", lesson == null ? 0 : lesson.get("star"),
                    "star_brightest", st == 2 ? lesson.get("star") : 0));
        }
        Map<String, Object> sku = c.byId("skus", plan.get("goods_sku_id"));
        boolean paid = c.planBought(user, plan);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return c.ok(row("base", row("plan_id", plan.get("id"), "plan_name", plan.get("name"), "plan_type", plan.get("type_id"),
                "goods_sku_id", plan.get("goods_sku_id"), "amount", sku == null ? "" : sku.get("price"),
                "share_icon", c.byId("goods", plan.get("goods_id")).get("cover"), "lock_img", "/img/goods_plan.png",
                "week_total", plan.get("weeks"), "current_at", time.format(new Date()),
                "expired_at", paid ? time.format(new Date(System.currentTimeMillis() + 365 * ContentCourseRoutes.DAY)) : ""),
                "list", row("week", week, "day", day, "task", tasks)));
    }
}
