/*
 * Shows one route's orders in a three-tab pager, with today's date and the route name from the
 * "route" extra in the header. onCreate builds one fragment per entry of tabTitles and gives each
 * an argument bundle with its 1-based position and title. It then attaches the adapter to the
 * pager and binds the tab strip to the pager. selectedDate is set to the start of today before the
 * views are built.
 */
package com.mk.delivery;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.delivery.core.data.AppRepository;
import app.order.ui.OrderListFragment;
import app.order.ui.OrderMapFragment;
import app.order.ui.OrderedListFragment;
import app.ui.listeners.OrderPageListener;
import app.utils.CurrencyFormatter;

import com.foodydemo.delivery.R;
import com.google.android.material.tabs.TabLayout;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderActivity extends AppCompatActivity {

    public AppRepository dataManager;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String routeName;
    public String extraText;
    public String headerTitle;
    /**
     * Position decides the fragment class in onCreate: 0 gets OrderedListFragment, 1
     * OrderMapFragment and 2 OrderListFragment, so reordering these titles changes the labels but
     * not which fragment sits at each position.
     */
    public String[] tabTitles = new String[]{"Pending", "Map View", "Completed"};

    public static int instanceCount = 0;
    public Date selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        routeName = getIntent().getStringExtra("route");

        // Formatting the current time as MM/dd/yyyy and parsing it back drops the time of day, so
        // 14:35 becomes 00:00 of the same day; if parsing throws, selectedDate stays null.
        Format formatter = new SimpleDateFormat("MM/dd/yyyy");
        String defaultDate = formatter.format(Calendar.getInstance().getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date defaultValue = null;
        try {
            defaultValue = sdf.parse(defaultDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        selectedDate = defaultValue;
        dataManager = AppRepository.getInstance(getApplication());

        TextView tvDate = findViewById(R.id.tvDate);
        tvDate.setText(CurrencyFormatter.getTodayDate());
        TextView tvRoute = findViewById(R.id.tvRoute);
        tvRoute.setText(routeName);

        viewPager = findViewById(R.id.viewPager);
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < this.tabTitles.length; i++) {
            String pageTitle = tabTitles[i];
            Fragment fragment = null;
            if (i == 0) {
                fragment = new OrderedListFragment();

                Bundle args = new Bundle();
                // The position is stored 1-based, so the three tabs get 1, 2 and 3 under
                // "someInt".
                args.putInt("someInt", i + 1);
                args.putString("someTitle", pageTitle);
                fragment.setArguments(args);
            } else if (i == 1) {
                fragment = new OrderMapFragment();

                Bundle args = new Bundle();
                args.putInt("someInt", i + 1);
                args.putString("someTitle", pageTitle);
                fragment.setArguments(args);
            } else {
                fragment = new OrderListFragment();
                Bundle args = new Bundle();
                args.putInt("someInt", i + 1);
                args.putString("someTitle", pageTitle);
                fragment.setArguments(args);
            }
            adapter.addFragment(fragment, pageTitle);
        }
        viewPager.setAdapter(adapter);
        // The listener receives both the activity and the pager.
        viewPager.addOnPageChangeListener(new OrderPageListener(this, viewPager));
        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Called after setAdapter so the tabs take their labels from
        // OrderPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pager adapter holding the order tab fragments and their titles.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * addFragment keeps this list parallel with titles, so getItem(i) and getPageTitle(i)
         * describe the same tab; getCount uses fragments alone.
         */
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            titles.add(title);
        }
    }
}
