/*
 * Part of the backend stand-in (see Backend.java): picture-book explanations, songs and their scenes and themes,
 * a course's audio and video lessons, picture books and their pages, cognition cards, and poem videos.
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
import static backend.ContentRoutes.rows;
import static backend.ContentRoutes.seq;
import static backend.ContentRoutes.str;

class ContentMediaRoutes {

    static void register(Backend b, ContentRoutes c) {
        // picture-book explanations of the asked categories ("0": all), paged by page and size
        b.route("api/content/explain", r -> {
            List<String> cats = ids(r.str("category_ids", "0"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : c.list("explains")) {
                if (cats.isEmpty() || cats.contains("0") || cats.contains(str(e.get("category_id")))) {
                    out.add(row("explain_id", e.get("id"), "zh_name", e.get("zh_name"), "en_name", e.get("en_name"),
                            "cover_mobile", e.get("cover"), "learn_count", views(c, "explain" + e.get("id")),
                            "explain_video_ids", ContentCourseRoutes.join(seq(e.get("explain_videos"))),
                            "story_video_ids", ContentCourseRoutes.join(seq(e.get("story_videos")))));
                }
            }
            return c.ok(row("total", out.size(), "explain_list", page(out, r)));
        });
        b.route("api/content/explain/detail", r -> {
            Map<String, Object> e = c.byId("explains", r.q.get("explain_id"));
            if (e == null) {
                return empty("讲解不存在");
            }
            synchronized (c) {
                c.clicks.merge("explain" + e.get("id"), 1, Integer::sum);
            }
            List<Object> explainIds = r.q.containsKey("explain_video_ids") && !r.str("explain_video_ids", "").isEmpty()
                    ? new ArrayList<>(ids(r.q.get("explain_video_ids"))) : seq(e.get("explain_videos"));
            List<Object> storyIds = r.q.containsKey("story_video_ids") && !r.str("story_video_ids", "").isEmpty()
                    ? new ArrayList<>(ids(r.q.get("story_video_ids"))) : seq(e.get("story_videos"));
            List<Map<String, Object>> explain = videos(c, explainIds);
            List<Map<String, Object>> story = videos(c, storyIds);
            return c.ok(row("explain_detail", row("en_name", e.get("en_name"), "zh_name", e.get("zh_name"),
                    "learn_count", views(c, "explain" + e.get("id")), "explain_cover", e.get("cover"),
                    "story_cover", story.isEmpty() ? e.get("cover") : story.get(0).get("cover_mobile"),
                    "recommended_reason", e.get("reason"), "author_description", e.get("author"),
                    "content_description", e.get("content"), "words_translation", e.get("words"),
                    "statements_translation", e.get("statements"),
                    "explain_video_resource", explain, "story_video_resource", story)));
        });
        // songs: scenes and themes with their song counts; the songs of a scene or theme; of a chart type
        b.route("api/song", r -> {
            List<Map<String, Object>> scenes = new ArrayList<>();
            for (Map<String, Object> s : c.list("song_scenes")) {
                scenes.add(row("id", s.get("id"), "name", s.get("name"), "song_num", c.where("songs", "scene_id", s.get("id")).size(),
                        "src", s.get("src")));
            }
            List<Map<String, Object>> themes = new ArrayList<>();
            for (Map<String, Object> t : c.list("song_themes")) {
                themes.add(row("id", t.get("id"), "name", t.get("name"), "song_num", c.where("songs", "theme_id", t.get("id")).size(),
                        "src", t.get("src")));
            }
            return c.ok(row("scene_list", scenes, "theme_list", themes));
        });
        b.route("api/song/pick", r -> {
            List<Map<String, Object>> found = r.q.get("scene_id") != null ? c.where("songs", "scene_id", r.q.get("scene_id"))
                    : c.where("songs", "theme_id", r.q.get("theme_id"));
            return found.isEmpty() ? empty("暂无儿歌") : c.ok(row("list", songList(found)));
        });
        b.route("api/song/type", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> s : c.list("songs")) {
                for (Object t : seq(s.get("type_ids"))) {
                    if (Seed.same(t, r.q.get("type_id"))) {
                        found.add(s);
                    }
                }
            }
            return found.isEmpty() ? empty("暂无儿歌") : c.ok(row("list", songList(found)));
        });
        // the free songs of a course (the router's id) or, failing that, of a song type
        b.route("api/song/new/pick", r -> {
            List<Map<String, Object>> found = c.where("songs", "category_id", r.str("id", r.str("discipline_id", null)));
            if (found.isEmpty()) {
                for (Map<String, Object> s : c.list("songs")) {
                    for (Object t : seq(s.get("type_ids"))) {
                        if (Seed.same(t, r.q.get("song_type")) && !found.contains(s)) {
                            found.add(s);
                        }
                    }
                }
            }
            return found.isEmpty() ? empty("暂无音频") : c.ok(row("list", songList(found)));
        });
        // a course's audio lessons (listen) and video lessons (practice), locked unless free or bought
        b.route("api/goods/hw/lesson", r -> {
            Map<String, Object> course = course(c, r);
            if (course == null) {
                return empty("课程不存在");
            }
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            boolean shown = false;
            for (Map<String, Object> l : c.lessonsOf(course.get("id"))) {
                Map<String, Object> audio = ContentRoutes.part(l, 3);
                if (audio == null) {
                    continue;
                }
                int st = c.status(user, l.get("id"));
                boolean show = !shown && st != 2;
                shown |= show;
                out.add(row("id", audio.get("id"), "name", l.get("name"), "goods_id", course.get("goods_id"),
                        "goods_course_id", course.get("goods_sku_id"), "lesson_id", l.get("id"),
                        "lock", c.lessonOpen(user, l) ? 0 : 1, "star", st == 2 ? 1 : 0, "is_show", show ? 1 : 0,
                        "resource", c.resources(audio)));
            }
            return out.isEmpty() ? empty("暂无音频") : c.ok(row("base", row("name", course.get("name"), "cover_share", course.get("cover")),
                    "list", out));
        });
        b.route("api/course/hw/lesson", r -> {
            Map<String, Object> course = course(c, r);
            if (course == null) {
                return empty("课程不存在");
            }
            Map<String, Object> user = c.user(r);
            int uid = user == null ? 0 : ((State.User) user).id;
            int buy = c.bought(user, course.get("goods_id"), course.get("goods_sku_id")) ? 1 : 0;
            List<Map<String, Object>> lessons = c.lessonsOf(course.get("id"));
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> detail = new ArrayList<>();
            boolean shown = false;
            for (Map<String, Object> l : lessons) {
                int st = c.status(user, l.get("id"));
                int lock = c.lessonOpen(user, l) ? 0 : 1;
                boolean show = !shown && st != 2;
                shown |= show;
                Map<String, Object> video = ContentRoutes.part(l, 2);
                List<Map<String, Object>> parts = rows(l.get("parts"));
                if (video != null) {
                    list.add(row("id", video.get("id"), "type", video.get("type"), "value", str(video.get("video")),
                            "name", video.get("name"), "star", st == 2 ? l.get("star") : 0, "uid", uid, "is_buy", buy,
                            "is_show", show ? 1 : 0, "plan_id", 0, "course_category_id", course.get("category_id"),
                            "course_discipline_id", course.get("id"), "course_id", course.get("id"), "lesson_id", l.get("id"),
                            "created_at", "", "updated_at", "", "deleted_at", null, "is_plan", 0, "lesson_name", l.get("name"),
                            "cover_mobile", l.get("cover"), "goods_id", course.get("goods_id"),
                            "goods_course_id", course.get("goods_sku_id"), "cover_share", l.get("cover"),
                            "age_id", course.get("age_id"), "lock", lock, "playmodes_mobile", l.get("cover"),
                            "teacher_playmode_ids", "", "parent_playmode_ids", "", "resource", c.resources(video)));
                }
                detail.add(row("lesson_id", l.get("id"), "lesson_name", l.get("name"), "cover_mobile", l.get("cover"),
                        "jump_type", video != null && parts.size() == 1 ? 1 : 2, "star_all", l.get("star"),
                        "star_do", st == 2 ? l.get("star") : 0, "list_num", parts.size(), "lock", lock,
                        "is_show", show ? 1 : 0, "is_buy", buy, "age_id", course.get("age_id"), "goods_id", course.get("goods_id"),
                        "goods_course_id", course.get("goods_sku_id"), "cover_share", l.get("cover"), "uid", uid, "plan_id", 0,
                        "course_discipline_id", course.get("id"), "course_id", course.get("id"), "is_plan", 0));
            }
            if (detail.isEmpty()) {
                return empty("暂无视频");
            }
            return c.ok(row("base", row("id", course.get("id"), "name", course.get("name"), "cover", course.get("cover"),
                    "cover_share", course.get("cover"), "end_date", buy == 1 ? ContentCourseRoutes.until(365) : "",
                    "now", c.doneIn(user, lessons), "total", lessons.size(), "is_buy", buy, "number", lessons.size()),
                    "list", list, "list_detail", detail));
        });
        // picture books: grouped for a level; one book's pages; the free ones; those of a goods, locked or not
        b.route("api/picture", r -> {
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> book : c.where("books", "level_id", r.q.get("level_id"))) {
                groups.computeIfAbsent(str(book.get("group")), k -> new ArrayList<>())
                        .add(row("id", book.get("id"), "name", book.get("name"), "cover_mobile", book.get("cover")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) {
                out.add(row("name", e.getKey(), "resource_list", e.getValue()));
            }
            return out.isEmpty() ? empty("暂无绘本") : c.ok(row("list", out));
        });
        b.route("api/picture/show", r -> {
            Map<String, Object> book = c.byId("books", r.str("id", r.str("picture_id", null)));
            if (book == null) {
                return empty("绘本不存在");
            }
            return c.ok(row("detail", row("id", book.get("id"), "name", book.get("name"),
                    "resource", ContentRoutes.listOf(row("name", book.get("name"), "cover", book.get("cover"), "img_list", pages(book, false))))));
        });
        b.route("api/picture/new", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> book : c.where("books", "free", 1)) {
                out.add(bookRow(c, user, book));
            }
            return out.isEmpty() ? empty("暂无绘本") : c.ok(row("total", out.size(), "picture_new", Backend.page(out, r)));
        });
        b.route("api/goods/new/picture", r -> {
            Map<String, Object> user = c.user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> book : c.list("books")) {
                Map<String, Object> course = courseOfBook(c, book);
                if (course != null && (r.q.get("goods_id") == null || Seed.same(course.get("goods_id"), r.q.get("goods_id")))) {
                    out.add(bookRow(c, user, book));
                }
            }
            return out.isEmpty() ? empty("暂无绘本") : c.ok(row("total", out.size(), "picture_new", Backend.page(out, r)));
        });
        // one set of cognition cards with its pages; the card list names a set by its lesson's id
        b.route("api/word/show", r -> {
            Map<String, Object> words = c.byId("words", r.str("id", r.str("word_id", null)));
            Map<String, Object> lesson = words == null ? c.byId("lessons", r.q.get("id")) : null;
            for (Map<String, Object> p : lesson == null ? new ArrayList<Map<String, Object>>() : rows(lesson.get("parts"))) {
                if (p.get("word") != null) {
                    words = c.byId("words", p.get("word"));
                }
            }
            if (words == null) {
                return empty("卡片不存在");
            }
            return c.ok(row("detail", row("id", words.get("id"), "name", words.get("name"), "category_name", words.get("category_name"),
                    "resource", ContentRoutes.listOf(row("name", words.get("name"), "cover", words.get("cover"), "img_list", pages(words, true))))));
        });
        // poem videos of a level
        b.route("api/poems", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : c.where("poems", "level_id", r.str("levelid", r.str("level_id", null)))) {
                Map<String, Object> v = c.byId("videos", p.get("video"));
                out.add(row("id", p.get("id"), "name", p.get("name"), "ccid", v.get("ccid"), "cover_pad", v.get("cover"),
                        "cover_mobile", v.get("cover"), "views", views(c, "poem" + p.get("id")), "status", 1));
            }
            return out.isEmpty() ? empty("暂无视频") : c.ok(out);
        });
    }

    static int views(ContentRoutes c, String key) {
        synchronized (c) {
            return c.clicks.getOrDefault(key, 0);
        }
    }

    /** A page of a list by "page" (1-based) and "size" (or "limit"). */
    static <T> List<T> page(List<T> all, Backend.Req r) {
        int size = Math.max(1, r.num("size", r.num("limit", 10)));
        int from = Math.min(all.size(), (Math.max(1, r.num("page", 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static List<Map<String, Object>> videos(ContentRoutes c, List<Object> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> v = c.byId("videos", id);
            if (v != null) {
                out.add(row("id", v.get("id"), "name", v.get("name"), "ccid", v.get("ccid"), "cover_pad", v.get("cover"),
                        "cover_mobile", v.get("cover"), "views", views(c, "video" + v.get("id"))));
            }
        }
        return out;
    }

    /** Songs as the song lists read them: one entry per song, its English audio as the resource. */
    static List<Map<String, Object>> songList(List<Map<String, Object>> songs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : songs) {
            Map<String, Object> audio = row("id", s.get("id"), "name", s.get("name"), "category_id", s.get("category_id"),
                    "category_name", s.get("category_name"), "url", s.get("audio"), "audio_file", s.get("audio"), "size", 8044,
                    "duration", s.get("duration"), "cover_pad", s.get("cover"), "cover_pc", s.get("cover"),
                    "cover_mobile", s.get("cover"), "cover_ipc", s.get("cover"), "admin_name", "", "views", 0,
                    "time_manage", "", "time_lrc", ContentRoutes.lrcPath(s));
            out.add(row("id", s.get("id"), "name", s.get("name"), "cover_mobile", s.get("cover"), "cover_pc", s.get("cover"),
                    "cover_ipc", s.get("cover"), "cover_pad", s.get("cover"), "audio_en_ids", str(s.get("id")),
                    "audio_zh_ids", "", "video_ids", "", "audio_en_resource", ContentRoutes.listOf(audio),
                    "audio_zh_resource", new ArrayList<>(), "video_resource", new ArrayList<>()));
        }
        return out;
    }

    /** The course a request names by discipline_id, else the first course of its goods course (SKU). */
    static Map<String, Object> course(ContentRoutes c, Backend.Req r) {
        Map<String, Object> course = c.byId("courses", r.q.get("discipline_id"));
        if (course == null) {
            List<Map<String, Object>> bySku = ContentCourseRoutes.coursesOf(c, r.q.get("goods_course_id"), null);
            course = bySku.isEmpty() ? null : bySku.get(0);
        }
        return course;
    }

    /** The pages of a book or card set; a card page carries both the English and the Chinese sound. */
    static List<Map<String, Object>> pages(Map<String, Object> book, boolean cards) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : rows(book.get("pages"))) {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> line : rows(p.get("content"))) {
                Map<String, Object> l = row("en", line.get("en"), "zh", line.get("zh"), "en_sound", book.get("audio"));
                if (cards) {
                    l.put("zh_sound", book.get("audio"));
                }
                lines.add(l);
            }
            out.add(row("img", p.get("img"), "content", lines));
        }
        return out;
    }

    static Map<String, Object> courseOfBook(ContentRoutes c, Map<String, Object> book) {
        for (Map<String, Object> l : c.list("lessons")) {
            for (Map<String, Object> p : rows(l.get("parts"))) {
                if (Seed.same(p.get("book"), book.get("id"))) {
                    return c.byId("courses", l.get("course_id"));
                }
            }
        }
        return null;
    }

    static Map<String, Object> bookRow(ContentRoutes c, Map<String, Object> user, Map<String, Object> book) {
        Map<String, Object> course = courseOfBook(c, book);
        boolean open = num(book.get("free")) == 1 || course != null && c.courseOpen(user, course);
        return row("id", book.get("id"), "name", book.get("name"), "cover", book.get("cover"), "lock", open ? 0 : 1,
                "goods_id", course == null ? 0 : course.get("goods_id"),
                "goods_course_id", course == null ? 0 : course.get("goods_sku_id"));
    }
}
