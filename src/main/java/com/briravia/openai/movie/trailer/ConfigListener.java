/*
 * Applies a config result to MyApplication. The value is turned into a ConfigApp by c4.a_2.b and
 * its three ad flags are copied onto the application. Each flag is written to Prefs only when it
 * differs from the stored value, and onCreate restores those values on the next launch.
 */
package com.briravia.openai.movie.trailer;

import com.briravia.openai.movie.trailer.model.ConfigApp;

import app.util.Prefs;

import t3.n_2;

public class ConfigListener implements n_2 {
    public final MyApplication application;

    public ConfigListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void b(t3.a_2 data) {
        try {
            ConfigApp configApp= c4.a_2.b(data.a.c.getValue(), ConfigApp.class);
            application.fullVersion = configApp.isFull();
            application.showAds = configApp.isShowAds();
            application.showAdmod = configApp.isShowAdmod();
            if (Prefs.getBoolean("isFull")!=configApp.isFull())
                Prefs.putBoolean("isFull",configApp.isFull());
            if (Prefs.getBoolean("isShowAds")!=configApp.isShowAds())
                Prefs.putBoolean("isShowAds",configApp.isShowAds());
            if (Prefs.getBoolean("isShowAdmod")!=configApp.isShowAdmod())
                Prefs.putBoolean("isShowAdmod",configApp.isShowAdmod());
        } catch (Exception e) {
            // A failure stops at the step that threw, so flags assigned before it keep their new
            // values and the rest keep their old ones.
            e.printStackTrace();

        }
    }

    @Override
    public void a(t3.b_2 error) {

    }
}
