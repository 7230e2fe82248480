/*
 * A PagerAdapter that hosts one fragment per page and gathers every add and remove made during one
 * pager update into a single FragmentTransaction, which finishUpdate commits. When a page is
 * destroyed, its fragment's instance state goes into a list indexed by position, and it is applied
 * to the fragment that getItem supplies when that position is built again. A second list caches
 * the live fragment per position and holds null for destroyed slots. saveState and restoreState
 * write both lists into a Bundle and read them back, and subclasses only supply getItem.
 */
package com.garrevio.whitelabel.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.youmesushi.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import timber.log.Timber;

public abstract class SavedStateFragmentPagerAdapter extends PagerAdapter
{
	/**
	 * Shared by instantiateItem and destroyItem: the first of them in an update opens it, and
	 * finishUpdate commits it and sets it back to null.
	 */
	protected FragmentTransaction transaction = null;
	/**
	 * Indexed by page position; a slot is null where no state was captured.
	 */
	private final ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
	/**
	 * Live fragment per position, null for destroyed pages; padded with nulls as positions beyond
	 * its size appear.
	 */
	protected final ArrayList<Fragment> fragments = new ArrayList<>();
	protected final FragmentManager fragmentManager;
	private Fragment currentPrimary = null;

	public SavedStateFragmentPagerAdapter(FragmentManager fm)
	{
		this.fragmentManager = fm;
	}

	/**
	 * Fades are added only when animated is true, so a batch opened by destroyItem animates, while
	 * one opened by instantiateItem does not, and later operations join whichever transaction is
	 * open.
	 */
	protected FragmentTransaction beginTransaction(boolean animated)
	{
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		if (animated)
		{
			transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
		}
		return transaction;
	}

	public abstract Fragment getItem(int position);

	@Override
	public void startUpdate(ViewGroup container)
	{}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// A cached fragment is returned as is, so the same fragment is never added twice.
		if (fragments.size() > position)
		{
			Fragment f = fragments.get(position);
			if (f != null)
			{
				return f;
			}
		}

		if (transaction == null)
		{
			transaction = beginTransaction(false);
		}

		Fragment fragment = getItem(position);

		// The saved state must be set before the add below, because setInitialSavedState applies
		// only to a fragment that is not yet added.
		if (savedStates.size() > position)
		{
			Fragment.SavedState savedState = savedStates.get(position);
			if (savedState != null)
			{
				fragment.setInitialSavedState(savedState);
			}
		}
		// Pads with nulls up to the position, e.g. size 1 and position 3 add slots 1, 2 and 3
		// before slot 3 is set.
		while (fragments.size() <= position)
		{
			fragments.add(null);
		}

		// New pages start hidden, and setPrimaryItem turns menu and hint on for the current one.
		fragment.setMenuVisibility(false);
		fragment.setUserVisibleHint(false);
		fragments.set(position, fragment);
		transaction.add(container.getId(),
			fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		Fragment fragment = (Fragment) object;

		if (transaction == null)
		{
			transaction = beginTransaction(true);
		}

		while (savedStates.size() <= position)
		{
			savedStates.add(null);
		}
		// State is kept only when fragment.isAdded() holds; otherwise the slot stores null.
		savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
		// Clearing the slot makes the next instantiateItem for this position call getItem and
		// apply the state saved just above.
		fragments.set(position, null);

		transaction.remove(fragment);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		Fragment fragment = (Fragment) object;
		// Acts only when the primary fragment changes, hiding the old one before the new one is
		// shown.
		if (fragment != currentPrimary)
		{
			if (currentPrimary != null)
			{
				currentPrimary.setMenuVisibility(false);
				currentPrimary.setUserVisibleHint(false);
			}
			if (fragment != null)
			{
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentPrimary = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container)
	{
		if (transaction != null)
		{
			transaction.commitAllowingStateLoss();
			transaction = null;
			// Runs the committed transaction at once rather than on a later pass of the main loop,
			// so the fragments are attached when the update returns.
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Pages are matched to fragments by view identity.
		return ((Fragment)object).getView() == view;
	}

	@Override
	public Parcelable saveState()
	{
		Bundle state = null;
		// When neither list has anything to store, state stays null and null is returned.
		if (savedStates.size() > 0)
		{
			state = new Bundle();
			Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
			savedStates.toArray(fss);
			state.putParcelableArray("states",
				fss);
		}
		for (int i = 0; i < fragments.size(); i++)
		{
			Fragment f = fragments.get(i);
			if (f != null && f.isAdded())
			{
				if (state == null)
				{
					state = new Bundle();
				}
				// live fragments are stored under "f" + their position
				String key = "f" + i;
				fragmentManager.putFragment(state,
					key,
					f);
			}
		}
		return state;
	}

	@Override
	public void restoreState(Parcelable state,
	              ClassLoader loader)
	{
		if (state != null)
		{
			Bundle bundle = (Bundle) state;
			bundle.setClassLoader(loader);
			Parcelable[] fss = bundle.getParcelableArray("states");
			// Both lists are reset even when the bundle has no "states" array.
			savedStates.clear();
			fragments.clear();
			if (fss != null)
			{
				for (int i = 0; i < fss.length; i++)
				{
					savedStates.add((Fragment.SavedState) fss[i]);
				}
			}
			Iterator<String> keys = bundle.keySet().iterator();
			while (keys.hasNext())
			{
				String key = keys.next();
				if (key.startsWith("f"))
				{
					// The text after the "f" is parsed as the position, so "f2" restores into slot
					// 2; the "states" key does not start with "f" and is skipped.
					int index = Integer.parseInt(key.substring(1));
					Fragment f = fragmentManager.getFragment(bundle,
						key);
					if (f != null)
					{
						while (fragments.size() <= index)
						{
							fragments.add(null);
						}
						f.setMenuVisibility(false);
						fragments.set(index,
							f);
					}
					else
					{
						Timber.d("Bad fragment at key %s",
							key);
					}
				}
			}
		}
	}
}
