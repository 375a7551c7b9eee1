// Stand-in for Firebase Realtime Database's DatabaseReference: b(child) is a child path and
// a(listener) reads the value once, as the database's REST form <url><path>.json over HTTP (the
// host goes through the app's host setting, network.RequestManager.HOSTS), and hands it to the
// listener on the main looper: b(snapshot) with the parsed JSON, or a(error) when the read fails.
package t3;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class c_2 {
    private final String url;

    c_2(String url) {
        this.url = url;
    }

    public c_2 b(String child) {
        return new c_2(url + child);
    }

    public void a(n_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(network.RequestManager.HOSTS.rewriteUrl(url + ".json")).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Object value = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Object.class);
                    main.post(() -> listener.b(new a_2(value)));
                }
            } catch (Exception e) {
                main.post(() -> listener.a(new b_2()));
            }
        }).start();
    }
}
