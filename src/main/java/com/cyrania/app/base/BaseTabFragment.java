/*
 * Abstract tab fragment base that adds fields for a fragment manager and a transaction, for
 * subclasses to assign and use.
 */
package com.cyrania.app.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public abstract class BaseTabFragment extends BaseParentFragment{
    protected FragmentManager fragmentManager;
    protected FragmentTransaction fragmentTransaction;
}
