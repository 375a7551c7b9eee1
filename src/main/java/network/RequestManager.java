/*
 * Creates one Volley queue, lazily, on the first getInstance call and hands it out through with,
 * get and the two add methods, which all reach the same queue. Its HurlStack runs every outgoing
 * URL through HOSTS.
 */
package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue. Its HTTP stack passes every URL through HOSTS.
 */
public class RequestManager {
    /**
     * The system property tmdb.host (e.g. http://127.0.0.1:PORT/), when set, takes the place of
     * the fixed TMDB and config hosts; unset, URLs go out unchanged. The only reader of it.
     */
    public static final HurlStack.UrlRewriter HOSTS = url -> {
        // Read on every request, so setting the property later redirects later requests without
        // rebuilding the queue.
        String host = System.getProperty("tmdb.host");
        for (String fixed : new String[]{"https://api.themoviedb.org/", "https://config-db.example/"}) {
            if (host != null && url.startsWith(fixed)) {
                return host + url.substring(fixed.length());
            }
        }
        return url;
    };
    private static RequestManager instance;
    private final RequestQueue queue;

    private RequestManager(Context context) {
        // The application context keeps the singleton from holding on to an activity.
        queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(HOSTS));
    }

    public static synchronized RequestManager getInstance(Context context) {
        // Only the first caller's context is used; once the instance exists, later contexts are
        // ignored.
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public static RequestQueue with(Context context) {
        return getInstance(context).queue;
    }

    public static RequestQueue get(Context context) {
        return getInstance(context).queue;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }

    public <T> Request<T> addToRequestQueue(Request<T> request) {
        return queue.add(request);
    }
}
