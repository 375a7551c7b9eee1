/*
 * Builds a browse screen that shows either movies or TV shows, picked by mediaType, in a
 * selectable featured row plus popular, top rated, upcoming and people rows. onCreate queues one
 * GET request per row, and their listeners parse the responses, append to the shared lists and
 * push them into the row adapters. onViewCreated creates those adapters, the genre popup and the
 * click handlers, which are separate classes holding this fragment. The response listeners write
 * into adapters that onViewCreated creates. mediaType must be set before onCreate so that the
 * endpoints, labels and list types all agree.
 */
package app.movies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.applovin.exoplayer2.a.e0_2;
import com.applovin.exoplayer2.a.f0_2;
import com.applovin.exoplayer2.a.g0_2;
import com.applovin.exoplayer2.a.n0_2;
import com.briravia.openai.movie.trailer.R;
import com.briravia.openai.movie.trailer.activity.BaseActivity;
import com.briravia.openai.movie.trailer.activity.MainActivityV2;
import com.briravia.openai.movie.trailer.customview.ShapeLayout;
import com.briravia.openai.movie.trailer.model.Cast;
import com.briravia.openai.movie.trailer.model.CastRespond;
import com.briravia.openai.movie.trailer.model.ItemClickListener;
import com.briravia.openai.movie.trailer.model.movie.Genres;
import com.briravia.openai.movie.trailer.model.movie.Movie;
import com.briravia.openai.movie.trailer.model.tv.TvShow;

import adapters.PeopleRowAdapter;
import adapters.GenreAdapter;
import adapters.MixedMediaAdapter;
import adapters.PopularAdapter;
import adapters.TopRatedAdapter;
import adapters.UpcomingAdapter;

import api.ApiUrls;
import network.RequestManager;
import app.util.UiUtils;

import java.util.ArrayList;

public class MediaListFragment extends Fragment {
    /**
     * Adapter for the horizontal genresList row; setSelectedItem and the TV new-titles listener
     * replace its movies or tvShows list and redraw it.
     */
    public MixedMediaAdapter genreAdapter;
    public PeopleRowAdapter castAdapter;
    public PopularAdapter popularAdapter;
    public TopRatedAdapter topRatedAdapter;
    public UpcomingAdapter upcomingAdapter;

    public RecyclerView genresList;
    public RecyclerView popularList, topRatedList, upcomingList,
            peopleList;
    public TextView newSeeMore, popularSeeMore, genresText, popularLabel, newLabel, upcomingSeeMore, peopleSeeMore,
            topRatedSeeMore,titleText;
    public ImageView arrowIcon;
    public ShapeLayout genresShape;
    public ImageView searchIcon;
    /**
     * Shows genreList inside popupWindow; a pick goes to GenreSelectedListener.
     */
    public GenreAdapter popupAdapter;

    /**
     * mediaType value for movies; any other value selects the TV endpoints, labels and list types.
     */
    public static final int DEFAULT_INDEX = 0;
    public int mediaType = DEFAULT_INDEX;
    /**
     * Built in onCreate, one per row plus cast, and queued together there.
     */
    public StringRequest newRequest, popularRequest, topRatedRequest, upcomingRequest, genresRequest, castRequest;

    /**
     * Shared with the response listeners, which append to these lists; castAdapter is built over
     * this same castList.
     */
    public ArrayList<Cast> castList = new ArrayList<>();
    public ArrayList<Movie> movieList = new ArrayList<>();
    public ArrayList<TvShow> tvShowList = new ArrayList<>();
    public ArrayList<Genres> genreList = new ArrayList<>();

    /**
     * Gate for hideProgress: while this is false, hideProgress does nothing.
     */
    public boolean loadingShown = false;
    public PopupWindow popupWindow;
    /**
     * False while the genre popup is open: a genre-shape tap that shows it sets it false, and every
     * popup dismissal flips it back. It starts true.
     */
    public boolean popupClosed = true;
    public boolean firstLoad = true;

    // Marks the item at the given position as selected in the current movie or TV show list.
    public static void setSelectedItem(MediaListFragment fragment, int position) {
        // Every item's flag is rewritten, so for position 2 in a five-item list items 0, 1, 3 and
        // 4 end false and item 2 true; a position outside the list leaves none selected.
        if(fragment.mediaType == DEFAULT_INDEX) {
            // A fresh list of the same objects is handed to the adapter, and the whole row is
            // redrawn with notifyDataSetChanged.
            ArrayList<Movie> list = new ArrayList<>();
            for (int i = 0; i < fragment.movieList.size(); i++) {
                Movie movie = fragment.movieList.get(i);
                movie.setSelected(i == position);
                list.add(movie);
            }
            fragment.genreAdapter.movies = list;
            fragment.genreAdapter.notifyDataSetChanged();
        }else{
            ArrayList<TvShow> list = new ArrayList<>();
            for (int i = 0; i < fragment.tvShowList.size(); i++) {
                TvShow tvShow = fragment.tvShowList.get(i);
                tvShow.setSelected(i == position);
                list.add(tvShow);
            }
            fragment.genreAdapter.tvShows = list;
            fragment.genreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the shown response and error listeners; it only asks the host to hide the
     * indicator when loadingShown is set and the fragment is attached, and the host must be a
     * MainActivityV2 for the cast.
     */
    public final void hideProgress() {
        if (loadingShown && getActivity() != null) {
            ((MainActivityV2) getActivity()).hideProgress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views here; adapters and click handlers are attached later in
        // onViewCreated.
        View view = inflater.inflate(R.layout.fragment_movies_v2, container, false);
        genresText = view.findViewById(R.id.tvGenres);
        genresShape = view.findViewById(R.id.shapeGenres);
        arrowIcon = view.findViewById(R.id.ivArrow);
        genresList = view.findViewById(R.id.rlGenres);
        popularList = view.findViewById(R.id.rlPopular);
        topRatedList = view.findViewById(R.id.rlTopred);
        upcomingList = view.findViewById(R.id.rlUpComing);
        peopleList = view.findViewById(R.id.rlPeople);
        newSeeMore = view.findViewById(R.id.tvSeeMoreNew);
        popularSeeMore = view.findViewById(R.id.tvSeeMorePopular);
        upcomingSeeMore = view.findViewById(R.id.tvSeeMoreComing);
        peopleSeeMore = view.findViewById(R.id.tvSeeMorePeople);
        topRatedSeeMore = view.findViewById(R.id.tvSeeMoreTopred);
        searchIcon = view.findViewById(R.id.ic_search);
        popularLabel = view.findViewById(R.id.tvLbPopular);
        newLabel=view.findViewById(R.id.tv_new);
        titleText=view.findViewById(R.id.tv_title);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests go out from onCreate, before the view exists, and mediaType is read now to pick
        // the endpoints, so a later change does not refetch.
        if (UiUtils.isNetworkConnected()) {
            if (getActivity() != null) {
                ((MainActivityV2) getActivity()).showProgress();
                // Movie mode fetches page 1 of the movie endpoints; any other mediaType uses the
                // TV ones, with airing today filling the upcoming row.
                if (mediaType == DEFAULT_INDEX) {
                    newRequest = new StringRequest(Request.Method.GET, ApiUrls.newMoviesUrl(1), new listeners.NewMoviesResponseListener(this), new MovieErrorListener(this));
                    upcomingRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/movie/upcoming?api_key=YOUR_TMDB_API_KEY&page=1", new handlers.UpcomingMoviesResponseListener(this), new com.applovin.exoplayer2.e.b.c_2(this));
                    topRatedRequest = new StringRequest(Request.Method.GET,"https://api.themoviedb.org/3/movie/top_rated?api_key=YOUR_TMDB_API_KEY&page=1",new com.applovin.exoplayer2.e.b.c_2(this),new TopRatedMoviesErrorListener(this));
                    popularRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/movie/popular?api_key=YOUR_TMDB_API_KEY&page=1", new MovieResultsListener(this), new listeners.PopularMoviesErrorListener(this));
                    genresRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/genre/movie/list?api_key=YOUR_TMDB_API_KEY", new n0_2(this), new g0_2(this));

                } else {
                    newRequest = new StringRequest(Request.Method.GET, ApiUrls.newTvShowsUrl(1), new TvResponseListener(this), new TvErrorListener(this));
                    upcomingRequest = new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/tv/airing_today?api_key=YOUR_TMDB_API_KEY&page=1", new f0_2(this), new e0_2(this));
                    topRatedRequest=new StringRequest(Request.Method.GET,"https://api.themoviedb.org/3/tv/top_rated?api_key=YOUR_TMDB_API_KEY&page=1",new listeners.TopRatedTvResponseListener(this),new errors.TopRatedTvErrorListener(this));
                    popularRequest=new StringRequest(Request.Method.GET,"https://api.themoviedb.org/3/tv/popular?api_key=YOUR_TMDB_API_KEY&page=1",new TvShowResultsListener(this),new callbacks.PopularTvErrorListener(this));
                    genresRequest=new StringRequest(Request.Method.GET, "https://api.themoviedb.org/3/genre/tv/list?api_key=YOUR_TMDB_API_KEY",new genres.GenresTvResponseListener(this),new genres.GenresTvErrorListener(this));
                }
                // Cast is fetched the same way in both modes.
                castRequest = new StringRequest(Request.Method.GET,ApiUrls.castUrl(1),response -> {
                    hideProgress();
                    CastRespond castRespond=new CastRespond(response);
                    // Results are appended to castList, the list castAdapter was built over, and
                    // that list is then set as its data again before the redraw.
                    for(int i=0;i<castRespond.getResults().size();i++) {
                        castList.add(castRespond.getResults().get(i));
                    }
                    castAdapter.casts = castList;
                    castAdapter.notifyDataSetChanged();
                },error -> {
                    // As in the other rows' error listeners, nothing is shown once the fragment
                    // has no context.
                    if (getContext() != null) {
                        UiUtils.showConnectionError(getContext(), error.fillInStackTrace());
                        hideProgress();
                    }
                });
                // All six requests go on the shared queue at once, so their responses can arrive
                // in any order.
                RequestManager.getInstance(getActivity()).addToRequestQueue(newRequest);
                RequestManager.getInstance(getActivity()).addToRequestQueue(castRequest);
                RequestManager.getInstance(getContext()).addToRequestQueue(genresRequest);
                RequestManager.getInstance(getContext()).addToRequestQueue(popularRequest);
                RequestManager.getInstance(getContext()).addToRequestQueue(topRatedRequest);
                RequestManager.getInstance(getContext()).addToRequestQueue(upcomingRequest);


            }
        } else {
            // Without a network nothing is queued, so the lists stay empty.
            UiUtils.showErrorDialog(getContext(), getContext().getResources().getString(R.string.connect_falied));
        }


    }



    /**
     * Shared by the popular, top rated and upcoming adapters; clicks open detail screens through
     * the host, which must be a BaseActivity or the cast fails.
     */
    public ItemClickListener itemListener=new ItemClickListener() {
        @Override
        public void selectMovies(Movie movie) {
            ((BaseActivity) getActivity()).openMovieDetail(movie);
        }

        @Override
        public void selectTVShow(TvShow tvShow) {
            ((BaseActivity) getActivity()).openTvShowDetail(tvShow);
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The popup is built once per view: its RecyclerView shows genreList through popupAdapter.
        popupAdapter = new GenreAdapter(getActivity(),genreList);
        popupAdapter.listener = new GenreSelectedListener(this);
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_item,null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rlPopup);
        recyclerView.setAdapter(popupAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),R.drawable.bg_popup,getActivity().getTheme()));
        // Focusable so that a tap outside closes it; DropdownDismissListener then runs on every
        // dismissal.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new DropdownDismissListener(this));


        // The labels follow mediaType, matching the endpoints onCreate chose.
        titleText.setText(getString(mediaType == DEFAULT_INDEX? R.string.movies:R.string.tvshow));
        popularLabel.setText(getString(mediaType == DEFAULT_INDEX? R.string.popular_movies : R.string.popular_tvshow));
        newLabel.setText(getString(mediaType==DEFAULT_INDEX?R.string.new_movies :R.string.new_tvshow));
        genreAdapter =new MixedMediaAdapter(getActivity());
        // Taps on the featured row go to MediaSelectedListener.
        genreAdapter.selectListener = new MediaSelectedListener(this);
        genresList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        genresList.setAdapter(genreAdapter);
        genresList.setHasFixedSize(true);

        popularAdapter =new PopularAdapter(getActivity());
        popularAdapter.itemClickListener = itemListener;

        popularList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        popularList.setAdapter(popularAdapter);
        popularList.setHasFixedSize(true);

        topRatedAdapter=new TopRatedAdapter(getContext());
        topRatedAdapter.itemClickListener = itemListener;
        // Top rated is the only vertical row; the others scroll horizontally.
        topRatedList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        topRatedList.setAdapter(topRatedAdapter);
        topRatedList.setHasFixedSize(true);

        upcomingAdapter=new UpcomingAdapter(getContext());
        upcomingAdapter.itemClickListener = itemListener;
        upcomingList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        upcomingList.setAdapter(upcomingAdapter);
        upcomingList.setHasFixedSize(true);

        // Starts over the same castList that the cast response appends to.
        castAdapter =new PeopleRowAdapter(castList,getContext());
        castAdapter.selectListener = new PeopleSelectedListener(this);
        peopleList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        peopleList.setAdapter(castAdapter);
        peopleList.setHasFixedSize(true);

        // The shown see-more handlers read mediaType at click time to pick the list type.
        popularSeeMore.setOnClickListener(new OpenPopularListener(this));

        newSeeMore.setOnClickListener(new OpenNewListener(this));

        peopleSeeMore.setOnClickListener(new PeopleSeeMoreClickListener(this));
        upcomingSeeMore.setOnClickListener(new UpcomingClickListener(this));

        topRatedSeeMore.setOnClickListener(new TopRatedClickListener(this));
        searchIcon.setOnClickListener(new SearchClickListener(this));

        // Opens or closes the genre popup, tracked through popupClosed.
        genresShape.setOnClickListener(new DropdownToggleListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
