/*
 * Describes one navigation step for TabPagerAdapter, built by chaining the with methods, each of
 * which sets a field and returns the same object. The adapter reads the getters to decide which
 * tab to change, how to edit its history, and which fragment class and arguments to create. Flags
 * start false.
 */
package com.garrevio.whitelabel.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class FragmentRequest
{
	/**
	 * TabPagerAdapter treats this as the tab position, not as a view id.
	 */
	private int containerId;
	private String fragmentClass;
	/**
	 * Class name pushed onto the tab history together with savedState before the navigation, so a
	 * later pop re-creates it with that bundle as arguments.
	 */
	private String targetClass;
	private String tag;
	private Bundle savedState;
	private Bundle arguments;

	private boolean pop = false;
	private boolean clear = false;
	private boolean popAll = false;
	private boolean removeLast = false;
	private boolean replace = false;

	public FragmentRequest withTag(String tag)
	{
		this.tag = tag;
		return this;
	}
	
	public FragmentRequest withArguments(Bundle args)
	{
		this.arguments = args;
		return this;
	}
	
	public FragmentRequest withContainerId(int containerId)
	{
		this.containerId = containerId;
		return this;
	}
	
	public FragmentRequest withFragmentClass(Class<? extends Fragment> fragmentClass)
	{
		// Only the class name is kept, and the fragment is built later through
		// Fragment.instantiate; a null class throws NullPointerException here.
		this.fragmentClass = fragmentClass.getName();
		return this;
	}
	
	public FragmentRequest withTargetClass(Class<? extends Fragment> targetClass)
	{
		this.targetClass = targetClass.getName();
		return this;
	}
	
	public FragmentRequest withTarget(Fragment target)
	{
		// Records only the class of the given fragment; the instance itself is not kept.
		targetClass = target.getClass().getName();
		return this;
	}
	
	public FragmentRequest withSavedState(Bundle savedState)
	{
		this.savedState = savedState;
		return this;
	}
	
	public FragmentRequest withPop()
	{
		// On a pop, the adapter ignores fragmentClass and arguments and shows the top history
		// entry.
		this.pop = true;
		return this;
	}
	
	public FragmentRequest withClear()
	{
		this.clear = true;
		return this;
	}
	
	public FragmentRequest withRemoveLast()
	{
		this.removeLast = true;
		return this;
	}
	
	public Bundle getArguments()
	{
		return arguments;
	}
	
	public String getFragmentClassName()
	{
		return fragmentClass;
	}
	
	public int getContainerId()
	{
		return containerId;
	}
	
	public Bundle getSavedState()
	{
		return savedState;
	}
	
	public String getTargetClassName()
	{
		return targetClass;
	}
	
	public boolean isClear()
	{
		return clear;
	}

	public boolean isPop()
	{
		return pop;
	}
	
	public boolean isPopAll()
	{
		return popAll;
	}
	
	public boolean isRemoveLast()
	{
		return removeLast;
	}
	
	public boolean isReplace()
	{
		return replace;
	}
}
