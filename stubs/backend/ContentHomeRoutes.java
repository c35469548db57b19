/*
 * Part of the backend stand-in (see Backend.java): the content of the home screens: ads by position, version info,
 * the portrait and landscape home pages, wormhole stars and daily star tasks, scenes, wormhole rooms, the hot / new /
 * free course lists, interest tags, the amusement park, and the H5 pages the web views load.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.ContentRoutes.empty;
import static backend.ContentRoutes.ids;
import static backend.ContentRoutes.num;
import static backend.ContentRoutes.row;
import static backend.ContentRoutes.str;

class ContentHomeRoutes {

    static void register(Backend b, ContentRoutes c) {
        // ads of the asked positions (one id or "16,17,3"), in id order
        b.route("api/adware", r -> {
            List<String> positions = ids(r.q.get("position_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ad : c.list("ads")) {
                if (positions.contains(str(ad.get("position_id")))) {
                    out.add(ad(ad));
                }
            }
            return out.isEmpty() ? empty("暂无广告") : c.ok(row("activitys", out));
        });
        b.route("api/adware/clicks", r -> {
            Map<String, Object> ad = c.byId("ads", r.q.get("adware_id"));
            if (ad == null) {
                return empty("广告不存在");
            }
            synchronized (c) {
                c.clicks.merge(str(ad.get("id")), 1, Integer::sum);
            }
            return c.ok(null);
        });
        // the newest version of the app, when it is newer than the caller's
        b.route("api/version", r -> {
            Map<String, Object> v = null;
            for (Map<String, Object> row : c.list("versions")) {
                if (v == null || str(row.get("app_name")).equals(r.q.get("app_name"))) {
                    v = row;
                }
            }
            int mine = r.num("version_number", versionNumber(r.q.get("version")));
            if (v == null || num(v.get("latest_number")) <= mine) {
                return Backend.fail(405, "当前已是最新版本");
            }
            return c.ok(row("list", row("name", v.get("name"), "latest_number", v.get("latest_number"),
                    "content", v.get("content"), "url", v.get("url"), "is_must", v.get("is_must"))));
        });
        // portrait home: banners, plans by age, package banners, master courses, courses by subject
        b.route("api/routine/app/index", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> age : c.list("ages")) {
                Map<String, Object> plan = c.plan(user, age.get("id"));
                int[] at = c.position(user, plan);
                // the covers hand "id" on as the plan's goods_sku_id
                plans.add(row("id", plan.get("goods_sku_id"), "age_id", age.get("id"), "week", at[0], "day", at[1],
                        "is_buy", c.planBought(user, plan) ? 1 : 0, "order_num", age.get("order_num")));
            }
            List<Object> masterCovers = new ArrayList<>();
            List<Map<String, Object>> master = goodsOf(c, "master", null);
            for (Map<String, Object> g : master) {
                masterCovers.add(g.get("master_cover"));
            }
            // the home's four subject tabs (programming 86, English 87, ability 88, GuoXue 89), each with its courses
            List<Map<String, Object>> subjects = new ArrayList<>();
            for (int id = 86; id <= 89; id++) {
                subjects.add(row("id", id, "course", goodsOf(c, null, id)));
            }
            return c.ok(row("banner", ads(c, "2"), "plan_list", plans, "pack_banner", ads(c, "5"),
                    "master", row("cover_arr", masterCovers, "course", master), "course_list", subjects));
        });
        // the older portrait home (enlightenment): categories, packages, master courses, courses, plan cards
        b.route("api/enlightenment", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> cats = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> cat : c.list("categories")) {
                cats.add(row("id", cat.get("id"), "name", cat.get("name"), "cover", cat.get("cover")));
                all.add(row("category_id", cat.get("id"), "category_name", cat.get("name"),
                        "category_tips", cat.get("tips"), "cover_category", cat.get("cover"),
                        "course", goodsOf(c, null, cat.get("id"))));
            }
            List<Map<String, Object>> packs = new ArrayList<>();
            for (Map<String, Object> g : c.where("goods", "kind", "pack")) {
                packs.add(row("goods_id", g.get("id"), "goods_name", g.get("name")));
            }
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> age : c.list("ages")) {
                Map<String, Object> plan = c.plan(user, age.get("id"));
                Map<String, Object> sku = c.byId("skus", plan.get("goods_sku_id"));
                int[] at = c.position(user, plan);
                List<Map<String, Object>> courses = new ArrayList<>();
                for (Map<String, Object> t : c.tasks(plan, 0, 0)) {
                    Map<String, Object> lesson = c.byId("lessons", t.get("lesson_id"));
                    Map<String, Object> course = lesson == null ? null : c.byId("courses", lesson.get("course_id"));
                    if (course != null && !containsId(courses, course.get("id"))) {
                        courses.add(row("id", course.get("id"), "name", course.get("name"), "name_dsk", course.get("level_name"),
                                "content_intro", course.get("content"), "app_cover", course.get("cover")));
                    }
                }
                cards.add(row("sku_id", plan.get("goods_sku_id"), "goods_sku_id", plan.get("goods_sku_id"),
                        "age_id", age.get("id"), "name", plan.get("name"), "week", at[0], "day", at[1],
                        "is_buy", c.planBought(user, plan) ? 1 : 0, "price", sku == null ? "" : sku.get("price"),
                        "price_promote", sku == null ? "" : sku.get("price_promote"), "try_price", "0.00",
                        "colour", "#FF9A3C", "plan_cover", c.byId("goods", plan.get("goods_id")).get("cover"),
                        "plan_info", ContentRoutes.listOf(row("age_id", age.get("id"), "list", courses))));
            }
            Map<String, Object> masterCat = c.byId("categories", 3);
            return c.ok(row("activity_img", "/img/ad_popup.png", "new_category", cats, "new_covers", packs,
                    "master_course", row("category_id", masterCat == null ? 0 : masterCat.get("id"),
                            "course", goodsOf(c, "master", null)),
                    "all_course", all, "course_plan", row("plan_info", row("list", cards))));
        });
        // landscape home: the plan of the asked (or the user's) age and week, stars, scenes and course rows
        b.route("api/three/index", r -> {
            Map<String, Object> user = c.user(r);
            Map<String, Object> plan = c.plan(user, r.q.get("age_id"));
            if (plan == null) {
                return empty("暂无计划");
            }
            Map<String, Object> age = c.byId("ages", plan.get("age_id"));
            int[] at = c.position(user, plan);
            if (r.num("week", 0) > 0) {
                at = new int[]{r.num("week", 1), 1};
            }
            List<Map<String, Object>> scenes = new ArrayList<>();
            for (Map<String, Object> scene : c.list("scenes")) {
                List<Map<String, Object>> info = items(c, user, c.where("courses", "scene_id", scene.get("id")));
                // the row ends with a "more" tile (jump_type 10) that opens the whole scene (parent_id)
                Map<String, Object> more = new LinkedHashMap<>(info.isEmpty() ? row() : info.get(0));
                more.putAll(row("id", 0, "name", "更多", "cover", "/img/more.png", "jump_type", 10, "parent_id", scene.get("id"),
                        "goods_type", 0, "is_free", 0, "is_buy", 0));
                info.add(more);
                scenes.add(row("sence_id", scene.get("id"), "name", scene.get("name"), "info", info));
            }
            List<Map<String, Object>> subjects = new ArrayList<>();
            for (Map<String, Object> cat : c.list("categories")) {
                subjects.add(row("category_id", cat.get("id"), "name", cat.get("name"),
                        "goods", items(c, user, c.where("courses", "category_id", cat.get("id")))));
            }
            return c.ok(row(
                    "base", row("plan_age_id", plan.get("age_id"), "age_name", age == null ? "" : age.get("age_name"),
                            "star_num", c.stars(user)),
                    "plan_info", row("plan_sku_id", plan.get("goods_sku_id"),
                            "plan_info", row("plan_name", plan.get("name"), "week", at[0], "day", at[1])),
                    "sence", scenes,
                    "hot_goods", items(c, user, c.where("courses", "hot", 1)),
                    "new_goods", items(c, user, c.where("courses", "new", 1)),
                    "free_goods", items(c, user, c.where("courses", "is_free", 1)),
                    "cognitive_card", items(c, user, c.where("courses", "jump_type", 7)),
                    "cognitive_book", items(c, user, c.where("courses", "jump_type", 4)),
                    "subjects", subjects));
        });
        b.route("api/users/stars/count", r -> c.ok(row("stars", c.stars(c.user(r)))));
        // daily star tasks: done when the user completed, today, a lesson part (or game) of the task's kind
        b.route("api/day/task/list", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> today = new ArrayList<>();
            if (user != null) {
                for (Map<String, Object> rec : c.history(user)) {
                    if (ContentRoutes.today(rec)) {
                        today.add(rec);
                    }
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> task : c.list("star_tasks")) {
                int kind = num(task.get("part_type"));
                boolean done = false;
                for (Map<String, Object> rec : today) {
                    Map<String, Object> lesson = c.byId("lessons", rec.get("lesson_id"));
                    done |= kind == 5 ? rec.get("game_id") != null
                            : num(rec.get("status")) == 2 && lesson != null && ContentRoutes.part(lesson, kind) != null;
                }
                out.add(row("name", task.get("name"), "type", task.get("type"), "stars", task.get("stars"),
                        "task_status", done ? 1 : 0));
            }
            return c.ok(row("stars", c.stars(user), "list", out));
        });
        b.route("api/new/sence/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> scene : c.list("scenes")) {
                out.add(row("id", scene.get("id"), "name", scene.get("name"),
                        "num", c.where("courses", "scene_id", scene.get("id")).size()));
            }
            return c.ok(row("detail", out));
        });
        // one scene: its courses, a row per subject
        b.route("api/new/sence", r -> {
            Map<String, Object> scene = c.byId("scenes", r.q.get("id"));
            if (scene == null) {
                return empty("场景不存在");
            }
            Map<String, Object> user = c.user(r);
            Map<Object, List<Map<String, Object>>> bySubject = new LinkedHashMap<>();
            for (Map<String, Object> course : c.where("courses", "scene_id", scene.get("id"))) {
                bySubject.computeIfAbsent(str(course.get("category_id")), k -> new ArrayList<>()).add(course);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Object, List<Map<String, Object>>> e : bySubject.entrySet()) {
                Map<String, Object> cat = c.byId("categories", e.getKey());
                out.add(row("scene_id", str(scene.get("id")), "name_type", out.size() + 1,
                        "name", cat == null ? "" : cat.get("name"), "info", items(c, user, e.getValue())));
            }
            return c.ok(row("list", out));
        });
        b.route("api/new/category/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cat : c.where("categories", "room", 1)) {
                out.add(row("id", cat.get("id"), "name", cat.get("name"), "cover", cat.get("cover")));
            }
            return c.ok(row("recommands", out));
        });
        b.route("api/new/category/goods", r -> {
            Map<String, Object> cat = c.byId("categories", r.q.get("category_id"));
            if (cat == null) {
                return empty("分类不存在");
            }
            return c.ok(row("goods_list", Backend.page(items(c, c.user(r),
                    c.where("courses", "category_id", cat.get("id"))), r)));
        });
        // hot / new / free course lists (tab 1 hot, 2 new, 3 free), paged
        b.route("api/new/free/list", r -> c.ok(row("list", ContentRoutes.listOf(row("id", 1, "type", "hot_choice", "name", "热门精选"),
                row("id", 2, "type", "new_online", "name", "新课上线"), row("id", 3, "type", "free_zone", "name", "免费专区")))));
        b.route("api/new/free/goods", r -> {
            String type = r.str("type", "");
            int tab = "new_online".equals(type) ? 2 : "free_zone".equals(type) ? 3 : r.num("type", r.num("id", 1));
            String field = tab == 2 ? "new" : tab == 3 ? "is_free" : "hot";
            List<Map<String, Object>> found = c.where("courses", field, 1);
            if (found.isEmpty()) {
                return empty("暂无课程");
            }
            return c.ok(row("goods_list", Backend.page(items(c, c.user(r), found), r)));
        });
        b.route("api/children/tag/list", r -> {
            Map<String, Object> user = c.user(r);
            List<String> mine = ids(user == null ? null : str(user.get("interest_tags")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tag : c.list("tags")) {
                out.add(row("id", str(tag.get("id")), "name", tag.get("name"), "selected", mine.contains(str(tag.get("id")))));
            }
            return c.ok(row("list", out));
        });
        // binds the chosen interest tags ("3,7,9") to the user
        b.route("api/users/tag", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return ContentRoutes.loggedOut();
            }
            List<String> chosen = new ArrayList<>();
            for (String id : ids(r.q.get("id"))) {
                if (c.byId("tags", id) == null) {
                    return empty("标签不存在");
                }
                chosen.add(id);
            }
            user.put("interest_tags", String.join(",", chosen));
            return c.ok(chosen);
        });
        // amusement park: categories, games of one category with the user's best stars, a game's stars
        b.route("api/game/bb/category", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cat : c.list("game_categories")) {
                out.add(row("id", cat.get("id"), "name", cat.get("name"), "cover", cat.get("cover")));
            }
            return c.ok(row("info", out));
        });
        b.route("api/game/bb/list", r -> {
            Map<String, Object> user = c.user(r);
            String cat = r.str("category_id", r.str("id", null));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : c.list("games")) {
                if (cat == null || Seed.same(g.get("category_id"), cat)) {
                    out.add(row("id", g.get("id"), "name", g.get("name"), "cover_url", g.get("cover"),
                            "star_number", g.get("star_number"), "do_stars", best(c, user, g.get("id")),
                            "url", "/h5/game?id=" + g.get("id")));
                }
            }
            return out.isEmpty() ? empty("暂无游戏") : c.ok(row("info", Backend.page(out, r)));
        });
        b.route("api/game/change/star", r -> {
            Map<String, Object> user = c.user(r);
            if (user == null) {
                return ContentRoutes.loggedOut();
            }
            Map<String, Object> game = c.byId("games", r.q.get("game_id"));
            if (game == null) {
                return empty("游戏不存在");
            }
            int star = Math.max(0, Math.min(num(game.get("star_number")), r.num("star", 0)));
            c.record(user, row("game_id", game.get("id"), "lesson_id", r.q.get("lesson_id"),
                    "course_id", r.q.get("discipline_id"), "star", star, "status", 2));
            return c.ok(row("stars", c.stars(user), "do_stars", best(c, user, game.get("id"))));
        });
        // H5 pages: one route per page path of the seed; "special" pages are told apart by id
        List<String> paths = new ArrayList<>();
        for (Map<String, Object> p : c.list("pages")) {
            if (!paths.contains(str(p.get("path")))) {
                paths.add(str(p.get("path")));
            }
        }
        for (String path : paths) {
            b.route(path, r -> {
                Map<String, Object> page = null;
                for (Map<String, Object> p : c.where("pages", "path", path)) {
                    if (p.get("id") == null ? page == null : Seed.same(p.get("id"), r.q.get("id"))) {
                        page = p;
                    }
                }
                StringBuilder body = new StringBuilder("<p>" + esc(str(page.get("body"))) + "</p>");
                for (Map.Entry<String, String> e : r.q.entrySet()) {
                    if (!e.getKey().equals("token")) {
                        body.append("<p>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</p>");
                    }
                }
                return new Backend.Page(esc(str(page.get("title"))), body.toString());
            });
        }
    }

    static Map<String, Object> ad(Map<String, Object> ad) {
        return row("id", ad.get("id"), "name", ad.get("name"), "cover", ad.get("cover"),
                "position_id", str(ad.get("position_id")), "category_id", ad.get("category_id"), "url", str(ad.get("url")),
                "url_title", str(ad.get("url_title")), "activity_type", ad.getOrDefault("activity_type", 0), "activity_url", str(ad.get("activity_url")),
                "good_type", ad.get("good_type"), "description", ad.get("name"), "font_color", "#333333");
    }

    static List<Map<String, Object>> ads(ContentRoutes c, String position) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : c.where("ads", "position_id", position)) {
            out.add(ad(a));
        }
        return out;
    }

    /** Goods as the portrait course cards carry them, of one kind and/or one category (null: any). */
    static List<Map<String, Object>> goodsOf(ContentRoutes c, String kind, Object categoryId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : c.list("goods")) {
            if ((kind == null || kind.equals(g.get("kind"))) && (categoryId == null || Seed.same(g.get("category_id"), categoryId))) {
                List<Map<String, Object>> courses = c.where("courses", "goods_id", g.get("id"));
                out.add(row("id", g.get("id"), "name", g.get("name"), "description", g.get("description"),
                        "label", g.get("label"), "cover_mobile", g.get("cover"), "master_name", str(g.get("master_name")),
                        "master_cover", g.get("master_cover") == null ? g.get("cover") : g.get("master_cover"),
                        "ordernum", g.get("ordernum"), "price", g.get("price"), "cost_price", g.get("cost_price"),
                        "recommends", g.get("label"), "goods_type", courses.isEmpty() ? 0 : ContentRoutes.tag(courses.get(0))));
            }
        }
        return out;
    }

    static List<Map<String, Object>> items(ContentRoutes c, Map<String, Object> user, List<Map<String, Object>> courses) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> course : courses) {
            out.add(c.item(user, course, null));
        }
        return out;
    }

    static boolean containsId(List<Map<String, Object>> list, Object id) {
        for (Map<String, Object> m : list) {
            if (Seed.same(m.get("id"), id)) {
                return true;
            }
        }
        return false;
    }

    static int best(ContentRoutes c, Map<String, Object> user, Object gameId) {
        int n = 0;
        if (user != null) {
            for (Map<String, Object> rec : c.history(user)) {
                if (Seed.same(rec.get("game_id"), gameId)) {
                    n = Math.max(n, num(rec.get("star")));
                }
            }
        }
        return n;
    }

    /** "2.4.6" → 246, the form of the app's version code. */
    static int versionNumber(String name) {
        int n = 0;
        for (String part : ids(name == null ? null : name.replace('.', ','))) {
            n = n * 10 + num(part);
        }
        return n;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
