/*
 * Keeps one shared switcher that adds the four tab fragments to a single container up front, then
 * shows one at a time by hiding all of them and showing the chosen one. The instance is built on
 * the first getInstance call and reused after that until release clears the static reference. A
 * position indexes the list in insertion order: 0 HomeFragment, 1 CarFragment, 2 DiscoverFragment,
 * 3 MyFragment.
 */
package com.zalmevio.client.mvp.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentSwitcher {
    private int containerId;
    private FragmentManager fragmentManager;



    private List<Fragment> fragments;

    private static FragmentSwitcher instance;

    private FragmentSwitcher(FragmentActivity activity, int container){
        containerId = container;
        fragmentManager = activity.getSupportFragmentManager();
        initFragments();
    }

    /**
     * Later calls return the existing instance and ignore the activity and container passed in; a
     * new one is built only after release.
     */
    public static FragmentSwitcher getInstance(FragmentActivity activity, int container){
        if (instance == null){
            instance = new FragmentSwitcher(activity,container);
        }

        return instance;
    }

    /**
     * All four fragments go into the container in one transaction, so switching later only toggles
     * visibility. commitAllowingStateLoss lets the commit run even after the activity has saved
     * its state.
     */
    private void initFragments(){
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CarFragment());
        fragments.add(new DiscoverFragment());
        fragments.add(new MyFragment());

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments){
            transaction.add(containerId,fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only the static reference is cleared; fragments already added stay in the fragment manager.
     */
    public void release(){
        instance = null;
    }

    /**
     * Hide and show are two separate commits. A position outside 0..3 throws from List.get after
     * hideAll has already committed.
     */
    public void showFragment(int position){
        hideAll();
        Fragment fragment = fragments.get(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();


    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public void hideAll(){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments){
            if (fragment!= null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
