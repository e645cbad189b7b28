/*
 * Backs a tab pager with two parallel lists that callers fill directly: fragments supplies the
 * page at each index and titles supplies the tab label at the same index.
 */
package app.creation.ui;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Must hold no more entries than titles, because getCount reads only this list and
     * getPageTitle indexes titles with the same position.
     */
    public final List<Fragment> fragments = new ArrayList();
    public final List<String> titles = new ArrayList();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as gone whenever
     * notifyDataSetChanged runs, so it drops and re-adds all pages after the lists change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
