/*
 * Serves one TabFragment per pager page and gives each tab its own back stack of class names and
 * arguments. It replaces a tab's fragment whenever a FragmentRequest moves that stack. The
 * fragments, backStacks and pendingQueues arrays share one index per tab. applyTransaction updates
 * the tab's stack and, through instantiateFragment, swaps in a new fragment and calls
 * notifyDataSetChanged so getItemPosition reports POSITION_NONE for the replaced one.
 * setPrimaryItem tracks the visible fragment, moves the menu and visibility hint to it and drains
 * that tab's pending queue, while schedule and enqueue apply requests at once.
 */
package com.garrevio.whitelabel.youmesushistyling.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.garrevio.whitelabel.ScreenLogger;
import com.garrevio.whitelabel.navigation.DialogEvent;
import com.garrevio.whitelabel.adapters.BackStackEntry;
import com.garrevio.whitelabel.adapters.SavedStateFragmentPagerAdapter;
import com.garrevio.whitelabel.youmesushistyling.activities.YMSBaseActivity;
import com.garrevio.whitelabel.youmesushistyling.fragments.TabFragment;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Pager adapter that keeps a back stack of fragments for each tab.
 */
public final class FragmentStackAdapter extends SavedStateFragmentPagerAdapter {

	private final YMSBaseActivity activity;

	/**
	 * Holds the fragment currently shown for each tab; entries are replaced in place, so the array
	 * handed to the constructor changes too.
	 */
	private final TabFragment[] fragments;
	private final ArrayList<BackStackEntry>[] backStacks;
	private final LinkedList<FragmentRequest>[] pendingQueues;
	private final DialogEvent[] states;

	private TabFragment primaryFragment;
	private int currentPosition = 0;

    public FragmentStackAdapter(final YMSBaseActivity activity, final TabFragment... rootFragments) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
        this.fragments = rootFragments;

        // create defaults
		backStacks = new ArrayList[rootFragments.length];
		pendingQueues = new LinkedList[rootFragments.length];
		states = new DialogEvent[rootFragments.length];

		// back stack default
		final ArrayList<BackStackEntry> firstBackStack = new ArrayList<>(0);
		// Index 0 is filled separately and indices 1 upward in the loop, so every tab starts with
		// an empty stack and queue; an empty rootFragments array makes this write throw.
		backStacks[0] = firstBackStack;
		for (int q = 1; q < rootFragments.length; q++) {
			backStacks[q] = new ArrayList<>();
		}
		// queue default
		final LinkedList<FragmentRequest> firstQueue = new LinkedList<>();
		pendingQueues[0] = firstQueue;
		for (int q = 1; q < rootFragments.length; q++) {
			pendingQueues[q] = new LinkedList<>();
		}
    }

    public void schedule(final FragmentRequest request) {
		enqueue(request);
	}

    public TabFragment getPrimaryFragment() {
		return primaryFragment;
	}

    public TabFragment getFragment(final int tab) {
		return fragments[tab];
	}

	@Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

	@Override
	public int getCount() {
		return fragments.length;
	}

	@Override
	public void destroyItem(final ViewGroup container, final int position, final Object object) {
		final Fragment target = (Fragment)object;
		// Hands the fragment to the base adapter only when isAdded() is true. Otherwise this call does
		// nothing.
		if (target.isAdded()) {
			super.destroyItem(container, position, object);
		}
	}

	@Override
	public CharSequence getPageTitle(final int position) {
		// The title is the fully qualified class name of the tab's current fragment.
		String name = getFragment(position).getClass().getName();
		return name;
	}

	@Override
	public int getItemPosition(final Object object) {
		// Identity comparison against the current fragments: a fragment replaced by
		// instantiateFragment is no longer found, so POSITION_NONE makes the pager drop it and ask
		// getItem for the new one.
		for (int i = 0; i < fragments.length; i++) {
			if (fragments[i] == object) {
				return i;
			}
		}
		return POSITION_NONE;
	}

	private void instantiateFragment(final int tab, final String className, final Bundle args) {
		// A null args value is replaced by an empty Bundle before instantiation.
		fragments[tab] = (TabFragment) Fragment.instantiate(activity, className, args == null ? new Bundle() : args);
		ScreenLogger.logFragment(fragments[tab]);
        notifyDataSetChanged();
	}

	private ArrayList<BackStackEntry> getBackStack(final int position) {
		return backStacks[position];
	}

	// invoked when a fragment advances to the front
	@Override
	public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
		final TabFragment fragment = (TabFragment)object;
		currentPosition = position;
		// The hint and menu calls run only when the front fragment actually changes, since the
		// pager calls this method repeatedly for the same page.
		if (fragment != primaryFragment) {
			if (primaryFragment != null) {
				primaryFragment.setMenuVisibility(false);
				primaryFragment.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			primaryFragment = fragment;
		}

		// execute any queued backstack work
		final LinkedList<FragmentRequest> queue = getPendingQueue(currentPosition);
		// Requests queued for the tab now in front run in arrival order, and the queue is emptied
		// fully each time.
		while (queue.size() > 0) {
			applyTransaction(queue.removeFirst());
		}
	}

	private LinkedList<FragmentRequest> getPendingQueue(final int position) { return pendingQueues[position]; }

	public void enqueue(final FragmentRequest request) {
		applyTransaction(request);
	}

	private void applyTransaction(FragmentRequest request) {
		// The tab index selects the stack directly, so an index outside the tab count fails on
		// this lookup.
		final ArrayList<BackStackEntry> backStack = getBackStack(request.getTabIndex());

		if (request.isClearStack()) {
			backStack.clear();
		} else if (request.isPopTop()) {
			backStack.remove(backStack.size() - 1);
		}

		if (request.getFragmentClassName() != null) {
			// The pushed entry becomes the top, so with popAndReplace it is instantiated and
			// removed at once; e.g. stack [A] plus entry B shows B and leaves [A].
			backStack.add(new BackStackEntry(request.getArgs(), request.getFragmentClassName()));
		}

		if (request.isPopAndReplace()) {
			// With an empty stack nothing is shown and the request ends.
			if (backStack.size() > 0) {
				BackStackEntry entry = backStack.get(backStack.size() - 1);
				instantiateFragment(request.getTabIndex(), entry.className, entry.args);
				backStack.remove(backStack.size() - 1);
			}
		} else if (request.isReplaceRoot()) {
			// Shows the bottom entry, then empties the whole stack; e.g. [A, B, C] shows A and
			// leaves [].
			if (backStack.size() > 0) {
				BackStackEntry entry = backStack.get(0);
				instantiateFragment(request.getTabIndex(), entry.className, entry.args);
				backStack.clear();
			}
		} else {
			String tag = request.getBackTag();
			if (tag != null) {
				BackStackEntry backTarget = null;
				for (BackStackEntry entry : backStack) {
					if (tag.equals(entry.className)) {
						backTarget = entry;
						break;
					}
				}

				// A tag that matches no entry ends the request without changing the shown
				// fragment, although any clear or push above has already been applied.
				if ((backTarget == null) || (backStack.indexOf(backTarget) == -1)) {
					return;
				}

				// Pops from the top through the target entry itself. E.g. [A,
				// B, C] with tag B leaves [A] and shows B with its stored args.
				while (backStack.size() > 0) {
					BackStackEntry entry = backStack.remove(backStack.size() - 1);
					if (entry == backTarget) {
						break;
					}
				}

				instantiateFragment(request.getTabIndex(), backTarget.className, backTarget.args);
			} else {
				// Without a tag, the request's className is shown with its options, and the stack
				// keeps whatever the steps above left in it.
				instantiateFragment(request.getTabIndex(), request.getClassName(), request.getOptions());
			}
		}
	}

    @Override
    public float getPageWidth(int position) {
        return 1.0f; // full page width
    }
}
