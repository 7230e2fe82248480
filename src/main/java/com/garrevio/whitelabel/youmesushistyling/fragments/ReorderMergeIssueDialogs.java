/*
 * Static helper that writes the package-private basket field of a ReorderMergeIssueDialog from
 * outside the class, with no checks on either argument.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments;

import com.garrevio.whitelabel.business.BusinessProfile;

public final class ReorderMergeIssueDialogs {
  public static void setBasket(ReorderMergeIssueDialog target, BusinessProfile value) {
    target.basket = value;
  }
}
