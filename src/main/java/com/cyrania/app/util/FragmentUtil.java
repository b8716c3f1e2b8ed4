/*
 * Shows one fragment from a list and hides the others, each through its own transaction committed
 * with commitAllowingStateLoss, so a change made after state saving may be lost on restore.
 */
package com.cyrania.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class FragmentUtil {

    public static void showFragment(FragmentTransaction transaction,FragmentManager manager, Fragment fragment){
        manager.beginTransaction().show(fragment).commitAllowingStateLoss();
    }
    public static void hideFragment(FragmentTransaction transaction, FragmentManager manager,Fragment fragment){
        manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public static void hideOrterFragment(List<Fragment> list, Fragment fragment, FragmentTransaction transaction, FragmentManager manager){
        // Null entries are skipped; matching uses equals called on fragment, so fragment must not
        // be null.
        for (int x=0;x<list.size();x++){
            if (list.get(x)!=null){
                if (fragment.equals(list.get(x))){
                    showFragment(transaction,manager,list.get(x));
                }else {
                    hideFragment(transaction,manager,list.get(x));
                }
            }
        }
    }
}
