/*
 * Serves a fixed set of tab pages, each with its own back-stack history, its own queue of pending
 * FragmentRequests and its last DialogEvent. A request for the current tab is processed at once; a
 * request for any other tab waits in that tab's queue until setPrimaryItem makes the tab current.
 * Processing edits the tab's history and puts a new fragment into the pages array through
 * instantiateFragment, which calls notifyDataSetChanged. The pager then calls getItemPosition,
 * finds that the old fragment is gone from pages, and destroys it before building the new one.
 * DialogEvents are passed to the activity when their tab is current or becomes primary.
 */
package com.garrevio.whitelabel.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.garrevio.whitelabel.ScreenLogger;
import com.garrevio.whitelabel.activities.MainActivity;
import com.garrevio.whitelabel.navigation.DialogEvent;
import com.garrevio.whitelabel.navigation.FragmentRequest;
import com.garrevio.whitelabel.fragments.BaseFragment;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedList;

public final class TabPagerAdapter extends SavedStateFragmentPagerAdapter
{
	private int currentPosition = 0;
	private final MainActivity activity;
	/**
	 * The array is stored as given, so instantiateFragment writes into the caller's array.
	 */
	private final BaseFragment[] pages;
	private final ArrayList<BackStackEntry>[] histories;
	private final LinkedList<FragmentRequest>[] queues;
	/**
	 * Last DialogEvent per tab position; a slot stays null until storeRequest fills it.
	 */
	private final DialogEvent[] positionRequests;
	private BaseFragment currentFragment;

	public TabPagerAdapter(MainActivity activity, BaseFragment[] pages)
	{
		super(activity.getSupportFragmentManager());

		this.activity = activity;
		this.pages = pages;

		// Generic arrays cannot be created directly, so Array.newInstance uses the runtime class
		// of a sample list; pages must hold at least one entry, since slot 0 is always written.
		final int count = pages.length;
		ArrayList<BackStackEntry> arrayList = new ArrayList<>(0);
		@SuppressWarnings("unchecked")
		final ArrayList<BackStackEntry>[] histories = (ArrayList<BackStackEntry>[]) Array.newInstance(arrayList.getClass(),
			count);
		this.histories = histories;
		this.histories[0] = arrayList;
		for (int i = 1; i < count; i++)
		{
			this.histories[i] = new ArrayList<>();
		}

		var linkedList = new LinkedList<FragmentRequest>();
		@SuppressWarnings("unchecked")
		final var queues = (LinkedList<FragmentRequest>[]) Array.newInstance(linkedList.getClass(),
			count);
		this.queues = queues;
		this.queues[0] = linkedList;
		for (int i = 1; i < count; i++)
		{
			this.queues[i] = new LinkedList<>();
		}

		this.positionRequests = new DialogEvent[count];
	}

	public void handleRequest(DialogEvent event)
	{
		storeRequest(event);
	}

	public void dispatchRequest(FragmentRequest request)
	{
		queueRequest(request);
	}

	public BaseFragment getCurrentFragment()
	{
		return currentFragment;
	}

	public BaseFragment getFragment(int position)
	{
		return pages[position];
	}

	@Override
	public int getCount()
	{
		return pages.length;
	}

	@Override
	public void destroyItem(ViewGroup container,
	              int position,
	              Object object)
	{
		Fragment fragment = (Fragment) object;
		// Only fragments where isAdded() holds go through the base removal; the others stay in the
		// fragments list untouched.
		if (fragment.isAdded())
		{
			super.destroyItem(container,
				position,
				object);
		}
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return getFragment(position).getClass().getName();
	}

	/**
	 * Identity search: a fragment replaced in pages gets POSITION_NONE, so the pager removes it
	 * and asks instantiateItem for the new one.
	 */
	@Override
	public int getItemPosition(Object object)
	{
		for (int i = 0; i < pages.length; i++)
		{
			if (pages[i] == object)
			{
				return i;
			}
		}
		return POSITION_NONE;
	}

	@Override
	public float getPageWidth(int position)
	{
		return 1F;
	}

	@Override
	public Fragment getItem(int position)
	{
		return getFragment(position);
	}

	private void instantiateFragment(int position,
	                                 String className,
	                                 Bundle args)
	{
		// A null args becomes an empty Bundle, so each created page has an arguments bundle.
		pages[position] = (BaseFragment) Fragment.instantiate(activity,
			className,
			(args == null) ? new Bundle() : args);
		ScreenLogger.logFragment(pages[position]);
		notifyDataSetChanged();
	}

	private ArrayList<BackStackEntry> getHistory(int position)
	{
		return histories[position];
	}

	@Override
	public void setPrimaryItem(ViewGroup container,
	              int position,
	              Object object)
	{
		BaseFragment fragment = (BaseFragment) object;
		// Updated on every call, even when the fragment is unchanged, so queueRequest and
		// storeRequest compare against the page actually shown.
		currentPosition = position;
		if (fragment != currentFragment)
		{
			if (currentFragment != null)
			{
				currentFragment.setMenuVisibility(false);
				currentFragment.setUserVisibleHint(false);
			}
			if (fragment != null)
			{
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}

			// Replays the tab's stored event, or else sends a default event carrying this
			// position.
			if (positionRequests[position] != null)
			{
				activity.handleDialogEvent(positionRequests[position]);
			}
			else
			{
				activity.handleDialogEvent(new DialogEvent().withDefault(true)
					.withPosition(position));
			}

			currentFragment = fragment;
		}

		// run the requests that were queued while this tab was not shown
		LinkedList<FragmentRequest> queue = getQueue(currentPosition);
		// Queued requests run first in, first out.
		while (queue.size() > 0)
		{
			processRequest(queue.removeFirst());
		}
	}

	public void storeRequest(DialogEvent request)
	{
		// The event's position picks the slot, and the activity sees it at once only when that tab
		// is current.
		positionRequests[request.getPosition()] = request;
		if (currentPosition == request.getPosition())
		{
			activity.handleDialogEvent(request);
		}
	}

	public void queueRequest(FragmentRequest request)
	{
		// The container id is used as the tab index, e.g. containerId 2 selects queues[2] and
		// histories[2].
		int position = request.getContainerId();
		if (position == currentPosition)
		{
			processRequest(request);
		}
		else
		{
			LinkedList<FragmentRequest> q = getQueue(position);
			q.add(request);
		}
	}

	private LinkedList<FragmentRequest> getQueue(int position)
	{
		return queues[position];
	}

	private void processRequest(FragmentRequest request)
	{
		// Steps run in this order: clear or removeLast (clear wins), then push the target entry,
		// then pop, popAll or plain navigation. A request with target T and fragment F pushes T
		// with the saved state and shows F, and a later pop re-creates T with that saved state as
		// its arguments.
		ArrayList<BackStackEntry> history = getHistory(request.getContainerId());
		if (request.isClear())
		{
			history.clear();
		}
		else if (request.isRemoveLast())
		{
			history.remove(history.size() - 1);
		}

		if (request.getTargetClassName() != null)
		{
			history.add(new BackStackEntry(request.getSavedState(),
				request.getTargetClassName()));
		}

		if (request.isPop())
		{
			if (history.size() > 0)
			{
				BackStackEntry entry = history.get(history.size() - 1);
				instantiateFragment(request.getContainerId(),
					entry.className,
					entry.args);
				history.remove(history.size() - 1);
			}
		}
		else if (request.isPopAll())
		{
			if (history.size() > 0)
			{
				// popAll shows the oldest entry, the bottom of the stack, and then empties the
				// history.
				BackStackEntry entry = history.get(0);
				instantiateFragment(request.getContainerId(),
					entry.className,
					entry.args);
				history.clear();
			}
		}
		else
		{
			instantiateFragment(request.getContainerId(),
				request.getFragmentClassName(),
				request.getArguments());
		}

		if (request.isReplace())
		{
			// A replace resets the tab's stored dialog event to the default for that position.
			storeRequest(new DialogEvent().withDefault(true)
				.withPosition(request.getContainerId()));
		}
	}
}
