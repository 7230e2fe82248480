package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Stand-in for recyclerview-animators' FadeInAnimator (served only as an AndroidX build): the
 * support library's DefaultItemAnimator, which fades added rows in and removed rows out.
 */
public class FadeInAnimator extends DefaultItemAnimator {
}
