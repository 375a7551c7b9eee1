// Stand-in for the TMDB web API (https://api.themoviedb.org/3/...) and for the remote config
// database (https://config-db.example/config_app.json): one small HTTP server on loopback that
// computes each answer from its own data file, stubs/data/tmdb.json (movies, shows, people,
// genres, credits, videos, images, seasons and episodes, and the day the data calls "today").
// start() listens on a free port and points the setting tmdb.host at it (see
// network.RequestManager.HOSTS); setConfig changes the config document; stop() closes it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class StubServer {
    /** Results per page, small so that paging shows with little data. */
    private static final int PAGE_SIZE = 4;
    private static final String[] EXTRAS = {"credits", "videos", "images", "imdb_id", "seasons"};

    private static HttpServer server;
    private static JsonObject data;
    private static String config = "{\"isFull\":false,\"isShowAds\":false,\"isShowAdmod\":false}";

    private StubServer() {
    }

    /** Starts the server if it is not running, sets tmdb.host and returns that base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            try (Reader reader = Files.newBufferedReader(Paths.get("stubs/data/tmdb.json"))) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("tmdb.host", base);
        return base;
    }

    /** Stops the server; tmdb.host stays set, so the app's calls then fail to connect. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Sets the document served as config_app.json. */
    public static void setConfig(boolean isFull, boolean isShowAds, boolean isShowAdmod) {
        config = "{\"isFull\":" + isFull + ",\"isShowAds\":" + isShowAds + ",\"isShowAdmod\":" + isShowAdmod + "}";
    }

    /**
     * No api_key is required and parameters such as language and region are ignored, whereas TMDB
     * answers 401 when the key is missing or invalid.
     */
    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String path = exchange.getRequestURI().getPath();
        String body = path.equals("/config_app.json") ? config : answer(path.split("/"), query);
        byte[] bytes = (body == null ? "{\"success\":false,\"status_code\":34}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The TMDB answer for /3/... split at '/', or null when the path is unknown. */
    private static String answer(String[] p, Map<String, String> q) {
        if (p.length < 4 || !p[1].equals("3")) {
            return null;
        }
        String today = data.get("today").getAsString();
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        String kind = p[2];
        String sub = p[3];
        if (p.length == 4 && (kind.equals("movie") || kind.equals("tv"))) {
            boolean movie = kind.equals("movie");
            String date = movie ? "release_date" : "first_air_date";
            switch (sub) {
                case "popular":
                    return list(items(kind), o -> true, byNumber("popularity"), page);
                case "top_rated":
                    return list(items(kind), o -> o.get("vote_count").getAsInt() > 0, byNumber("vote_average"), page);
                // Any date after the data's today counts as upcoming, and any date up to it as now
                // playing, with no window and no dates object in the answer; TMDB limits both
                // lists to a date range and reports that range under dates.
                case "upcoming":
                    return list(items(kind), o -> text(o, date).compareTo(today) > 0, byText(date).reversed(), page);
                case "now_playing":
                    return list(items(kind), o -> text(o, date).compareTo(today) <= 0, byText(date), page);
                case "airing_today":
                    return list(items(kind), o -> airsWithin(o, today, today), byNumber("popularity"), page);
                case "on_the_air":
                    return list(items(kind), o -> airsWithin(o, today, plusDays(today, 6)), byNumber("popularity"), page);
                default:
                    break;
            }
        }
        // The time window in the last segment is not used, and any media type other than movie or
        // person, such as all, returns only shows, whereas TMDB mixes every kind for all.
        if (kind.equals("trending") && p.length == 5) {
            List<JsonObject> all = sub.equals("person") ? items("people") : items(sub.equals("movie") ? "movies" : "tv");
            return list(all, o -> true, byNumber("popularity"), page);
        }
        if (kind.equals("person") && sub.equals("popular")) {
            return list(items("people"), o -> true, byNumber("popularity"), page);
        }
        // Matches only a case-insensitive substring of title or name, in popularity order; TMDB's
        // search also looks at other titles.
        if (kind.equals("search")) {
            String text = q.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            String field = sub.equals("movie") ? "title" : "name";
            return list(items(sub.equals("person") ? "people" : sub), o -> !text.isEmpty()
                    && text(o, field).toLowerCase(Locale.ROOT).contains(text), byNumber("popularity"), page);
        }
        // Only with_genres is read, and every listed id must be present; sort_by and TMDB's other
        // discover filters are ignored.
        if (kind.equals("discover")) {
            String[] wanted = q.getOrDefault("with_genres", "").split(",");
            return list(items(sub), o -> hasGenres(o, wanted), byNumber("popularity"), page);
        }
        if (kind.equals("genre") && p.length == 5) {
            JsonObject genres = new JsonObject();
            genres.add("genres", data.getAsJsonObject("genres").get(sub));
            return genres.toString();
        }
        // Only movie and tv titles are looked up by id, so /3/person/{id} answers 404 here, though
        // TMDB serves person details.
        JsonObject item = kind.equals("movie") || kind.equals("tv") ? find(kind, sub) : null;
        if (item == null) {
            return null;
        }
        // append_to_response is ignored, so details never include credits or videos as TMDB can.
        return p.length == 4 ? details(kind, item) : part(kind, item, p);
    }

    /** Credits, videos, images, recommendations, external ids or one season of a title. */
    private static String part(String kind, JsonObject item, String[] p) {
        JsonObject out = new JsonObject();
        out.add("id", item.get("id"));
        switch (p[4]) {
            case "credits":
                JsonArray cast = new JsonArray();
                for (JsonElement role : item.getAsJsonArray("credits")) {
                    JsonObject person = find("person", role.getAsJsonObject().get("id").getAsString()).deepCopy();
                    person.add("character", role.getAsJsonObject().get("character"));
                    person.addProperty("order", cast.size());
                    cast.add(person);
                }
                out.add("cast", cast);
                // Crew is always empty, whereas TMDB lists the crew.
                out.add("crew", new JsonArray());
                return out.toString();
            case "videos":
                out.add("results", item.get("videos"));
                return out.toString();
            case "images":
                out.add("backdrops", images(item, "backdrops", 1280, 720));
                out.add("posters", images(item, "posters", 500, 750));
                return out.toString();
            case "external_ids":
                // Only imdb_id is given; TMDB's external ids also carry ids for other sites.
                out.add("imdb_id", item.get("imdb_id"));
                return out.toString();
            case "recommendations":
                // Other titles of the same kind sharing a genre, most shared genres first.
                Comparator<JsonObject> shared = Comparator.comparingInt(o -> sharedGenres(o, item));
                // The page parameter is ignored and page 1 is always returned, whereas TMDB pages
                // its recommendations.
                return list(items(kind), o -> o != item && sharedGenres(o, item) > 0,
                        shared.thenComparing(byNumber("popularity")), 1);
            case "season":
                if (p.length == 6) {
                    for (JsonElement season : item.getAsJsonArray("seasons")) {
                        JsonObject s = season.getAsJsonObject().deepCopy();
                        if (s.get("season_number").getAsString().equals(p[5])) {
                            for (JsonElement episode : s.getAsJsonArray("episodes")) {
                                episode.getAsJsonObject().add("season_number", s.get("season_number"));
                            }
                            return s.toString();
                        }
                    }
                }
                return null;
            default:
                return null;
        }
    }

    private static String details(String kind, JsonObject item) {
        JsonObject out = listItem(item);
        out.remove("genre_ids");
        JsonArray genres = new JsonArray();
        for (JsonElement genre : data.getAsJsonObject("genres").getAsJsonArray(kind)) {
            if (item.getAsJsonArray("genre_ids").contains(genre.getAsJsonObject().get("id"))) {
                genres.add(genre);
            }
        }
        out.add("genres", genres);
        if (kind.equals("movie")) {
            out.add("imdb_id", item.get("imdb_id"));
        } else {
            JsonArray seasons = new JsonArray();
            for (JsonElement season : item.getAsJsonArray("seasons")) {
                JsonObject s = season.getAsJsonObject().deepCopy();
                s.addProperty("episode_count", s.getAsJsonArray("episodes").size());
                s.remove("episodes");
                seasons.add(s);
            }
            out.add("seasons", seasons);
            out.addProperty("number_of_seasons", seasons.size());
        }
        return out.toString();
    }

    /** One page of the matching items in the given order, TMDB's list shape. */
    private static String list(List<JsonObject> all, Predicate<JsonObject> filter, Comparator<JsonObject> order, int page) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            if (filter.test(o)) {
                hits.add(o);
            }
        }
        hits.sort(order.reversed());
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(hits.size(), page * PAGE_SIZE); i++) {
            results.add(listItem(hits.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.add("results", results);
        out.addProperty("total_pages", Math.max(1, (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        out.addProperty("total_results", hits.size());
        return out.toString();
    }

    private static JsonObject listItem(JsonObject item) {
        JsonObject out = item.deepCopy();
        for (String extra : EXTRAS) {
            out.remove(extra);
        }
        return out;
    }

    private static JsonArray images(JsonObject item, String kind, int width, int height) {
        JsonArray out = new JsonArray();
        for (JsonElement path : item.getAsJsonObject("images").getAsJsonArray(kind)) {
            JsonObject image = new JsonObject();
            // Each kind has one fixed size, and every image gets vote_average 5.0 and vote_count
            // 1; TMDB reports each image's own size and votes.
            image.addProperty("aspect_ratio", (double) width / height);
            image.add("file_path", path);
            image.addProperty("height", height);
            image.addProperty("iso_639_1", kind.equals("posters") ? "en" : null);
            image.addProperty("vote_average", 5.0);
            image.addProperty("vote_count", 1);
            image.addProperty("width", width);
            out.add(image);
        }
        return out;
    }

    /** movie/tv/person with the given id as text, or null. */
    private static JsonObject find(String kind, String id) {
        String key = kind.equals("person") ? "people" : kind.equals("movie") ? "movies" : "tv";
        for (JsonObject o : items(key)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static List<JsonObject> items(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(kind.equals("movie") ? "movies" : kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static boolean hasGenres(JsonObject o, String[] wanted) {
        for (String id : wanted) {
            if (!id.isEmpty() && !o.getAsJsonArray("genre_ids").contains(new JsonPrimitive(Integer.parseInt(id)))) {
                return false;
            }
        }
        return true;
    }

    private static int sharedGenres(JsonObject a, JsonObject b) {
        int n = 0;
        for (JsonElement id : a.getAsJsonArray("genre_ids")) {
            n += b.getAsJsonArray("genre_ids").contains(id) ? 1 : 0;
        }
        return n;
    }

    /** Whether a show has an episode airing between from and to (yyyy-MM-dd, inclusive). */
    private static boolean airsWithin(JsonObject show, String from, String to) {
        for (JsonElement season : show.getAsJsonArray("seasons")) {
            for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                String day = text(episode.getAsJsonObject(), "air_date");
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String plusDays(String day, int days) {
        return java.time.LocalDate.parse(day).plusDays(days).toString();
    }

    private static String text(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static Comparator<JsonObject> byText(String key) {
        return Comparator.comparing(o -> text(o, key));
    }

    private static Comparator<JsonObject> byNumber(String key) {
        return Comparator.comparingDouble(o -> o.get(key).getAsDouble());
    }
}
