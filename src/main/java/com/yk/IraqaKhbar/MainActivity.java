package com.yk.IraqaKhbar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.yk.IraqaKhbar.Fragment.MainNews;
import com.yk.IraqaKhbar.Fragment.NewsTabs_1;
import com.yk.IraqaKhbar.Fragment.NewsTabs_2;
import com.yk.IraqaKhbar.Fragment.NewsTabs_3;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new MainNews();
                    case 1:
                        return new NewsTabs_1();
                    case 2:
                        return new NewsTabs_2();
                    default:
                        return new NewsTabs_3();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
