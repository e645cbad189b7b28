/*
 * Builds a tabbed browser of music categories from the track list held in HomeActivity.mediaItems.
 * onCreateView walks that list once and keeps one Category per distinct category name. It sorts
 * the result with SortByIndexComparator and hands that same list to CategoryPagerAdapter, whose
 * pages are SongListFragment instances keyed by Category.id. The TabLayout is then bound to the
 * ViewPager, and each tab's view is replaced with an inflated tab_view showing the category name.
 * Nothing is built when mediaItems is empty.
 */
package app.music.cutter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.music.transition.MusicTrack;
import app.music.transition.models.Category;

import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryTabsFragment extends Fragment {
    public ProgressBar progressBar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Doubles as the set of names already seen. Because contains is a linear scan, building
     * categories costs the number of tracks times the number of distinct names. These lists are
     * not cleared in onCreateView. If the view is created again on the same instance, every name
     * is already present, so no category is added and the earlier categories are reused.
     */
    public List<String> categoryNames = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<MusicTrack> songs = new ArrayList<>();
    public CategoryPagerAdapter adapter;
    public LayoutInflater layoutInflater;
    public FragmentManager childFragmentManager;


    /**
     * Pager adapter over a category list it holds by reference, not by copy. Page count, titles
     * and page fragments all come from that list, so its size must stay fixed while the pager
     * shows it.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public List<Category> categories;

        public CategoryPagerAdapter(FragmentManager fragmentManager, int i2, List<Category> list) {
            super(fragmentManager);
            this.categories = list;
        }

        @Override
        public Fragment getItem(int i2) {
            // The page is keyed by Category.id, which SongListFragment matches against each
            // track's categoryId field, not its category.
            return SongListFragment.newInstance(this.categories.get(i2).id);
        }

        @Override
        public int getCount() {
            return this.categories.size();
        }

        /**
         * These titles fill the tabs when setupWithViewPager runs; the loop in onCreateView then
         * covers them with custom views carrying the same names.
         */
        @Override
        public CharSequence getPageTitle(int i2) {
            return this.categories.get(i2).name;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_online, container, false);
        // The child manager makes the song pages belong to this fragment rather than to the
        // activity.
        this.childFragmentManager = getChildFragmentManager();
        this.layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressBar = (ProgressBar) inflatedView.findViewById(R.id.progressBar);
        viewPager = (ViewPager) inflatedView.findViewById(R.id.frameLayout);
        tabLayout = (TabLayout) inflatedView.findViewById(R.id.tabs);
        // With no tracks, no adapter or tabs are set up, and progressBar keeps whatever visibility
        // the layout gives it.
        if (!HomeActivity.mediaItems.isEmpty()) {

            // Holds the activity's list itself, not a copy.
            songs = HomeActivity.mediaItems;
            if (songs.size() > 0) {
                // One category per distinct category name
                for (int i = 0; i < songs.size(); i++) {
                    // Categories are deduplicated by name, but the id kept is the first matching
                    // track's categoryId, so two categories whose first tracks share an id map to
                    // the same song list.
                    if (!this.categoryNames.contains(songs.get(i).category)) {
                        String categoryId = songs.get(i).categoryId;
                        String categoryName = songs.get(i).category;
                        this.categoryNames.add(songs.get(i).category);
                        Category category = new Category();
                        category.id = categoryId;
                        category.name = categoryName;
                        Log.d("dddd.....", "id   " + categoryId);
                        Log.e("ooooo.....", "cat   " + categoryName);
                        this.categories.add(category);
                    }
                }
                Log.e("ooooo....", "........allcategories ::: " + categories.size());
                // Sorting happens before the adapter sees the list, so tab order is the
                // comparator's order rather than the order in which names first appear.
                Collections.sort(categories, new SortByIndexComparator(this));
                CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(this.childFragmentManager, this.tabLayout.getTabCount(), this.categories);
                this.adapter = categoryPagerAdapter;
                viewPager.setAdapter(categoryPagerAdapter);
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                // Tabs exist only after this call creates them from the adapter, so the
                // custom-view loop below must run afterwards; getTabAt would return null before
                // it.
                this.tabLayout.setupWithViewPager(this.viewPager);
                this.tabLayout.setSmoothScrollingEnabled(true);
                // Hidden only on the path that built tabs.
                this.progressBar.setVisibility(View.GONE);

                // Give every tab a custom view showing the category name
                for (int i2 = 0; i2 < categories.size(); i2++) {
                    TabLayout.Tab tab = this.tabLayout.getTabAt(i2);
                    CategoryPagerAdapter catPager = this.adapter;
                    getActivity();
                    List<Category> list = this.categories;
                    Log.d("AAAAAA====>", "===else===");
                    catPager.categories = this.categories;
                    Log.e("List of category", String.valueOf(list));
                    Log.e("List of category", String.valueOf( catPager.categories));
                    // Inflating with a null parent ignores the layout_ attributes on tab_view's
                    // root view.
                    View inflate = CategoryTabsFragment.this.layoutInflater.inflate(R.layout.tab_view, null);
                    ((TextView) inflate.findViewById(R.id.name_tab)).setText(this.adapter.categories.get(i2).name);
                    tab.setCustomView(inflate);

                }

            }

        }
        Log.e(">>>>>>>>online", "In Online");
        Log.e(">>>>>>>>online", "In Online"+HomeActivity.mediaItems);

        return inflatedView;
    }

}
