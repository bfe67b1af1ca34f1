/*
 * Checks the two screens that host the index, tiansuan and person fragments. MainActivity holds
 * them in a ViewPager2 whose page follows its own bottom bar, swipes or a tab extra in the intent.
 * MainBottomActivity drives them through a BottomNavigationView and a navigation graph. Each test
 * but one signs in first, since MainActivity without a login finishes and opens SignActivity.
 * assertPage waits for the page's fragment to be resumed before it checks the pager position, the
 * fragment class and the tab highlight.
 */
package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The two hosts of the three tab fragments. */
public class HostsTest extends AppTestBase {
    /**
     * ICONS and TITLES are indexed by page, 0 to 2, in the pager's page order, so assertPage can
     * compare each index with the page it expects.
     */
    private static final int[] ICONS = {R.id.layout_botton_index_icon, R.id.layout_botton_tiansuan_icon,
            R.id.layout_botton_home_icon};
    private static final int[] TITLES = {R.id.layout_botton_index_title, R.id.layout_botton_tiansuan_title,
            R.id.layout_botton_home_title};

    /** The page is shown and only its tab is highlighted: icon selected, title in header red. */
    private static void assertPage(MainActivity main, int page, Class<? extends Fragment> fragmentClass) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position. Waiting until it is resumed keeps the checks below from running
        // before the page change has finished.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("f" + page) != null
                && main.getSupportFragmentManager().findFragmentByTag("f" + page).isResumed());
        assertEquals(page, ((ViewPager2) main.findViewById(R.id.vp_show)).getCurrentItem());
        assertTrue(fragmentClass.isInstance(main.getSupportFragmentManager().findFragmentByTag("f" + page)));
        int red = main.getResources().getColor(R.color.header_red);
        // Every tab must match: the expected one is selected and red, and each other one is
        // unselected and not red.
        for (int i = 0; i < ICONS.length; i++) {
            assertEquals(i == page, main.findViewById(ICONS[i]).isSelected());
            assertEquals(i == page, ((TextView) main.findViewById(TITLES[i])).getCurrentTextColor() == red);
        }
    }

    @Test
    public void mainPagerMovesPageAndHighlightOnBarTapAndSwipe() {
        signIn("13600000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.vp_show);
        // Three pages, one per bottom-bar tab, and the activity opens on page 0.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertPage(main, 0, IndexFragment.class);

        click(main, R.id.layout_botton_tiansuan);
        assertPage(main, 1, TiansuanFragment.class);
        click(main, R.id.layout_botton_home);
        assertPage(main, 2, PersonFragment.class);
        // setCurrentItem moves the pager as a swipe would, and the bar highlight must follow it
        // just as it follows taps.
        pager.setCurrentItem(1);
        assertPage(main, 1, TiansuanFragment.class);
        pager.setCurrentItem(0);
        assertPage(main, 0, IndexFragment.class);
        assertFalse(main.isFinishing());

        // Opened on a tab, the pager shows that tab's page.
        MainActivity onTab = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tabox", 2)).setup().get();
        assertPage(onTab, 2, PersonFragment.class);
    }

    @Test
    public void mainWithoutLoginOpensSign() {
        // There is no signIn here, so the activity finishes at once and starts SignActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertNotNull(waitForStarted(SignActivity.class));
    }

    @Test
    public void bottomNavShowsEachTabFragment() {
        signIn("13600000005");
        MainBottomActivity host = Robolectric.buildActivity(MainBottomActivity.class).setup().get();
        assertNotNull(host.getSupportActionBar());
        BottomNavigationView navView = host.findViewById(R.id.nav_view);
        NavHostFragment navHost = (NavHostFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main_bottom);
        NavController navController = navHost.getNavController();
        // items, fragments and titles are parallel arrays indexed by tab.
        int[] items = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications};
        Class<?>[] fragments = {IndexFragment.class, TiansuanFragment.class, PersonFragment.class};
        String[] titles = {host.getString(R.string.title_home), host.getString(R.string.title_dashboard),
                host.getString(R.string.title_notifications)};
        // The graph starts at home; then each menu item shows its fragment.
        for (int i : new int[] {0, 1, 2, 0}) {
            navView.setSelectedItemId(items[i]);
            Class<?> shown = fragments[i];
            waitFor(() -> {
                // NavHostFragment makes the current destination's fragment the primary navigation
                // fragment of its child manager, so this waits until the chosen tab's fragment is
                // shown and resumed.
                Fragment primary = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
                return shown.isInstance(primary) && primary.isResumed();
            });
            assertEquals(items[i], navController.getCurrentDestination().getId());
            // The action bar title must follow each destination, including the return to home at
            // the end of the loop.
            assertEquals(titles[i], host.getSupportActionBar().getTitle().toString());
        }
    }
}
