/*
 * Shows a three-column grid of actors loaded page by page, opening actor details on tap. onCreate
 * wires the grid and calls loadCast for the first page. The scroll listener then adds one to page
 * and calls loadCast again when the last loaded actor is fully visible. Each response appends
 * every result to casts and resets page and totalPages from the server. The loading flag blocks
 * overlapping requests, and failures step page back.
 */
package com.briravia.openai.movie.trailer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiUrls;

import app.util.ActivityHelper;
import app.util.UiUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.CastRespond;

import adapters.CastGridAdapter;

import java.util.ArrayList;

import network.RequestManager;

public class ListActorActivity extends BaseActivity {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public CastGridAdapter adapter;
    /**
     * The adapter receives this list at construction and is given it again after each response.
     */
    public ArrayList<Cast> casts = new ArrayList<>();

    public StringRequest castRequest;
    public int page = 1;
    /**
     * Starts above page so a second page can be requested before the first response sets the real
     * total.
     */
    public int totalPages = 2;
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_list_actor);

        initAds();

        backButton = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.recycle_view);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapter = new CastGridAdapter(this, casts);

        adapter.castClickListener = new CastGridAdapter.CastClickListener() {
            @Override
            public void onCastClick(Cast cast) {
                openActorDetail(cast);
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Request the next page once the last loaded item is fully visible
                if (!loading) {
                    // Kept while casts is empty, before the first response or after a page with no
                    // results.
                    int position = 1000;
                    if (casts.size() > 0) {
                        position = casts.size() - 1;
                    }
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == position) {
                        // Set even when page has reached totalPages. A failed or unsent request
                        // clears it and steps page back for the next scroll.
                        loading = true;
                        // Example: with 20 actors loaded, item 19 fully visible, and page 1 of 4,
                        // page becomes 2 and loadCast requests it.
                        if (page < totalPages) {
                            page++;
                            loadCast();
                        }
                    }
                }
            }
        });

        loadCast();
    }

    /**
     * Sets loading itself, so the first call from onCreate is guarded too. Success appends to
     * casts and clears the flag; failure clears it and rolls page back.
     */
    public final void loadCast() {
        if (UiUtils.isNetworkConnected()) {
            loading = true;
            showProgress();

            // Built from the current page, so callers must set page before calling.
            String url = ApiUrls.getActorsUrl(page);
            castRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    hideProgress();

                    CastRespond castRespond = new CastRespond(response);

                    // No poster filter here, so each result on the page adds one item, and the
                    // scroll trigger is the result count minus one.
                    for (int i = 0; i < castRespond.getResults().size(); i++) {
                        casts.add(castRespond.getResults().get(i));
                    }

                    loading = false;
                    // Server values replace the local counter, keeping it in step with the
                    // response.
                    page = castRespond.getPage();
                    totalPages = castRespond.getTotal_pages();

                    adapter.casts = casts;
                    adapter.notifyDataSetChanged();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    hideProgress();
                    loading = false;
                    // Undoes the scroll-time increment. On a failed first load, page goes from 1
                    // to 0, and the next increment asks for page 1.
                    page--;
                    UiUtils.showConnectionError(ListActorActivity.this, volleyError.fillInStackTrace());
                }
            });

            RequestManager.getInstance(this).addToRequestQueue(castRequest);
        } else {
            loading = false;
            // Offline, nothing is queued, so the state is rolled back exactly as on a request
            // error.
            page--;
            UiUtils.showErrorDialog(this, getResources().getString(R.string.connect_falied));
        }
    }
}
