/*
 * Robolectric tests of two list rules: which change notifications the news adapter sends when its
 * list is replaced, and when the endless scroll listener asks for the next page. The first test
 * turns every observer callback into a string and compares the whole sequence at once. The second
 * test overrides a layout manager so that its last visible position and item count come from
 * values the test changes between scroll calls.
 */
package com.zenvitro.skicentar;

import android.base.library.presentation.views.recycler.EndlessScrollListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenvitro.skicentar.data.model.Article;
import com.zenvitro.skicentar.presenter.adapter.AdapterNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The list rules: how a new list is announced to the view, and when the next page is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    /**
     * Gson parses each article from a small JSON string with ids 0 to count-1 and type 2, so every
     * call returns new, distinct objects even when the ids repeat.
     */
    private static ArrayList<Article> articles(int count) {
        ArrayList<Article> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Gson().fromJson("{id: " + i + ", type: 2}", Article.class));
        }
        return list;
    }

    @Test
    public void animatedSetListAnnouncesExactlyWhatChanged() {
        AdapterNews adapter = new AdapterNews();
        final List<String> events = new ArrayList<>();
        // The observer records the position and count of each range event, so the assertion checks
        // exact ranges as well as the order of calls.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                events.add("all");
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("changed " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add("inserted " + positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                events.add("removed " + positionStart + "+" + itemCount);
            }
        });

        // The expected string traces each call. The first list on an empty adapter inserts 0+3. An
        // equal-sized list changes 0+3. Growing from 3 to 5 changes 0+3 and then inserts 3+2.
        // Shrinking from 5 to 2 changes 0+2 and removes 2+3. A call with animation off sends one
        // whole-list change.
        adapter.setList(articles(3), true);
        adapter.setList(articles(3), true);
        adapter.setList(articles(5), true);
        adapter.setList(articles(2), true);
        adapter.setList(articles(4), false);
        assertEquals("[inserted 0+3, changed 0+3, changed 0+3, inserted 3+2, changed 0+2, removed 2+3, all]",
                events.toString());
        // Only the last, non-animated list of four remains.
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void nextPageIsAskedForOnceNearTheEnd() {
        // One-element arrays let the anonymous overrides read values that the test changes later,
        // because captured locals must be effectively final.
        final int[] lastVisible = {0};
        final int[] total = {20};
        LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            @Override
            public int findLastVisibleItemPosition() {
                return lastVisible[0];
            }

            @Override
            public int getItemCount() {
                return total[0];
            }
        };
        final List<Integer> requested = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int totalItemCount) {
                requested.add(totalItemCount);
            }
        };
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());

        // The five scrolls, each a downward dy of 10, ask for the next page twice, first with an
        // item count of 20 and then with 40 once the count has grown. Repeated scrolls do not add
        // further requests.
        lastVisible[0] = 14;
        listener.onScrolled(recyclerView, 0, 10);
        lastVisible[0] = 15;
        listener.onScrolled(recyclerView, 0, 10);
        listener.onScrolled(recyclerView, 0, 10);
        total[0] = 40;
        listener.onScrolled(recyclerView, 0, 10);
        lastVisible[0] = 35;
        listener.onScrolled(recyclerView, 0, 10);
        assertEquals("[20, 40]", requested.toString());
    }
}
