/*
 * Fluent builder describing one change to a tab's fragment back stack, read by
 * FragmentStackAdapter.applyTransaction. Setters return this so calls can be chained, and all
 * flags start false. Class names are stored as strings, taken from a Class or an instance, so the
 * adapter can instantiate them later.
 */
package com.garrevio.whitelabel.youmesushistyling.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Describes a fragment change to apply to a tab's back stack.
 */
public class FragmentRequest {

    /**
     * The flags pick the adapter's path: clearStack or popTop change the stack first, then
     * popAndReplace or replaceRoot choose what to show, and with neither set, backTag or className
     * is used.
     */
    private boolean popAndReplace;
    private boolean clearStack;
    private boolean replaceRoot;
    private boolean popTop;
    private boolean resetRoot;

    /**
     * Fragment to show directly, instantiated with options, when neither a replace flag nor a back
     * tag is set.
     */
    private String className;
    /**
     * When set, the adapter pushes an entry with this name and args onto the stack before choosing
     * what to show.
     */
    private String fragmentClassName;
    private Bundle options;
    private Bundle args;
    /**
     * Stays 0, the first tab, when setTabIndex is not called.
     */
    private int tabIndex;
    private String backTag;

    {
        popAndReplace = false;
        clearStack = false;
        replaceRoot = false;
        popTop = false;
        resetRoot = false;
    }

    public FragmentRequest setOptions(Bundle optionsData) {
        this.options = optionsData;
        return this;
    }

    public FragmentRequest setTabIndex(int tab) {
        this.tabIndex = tab;
        return this;
    }

    public FragmentRequest setClassName(Class<? extends Fragment> cls) {
        this.className = cls.getName();
        return this;
    }

    /**
     * The adapter pops the stack down through the first entry with this class name and shows that
     * entry.
     */
    public FragmentRequest setBackTag(Class<? extends Fragment> cls) {
        this.backTag = cls.getName();
        return this;
    }

    /**
     * Only the runtime class name is kept; the passed instance itself is not stored.
     */
    public FragmentRequest setFragmentClass(Fragment fragment) {
        this.fragmentClassName = fragment.getClass().getName();
        return this;
    }

    public FragmentRequest setArgs(Bundle args) {
        this.args = args;
        return this;
    }

    public FragmentRequest withPopAndReplace() {
        this.popAndReplace = true;
        return this;
    }

    public FragmentRequest withClearStack() {
        this.clearStack = true;
        return this;
    }

    // accessors...

    public Bundle getOptions() { return options; }
    public String getClassName() { return className; }
    public int getTabIndex() { return tabIndex; }
    public Bundle getArgs() { return args; }
    public String getFragmentClassName() { return fragmentClassName; }
    public boolean isClearStack() { return clearStack; }
    public boolean isPopAndReplace() { return popAndReplace; }
    public boolean isReplaceRoot() { return replaceRoot; }
    public boolean isPopTop() { return popTop; }
    public String getBackTag() { return backTag; }
}
